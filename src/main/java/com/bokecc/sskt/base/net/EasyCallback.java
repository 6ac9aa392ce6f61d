package com.bokecc.sskt.base.net;

/**
 * Outcome of an enqueued EasyCall: a response, or the failure that prevented one.
 */
public interface EasyCallback {

    void onFailure(EasyCall call, Throwable throwable);

    void onResponse(EasyCall call, EasyResponse response);
}
