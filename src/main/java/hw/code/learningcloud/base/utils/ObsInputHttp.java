/*
 * Same request and cache flow as ObsHttp, but with one entry point that always delivers the body
 * as an InputStream over a byte array. Callers chain getInstance(), url(), method() and optionally
 * cacheKey(), then call connect(). A keyed cache entry with non-null data is served at once.
 * Otherwise a background thread runs the request and caches a 200 body under the key. The result
 * is then posted to the UI thread.
 */
package hw.code.learningcloud.base.utils;

import android.text.TextUtils;

import com.lzy.okgo.cache.CacheEntity;

import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.utils.HttpUtils;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import okio.Okio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ObsInputHttp {

    /**
     * Replaced on every getInstance() call, which always returns a new object.
     */
    public static ObsInputHttp instance;

    public String oUrl;
    public String method;
    public String key;

    public ObsInputHttp() {
    }

    public static ObsInputHttp getInstance() {
        instance = new ObsInputHttp();
        return instance;
    }

    public ObsInputHttp url(String url) {
        this.oUrl = url;
        return this;
    }

    public ObsInputHttp method(String method) {
        this.method = method;
        return this;
    }

    public ObsInputHttp cacheKey(String key){
        this.key = key;
        return this;
    }

    public void connect(CallBack callBack) {
        // With no URL or method the callback is never invoked.
        if (TextUtils.isEmpty(oUrl) || TextUtils.isEmpty(method))
            return;
        if (!TextUtils.isEmpty(key)) {
            // The cast is unchecked, so entries under this key must hold byte[]; a String entry
            // fails when its data is read below.
            CacheEntity<byte[]> cache = (CacheEntity<byte[]>) CacheManager.getInstance().get(key);
            if (cache == null || cache.getData() == null) {
                doPost(callBack);
            } else {
                // Cache hits are delivered synchronously on the caller's thread, each through a
                // new stream positioned at the first byte.
                callBack.onSuccess(new ByteArrayInputStream(cache.getData()));
            }
        } else {
            doPost(callBack);
        }
    }

    private void doPost(CallBack callBack){
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(LocalBackendInterceptor.rewriteUrl(oUrl)).openConnection();
                conn.setRequestMethod(method);
                conn.setRequestProperty("Referer","https://portal.example/");
                conn.connect();
                int code = conn.getResponseCode();
                // Only status 200 reaches onSuccess and other codes go to onError. An exception
                // reaches onError with -1.
                if (code == 200) {
                    // The full body is buffered in memory so it can be both cached and delivered.
                    byte[] bytes = Okio.buffer(Okio.source(conn.getInputStream())).readByteArray();
                    if (!TextUtils.isEmpty(key)) {
                        CacheEntity<byte[]> cache = new CacheEntity<>();
                        cache.setKey(key);
                        // The bytes are cached, and each hit reads them through a stream of its own.
                        cache.setData(bytes);
                        // replace() overwrites any existing entry with this key.
                        CacheManager.getInstance().replace(cache);
                    }
                    HttpUtils.runOnUiThread(() -> callBack.onSuccess(new ByteArrayInputStream(bytes)));
                } else {
                    HttpUtils.runOnUiThread(() -> callBack.onError(code));
                }
            } catch (Exception e) {
                e.printStackTrace();
                HttpUtils.runOnUiThread(() -> callBack.onError(-1));
            }
        }).start();
    }

    /**
     * The only callback shape this class uses. Unlike ObsHttp.CallBack it is fixed to InputStream.
     */
    public interface CallBack {

        void onSuccess(InputStream data);

        void onError(int code);
    }

}
