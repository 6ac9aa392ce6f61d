/*
 * Holds the five strings a replay login returns (the user, room, live and record ids and the chat
 * URL), each as a plain field with a getter and a setter.
 */
package com.bokecc.sskt.base.bean;

/**
 * What a replay (callback) login returns.
 */
public class CCCallBackLogin {
    public String userId;
    public String roomId;
    public String liveId;
    public String recordId;
    /**
     * Stored as given; nothing here checks the value, and it stays null until set.
     */
    public String chatURL;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getChatURL() {
        return chatURL;
    }

    public void setChatURL(String chatURL) {
        this.chatURL = chatURL;
    }
}
