package com.bokecc.sskt.base.callback;

/**
 * A device of a user failed.
 */
public interface OnRecivePublishError {
    void onError(String userId, String name);
}
