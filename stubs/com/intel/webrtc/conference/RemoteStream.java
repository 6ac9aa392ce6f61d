// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.StreamSourceInfo;

/**
 * A remote stream of a conference.
 */
public class RemoteStream extends com.intel.webrtc.base.RemoteStream {

    public RemoteStream(String id, boolean hasVideo, boolean hasAudio, StreamSourceInfo streamSourceInfo) {
        super(id, hasVideo, hasAudio, streamSourceInfo);
    }

    /** A stream with the attributes its publisher set. */
    RemoteStream(String id, boolean hasVideo, boolean hasAudio, StreamSourceInfo streamSourceInfo, java.util.HashMap<String, String> attributes) {
        super(id, hasVideo, hasAudio, streamSourceInfo);
        this.attributes = attributes;
    }

    /** The publisher stopped: the stream's observers are told it ended. */
    void ended() {
        for (StreamObserver observer : new java.util.ArrayList<>(observers)) {
            observer.onEnded();
        }
    }
}
