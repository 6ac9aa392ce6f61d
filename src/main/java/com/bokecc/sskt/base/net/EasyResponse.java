/*
 * Wraps an OkHttp Response and reads its body into a string once, at construction, so the text
 * stays available through string() after the body stream is used up; the other accessors delegate
 * to the raw response.
 */
package com.bokecc.sskt.base.net;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EasyResponse {
    public final Response rawResponse;
    public final ResponseBody body;
    public final String bodyText;

    public EasyResponse(Response rawResponse, ResponseBody body) throws IOException {
        this.rawResponse = rawResponse;
        this.body = body;
        // body.string() reads the whole body and closes it, so body() afterwards returns a
        // consumed body, and a read failure surfaces as an IOException from this constructor.
        bodyText = body.string();
    }

    public ResponseBody body() {
        return body;
    }

    public int code() {
        return rawResponse.code();
    }

    public Headers headers() {
        return rawResponse.headers();
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    public String message() {
        return rawResponse.message();
    }

    public Response raw() {
        return rawResponse;
    }

    public String string() {
        return bodyText;
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }

    public String url() {
        return rawResponse.request().url().toString();
    }
}
