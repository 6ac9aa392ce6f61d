package app.page.callback;

import android.util.Log;

import d.r.a.d.d_2;
import d.r.a.h.a_2;

import hw.code.learningcloud.page.activity.ExamActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamBehaviorCallback extends d_2 {

    /**
     * The activity argument is not stored.
     */
    public ExamBehaviorCallback(ExamActivity activity) {

    }

    @Override
    public void onSuccess(a_2<String> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.a());
            // optInt yields 0 when "status" is absent, so a missing field logs "failed".
            // Unparseable JSON only prints a stack trace.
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
