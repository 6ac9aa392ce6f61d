/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.request.base.Request (OkGo is not served by Maven
 * Central): the request builder (params, headers, tag, cache settings) and execute(callback),
 * which runs the call on the shared OkHttpClient and delivers the callback on the main thread as
 * OkGo does: onStart; HTTP 404 or >= 500 -> onError (HttpException); any other code ->
 * convertResponse (on the OkHttp thread) -> onSuccess, or onError if convertResponse throws;
 * transport failure -> onError (a SocketTimeoutException is first retried up to retryCount
 * times); onFinish always last. Cache modes: IF_NONE_CACHE_REQUEST delivers a stored, unexpired
 * value through onCacheSuccess and does not request; FIRST_CACHE_THEN_REQUEST delivers it through
 * onCacheSuccess and then requests; REQUEST_FAILED_READ_CACHE delivers it through onCacheSuccess
 * instead of onError. Every mode except NO_CACHE/DEFAULT stores a successful body under cacheKey
 * (default: the URL with its query).
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> implements Serializable {
    private static final long serialVersionUID = -7174118653689916252L;

    protected String url;
    protected String baseUrl;
    protected transient Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    /**
     * Only OkGo's common headers, common params, retry count, cache mode and cache time are copied
     * here; OkGo also adds Accept-Language and User-Agent headers when it can work them out, which
     * this stub never does.
     */
    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        OkGo go = OkGo.getInstance();
        headers(go.getCommonHeaders());
        if (go.getCommonParams() != null) params(go.getCommonParams());
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Milliseconds a stored value stays valid; -1 (the default) is forever. */
    public R cacheTime(long cacheTime) {
        if (cacheTime <= -1) cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** The key set with cacheKey(..), else the URL with the query parameters. */
    public String getCacheKey() {
        if (cacheKey == null) {
            cacheKey = HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        }
        return cacheKey;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The OkHttp request this builder describes. */
    protected abstract okhttp3.Request generateRequest() throws IOException;

    /** A builder with this request's headers and tag. */
    protected okhttp3.Request.Builder newRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) builder.tag(tag);
        return builder;
    }

    /** Starts the request; the callback hears of it on the main thread. */
    public void execute(Callback<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        new Exchange(callback).start();
    }

    /** One run of this request with its callback. */
    private final class Exchange implements okhttp3.Callback {
        private final Callback<T> callback;
        private final CacheMode mode;
        private CacheEntity<T> cacheEntity;
        private int currentRetryCount;

        Exchange(Callback<T> callback) {
            this.callback = callback;
            this.mode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        }

        void start() {
            if (usesCache()) {
                CacheEntity<?> entity = CacheManager.getInstance().get(getCacheKey());
                if (entity != null && entity.checkExpire(mode, cacheTime, System.currentTimeMillis())) {
                    entity.setExpire(true);
                }
                if (entity == null || entity.isExpire() || entity.getData() == null) {
                    entity = null;
                }
                cacheEntity = (CacheEntity<T>) entity;
            }
            HttpUtils.runOnUiThread(() -> {
                callback.onStart(Request.this);
                Call rawCall;
                try {
                    rawCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
                } catch (Throwable e) {
                    callback.onError(Response.<T>error(false, null, null, e));
                    callback.onFinish();
                    return;
                }
                if (cacheEntity != null && (mode == CacheMode.IF_NONE_CACHE_REQUEST
                        || mode == CacheMode.FIRST_CACHE_THEN_REQUEST)) {
                    callback.onCacheSuccess(Response.success(true, cacheEntity.getData(), rawCall, null));
                    if (mode == CacheMode.IF_NONE_CACHE_REQUEST) {
                        callback.onFinish();
                        return;
                    }
                }
                rawCall.enqueue(this);
            });
        }

        /**
         * DEFAULT is treated here exactly like NO_CACHE, so nothing is read or stored; in OkGo,
         * DEFAULT follows the HTTP cache headers and serves the stored body when the server
         * answers 304.
         */
        private boolean usesCache() {
            return mode != CacheMode.NO_CACHE && mode != CacheMode.DEFAULT;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (e instanceof SocketTimeoutException && currentRetryCount < retryCount && !call.isCanceled()) {
                currentRetryCount++;
                call.clone().enqueue(this);
                return;
            }
            deliverError(Response.<T>error(false, call, null, e));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                response.close();
                deliverError(Response.<T>error(false, call, response, HttpException.NET_ERROR()));
                return;
            }
            T body;
            try {
                body = callback.convertResponse(response);
            } catch (Throwable e) {
                response.close();
                deliverError(Response.<T>error(false, call, response, e));
                return;
            }
            saveCache(body);
            final Response<T> success = Response.success(false, body, call, response);
            HttpUtils.runOnUiThread(() -> {
                callback.onSuccess(success);
                callback.onFinish();
            });
        }

        private void saveCache(T body) {
            if (!usesCache() || body == null) return;
            try {
                CacheEntity<T> entity = new CacheEntity<>();
                entity.setLocalExpire(System.currentTimeMillis());
                entity.setData(body);
                CacheManager.getInstance().replace(getCacheKey(), entity);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        private void deliverError(final Response<T> error) {
            HttpUtils.runOnUiThread(() -> {
                if (mode == CacheMode.REQUEST_FAILED_READ_CACHE && cacheEntity != null) {
                    callback.onCacheSuccess(Response.success(true, cacheEntity.getData(), error.getRawCall(), null));
                } else {
                    callback.onError(error);
                }
                callback.onFinish();
            });
        }
    }
}
