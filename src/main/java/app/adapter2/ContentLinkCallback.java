/*
 * Handles a message whose content is a storage key. When the reply's status is 1, its data field
 * holds a download link. That link is fetched with ObsHttp so that ObsContentCallback can fill
 * this row's content view. The holder is kept for that purpose.
 */
package app.adapter2;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentLinkCallback extends StringCallback {

    public final BaseDataBindingHolder holder;

    public ContentLinkCallback(MessageSubAdapter adapter, BaseDataBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                String data = jsonObject.optString("data");
                String msg = jsonObject.optString("msg");
                // Any other status, or a body that is not JSON, leaves the content view unchanged.
                if (status == 1) {
                    ObsHttp.getInstance()
                            .url(data)
                            .method("GET")
                            .connect(new ObsContentCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
