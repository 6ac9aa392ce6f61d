/*
 * Wraps an engine stream with its owner, media flags and the renderers that show it. The type and
 * render id are worked out at call time from the wrapped stream's class: local, server mix or any
 * other remote stream. Swapping the wrapped stream therefore changes what getStreamType and
 * getSubRenderId return. The renderer list is copy-on-write, so a loop over it sees a snapshot and
 * never throws while attach or detach run on another thread.
 */
package com.bokecc.sskt.base.bean;

import android.view.SurfaceView;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.base.Stream;
import com.intel.webrtc.conference.RemoteMixedStream;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A media stream of the room (local or remote) with its owner and render state.
 */
public class CCStream {
    public Stream stream;
    /**
     * getStreamId returns this field ahead of the engine stream's id whenever it is non-null.
     */
    public String streamId;
    public String userid;
    public String userName;
    /**
     * An int uid where 0 means unset. For example, userInfo 1234 gives the render id "1234".
     */
    public int userInfo;
    public boolean hasAudio;
    public boolean hasVideo;
    public boolean hasImprove;
    public boolean screenStream;
    public boolean remoteIsLocal;
    public boolean blackStream;
    public int template;
    /**
     * Null until set, and held by reference, so edits to the map are seen by every holder.
     */
    public HashMap<String, String> attributes;
    public SurfaceView surfaceView;
    /**
     * Starts empty. attach keeps duplicates and nulls out of it.
     */
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers = new CopyOnWriteArrayList<>();

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(int userInfo) {
        this.userInfo = userInfo;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean getHasImprove() {
        return hasImprove;
    }

    public boolean isScreenStream() {
        return screenStream;
    }

    public void setScreenStream(boolean screenStream) {
        this.screenStream = screenStream;
    }

    public boolean isRemoteIsLocal() {
        return remoteIsLocal;
    }

    public void setRemoteIsLocal(boolean remoteIsLocal) {
        this.remoteIsLocal = remoteIsLocal;
    }

    public boolean isBlackStream() {
        return blackStream;
    }

    public void setBlackStream(boolean blackStream) {
        this.blackStream = blackStream;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * The improve flag; a null Boolean counts as false.
     */
    public void setHasImprove(Boolean hasImprove) {
        // Unboxing a null Boolean would throw a NullPointerException, so the null check runs
        // first.
        this.hasImprove = hasImprove != null && hasImprove;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    /**
     * The explicit stream id (Zego streams), or else the id of the engine stream.
     */
    public String getStreamId() {
        // An explicit id wins even when an engine stream is also set: streamId "a" with engine id
        // "b" gives "a".
        if (streamId != null) {
            return streamId;
        }
        // Returns null when neither an explicit id nor an engine stream is set.
        return stream == null ? null : stream.id();
    }

    /**
     * 0 for the local stream, 2 for the server mix, 1 for any other remote stream.
     */
    public int getStreamType() {
        // A null stream matches neither class check and falls through to 1.
        if (stream instanceof LocalStream) {
            return 0;
        }
        if (stream instanceof RemoteMixedStream) {
            return 2;
        }
        return 1;
    }

    /**
     * The id a renderer binds to: "0" for the local stream, else the RTC uid when one is set, else
     * the stream id.
     */
    public String getSubRenderId() {
        if (stream instanceof LocalStream) {
            return "0";
        }
        // For a remote stream with engine id "s1", userInfo 0 gives "s1" and userInfo 42 gives
        // "42".
        if (userInfo != 0) {
            return String.valueOf(userInfo);
        }
        return getStreamId();
    }

    public void enableAudio() {
        hasAudio = true;
    }

    public void disableAudio() {
        hasAudio = false;
    }

    public void enableVideo() {
        hasVideo = true;
    }

    public void disableVideo() {
        hasVideo = false;
    }

    /**
     * Shows the stream in the renderer; a renderer is attached once.
     */
    public void attach(CCSurfaceRenderer renderer) {
        // A null renderer is ignored, and attaching the same renderer twice leaves one entry, so a
        // single detach removes it completely.
        if (renderer != null && !renderers.contains(renderer)) {
            renderers.add(renderer);
        }
    }

    public void detach(CCSurfaceRenderer renderer) {
        // A renderer that was never attached, or null, leaves the list unchanged.
        renderers.remove(renderer);
    }
}
