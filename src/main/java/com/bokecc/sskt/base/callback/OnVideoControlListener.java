package com.bokecc.sskt.base.callback;

/**
 * A video control command for a user.
 */
public interface OnVideoControlListener {
    void OnVideoControl(String userId, String type);
}
