package com.bokecc.sskt.base.callback;

/**
 * The local published stream ended unexpectedly (its id).
 */
public interface OnPublishStreamErrListener {
    void publishStreamErr(String streamId);
}
