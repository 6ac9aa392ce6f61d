package com.bokecc.sskt.base.callback;

/**
 * Whether the teacher has left.
 */
public interface OnTeacherGoListener {
    void OnTeacherGo(boolean teacherGone);
}
