package com.bokecc.sskt.base.util;

/**
 * Live status of the room: whether a live session has started, and its id.
 */
public class CCStartBean {

    public boolean start;
    public String liveId;

    public boolean getStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
