// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

import java.util.HashMap;

/**
 * The local camera/microphone stream. The stand-in has tracks in name only.
 */
public final class LocalStream extends Stream {
    public final IcsVideoCapturer videoCapturer;
    public final MediaConstraints.AudioTrackConstraints audioConstraints;

    public LocalStream(IcsVideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioConstraints) {
        super(null, videoCapturer != null, audioConstraints != null);
        this.videoCapturer = videoCapturer;
        this.audioConstraints = audioConstraints;
    }

    public LocalStream(MediaConstraints.AudioTrackConstraints audioConstraints) {
        this(null, audioConstraints);
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }
}
