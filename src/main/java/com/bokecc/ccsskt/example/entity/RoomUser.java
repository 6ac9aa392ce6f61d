/*
 * Wraps a CCUser with an int index that starts at -1; equality and hash code depend only on the
 * wrapped user, so changing the index does not move an entry in a hash set or map.
 */
package com.bokecc.ccsskt.example.entity;

import com.bokecc.sskt.base.bean.CCUser;

public class RoomUser {
    public int mMaiIndex = -1;

    public CCUser mUser;

    public RoomUser() {
    }

    public int getMaiIndex() {
        return mMaiIndex;
    }

    public CCUser getUser() {
        return mUser;
    }

    public void setMaiIndex(int maiIndex) {
        mMaiIndex = maiIndex;
    }

    public void setUser(CCUser user) {
        mUser = user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // RoomUser.
        if (obj == null || RoomUser.class != obj.getClass())
            return false;
        RoomUser roomUser = (RoomUser) obj;

        // Two wrappers holding null users are equal, and mMaiIndex is ignored.
        return mUser != null ? mUser.equals(roomUser.mUser) : roomUser.mUser == null;
    }

    @Override
    public int hashCode() {
        return mUser != null ? mUser.hashCode() : 0;
    }
}
