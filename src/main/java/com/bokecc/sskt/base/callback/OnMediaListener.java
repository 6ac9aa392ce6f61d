package com.bokecc.sskt.base.callback;

/**
 * Audio or video of a user was switched on or off.
 */
public interface OnMediaListener {
    void onAudio(String userId, boolean isAllow, boolean isSelf);

    void onVideo(String userId, boolean isAllow, boolean isSelf);
}
