// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.MediaConstraints;

import org.webrtc.RTCStatsReport;

import java.util.ArrayList;
import java.util.List;

/**
 * A published local stream.
 */
public final class Publication {

    public interface PublicationObserver {
        void onEnded();

        void onMute(MediaConstraints.TrackKind trackKind);

        void onUnmute(MediaConstraints.TrackKind trackKind);
    }

    public final String id;
    public final List<PublicationObserver> observers = new ArrayList<>();

    public Publication(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public void addObserver(PublicationObserver observer) {
        observers.add(observer);
    }

    public void mute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        for (PublicationObserver observer : observers) {
            observer.onMute(trackKind);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void unmute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        for (PublicationObserver observer : observers) {
            observer.onUnmute(trackKind);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * In this stub, getStats always fails with NO_ENGINE and never yields a report, unlike the
     * SDK, which delivers the publication's connection statistics as an RTCStatsReport through
     * onSuccess.
     */
    public void getStats(ActionCallback<RTCStatsReport> callback) {
        if (callback != null) {
            callback.onFailure(new IcsError(ConferenceClient.NO_ENGINE));
        }
    }

    public void stop() {
        for (PublicationObserver observer : observers) {
            observer.onEnded();
        }
    }
}
