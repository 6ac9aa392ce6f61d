/*
 * Turns a path and EasyOptions into a ready-to-send HTTP call. The path is resolved against a
 * fixed base URL, and parameters become form fields for POST or query parameters otherwise. The
 * OkHttp call is then wrapped twice: first in OkHttpEasyCall, which adapts OkHttp's callbacks to
 * EasyCallback, then in ExecutorCallbackCall. Builder fixes the base URL and timeouts and creates
 * the one OkHttpClient that every call of the instance shares.
 */
package com.bokecc.sskt.base.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.room.thread.ExecutorProvider;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A small HTTP helper over OkHttp. Paths are resolved against the base URL; callbacks of
 * enqueued calls run on the main thread (through ExecutorCallbackCall).
 */
public final class EasyOKHttp {

    public final HttpUrl baseUrl;
    public final OkHttpClient client;

    public EasyOKHttp(HttpUrl baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /**
     * Builds the request for the options; the returned call is not sent yet.
     */
    public EasyCall createCall(String path, EasyOptions options) {
        HttpUrl url = EasyUtils.requireNonNull(baseUrl.resolve(path), "bad path: " + path);
        Map<String, Object> params = options == null ? null : options.getParams();
        Request.Builder builder = new Request.Builder();
        // Only METHOD_POST sends a form body; null options give a bare GET, and any other method
        // value gives a GET with query parameters.
        if (options != null && options.getMethod() == EasyOptions.METHOD_POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Each value is sent as its String.valueOf text, so 3 goes out as "3" and a
                    // null value as "null".
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        return new ExecutorCallbackCall(ExecutorProvider.getInstance().getExecutor(),
                new OkHttpEasyCall(client.newCall(builder.build())));
    }

    /**
     * An EasyCall that sends through one OkHttp call.
     */
    public static final class OkHttpEasyCall implements EasyCall {
        public final Call rawCall;

        public OkHttpEasyCall(Call rawCall) {
            this.rawCall = rawCall;
        }

        @Override
        public void cancel() {
            rawCall.cancel();
        }

        @Override
        public void enqueue(final EasyCallback callback) {
            rawCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(OkHttpEasyCall.this, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    EasyResponse easyResponse;
                    try {
                        // EasyResponse is built before the response is closed, so anything it
                        // needs from the body must be taken inside its constructor. An IOException
                        // there is reported as a failure instead.
                        easyResponse = new EasyResponse(response, response.body());
                    } catch (IOException e) {
                        callback.onFailure(OkHttpEasyCall.this, e);
                        return;
                    } finally {
                        // Runs on both paths, including after the early return, so the response is
                        // always closed.
                        response.close();
                    }
                    // Reached only when the response was wrapped; at this level the callback runs
                    // on OkHttp's worker thread.
                    callback.onResponse(OkHttpEasyCall.this, easyResponse);
                }
            });
        }

        @Override
        public boolean isCanceled() {
            return rawCall.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return rawCall.isExecuted();
        }

        @Override
        public Request request() {
            return rawCall.request();
        }

        @Override
        public EasyCall clone() {
            // An OkHttp call can run only once; a clone gives a fresh, unsent call for the same
            // request.
            return new OkHttpEasyCall(rawCall.clone());
        }

        @Override
        public Response execute() throws IOException {
            // The returned Response belongs to the caller, who must close it.
            return rawCall.execute();
        }
    }

    public static final class Builder {
        public HttpUrl baseUrl;
        public long connectTimeout = 10000L;
        public long writeTimeout = 10000L;
        public long readTimeout = 10000L;

        /**
         * Connect, write and read timeouts in milliseconds (10 s each by default).
         */
        public Builder timeouts(long connectTimeout, long writeTimeout, long readTimeout) {
            this.connectTimeout = connectTimeout;
            this.writeTimeout = writeTimeout;
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder baseUrl(String url) {
            // HttpUrl.parse returns null for text that is not an http or https URL.
            this.baseUrl = EasyUtils.requireNonNull(HttpUrl.parse(url), "bad base url: " + url);
            return this;
        }

        public EasyOKHttp build() {
            // Each build creates a new OkHttpClient, so separate instances do not share connection
            // pools.
            EasyUtils.requireNonNull(baseUrl, "baseUrl == null");
            // https://*.example hosts go to the local backend when one is configured.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new LocalBackendInterceptor())
                    .build();
            return new EasyOKHttp(baseUrl, client);
        }
    }
}
