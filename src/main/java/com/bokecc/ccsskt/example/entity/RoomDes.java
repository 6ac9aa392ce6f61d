package com.bokecc.ccsskt.example.entity;

/**
 * The description of the room a user is in (kept in RoomState.currentRoom).
 */
public class RoomDes {
}
