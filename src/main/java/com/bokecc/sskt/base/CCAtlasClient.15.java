package com.bokecc.sskt.base;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.intel.webrtc.conference.ConferenceClient;
import com.intel.webrtc.conference.Participant;
import com.intel.webrtc.conference.RemoteStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CopyOnWriteArrayList;

import k.b.a.a.a.c_2;
import k.b.a.a.a.h_2;
import k.b.a.a.a.m_2;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Role {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatForm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisconnectSrc {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BitrateLevel {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RotateStatus {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiStatus {

    }

    /**
     * Volatile, so observer and callback threads see the latest room context without locking.
     */
    public volatile RoomContext mRoomContext;
    /**
     * Iteration works on a snapshot; index-based loops that remove entries can still see other
     * threads' changes between size() and get().
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;

    public static class InstanceHolder {
        /**
         * Built on the first access to InstanceHolder, which the JVM does once and thread-safely;
         * the context is read from CCInteractSDK at that moment.
         */
        public static CCAtlasClient instance = new CCAtlasClient(
                CCInteractSDK.getInstance().getContext());

        public static CCAtlasClient getClient() {
            return instance;
        }
    }

    /**
     * Unlike AtlasConferenceObserver, this reports a disconnect whatever the publish state, and it
     * leaves the stream lists untouched.
     */
    public final class OtherConferenceObserver implements ConferenceClient.ConferenceClientObserver {

        public OtherConferenceObserver() {
        }

        @Override
        public void onServerDisconnected() {
            CollectCrashToFile.getInstance().writeTxtToFile("CCServer.log", "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onServerDisconnected: ");
            // The disconnect is only passed on once remote streams are ready; before that it is
            // only logged.
            if (CCAtlasClient.isRemoteStreamsReady(CCAtlasClient.this)) {
                if (CCAtlasClient.getBarLeyObserver(CCAtlasClient.this) != null) {
                    CCAtlasClient.getBarLeyObserver(CCAtlasClient.this).onServerDisconnected();
                }
                CCAtlasClient.applyLiveState(CCAtlasClient.this, 8006);
            }
        }

        @Override
        public void onParticipantJoined(Participant participant) {
            Log.i(CCAtlasClient.getTag(), "wdh--->onParticipantJoined: CCOtherObserver");
        }

        @Override
        public void onStreamAdded(RemoteStream remoteStream) {
            // Streams without attributes are ignored and never reach handleRemoteStream.
            if (remoteStream.getAttributes() == null) {
                return;
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCStreamStatus.log", "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onStreamAdded: " + remoteStream.id());
            CCAtlasClient.handleRemoteStream(CCAtlasClient.this, remoteStream);
        }

        @Override
        public void onMessageReceived(String s, String s1, String s2) {
        }
    }

    public final class AtlasConferenceObserver implements ConferenceClient.ConferenceClientObserver {

        public AtlasConferenceObserver() {
        }

        @Override
        public void onServerDisconnected() {
            CollectCrashToFile.getInstance().writeTxtToFile("CCServer.log", "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onServerDisconnected: ");
            // A disconnect is acted on only while publish state is 0 and nothing is publishing;
            // otherwise it is only logged.
            if (CCAtlasClient.getPublishState(CCAtlasClient.this) == 0 && !CCAtlasClient.isPublishing(CCAtlasClient.this)) {
                if (CCAtlasClient.isRemoteStreamsReady(CCAtlasClient.this)) {
                    if (CCAtlasClient.getBarLeyObserver(CCAtlasClient.this) != null) {
                        CCAtlasClient.getBarLeyObserver(CCAtlasClient.this).onServerDisconnected();
                    }
                    CCAtlasClient.applyLiveState(CCAtlasClient.this, 8006);
                }
                // Each stream is reported to the observer before it is dropped, so the list is
                // empty when the loop ends.
                for (int i = 0; i < CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).size(); i++) {
                    if (CCAtlasClient.getBarLeyObserver(CCAtlasClient.this) != null) {
                        CCAtlasClient.getBarLeyObserver(CCAtlasClient.this).onStreamRemoved((CCStream) CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).get(i));
                    }
                    CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).remove(i);
                    // the next stream has moved into slot i
                    i--;
                }
                // The stream list is cleared only when a server listener is set.
                if (CCAtlasClient.getAtlasServerListener(CCAtlasClient.this) != null) {
                    CCAtlasClient.getStreamList(CCAtlasClient.this).clear();
                    CCAtlasClient.getAtlasServerListener(CCAtlasClient.this).onAtlasServerDisconnected();
                }
            }
        }

        @Override
        public void onParticipantJoined(Participant participant) {
            participant.addObserver(new Participant.ParticipantObserver() {
                @Override
                public void onLeft() {
                    Log.i(CCAtlasClient.getTag(), "wdh--->onParticipantJoined: ");
                }
            });
        }

        @Override
        public void onStreamAdded(RemoteStream remoteStream) {
            // Added streams are handled only while publish state is 0; others are dropped
            // unlogged.
            if (CCAtlasClient.getPublishState(CCAtlasClient.this) == 0) {
                if (remoteStream.getAttributes() == null) {
                    return;
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCStreamStatus.log", "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onStreamAdded: " + remoteStream.id());
                CCAtlasClient.handleRemoteStream(CCAtlasClient.this, remoteStream);
            }
        }

        @Override
        public void onMessageReceived(String s, String s1, String s2) {
        }
    }

    /**
     * Messages posted here are ignored.
     */
    public final class ClientHandler extends Handler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * Handles sync messages: user list sync, document sync and interlude media.
     */
    public final class SyncMessageCallback implements h_2 {

        public SyncMessageCallback() {
        }

        @Override
        public void connectionLost(Throwable arg0) {
        }

        @Override
        public void deliveryComplete(c_2 arg0) {
        }

        @Override
        public void connectComplete(boolean arg0, String arg1) {
        }

        @Override
        public void messageArrived(String topic, m_2 message) {
            try {
                // getString throws when "type" is missing, so such a message lands in the catch
                // and the "action" check is never reached.
                JSONObject msgObj = new JSONObject(new String(message.b()));
                if (msgObj.getString("type").equals("list_sync")) {
                    JSONObject data = msgObj.getJSONObject("data");
                    long timestamp = data.getLong("timestamp");
                    if (CCAtlasClient.getUserSyncListener(CCAtlasClient.this) != null) {
                        CCAtlasClient.getUserSyncListener(CCAtlasClient.this).OnUserSyncMessageReceived(timestamp);
                    }
                } else if (msgObj.getString("type").equals("doc_sync")) {
                    JSONObject doc_sync = msgObj.getJSONObject("data");
                    if (CCAtlasClient.getDocSyncListener(CCAtlasClient.this) != null) {
                        CCAtlasClient.getDocSyncListener(CCAtlasClient.this).OnDocSyncMessageReceived(doc_sync.toString());
                    }
                } else if (msgObj.getString("action").equals("avMedia")) {
                    JSONObject avMedia = msgObj.getJSONObject("data");
                    JSONObject resultData = new JSONObject();
                    resultData.put("timeId", avMedia.getString("id"));
                    resultData.put("type", avMedia.getString("type"));
                    resultData.put("handler", avMedia.getString("handler"));
                    // A missing "msg" and the literal string "null" are treated alike. org.json's
                    // put with a null value removes the key, so resultData then has no "msg".
                    if (!avMedia.has("msg")) {
                        resultData.put("msg", null);
                    } else if (avMedia.getString("msg").equals("null")) {
                        resultData.put("msg", null);
                    } else {
                        resultData.put("msg", avMedia.getJSONObject("msg"));
                    }
                    if (CCAtlasClient.getInterludeMediaListener(CCAtlasClient.this) != null) {
                        CCAtlasClient.getInterludeMediaListener(CCAtlasClient.this).onInterlude(resultData);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Parsed again in its own try, so a failure in the block above does not stop the
            // publish_sync check.
            try {
                JSONObject msgObj = new JSONObject(new String(message.b()));
                if (msgObj.getString("type").equals("publish_sync")) {
                    JSONObject data = msgObj.getJSONObject("data");
                    int status = data.getInt("status");
                    String publisherId = data.getString("streamid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the caller's callback. Subscribe failures are not passed on to it.
     */
    public final class SubscribeStreamCallBack implements CCAtlasCallBack {
        public CCAtlasCallBack<CCStream> callBack;

        public SubscribeStreamCallBack(CCAtlasCallBack<CCStream> callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(Object o) {
            onSubscribeSuccess((CCStream) o);
        }

        @Override
        public void onFailure(int i, String s) {
        }


        public void onSubscribeSuccess(CCStream ccStream) {
            LogUtil.i(CCAtlasClient.getTag(), "subscribe remotestream success -  | " + ccStream.getStreamId());
            // Stream type 1 only reports success with null. It is not added to the stream list and
            // stays in mSubableRemoteStreams.
            if (ccStream.getStreamType() == 1) {
                for (int i = 0; i < mSubableRemoteStreams.size(); i++) {
                    if (ccStream.getStreamId().equals(mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                        break;
                    }
                }
            } else {
                // The online-user check runs only when a room context exists; without one the
                // stream goes straight to the removed-stream check.
                if (mRoomContext != null) {
                    CCUser ccUser = null;
                    for (CCUser user : mRoomContext.getOnLineUsers()) {
                        if (ccStream.getStreamId().equals(user.getStreamId())) {
                            ccUser = user;
                            break;
                        }
                    }
                    // On each rejection the stream is unsubscribed so it does not stay subscribed
                    // after the caller is told it failed.
                    if (ccUser == null) {
                        if (callBack != null) {
                            callBack.onFailure(257, "没有找到该用户");
                        }
                        CCAtlasClient.unsubscribe(CCAtlasClient.this, ccStream, null);
                        return;
                    } else {
                        // Only users whose lianmai status is 3 may keep the subscription.
                        if (ccUser.getLianmaiStatus() != 3) {
                            if (callBack != null) {
                                callBack.onFailure(257, "该用户没有连麦");
                            }
                            CCAtlasClient.unsubscribe(CCAtlasClient.this, ccStream, null);
                            return;
                        }
                    }
                }

                boolean isRemoved = false;
                // A stream removed while the subscribe was in flight is unsubscribed instead of
                // being added.
                for (CCStream s : (CopyOnWriteArrayList<CCStream>) CCAtlasClient.getRemovedStreams(CCAtlasClient.this)) {
                    if (s.getStreamId().equals(ccStream.getStreamId())) {
                        isRemoved = true;
                        if (callBack != null) {
                            callBack.onFailure(257, "该用户流已经被移除");
                        }
                        break;
                    }
                }

                if (isRemoved) {
                    CCAtlasClient.unsubscribe(CCAtlasClient.this, ccStream, null);
                } else {
                    // The matching entry leaves mSubableRemoteStreams only when a callback is set.
                    // If no entry matches, no callback fires, but the stream is still added below.
                    for (int i = 0; i < mSubableRemoteStreams.size(); i++) {
                        if (ccStream.getStreamId().equals(mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                            if (callBack != null) {
                                callBack.onSuccess(mSubableRemoteStreams.remove(i).getRemoteStream());
                            }
                            break;
                        }
                    }
                    CCAtlasClient.getStreamList(CCAtlasClient.this).add(ccStream);
                }
            }
        }
    }

    /**
     * The stream leaves the stream list only on success; a failure leaves it in place and is
     * forwarded unchanged.
     */
    public final class RemoveStreamCallBack implements CCAtlasCallBack {
        public CCStream stream;
        public CCAtlasCallBack<Void> callBack;

        public RemoveStreamCallBack(CCStream stream, CCAtlasCallBack<Void> callBack) {
            this.stream = stream;
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(Object obj) {
            handleSuccess((Void) obj);
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            if (callBack != null) {
                callBack.onFailure(errCode, errMsg);
            }
        }

        public void handleSuccess(Void v) {
            CCAtlasClient.getStreamList(CCAtlasClient.this).remove(stream);
            if (callBack != null) {
                callBack.onSuccess(v);
            }
        }
    }
}
