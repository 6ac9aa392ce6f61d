// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import java.util.ArrayList;
import java.util.List;

/**
 * The joined conference and the remote streams in it.
 */
public final class ConferenceInfo {
    public final List<RemoteStream> remoteStreams = new ArrayList<>();

    public List<RemoteStream> getRemoteStreams() {
        return remoteStreams;
    }
}
