/*
 * Applies the server's reply to a mark-read PUT from ItemClickListener. Only when status is 1 and
 * data is true does it set the bean's state to 2, redraw that row and show a toast.
 */
package app.adapter2;

import android.util.Log;
import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.test.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkReadCallback extends StringCallback {

    public final ItemClickListener listener;

    public MarkReadCallback(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            int status = jsonObject.optInt("status");
            boolean data = jsonObject.optBoolean("data");

            if (status == 1 && data) {
                // With the state at 2, convert draws the link in its second colour when the row is
                // redrawn below.
                listener.bean.setIsreaded(2);
                int position = listener.adapter.getItemPosition(listener.bean);
                Log.e("position", position + "");
                listener.adapter.notifyItemChanged(position);
                Toast.makeText(listener.adapter.getContext(), R.string.message_has_read, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
