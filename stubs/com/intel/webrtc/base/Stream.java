// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

import java.util.HashMap;
import java.util.UUID;

/**
 * A media stream: an id, its tracks, and the attributes set by its publisher.
 */
public abstract class Stream {
    protected final String id;
    protected final boolean hasVideo;
    protected final boolean hasAudio;
    protected HashMap<String, String> attributes;

    protected Stream(String id, boolean hasVideo, boolean hasAudio) {
        this.id = id == null ? UUID.randomUUID().toString() : id;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
    }

    public String id() {
        return id;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }
}
