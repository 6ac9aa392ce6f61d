/*
 * Second step of the feedback flow that ItemClickListener starts for classification 6: it takes
 * the fetched class details, searches for questionnaires keyed by the class code, and passes the
 * class on to QuestionnaireCallback. On success the loading dialog stays open until
 * QuestionnaireCallback closes it; only an error here closes it.
 */
package app.adapter2;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.model.Response;

import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.WenJuanDataBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;

import java.util.HashMap;
import java.util.Map;

public class ClassInfoCallback extends JsonResponseCallback<ClassInfoVO> {

    public final ItemClickListener listener;

    public ClassInfoCallback(ItemClickListener listener, Class<ClassInfoVO> voClass) {
        super(voClass);
        this.listener = listener;
    }

    @Override
    public void onError(Response<ClassInfoVO> response) {
        // The cast assumes the adapter's context is an Activity.
        if (!((Activity) listener.adapter.getContext()).isDestroyed()) {
            if (listener.adapter.loadingDialog != null && listener.adapter.loadingDialog.isShowing()) {
                listener.adapter.loadingDialog.dismiss();
            }
        }
        Toast.makeText(listener.adapter.getContext(), "" + response.getException().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Response<ClassInfoVO> response) {
        ClassInfoVO classInfoVO = response.body();

        Map<String, String> params = new HashMap<>();
        // The key joins a fixed prefix and the class code, so code C01 gives classEvaluation_C01;
        // only the first page of ten results is requested.
        params.put("keyWord", "classEvaluation_" + classInfoVO.getClassCode());
        String json = new com.google.gson.Gson().toJson(params);
        String url = "https://api.service.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=1&pageSize=10";
        ((PostRequest) com.lzy.okgo.OkGo.post(url)
                .upJson(json))
                .execute(new QuestionnaireCallback(this, WenJuanDataBean.class, classInfoVO));
    }
}
