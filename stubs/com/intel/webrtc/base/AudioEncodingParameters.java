// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

public final class AudioEncodingParameters {
    public final AudioCodecParameters codec;
    public final int maxBitrate;

    public AudioEncodingParameters(AudioCodecParameters codec, int maxBitrate) {
        this.codec = codec;
        this.maxBitrate = maxBitrate;
    }
}
