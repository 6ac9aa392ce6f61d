package com.bokecc.sskt.base.callback;

/**
 * Result of an asynchronous client call: the result on success, or an error code and message.
 */
public interface CCAtlasCallBack<T> {
    void onSuccess(T result);

    void onFailure(int errCode, String errMsg);
}
