/*
 * Pairs a sender with a message body by reference. Both are null until set, so readers must check
 * before reading names or text.
 */
package com.bokecc.sskt.base.bean;

/**
 * A chat message and its sender.
 */
public class ChatPublic {
    public CCUser from;
    public ChatMsg msg;

    public CCUser getFrom() {
        return from;
    }

    public void setFrom(CCUser from) {
        this.from = from;
    }

    public ChatMsg getMsg() {
        return msg;
    }

    public void setMsg(ChatMsg msg) {
        this.msg = msg;
    }
}
