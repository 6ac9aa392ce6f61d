/*
 * Fetches a URL on a new background thread with HttpURLConnection and hands the body to a
 * callback, optionally reading from and filling the OkGo cache table. Callers chain getInstance(),
 * url(), method() and optionally cacheKey(), then call connect() for a String body or
 * connectStream() for an InputStream. Both return without calling back if the URL or method is
 * empty. With a key, a cached entry is delivered at once; otherwise the request runs, a 200 body
 * is stored under the key, and the result is posted to the UI thread. Each URL first passes
 * through LocalBackendInterceptor.rewriteUrl.
 */
package hw.code.learningcloud.base.utils;

import android.text.TextUtils;

import com.lzy.okgo.cache.CacheEntity;

import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.utils.HttpUtils;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import okio.Okio;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ObsHttp {

    /**
     * Each getInstance() call overwrites this with a fresh object, so builder settings never carry
     * over between requests.
     */
    public static ObsHttp instance;

    /**
     * Set by the builder methods on the caller's thread and read later by the worker thread.
     */
    public String oUrl;
    public String method;
    public String key;

    public ObsHttp() {
    }

    public static ObsHttp getInstance() {
        instance = new ObsHttp();
        return instance;
    }

    public ObsHttp url(String url) {
        this.oUrl = url;
        return this;
    }

    public ObsHttp method(String method) {
        this.method = method;
        return this;
    }

    public ObsHttp cacheKey(String key){
        this.key = key;
        return this;
    }

    public void connect(CallBack callBack) {
        // Returning here means neither onSuccess nor onError is ever called.
        if (TextUtils.isEmpty(oUrl) || TextUtils.isEmpty(method))
            return;
        if (!TextUtils.isEmpty(key)) {
            CacheEntity cache = CacheManager.getInstance().get(key);
            // An empty cached string counts as a miss. The entry's data is cast to CharSequence,
            // so keys used here must hold String data.
            if (cache == null || TextUtils.isEmpty((CharSequence) cache.getData())) {
                doPost(callBack);
            } else {
                // A cache hit calls back synchronously on the caller's thread, while network
                // results arrive later on the UI thread.
                callBack.onSuccess(cache.getData());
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
                // Blocks the worker thread until the response headers arrive, or throws, which
                // sends -1 to onError.
                int code = conn.getResponseCode();
                if (code == 200) {
                    // Only a 200 response body is read; any other status skips reading and goes to
                    // onError with that code.
                    String response = FileUtils.is2String(conn.getInputStream());
                    if (!TextUtils.isEmpty(key)) {
                        CacheEntity<String> cache = new CacheEntity<>();
                        cache.setKey(key);
                        cache.setData(response);
                        // replace() overwrites any earlier entry under the same key, so the newest
                        // body wins.
                        CacheManager.getInstance().replace(cache);
                    }
                    HttpUtils.runOnUiThread(() -> callBack.onSuccess(response));
                } else {
                    HttpUtils.runOnUiThread(() -> callBack.onError(code));
                }
            } catch (Exception e) {
                // A request that fails without a status reaches onError with -1.
                e.printStackTrace();
                HttpUtils.runOnUiThread(() -> callBack.onError(-1));
            }
        }).start();
    }

    public void connectStream(CallBack callBack){
        if (TextUtils.isEmpty(oUrl) || TextUtils.isEmpty(method))
            return;
        if (!TextUtils.isEmpty(key)) {
            CacheEntity cache = CacheManager.getInstance().get(key);
            // Only a missing entry counts as a miss here. The data is cast to byte[], so the key
            // must have been filled by a stream request.
            if (cache == null) {
                doStreamPost(callBack);
            } else {
                // Each hit wraps the cached bytes in a new stream, so every caller reads from the
                // start.
                callBack.onSuccess(new ByteArrayInputStream((byte[]) cache.getData()));
            }
        } else {
            doStreamPost(callBack);
        }
    }

    private void doStreamPost(CallBack callBack){
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(LocalBackendInterceptor.rewriteUrl(oUrl)).openConnection();
                conn.setRequestMethod(method);
                conn.setRequestProperty("Referer","https://portal.example/");
                conn.connect();
                int code = conn.getResponseCode();
                if (code == 200) {
                    // The whole body is read into memory before caching and delivery, so memory
                    // use grows with response size.
                    byte[] bytes = Okio.buffer(Okio.source(conn.getInputStream())).readByteArray();
                    if (!TextUtils.isEmpty(key)) {
                        CacheEntity<byte[]> cache = new CacheEntity<>();
                        cache.setKey(key);
                        // The bytes are cached, and each hit reads them through a stream of its own.
                        cache.setData(bytes);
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
     * T is String for connect() and InputStream for connectStream(). onError receives the HTTP
     * status for any non-200 reply.
     */
    public interface CallBack<T> {

        void onSuccess(T data);

        void onError(int code);
    }

}
