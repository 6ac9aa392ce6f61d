/*
 * Holds an inspector login result as plain fields: an integer live status, two flags for audio and
 * video media, and the two media descriptions as JSONObject.
 */
package com.bokecc.sskt.base.bean;

import org.json.JSONObject;

/**
 * What an inspector login returns: the live status and the audio/video media.
 */
public class CCAuditBean {
    public int mLiveStatus;
    public boolean hasAudioMedia;
    public boolean hasVideoMedia;
    /**
     * Both stay null until set, and no values are read out of them here.
     */
    public JSONObject audio;
    public JSONObject video;

    public int getmLiveStatus() {
        return mLiveStatus;
    }

    public void setmLiveStatus(int mLiveStatus) {
        this.mLiveStatus = mLiveStatus;
    }

    public boolean getHasAudioMedia() {
        return hasAudioMedia;
    }

    public void setHasAudioMedia(boolean hasAudioMedia) {
        this.hasAudioMedia = hasAudioMedia;
    }

    public boolean getHasVideoMedia() {
        return hasVideoMedia;
    }

    public void setHasVideoMedia(boolean hasVideoMedia) {
        this.hasVideoMedia = hasVideoMedia;
    }

    public JSONObject getAudio() {
        return audio;
    }

    public void setAudio(JSONObject audio) {
        this.audio = audio;
    }

    public JSONObject getVideo() {
        return video;
    }

    public void setVideo(JSONObject video) {
        this.video = video;
    }
}
