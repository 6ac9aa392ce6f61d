package com.bokecc.sskt.base.callback;

/**
 * A user was locked or unlocked.
 */
public interface OnLockListener {
    void onLock(String userId, boolean isLock);
}
