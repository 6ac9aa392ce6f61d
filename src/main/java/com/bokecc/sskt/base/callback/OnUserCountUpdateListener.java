package com.bokecc.sskt.base.callback;

/**
 * The number of users in class and in the audience.
 */
public interface OnUserCountUpdateListener {
    void onUpdate(int classCount, int audienceCount);
}
