// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

public final class ConferenceClientConfiguration {

    private ConferenceClientConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ConferenceClientConfiguration build() {
            return new ConferenceClientConfiguration();
        }
    }
}
