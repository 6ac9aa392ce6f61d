/*
 * Plain holder that pairs a remote stream with its owner's identity and permission flags, exposed
 * through public fields and getters and setters. Nothing here enforces how the flags relate to
 * each other or to the stream, and every setter stores its value unchanged.
 */
package com.bokecc.sskt.base.bean;

/**
 * A remote stream that may be subscribed, with what its owner may send.
 */
public class SubscribeRemoteStream {
    /**
     * Stored by reference; the same stream object is returned by getRemoteStream.
     */
    public CCStream remoteStream;
    public String userId;
    public String userName;
    /**
     * Kept as a raw int; this class gives no meaning or range to the value, and it is 0 until set.
     */
    public int userRole;
    /**
     * Every boolean starts false, so a new object allows no audio, video or drawing and is neither
     * set up as teacher nor locked until a setter runs.
     */
    public boolean allowAudio;
    public boolean allowVideo;
    public boolean allowDraw;
    public boolean setupTeacher;
    /**
     * Stored beside the permissions; no method here ties it to the allow flags.
     */
    public boolean lock;

    public CCStream getRemoteStream() {
        return remoteStream;
    }

    public void setRemoteStream(CCStream remoteStream) {
        this.remoteStream = remoteStream;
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

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public boolean isAllowAudio() {
        return allowAudio;
    }

    public void setAllowAudio(boolean allowAudio) {
        this.allowAudio = allowAudio;
    }

    public boolean isAllowVideo() {
        return allowVideo;
    }

    public void setAllowVideo(boolean allowVideo) {
        this.allowVideo = allowVideo;
    }

    public boolean isAllowDraw() {
        return allowDraw;
    }

    public void setAllowDraw(boolean allowDraw) {
        this.allowDraw = allowDraw;
    }

    public boolean isSetupTeacher() {
        return setupTeacher;
    }

    public void setSetupTeacher(boolean setupTeacher) {
        this.setupTeacher = setupTeacher;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
