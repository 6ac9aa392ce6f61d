package com.bokecc.sskt.base.bean;

/**
 * The body of a chat message: text or image (type 0 text, 1 image) and its time.
 */
public class ChatMsg {
    public String msg;
    public String time;
    public int type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
