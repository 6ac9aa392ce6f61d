package com.bokecc.sskt.base.callback;

/**
 * The media mode of the room changed.
 */
public interface OnMediaModeUpdateListener {
    void onUpdate(int mediaMode);
}
