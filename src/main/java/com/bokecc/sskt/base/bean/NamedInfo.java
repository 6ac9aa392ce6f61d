package com.bokecc.sskt.base.bean;

/**
 * A roll call: its id, who started it and how long it lasts (seconds).
 */
public class NamedInfo {
    public String rollcallId;
    public String publisherId;
    public int duration;

    public String getRollcallId() {
        return rollcallId;
    }

    public void setRollcallId(String rollcallId) {
        this.rollcallId = rollcallId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
