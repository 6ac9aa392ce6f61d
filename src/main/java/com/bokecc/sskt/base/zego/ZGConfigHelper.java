/*
 * A singleton that forwards camera, microphone, view-mode and play-stream activation calls to the
 * engine from ZGBaseHelper.getZegoLiveRoom, creating that engine if needed. Alongside, it records
 * publish flags and encoder settings. The resolution, frame-rate and bitrate setters only store
 * values in public fields and make no engine call here. publishAV starts with both flags true, and
 * it is handed out and replaced as the same mutable map, so callers share it.
 */
package com.bokecc.sskt.base.zego;

import java.util.HashMap;

/**
 * Camera, microphone, view and encoder settings of the ZegoLiveRoom. The publish flags
 * ("audio"/"video") follow enableMic/enableCamera; the *NotUpdate variants leave them as they are.
 */
public final class ZGConfigHelper {

    private static final ZGConfigHelper instance = new ZGConfigHelper();

    /**
     * getPublishAV returns this map itself, not a copy, so a caller's changes show up here.
     */
    public HashMap<String, Boolean> publishAV = new HashMap<>();
    public int publishWidth;
    public int publishHeight;
    public int publishFps;
    public int videoBitrate;

    private ZGConfigHelper() {
        // Both flags start true, so until enableMic or enableCamera is called, audio and video
        // both count as on.
        publishAV.put("audio", true);
        publishAV.put("video", true);
    }

    public static ZGConfigHelper sharedInstance() {
        return instance;
    }

    public HashMap<String, Boolean> getPublishAV() {
        return publishAV;
    }

    public void setPublishAV(HashMap<String, Boolean> publishAV) {
        // Replaces the whole map; later enable calls write only their own key into the new one.
        this.publishAV = publishAV;
    }

    public void enableCamera(boolean enable) {
        // The flag is written to the map first, then the same value goes to the engine through
        // enableCameraNotUpdate.
        publishAV.put("video", enable);
        enableCameraNotUpdate(enable);
    }

    public void enableCameraNotUpdate(boolean enable) {
        // The engine is looked up through ZGBaseHelper on each call rather than kept here.
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().enableCamera(enable);
    }

    public void enableMic(boolean enable) {
        publishAV.put("audio", enable);
        enableMicNotUpdate(enable);
    }

    public void enableMicNotUpdate(boolean enable) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().enableMic(enable);
    }

    public void setFrontCam(boolean front) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setFrontCam(front);
    }

    public void setPreviewViewMode(int mode) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(mode);
    }

    public void setPlayViewMode(int mode, String streamId) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setViewMode(mode, streamId);
    }

    public void setPublishResolution(int width, int height) {
        // Stored only; for example, 640 by 480 ends up in publishWidth and publishHeight with no
        // engine call.
        this.publishWidth = width;
        this.publishHeight = height;
    }

    public void setPublishVideoFps(int fps) {
        this.publishFps = fps;
    }

    /**
     * In bits per second.
     */
    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    public void activateAudioPlayStream(String streamId, boolean active) {
        // streamId picks the remote stream, and active is passed to the engine unchanged.
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().activateAudioPlayStream(streamId, active);
    }

    public void activateVideoPlayStream(String streamId, boolean active) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().activateVideoPlayStream(streamId, active);
    }
}
