/*
 * Does the same link-to-text step as ContentUrlCallback, but NoteStorageCallback.onCacheSuccess
 * starts it, that is, when the directory listing came from OkGo's cache. It reads the "data" link
 * from the getLink reply and downloads it through ObsHttp. The text goes to LogContentCallback for
 * a network reply or LogContentCallbackCopy for a cached one, and both reach the note and holder
 * through storageCallback.
 */
package app.adapter2;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentUrlRetryCallback extends StringCallback {
    /**
     * Read by the two log callbacks to get at the shared note and the row holder.
     */
    final NoteStorageCallback storageCallback;

    public ContentUrlRetryCallback(NoteStorageCallback storageCallback) {
        this.storageCallback = storageCallback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response != null && response.body() != null) {
            try {
                Log.e("hhshhshhs", "3333");
                JSONObject obj = new JSONObject(response.body());
                // A reply lacking "data", or a body that is not valid JSON, starts no download and
                // leaves the row as it was.
                if (obj.has("data")) {
                    String url = obj.getString("data");
                    Log.e("data1", url);
                    ObsHttp.getInstance().url(url).method("GET").cacheKey(url + "V001")
                            .connect(new LogContentCallback(ContentUrlRetryCallback.this));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        if (response != null && response.body() != null) {
            try {
                Log.e("hhshhshhs", "4444");
                JSONObject obj = new JSONObject(response.body());
                if (obj.has("data")) {
                    String url = obj.getString("data");
                    Log.e("data1", url);
                    ObsHttp.getInstance().url(url).method("GET").cacheKey(url + "V001")
                            .connect(new LogContentCallbackCopy(ContentUrlRetryCallback.this));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
    }
}
