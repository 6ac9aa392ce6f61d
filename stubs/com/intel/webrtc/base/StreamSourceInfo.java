// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

/**
 * Where the tracks of a stream come from.
 */
public final class StreamSourceInfo {
    public final VideoSourceInfo videoSourceInfo;

    public StreamSourceInfo(VideoSourceInfo videoSourceInfo) {
        this.videoSourceInfo = videoSourceInfo;
    }

    public enum VideoSourceInfo {
        CAMERA("camera"), SCREEN_CAST("screen-cast"), MIXED("mixed");

        public final String type;

        VideoSourceInfo(String type) {
            this.type = type;
        }
    }
}
