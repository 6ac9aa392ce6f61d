package com.bokecc.sskt.base.callback;

/**
 * The local user was taken down from speaking by double-teacher mode.
 */
public interface OnDoubleTeacherSpeakDown {
    void doubleTeacherSpeakDown();
}
