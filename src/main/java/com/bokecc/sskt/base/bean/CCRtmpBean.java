package com.bokecc.sskt.base.bean;

/**
 * The rtmp preview address of a live session (for inspectors).
 */
public class CCRtmpBean {
    public String liveId;
    public String rtmpUrl;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
