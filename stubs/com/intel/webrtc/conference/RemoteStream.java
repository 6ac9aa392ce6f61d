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
}
