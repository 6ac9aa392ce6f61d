// Stand-in for the Intel Collaboration Suite for WebRTC Android SDK (com.intel.webrtc), a media
// engine that is not served. No media is captured, sent or received here.
package com.intel.webrtc.conference;

import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.base.StreamSourceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conference (media server) client. This build carries no media engine: publishing and
 * subscribing succeed without any media flowing. Which streams the other users of the room publish
 * is learnt from the room service stand-in (publishers, keyed by the join token): joining gives
 * the conference with them, and on roomChanged each joined client tells its observers of the
 * streams added (onStreamAdded) and ended (the stream's onEnded). Observers are kept and told of
 * a disconnect.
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

    /** The streams others publish in the room of a join token: stream id -> its attributes. */
    public interface Publishers {
        Map<String, HashMap<String, String>> streams(String token);
    }

    /** Set by the room service stand-in. */
    public static volatile Publishers publishers;
    private static final CopyOnWriteArrayList<ConferenceClient> JOINED = new CopyOnWriteArrayList<>();

    public final ConferenceClientConfiguration configuration;
    private String token;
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
        this.token = token;
        update(false);
        JOINED.add(this);
        if (callback != null) {
            callback.onSuccess(conferenceInfo);
        }
    }

    public void leave() {
        JOINED.remove(this);
        conferenceInfo = null;
    }

    /** The room's publishers changed: each joined client reports the streams added and ended. */
    public static void roomChanged() {
        for (ConferenceClient client : JOINED) {
            client.update(true);
        }
    }

    private synchronized void update(boolean notify) {
        ConferenceInfo info = conferenceInfo;
        Publishers room = publishers;
        if (info == null || room == null) {
            return;
        }
        Map<String, HashMap<String, String>> streams = room.streams(token);
        for (RemoteStream stream : new ArrayList<>(info.remoteStreams)) {
            if (!streams.containsKey(stream.id())) {
                info.remoteStreams.remove(stream);
                stream.ended();
            }
        }
        for (Map.Entry<String, HashMap<String, String>> e : streams.entrySet()) {
            boolean known = false;
            for (RemoteStream stream : info.remoteStreams) {
                known |= stream.id().equals(e.getKey());
            }
            if (known) {
                continue;
            }
            RemoteStream stream = new RemoteStream(e.getKey(), true, true,
                    new StreamSourceInfo(StreamSourceInfo.VideoSourceInfo.CAMERA), e.getValue());
            info.remoteStreams.add(stream);
            if (notify) {
                for (ConferenceClientObserver observer : observers) {
                    observer.onStreamAdded(stream);
                }
            }
        }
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
        JOINED.remove(this);
        conferenceInfo = null;
    }

    public void onRoomDisconnected() {
        JOINED.remove(this);
        conferenceInfo = null;
        for (ConferenceClientObserver observer : observers) {
            observer.onServerDisconnected();
        }
    }
}
