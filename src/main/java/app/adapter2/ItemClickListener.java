/*
 * Handles a click on one row of MessageSubAdapter. onClick picks a destination from the bean's
 * classification and title. Most branches open an activity at once, while classifications 4 and 6
 * first fetch data and leave the page to InvitationCallback, or to ClassInfoCallback and then
 * QuestionnaireCallback. After any branch, a message in state 1 is also marked read by a PUT whose
 * reply MarkReadCallback applies. The callbacks reach the adapter's context and dialog, and the
 * bean, through this listener's public fields.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.request.PutRequest;

import com.lzy.okgo.OkGo;

import app.api.cache.ExtraKeys;
import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.DriverInfoActivity;
import hw.code.learningcloud.page.activity.MessageDetailActivity;
import hw.code.learningcloud.page.activity.MyMessageSubActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.InvitationInfoDetailsVO;
import hw.code.learningcloud.pojo.MessageBean;
import hw.code.learningcloud.pojo.MessageReadbean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.test.R;

public class ItemClickListener implements View.OnClickListener {

    public final MessageSubAdapter adapter;
    /**
     * MarkReadCallback changes this bean's state and uses it to find its row; InvitationCallback
     * reads its source id, title and state.
     */
    public final MessageBean bean;

    public ItemClickListener(MessageSubAdapter adapter, MessageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Log.e("jin", "sub");
        // Classification 4 needs the invitation's class id, so the page is opened by
        // InvitationCallback once the details arrive.
        if (bean.getClassification() == 4) {
            OkGo.<InvitationInfoDetailsVO>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/invitations//" + bean.getSourceId())
                    .execute(new InvitationCallback(this, InvitationInfoDetailsVO.class));
        } else if (bean.getClassification() == 5) {
            // The bean's content is used as the classId query value, so content 42 and source id 7
            // give classId=42&id=7.
            String url = "https://portal.service.example/#/tenant/tourRoute?classId=" + bean.getContent() + "&id=" + bean.getSourceId();
            WebData webData = new WebData();
            webData.setUrl(url);
            webData.setTitle(bean.getTitle());
            Intent intent = new Intent(adapter.getContext() == null ? null : adapter.getContext(), WebActivity.class);
            intent.putExtra(ExtraKeys.accessor.webDataKey(), webData);
            adapter.getContext().startActivity(intent);
        } else if (bean.getClassification() == 3) {
            // Only the first fixed title goes to DriverInfoActivity with the trip id, time and
            // text; the other two cases both open MessageDetailActivity with the whole bean.
            if ("司机安排通知".equals(bean.getTitle())) {
                Intent intent = new Intent(adapter.getContext(), DriverInfoActivity.class);
                intent.putExtra("tripId", bean.getSourceId());
                intent.putExtra("receivedTime", bean.getReceivedTime());
                intent.putExtra("messageContent", bean.getContent());
                ((Activity) adapter.getContext()).startActivity(intent);
            } else if ("旅游路线行程安排".equals(bean.getTitle())) {
                Intent intent = new Intent(adapter.getContext(), MessageDetailActivity.class);
                intent.putExtra(ExtraKeys.accessor.messageKey(), bean);
                ((MyMessageSubActivity) adapter.getContext()).startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.getContext(), MessageDetailActivity.class);
                intent.putExtra(ExtraKeys.accessor.messageKey(), bean);
                ((MyMessageSubActivity) adapter.getContext()).startActivity(intent);
            }
        } else if (bean.getClassification() == 6 && ("请您完成培训反馈和评价，谢谢").equals(bean.getTitle())) {
            // A new dialog replaces any earlier one on the adapter; QuestionnaireCallback
            // dismisses it, or ClassInfoCallback does if the class request fails.
            adapter.loadingDialog = new WaitDialog(adapter.getContext(), adapter.getContext().getString(R.string.loading), true, null);
            if (!((Activity) adapter.getContext()).isDestroyed()) {
                if (adapter.loadingDialog != null && !adapter.loadingDialog.isShowing()) {
                    adapter.loadingDialog.show();
                }
            }
            String sourceId = "https://api.service.example/api_gateway/tms/tms_msa/v0.1/classes/" + bean.getSourceId();
            OkGo.<ClassInfoVO>get(sourceId)
                    .execute(new ClassInfoCallback(this, ClassInfoVO.class));
        } else {
            Intent intent = new Intent(adapter.getContext(), MessageDetailActivity.class);
            intent.putExtra(ExtraKeys.accessor.messageKey(), bean);
            ((MyMessageSubActivity) adapter.getContext()).startActivity(intent);
        }

        // Runs right after any branch without waiting for that branch's requests; only state 1
        // sends the read request.
        if (bean.getIsreaded() == 1) {
            String userid = PreferenceUtil.getString("user_id", "");
            MessageReadbean messageReadbean = new MessageReadbean();
            messageReadbean.setNoticeId(bean.getId());
            messageReadbean.setUserId(userid);
            String json = new com.google.gson.Gson().toJson(messageReadbean);
            ((PutRequest) OkGo.put("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/notices/" + bean.getId() + "/user/" + userid + "/commands/readed")
                    .upJson(json))
                    .execute(new MarkReadCallback(this));
        }
    }
}
