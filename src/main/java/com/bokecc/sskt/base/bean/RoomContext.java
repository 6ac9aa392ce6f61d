package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * Room state from the room_context event: the users online.
 */
public class RoomContext {
    public ArrayList<CCUser> onLineUsers;

    public ArrayList<CCUser> getOnLineUsers() {
        return onLineUsers;
    }

    public void setOnLineUsers(ArrayList<CCUser> onLineUsers) {
        this.onLineUsers = onLineUsers;
    }
}
