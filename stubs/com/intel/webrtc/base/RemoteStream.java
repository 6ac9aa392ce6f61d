// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A stream published by another participant.
 */
public abstract class RemoteStream extends Stream {

    public interface StreamObserver {
        void onEnded();

        void onUpdated();
    }

    protected final StreamSourceInfo streamSourceInfo;
    protected final List<StreamObserver> observers = new ArrayList<>();

    protected RemoteStream(String id, boolean hasVideo, boolean hasAudio, StreamSourceInfo streamSourceInfo) {
        super(id, hasVideo, hasAudio);
        this.streamSourceInfo = streamSourceInfo;
    }

    public StreamSourceInfo getStreamSourceInfo() {
        return streamSourceInfo;
    }

    public void addObserver(StreamObserver observer) {
        observers.add(observer);
    }
}
