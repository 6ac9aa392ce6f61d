package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCUserRoomStatus;

/**
 * A user joined or left the room.
 */
public interface OnUserRoomStatus {
    void OnJoinRoomUser(CCUserRoomStatus status);

    void OnExitRoomUser(CCUserRoomStatus status);
}
