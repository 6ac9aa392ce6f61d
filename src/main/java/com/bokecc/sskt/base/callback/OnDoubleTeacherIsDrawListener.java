package com.bokecc.sskt.base.callback;

/**
 * Drawing and set-up-teacher rights while double-teacher mode changes.
 */
public interface OnDoubleTeacherIsDrawListener {
    void DoubleTeacherIsDraw(boolean allowDraw);

    void DoubleTeacherIsSetUpTeacher(boolean setupTeacher);
}
