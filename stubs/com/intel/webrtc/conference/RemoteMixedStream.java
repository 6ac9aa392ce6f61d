// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.StreamSourceInfo;

/**
 * The server-side mix of the conference's streams.
 */
public final class RemoteMixedStream extends RemoteStream {

    public RemoteMixedStream(String id) {
        super(id, true, true, new StreamSourceInfo(StreamSourceInfo.VideoSourceInfo.MIXED));
    }
}
