package app.adapter2;

import android.util.Log;

import d.r.a.d.d_2;
import d.r.a.h.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the invitation approval reply. The outcome is only logged; the row and screen are left
 * as they are.
 */
public class ApproveCallback extends d_2 {

    public ApproveCallback(InvitationCallback invitationCallback) {

    }

    @Override
    public void onSuccess(a_2<String> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.a());
            int status = jsonObject.optInt("status");
            boolean data = jsonObject.optBoolean("data");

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
