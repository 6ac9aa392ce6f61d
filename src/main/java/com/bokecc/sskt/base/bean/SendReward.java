/*
 * Plain holder for one reward event, with public fields plus matching getters and setters. No
 * method checks or converts a value, so nulls are stored and returned as given.
 */
package com.bokecc.sskt.base.bean;

/**
 * A reward (flower or cup) sent to a user.
 */
public class SendReward {
    public String id;
    public String userId;
    public String userName;
    /**
     * userId and userName name the receiving user. senderId is a separate field, so the sender and
     * the receiver may differ.
     */
    public String senderId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
