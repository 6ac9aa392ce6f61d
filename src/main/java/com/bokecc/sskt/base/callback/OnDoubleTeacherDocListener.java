package com.bokecc.sskt.base.callback;

/**
 * In double-teacher mode the documents switch to the given room.
 */
public interface OnDoubleTeacherDocListener {
    void doubleTeacherToDoc(String roomId);
}
