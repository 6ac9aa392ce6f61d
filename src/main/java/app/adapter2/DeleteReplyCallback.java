/*
 * Handles the server's reply to a reply-delete request that ReplyDeleteDialogListener sent. On
 * success it shows a toast and removes that listener's reply from its ReplyListAdapter.
 */
package app.adapter2;

import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.test.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteReplyCallback extends StringCallback {
    public final ReplyDeleteDialogListener dialogListener;

    public DeleteReplyCallback(ReplyDeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt returns 0 when "status" is missing, so only an explicit status of 1
                // removes the row. A body that is not valid JSON is printed and leaves the list
                // unchanged.
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    Toast.makeText(dialogListener.adapter.getContext(), R.string.delete_reply_success,Toast.LENGTH_SHORT).show();
                    dialogListener.adapter.remove(dialogListener.bean);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
