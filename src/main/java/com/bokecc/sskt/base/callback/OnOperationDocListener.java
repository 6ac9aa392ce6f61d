package com.bokecc.sskt.base.callback;

/**
 * Document rights of a user changed.
 */
public interface OnOperationDocListener {
    void onAuth(String userId, boolean allowDraw);

    void onSetTeacherStatus(String userId, boolean setupTeacher);
}
