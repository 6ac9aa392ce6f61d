/*
 * Handles the invitation details fetched when a classification-4 message is clicked. For a
 * non-null body it opens WebActivity on the portal invitation page for the message's source id,
 * passing the class id, the web data and a flag extra. Then, if the message is in state 1, it
 * sends an approval PUT for the current user and class, whose reply ApproveCallback only logs.
 * Errors show the exception message in a toast.
 */
package app.adapter2;

import android.content.Intent;
import android.widget.Toast;

import com.lzy.okgo.request.PutRequest;

import com.lzy.okgo.model.Response;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.InvitationInfoDetailsVO;
import hw.code.learningcloud.pojo.WebData;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvitationCallback extends JsonResponseCallback<InvitationInfoDetailsVO> {

    public final ItemClickListener listener;

    public InvitationCallback(ItemClickListener listener, Class<InvitationInfoDetailsVO> voClass) {
        super(voClass);
        this.listener = listener;
    }

    @Override
    public void onError(Response<InvitationInfoDetailsVO> response) {
        Toast.makeText(listener.adapter.getContext(), response.getException().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Response<InvitationInfoDetailsVO> response) {
        // Stays empty when the body is null, so the approval below is then sent with an empty
        // class id.
        String classId = "";
        if (response != null && response.body() != null) {
            classId = response.body().getClassId();
            String url = "https://portal.service.example/#/tenant/invitation?sourceId=" + listener.bean.getSourceId();
            WebData webData = new WebData();
            webData.setUrl(url);
            webData.setTitle(listener.bean.getTitle());
            Intent intent = new Intent(listener.adapter.getContext() == null ? null : listener.adapter.getContext(), WebActivity.class);
            intent.putExtra("isfromYqh", 1);
            intent.putExtra(ExtraKeys.accessor.classIdKey(), classId);
            intent.putExtra(ExtraKeys.accessor.webDataKey(), webData);
            listener.adapter.getContext().startActivity(intent);
        }

        // Reads the bean's state as it is now; MarkReadCallback may already have set it to 2 if
        // its reply came back first, and then no approval is sent.
        if (listener.bean.getIsreaded() == 1) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", PreferenceUtil.getString("user_id", ""));
                jsonObject.put("classId", classId);
                jsonObject.put("taskStatus", 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The request body is a JSON array with this one object.
            jsonArray.put(jsonObject);
            ((PutRequest) com.lzy.okgo.OkGo.put("https://api.service.example/api_gateway/tms/tms_msa/v0.1/invitations/commands/approveInvitation")
                    .upJson(jsonArray.toString()))
                    .execute(new ApproveCallback(this));
        }
    }
}
