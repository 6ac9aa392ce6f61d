/*
 * Last step of the feedback flow. It receives the questionnaire search result for the class from
 * ClassInfoCallback and opens WebActivity on the portal training-feedback page. It reaches the
 * adapter's context and loading dialog through classInfoCallback.listener, and uses the stored
 * class for the classId query value. On both success and error the dialog is dismissed first, if
 * the adapter's Activity is still alive.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lzy.okgo.model.Response;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanBean;
import hw.code.learningcloud.pojo.WenJuanDataBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.test.R;

public class QuestionnaireCallback extends JsonResponseCallback<WenJuanDataBean> {

    public final ClassInfoCallback classInfoCallback;
    /**
     * The class fetched by ClassInfoCallback; only its class id is read here.
     */
    public final ClassInfoVO classInfo;

    public QuestionnaireCallback(ClassInfoCallback classInfoCallback, Class<WenJuanDataBean> voClass, ClassInfoVO classInfoVO) {
        super(voClass);
        this.classInfoCallback = classInfoCallback;
        this.classInfo = classInfoVO;
    }

    @Override
    public void onError(Response<WenJuanDataBean> response) {
        // Runs the superclass's error handling first, then closes the dialog and toasts the
        // exception message.
        super.onError(response);
        if (!((Activity) classInfoCallback.listener.adapter.getContext()).isDestroyed()) {
            if (classInfoCallback.listener.adapter.loadingDialog != null && classInfoCallback.listener.adapter.loadingDialog.isShowing()) {
                classInfoCallback.listener.adapter.loadingDialog.dismiss();
            }
        }
        Toast.makeText(classInfoCallback.listener.adapter.getContext(), "" + response.getException().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Response<WenJuanDataBean> response) {
        // The cast requires the adapter's context to be an Activity, the same assumption
        // ItemClickListener makes when showing the dialog.
        if (!((Activity) classInfoCallback.listener.adapter.getContext()).isDestroyed()) {
            if (classInfoCallback.listener.adapter.loadingDialog != null && classInfoCallback.listener.adapter.loadingDialog.isShowing()) {
                classInfoCallback.listener.adapter.loadingDialog.dismiss();
            }
        }
        // A null response or body opens no page, though the dialog is already closed.
        if (response != null && response.body() != null) {
            WenJuanDataBean wenJuanData = response.body();

            // With at least one entry the first entry's id is used, so entries q1 and q2 with
            // class id c9 give id=q1&classId=c9.
            if (wenJuanData.getList() != null && wenJuanData.getList().size() > 0) {
                String id = ((WenJuanBean) wenJuanData.getList().get(0)).getId();
                WebData webData = new WebData();
                webData.setUrl("https://portal.service.example/#/tenant/trainingFeedback" +
                        "?id=" + id +
                        "&classId=" + classInfo.getClassId());

                // The page title comes from the questionnaire string resource in both branches.
                webData.setTitle(classInfoCallback.listener.adapter.getContext().getString(R.string.questionnaire));
                Intent intent = new Intent(classInfoCallback.listener.adapter.getContext() == null ? null : classInfoCallback.listener.adapter.getContext(), WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.webDataKey(), webData);
                classInfoCallback.listener.adapter.getContext().startActivity(intent);
            } else {
                // An empty or null list still opens the same page with an empty id, as in
                // id=&classId=c9, after the no_questionnaire_at_present toast.
                Toast.makeText(classInfoCallback.listener.adapter.getContext(), classInfoCallback.listener.adapter.getContext().getString(R.string.no_questionnaire_at_present), Toast.LENGTH_SHORT).show();
                WebData webData = new WebData();
                webData.setUrl("https://portal.service.example/#/tenant/trainingFeedback" +
                        "?id=" + "" +
                        "&classId=" + classInfo.getClassId());
                webData.setTitle(classInfoCallback.listener.adapter.getContext().getString(R.string.questionnaire));
                Intent intent = new Intent(classInfoCallback.listener.adapter.getContext() == null ? null : classInfoCallback.listener.adapter.getContext(), WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.webDataKey(), webData);
                classInfoCallback.listener.adapter.getContext().startActivity(intent);
            }
        }
    }
}
