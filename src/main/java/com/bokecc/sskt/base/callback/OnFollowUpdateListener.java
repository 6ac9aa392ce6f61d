package com.bokecc.sskt.base.callback;

/**
 * The followed view changed (the id that is followed).
 */
public interface OnFollowUpdateListener {
    void onFollow(String followId);
}
