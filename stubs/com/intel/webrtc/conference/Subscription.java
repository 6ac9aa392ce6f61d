// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.MediaConstraints;

import org.webrtc.RTCStatsReport;

/**
 * A subscription to a remote stream.
 */
public final class Subscription {
    public final String id;

    public boolean stopped;

    public Subscription(String id) {
        this.id = id;
    }

    public void mute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void unmute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void getStats(ActionCallback<RTCStatsReport> callback) {
        if (callback != null) {
            callback.onFailure(new IcsError(ConferenceClient.NO_ENGINE));
        }
    }

    public void stop() {
        stopped = true;
    }
}
