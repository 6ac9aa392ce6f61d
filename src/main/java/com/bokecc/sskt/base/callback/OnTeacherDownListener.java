package com.bokecc.sskt.base.callback;

/**
 * The teacher went offline.
 */
public interface OnTeacherDownListener {
    void onTeacherDown();
}
