/*
 * Turns a getLink reply for a note's storage key into a download of the note text.
 * NoteStorageCallback.onSuccess starts it after a network listing. Each success path reads the
 * link from the reply's "data" field and fetches it through ObsHttp. The text goes to
 * TextContentCallback for a network reply or TextContentCallbackCopy for a cached one, and both
 * reach the note and holder through storageCallback.
 */
package app.adapter2;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentUrlCallback extends StringCallback {
    /**
     * Package-visible so the two text callbacks can reach the note and its holder through this
     * object.
     */
    final NoteStorageCallback storageCallback;

    public ContentUrlCallback(NoteStorageCallback storageCallback) {
        this.storageCallback = storageCallback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response != null && response.body() != null) {
            try {
                Log.e("hhshhshhs", "1111");
                JSONObject obj = new JSONObject(response.body());
                // A reply without a "data" key starts no download, so the holder keeps whatever it
                // showed.
                if (obj.has("data")) {
                    String url = obj.getString("data");
                    Log.e("datahhs1", url);
                    // The download is cached under the link plus "V001", so a link "u" is stored
                    // as "uV001".
                    ObsHttp.getInstance().url(url).method("GET").cacheKey(url + "V001")
                            .connect(new TextContentCallback(ContentUrlCallback.this));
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
                Log.e("hhshhshhs", "2222");
                JSONObject obj = new JSONObject(response.body());
                if (obj.has("data")) {
                    String url = obj.getString("data");
                    Log.e("data1", url);
                    ObsHttp.getInstance().url(url).method("GET").cacheKey(url + "V001")
                            .connect(new TextContentCallbackCopy(ContentUrlCallback.this));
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
