/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.callback.Callback (OkGo is not served by Maven Central).
 * convertResponse runs on the OkHttp thread; every other method runs on the main thread, in the
 * order onStart, [onCacheSuccess], onSuccess or onError, onFinish.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the raw reply into the body handed to onSuccess; a throw ends in onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
