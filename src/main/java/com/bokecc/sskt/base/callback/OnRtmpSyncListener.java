package com.bokecc.sskt.base.callback;

/**
 * Rtmp sync state.
 */
public interface OnRtmpSyncListener {
    void onRtmpSync(boolean sync);
}
