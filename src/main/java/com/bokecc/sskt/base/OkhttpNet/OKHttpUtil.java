/*
 * Uploads one file as a multipart form through a single shared OkHttpClient and reports the result
 * on the main thread. updateFile is the same call without progress. Each upload is checked for
 * connectivity, built with the fields first and the file last, wrapped to count written bytes if
 * asked, and then queued. OkHttp's callbacks run off the main thread and are passed through the
 * main-looper handler, so listeners may touch views. Progress callbacks are not posted this way;
 * they run on the thread that writes the body.
 */
package com.bokecc.sskt.base.OkhttpNet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.sskt.base.net.NetUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Multipart (form) upload of one file. Results are posted to the main thread: onFailed gets 1001
 * when offline, 1002 when the request fails and the HTTP code when the answer is not 2xx.
 */
public final class OKHttpUtil {

    /**
     * One client serves every upload, so the interceptor and the timeouts apply to all of them: 10
     * seconds to connect, 60 to write and 30 to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new LocalBackendInterceptor())
            .build();
    /**
     * Tied to the main looper, so every posted result runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private OKHttpUtil() {
    }

    public static void updateFile(Context context, String url, File file, Map<String, String> params,
                                  OKHttpStatusListener listener) {
        updateFileWithProgress(context, url, file, params, listener, null);
    }

    /**
     * Sends the form fields, then the file as part "file"; the progress listener (may be null)
     * follows the bytes written.
     */
    public static void updateFileWithProgress(Context context, String url, File file, Map<String, String> params,
                                              final OKHttpStatusListener listener, final ProgressListener progressListener) {
        // A null context skips the connectivity check and goes straight to the request.
        if (context != null && !NetUtil.isNetworkAvailable(context)) {
            postFailure(listener, 1001, "network unavailable");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each entry becomes one text field; with null params only the file part is sent.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // file must not be null, because its name is read here. The part is sent as raw bytes
        // under the field name file.
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        RequestBody body = builder.build();
        // Without a progress listener the multipart body is sent unwrapped.
        if (progressListener != null) {
            body = new ProgressRequestBody(body, progressListener);
        }
        Request request;
        try {
            // A malformed URL throws here rather than in the call, and it is reported as 1002,
            // like a failed request.
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            postFailure(listener, 1002, e.getMessage());
            return;
        }
        // enqueue returns at once, and the callback runs on an OkHttp thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(listener, 1002, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                try {
                    // A missing body counts as an empty string. The body is read in full before
                    // the status is checked, so a non-2xx answer is consumed too.
                    result = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // The response is closed on this path as well, because the close at the end is
                    // never reached.
                    response.close();
                    postFailure(listener, 1002, e.getMessage());
                    return;
                }
                // A code from 200 to 299 counts as success; any other code goes to onFailed with
                // its reason phrase, for example 404.
                if (response.isSuccessful()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccessed(result);
                            }
                        }
                    });
                } else {
                    postFailure(listener, response.code(), response.message());
                }
                response.close();
            }
        });
    }

    private static void postFailure(final OKHttpStatusListener listener, final int code, final String msg) {
        // The null check runs on the main thread, so nothing is delivered when there is no
        // listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(code, msg);
                }
            }
        });
    }

    /**
     * A request body that reports how many bytes were written.
     */
    static final class ProgressRequestBody extends RequestBody {
        final RequestBody delegate;
        final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is the delegate's length, which OkHttp gives as -1 when the length is
            // unknown.
            final long total = contentLength();
            // Called directly on the writing thread, not through the handler.
            listener.onProgressStart(total);
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counts bytes after they reach the underlying sink: a 1000-byte body written
                    // as 400 then 600 bytes reports 400/1000 and then 1000/1000.
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgressChanged(written, total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Without this flush the last bytes could still sit in the buffer when finish is
            // reported, and progress would stop short of the total.
            buffered.flush();
            listener.onProgressFinish();
        }
    }
}
