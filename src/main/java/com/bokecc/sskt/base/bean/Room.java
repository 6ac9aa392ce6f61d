/*
 * Holds two strings, id and name, both null until set. CCInteractBean keeps a Room by reference,
 * so edits made through either one reach the same object.
 */
package com.bokecc.sskt.base.bean;

/**
 * The room of a session.
 */
public class Room {
    public String roomId;
    public String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
