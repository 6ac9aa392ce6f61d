package com.bokecc.sskt.base.OkhttpNet;

/**
 * Outcome of an upload: the response body, or an error code and message.
 */
public interface OKHttpStatusListener {
    void onSuccessed(String result);

    void onFailed(int errorCode, String errorMsg);
}
