/*
 * Static OkHttp wrapper that sends GET, JSON POST, form POST and multipart upload requests and
 * reports their results on the main thread. initClient must run first, because it sets the shared
 * client and the main-looper handler that the other paths use. send checks connectivity, then
 * picks a request builder from RequestParams.method and format; each builder turns http URLs into
 * https and passes the Request to execute, which enqueues it. Each outcome becomes an integer code
 * for postResult: 200 calls onSuccessed, 2001 (cancelled) calls nothing, and any other code calls
 * onFailed.
 */
package app.doc.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sskt.base.util.LogUtil;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 接口请求封装
 * - 统一的网络请求逻辑
 * - 错误处理
 */
public class HttpClient {

    public static final String logTag = "d";
    /**
     * Both are set by initClient; execute needs client, and every result delivery needs handler.
     */
    public static OkHttpClient client;
    public static Handler handler;
    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    //=================================================
    //===================构建client====================
    //=================================================

    public static void initClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS);
        // 添加 log 拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added, so the BODY logger sees each
        // request before LocalBackendInterceptor handles it.
        builder.addInterceptor(interceptor);
        // https://*.example requests go to the local backend when one is configured.
        builder.addInterceptor(new LocalBackendInterceptor());
        // 网络拦截器，添加 Cache 等设置
        builder.addNetworkInterceptor(new CacheHeaderInterceptor());

        // HTTPS connections may only use TLS 1.2.
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();
        ArrayList<ConnectionSpec> connectionSpecList = new ArrayList<>();
        connectionSpecList.add(cs);
        // Cleartext is allowed only when LocalBackendInterceptor has a base URL. This is checked
        // once here, so a base URL set after initClient does not enable it.
        if (LocalBackendInterceptor.getBaseUrl() != null) {
            connectionSpecList.add(ConnectionSpec.CLEARTEXT);
        }
        builder.connectionSpecs(connectionSpecList);

        // 网络异常重试
        builder.retryOnConnectionFailure(true);

        client = builder.build();
        // Every callback goes through postResult on this handler, so callbacks run on the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static String toHttps(String url) {

        if (!url.startsWith("https://") && url.startsWith("http:")) {
            String end = url.substring(url.indexOf(":"));
            url = "https" + end;
        }

        return url;
    }

    //=================================================
    //===================GET请求=======================
    //=================================================

    /**
     * get请求
     */
    public static Call get(RequestParams params, final HttpCallback callback) {

        // An empty URL is reported as code 1004 through the handler, and no Call is returned.
        if (TextUtils.isEmpty(params.getUrl())) {
            postResult(1004, null, "url == null", callback);
            return null;
        }

        String url = toHttps(params.getUrl());

        if (params.getParams() != null && params.getParams().size() >= 1) {
            url = buildGetUrl(url, params.getParams());
        }
        try {

            Request request = new Request.Builder()
                    .get()
                    .url(url)
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .build();

            return execute(request, callback);

        } catch (IllegalArgumentException | NullPointerException e) {

            postResult(1004, null, e.getMessage(), callback);
        }

        return null;
    }

    /**
     * 拼接GET请求路径
     */
    public static String buildGetUrl(String url, Map<String, Object> params) {
        // Keys and values are URL-encoded, and their order follows the map's iteration order.
        // For {a=1, b=2} the result is url?a=1&b=2.
        StringBuilder paramsBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramsBuilder.append(Uri.encode(entry.getKey()));
            paramsBuilder.append("=");
            // String.valueOf turns a null value into the text "null" before encoding.
            paramsBuilder.append(Uri.encode(String.valueOf(entry.getValue())));
            paramsBuilder.append("&");
        }

        // The trailing '&' is deleted, and '&' is used in place of '?' when the URL already has a
        // query, so "x?k=v" with {a=1} gives "x?k=v&a=1". An empty map would make the delete start
        // at -1 and throw; get only calls this method when the map has at least one entry.
        url = url + (url.contains("?") ? "&" : "?") + paramsBuilder
                .delete(paramsBuilder.length() - 1, paramsBuilder.length())
                .toString();
        return url;
    }

    //=================================================
    //===================POST请求======================
    //=================================================

    /**
     * Content-Type: application/x-www-form-urlencoded
     */
    public static Call postForm(RequestParams params, HttpCallback callback) {

        if (TextUtils.isEmpty(params.getUrl())) {
            postResult(1004, null, "url == null", callback);
            return null;
        }


        // 将表单数据写入请求体
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // Values are sent as their String.valueOf text, and a null or empty map still gives a POST
        // with an empty form body.
        if (params.getParams() != null && params.getParams().size() >= 1) {
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                bodyBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        RequestBody body = bodyBuilder.build();

        Request request = new Request.Builder()
                .post(body)
                .url(toHttps(params.getUrl()))
                .build();

        return execute(request, callback);
    }

    /**
     * Content-Type: application/json; charset=utf-8
     */
    public static Call postJson(RequestParams params, HttpCallback callback) {

        if (TextUtils.isEmpty(params.getUrl())) {
            postResult(1004, null, "url == null", callback);
            return null;
        }


        JSONObject json = new JSONObject();
        if (params.getParams() != null && params.getParams().size() >= 1) {
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                try {
                    // A value that put rejects, such as a NaN Double, is printed and left out, and
                    // the remaining entries are still sent.
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        RequestBody body = RequestBody.create(jsonType, json.toString());

        Request request = new Request.Builder()
                .post(body)
                .url(toHttps(params.getUrl()))
                .build();

        return execute(request, callback);
    }

    //=================================================
    //===================通用方法======================
    //=================================================

    /**
     * 初始化 RequestParams 时选择 POST 方法及格式类型
     *
     * @param context    为了判断是否有网络连接到设备
     */
    public static Call send(Context context, RequestParams params, HttpCallback callback) {
        // With no active network, code 1001 is posted and null is returned without building a
        // request.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // 2 为 POST，其余按 GET 处理
            if (params.getMethod() == 2) {
                // Format 0, the constructor default, sends JSON; any other format sends an
                // urlencoded form.
                if (params.getFormat() == 0) {
                    return postJson(params, callback);
                } else {
                    return postForm(params, callback);
                }
            } else {
                return get(params, callback);
            }
        } else {
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
        }
        return null;
    }

    /**
     * Multipart form upload: the form fields first, then the file as part "file".
     */
    public static Call upload(Context context, String url, File file, Map<String, String> fields, HttpCallback callback) {
        // The network check comes before the URL check, so with no network and an empty URL the
        // caller gets 1001.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
            return null;
        }
        if (TextUtils.isEmpty(url)) {
            postResult(1004, null, "url == null", callback);
            return null;
        }
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null fields are allowed, and then the body holds only the file part.
        if (fields != null) {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // The file is read when the body is written rather than here, so it must still exist when
        // the request runs; a null file throws at getName.
        bodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder()
                .post(bodyBuilder.build())
                .url(toHttps(url))
                .build();
        return execute(request, callback);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * 通用请求方法
     */
    public static Call execute(Request request, final HttpCallback callback) {
        // The call runs asynchronously on OkHttp's threads. The returned Call lets the caller
        // cancel it, and a cancelled call reports 2001, which postResult drops.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancellation is checked first, so a cancelled call never reaches onFailed.
                if (call.isCanceled()) {
                    dispatch(2001, null, null, callback);
                } else {
                    LogUtil.e(getLogTag(), call.request().toString() + " - " + e.toString());
                    dispatch(1002, null, "请求失败,请重试", callback);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (call.isCanceled()) {
                    // The response is closed on the cancel and error paths; on success,
                    // body().string() reads the body and closes it.
                    response.close();
                    dispatch(2001, null, null, callback);
                } else {
                    // isSuccessful means a 2xx status. Any other status, such as 404, becomes code
                    // 1003, and the server's body is not passed on.
                    if (response.isSuccessful()) {
                        String body;
                        try {
                            body = response.body().string();
                        } catch (IOException e) {
                            LogUtil.e(getLogTag(), call.request().toString() + " - " + e.toString());
                            dispatch(1002, null, "请求失败,请重试", callback);
                            return;
                        }
                        dispatch(200, body, null, callback);
                    } else {
                        response.close();
                        LogUtil.e(getLogTag(), "[ " + response.message() + " ]");
                        dispatch(1003, null, "响应失败", callback);
                    }
                }
            }
        });
        return call;
    }

    /**
     * 派发 Http 请求结果
     */
    public static void dispatch(int errorCode, String result, String errorMsg, HttpCallback callback) {
        // Forwards unchanged to postResult, so results from OkHttp threads and from argument
        // checks share one delivery path.
        postResult(errorCode, result, errorMsg, callback);
    }

    /**
     * 使用 handler 向主线程派发结果
     */
    public static void postResult(final int errorCode, final String result, final String errorMsg, final HttpCallback callback) {
        // Errors found before a request is built are also posted, so the callback runs only after
        // the calling method has already returned null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed, and the result is then dropped.
                if (callback == null) {
                    return;
                }
                if (errorCode == 200) {
                    callback.onSuccessed(result);
                } else if (errorCode != 2001) {
                    callback.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    public static final class CacheHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request())
                    .newBuilder()
                    .header("Cache-Control", new CacheControl.Builder().noCache().build().toString())
                    .header("Connection", "close")
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
