// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import java.util.ArrayList;
import java.util.List;

public final class Participant {

    public interface ParticipantObserver {
        void onLeft();
    }

    public final List<ParticipantObserver> observers = new ArrayList<>();

    public void addObserver(ParticipantObserver observer) {
        observers.add(observer);
    }
}
