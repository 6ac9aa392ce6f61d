// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

public final class MediaCodecs {

    private MediaCodecs() {
    }

    public enum VideoCodec {
        VP8, H264
    }

    public enum AudioCodec {
        OPUS, PCMU
    }
}
