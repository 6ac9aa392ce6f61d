/*
 * Logs whether the server accepted a reported exam behaviour, reading the status field of the JSON
 * reply; nothing in the activity is changed.
 */
package app.page.callback;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.page.activity.ExamActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamBehaviorCallback extends StringCallback {

    public ExamBehaviorCallback(ExamActivity activity) {

    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            // optInt gives 0 when status is missing or not a number, so such a reply is logged as
            // failed.
            int status = jsonObject.optInt("status");
            if (status == 1) {
                Log.e("behavior", "success");
            } else {
                Log.e("behavior", "failed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
