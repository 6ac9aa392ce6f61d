// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.LocalStream;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conference (media server) client. This build carries no media engine: joining gives an
 * empty conference, publishing and subscribing succeed without any media flowing; observers are
 * kept and told of a disconnect.
 */
public final class ConferenceClient {

    /** Statistics need media, which this build does not carry. */
    public static final String NO_ENGINE = "media engine not available";
    public static final String NOT_JOINED = "not in a conference";

    public interface ConferenceClientObserver {
        void onServerDisconnected();

        void onParticipantJoined(Participant participant);

        void onStreamAdded(RemoteStream remoteStream);

        void onMessageReceived(String message, String from, String to);
    }

    public final ConferenceClientConfiguration configuration;
    public final CopyOnWriteArrayList<ConferenceClientObserver> observers = new CopyOnWriteArrayList<>();
    public ConferenceInfo conferenceInfo;

    public ConferenceClient(ConferenceClientConfiguration configuration) {
        this.configuration = configuration;
    }

    public void addObserver(ConferenceClientObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(ConferenceClientObserver observer) {
        observers.remove(observer);
    }

    /**
     * The conference joined, or null while not joined.
     */
    public ConferenceInfo info() {
        return conferenceInfo;
    }

    public void join(String token, ActionCallback<ConferenceInfo> callback) {
        conferenceInfo = new ConferenceInfo();
        if (callback != null) {
            callback.onSuccess(conferenceInfo);
        }
    }

    public void leave() {
        conferenceInfo = null;
    }

    public void publish(LocalStream localStream, PublishOptions options, ActionCallback<Publication> callback) {
        if (callback == null) {
            return;
        }
        if (conferenceInfo == null) {
            callback.onFailure(new IcsError(NOT_JOINED));
        } else {
            callback.onSuccess(new Publication(localStream.id()));
        }
    }

    public void subscribe(RemoteStream stream, SubscribeOptions options, ActionCallback<Subscription> callback) {
        if (callback == null) {
            return;
        }
        if (conferenceInfo == null) {
            callback.onFailure(new IcsError(NOT_JOINED));
        } else {
            callback.onSuccess(new Subscription(stream.id()));
        }
    }

    public void onRoomConnectFailed(String errorMessage) {
        conferenceInfo = null;
    }

    public void onRoomDisconnected() {
        conferenceInfo = null;
        for (ConferenceClientObserver observer : observers) {
            observer.onServerDisconnected();
        }
    }
}
