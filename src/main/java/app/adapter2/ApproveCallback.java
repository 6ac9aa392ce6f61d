/*
 * Parses the reply to the invitation-approval PUT that InvitationCallback sends, and logs whether
 * its status field is 1; nothing in the UI or the list changes.
 */
package app.adapter2;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveCallback extends StringCallback {

    public ApproveCallback(InvitationCallback invitationCallback) {

    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            int status = jsonObject.optInt("status");
            boolean data = jsonObject.optBoolean("data");

            // A missing status reads as 0 through optInt, so it is logged as failed.
            if (status == 1) {
                Log.e("approve", "success");
            } else {
                Log.e("approve", "failed");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
