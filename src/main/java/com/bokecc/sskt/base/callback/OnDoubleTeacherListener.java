package com.bokecc.sskt.base.callback;

/**
 * Double-teacher mode was switched on or off.
 */
public interface OnDoubleTeacherListener {
    void isDoubleTeacher(boolean doubleTeacher);
}
