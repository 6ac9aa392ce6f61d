package com.bokecc.sskt.base;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.ConstantApp;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.util.SysUtils;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.AudioCodecParameters;
import com.intel.webrtc.base.AudioEncodingParameters;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.base.MediaCodecs;
import com.intel.webrtc.base.MediaConstraints;
import com.intel.webrtc.base.VideoCodecParameters;
import com.intel.webrtc.base.VideoEncodingParameters;
import com.intel.webrtc.conference.ConferenceClient;
import com.intel.webrtc.conference.Publication;
import com.intel.webrtc.conference.PublishOptions;
import com.intel.webrtc.conference.RemoteStream;
import com.intel.webrtc.conference.SubscribeOptions;
import com.intel.webrtc.conference.Subscription;

import app.room.api.RoomApi;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Room client that sends media over one of three backends picked by connectMode. Results go to
 * callbacks through notifySuccess and notifyFailure, which post to the UI thread.
 */
public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public CCInteractBean interactBean;
    public OnMediaListener mediaListener;
    public LocalStream localStream;
    public CCStream localStream2;
    public int audioBitrate;
    public int userRole;
    public WorkerThread workerThread;
    public TimerTask timerTask;
    public volatile RoomContext mRoomContext;
    public int mVideoBitrate;
    public Publication publication;
    public int errorCount = 0;
    public boolean doubleSwitch = false;
    public boolean isRollCalling = false;
    public boolean frontCamera = true;
    public int resolution = 1;
    public boolean published = false;
    public boolean connected = false;
    public String channelName = "";
    /**
     * Copy-on-write, so subscribe callbacks can add beans while another thread is iterating the
     * list without disturbing that iteration.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    public AcquisitionDB acquisitionDb = null;
    public boolean autoSubscribe = true;
    /**
     * Keyed by Object. The local camera view is stored under the boxed Integer 0.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    /**
     * Default of 10000 ms, which is 10 s.
     */
    public long intervalMillis = 10000L;
    // 1: Agora, 2: Zego, otherwise the conference client
    public int connectMode = 0;
    public ConferenceClient conferenceClient;
    public ConferenceObserver conferenceObserver;
    public ConferenceClient joinClient;
    public RoomApi apiClient;
    public List<EasyCall> pendingCalls;

    /**
     * Static forwarders like this one reach the private methods of a given client.
     */
    public static void leaveRoom(CCAtlasClient client, String userid, CCAtlasCallBack callBack) {
        client.leaveRoom(userid, callBack);
    }

    /**
     * Subscriptions are matched by stream id; each match is stopped and removed. The server report
     * is sent only when the list was non-empty, but callBack is told of success even when no
     * subscription matched. Synchronized on this client, the same lock as subscribe, publish2 and
     * unpublish.
     */
    private synchronized void unsubscribe(final CCStream stream,
                                          final CCAtlasCallBack<Void> callBack) {
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().stop();
                    subscriptions.remove(i);
                    Log.i(TAG, "dev---->unsubcribe: ");
                }
            }
            // The call is kept in pendingCalls, unlike the Agora and Zego unpublish reports.
            EasyCall call = apiClient.reportUnsubscribe(interactBean.getRoom().getRoomId(), interactBean.getUserId(), stream.getStreamId(), mVideoBitrate, audioBitrate, System.currentTimeMillis(), null);
            pendingCalls.add(call);
        }
        notifySuccess(callBack, null);
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: unsubscribe: OK");
    }

    /**
     * Only Zego mode reacts. The second argument is 1 when autoSubscribe is off and 0 when it is
     * on.
     */
    public void setAppOrientation(int orientation) {
        if (connectMode == 2) {
            ZGPublishHelper.sharedInstance().setAppOrientation(orientation, !autoSubscribe ? 1 : 0);
        }
    }

    public static String setChannelName(CCAtlasClient client, String channelName) {
        client.channelName = channelName;
        return channelName;
    }

    public static void joinConference(CCAtlasClient client, String atlasToken, CCAtlasCallBack callBack) {
        client.joinConference(atlasToken, callBack);
    }

    public static boolean setConnected(CCAtlasClient client, boolean connected) {
        client.connected = connected;
        return connected;
    }

    public static TimerTask setTimerTask(CCAtlasClient client, TimerTask timerTask) {
        client.timerTask = timerTask;
        return timerTask;
    }

    public static boolean setUseBackupClient(CCAtlasClient client, boolean doubleSwitch) {
        client.doubleSwitch = doubleSwitch;
        return doubleSwitch;
    }

    /**
     * The token must be non-null. Exceptions from addObserver and join are caught and dropped, so
     * if join throws here callBack gets neither success nor failure.
     */
    private void joinAtlas(final String token,
                            CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(token, "token == null");
        try {
            conferenceClient.addObserver(conferenceObserver);
        } catch (Exception e) {
        }
        Log.i(TAG, "joinAtlas");
        try {
            conferenceClient.join(token, new JoinRetryCallback(this, callBack, token));
        } catch (Exception e) {
        }
    }

    public static void notifyFailure(CCAtlasClient client, int code, String message, CCAtlasCallBack back) {
        client.notifyFailure(code, message, back);
    }

    /**
     * Unlike joinAtlas, exceptions from addObserver or join reach the caller. Completion goes
     * through JoinAtlasCallback instead of JoinRetryCallback.
     */
    private void joinConference(String atlasToken, CCAtlasCallBack<CCInteractBean> callBack) {
        conferenceClient.addObserver(conferenceObserver);
        conferenceClient.join(atlasToken, new JoinAtlasCallback(this, callBack, atlasToken));
    }

    public static void handleStream(CCAtlasClient client, CCStream stream) {
        client.handleStream(stream);
    }

    public static void unsubscribe(CCAtlasClient client, CCStream stream, CCAtlasCallBack back) {
        client.unsubscribe(stream, back);
    }

    /**
     * Publishes localStream on conferenceClient. Video uses mVideoBitrate, and both audio codecs
     * use audioBitrate.
     */
    private synchronized void publish2(final CCAtlasCallBack<Void> callBack) {
        VideoEncodingParameters vVideo;
        // The brand is compared with equals, so only these exact upper-case strings pick VP8.
        // Every other brand gets H264.
        if ("HUAWEI".equals(SysUtils.getDeviceBrand()) || "HONOR".equals(SysUtils.getDeviceBrand())) {
            vVideo = new VideoEncodingParameters(new VideoCodecParameters(MediaCodecs.VideoCodec.VP8),
                    mVideoBitrate);
        } else {
            vVideo = new VideoEncodingParameters(new VideoCodecParameters(MediaCodecs.VideoCodec.H264),
                    mVideoBitrate);
        }
        AudioEncodingParameters pcMu = new AudioEncodingParameters(
                new AudioCodecParameters(MediaCodecs.AudioCodec.PCMU), audioBitrate);
        AudioEncodingParameters opUS = new AudioEncodingParameters(
                new AudioCodecParameters(MediaCodecs.AudioCodec.OPUS), audioBitrate);

        // Opus is added before PCMU.
        PublishOptions options = PublishOptions.builder().addVideoParameter(vVideo).addAudioParameter(opUS)
                .addAudioParameter(pcMu).build();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", interactBean.getUserId());
        // Video and audio are always set to "true" here, whatever tracks localStream has. The role
        // string comes from interactBean, not from userRole.
        map.put("video", "true");
        map.put("audio", "true");
        map.put("role", interactBean.getUserRole());

        localStream.setAttributes(map);

        conferenceClient.publish(localStream, options, new PublishActionCallback(this, callBack));

    }

    public static void joinAgora(CCAtlasClient client, CCAtlasCallBack back) {
        client.joinAgoraChannel(back);
    }

    /**
     * Each backend has its own steps. In Agora and Zego modes published is cleared and success is
     * reported without checking whether anything was published.
     */
    private synchronized void unpublish(final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            // Roles other than 0 and 4 reconfigure the engine with role 2 and stay in the channel.
            // Roles 0 and 4 leave it.
            if (userRole != 0 && userRole != 4) {
                configEngine2(2);
            } else {
                workerThread.leaveChannel(workerThread.getEngineConfig().mChannel);
            }
            published = false;
            // In Agora mode the report names the stream by the aid as a string. In Zego mode it
            // uses the Zego stream id, and in conference mode localStream.id().
            apiClient.reportUnpublish(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    String.valueOf(interactBean.getAid()), mVideoBitrate, audioBitrate, System.currentTimeMillis(), null);
            notifySuccess(callBack, null);
            return;
        }
        if (connectMode == 2) {
            if (userRole != 0 && userRole != 4) {
                ZGPublishHelper.sharedInstance().stopPreviewView();
            }
            ZGPublishHelper.sharedInstance().stopPublishing();
            published = false;
            apiClient.reportUnpublish(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    interactBean.getZegoStreamId(), mVideoBitrate, audioBitrate, System.currentTimeMillis(), null);
            Log.i(TAG, "dev------>unZego-unAtlasPublish: OK");
            notifySuccess(callBack, null);
            return;
        }
        // With no local stream the method returns without calling callBack.
        if (localStream == null) {
            return;
        }
        // Failure code 262 is passed straight to callBack, not posted to the UI thread like the
        // other results.
        if (!published) {
            if (callBack != null) {
                callBack.onFailure(262, "No stream has been published yet");
            }
            return;
        }
        if (userRole == 0 || userRole == 4) {
            errorCount = 3;
        }
        // published is cleared before publication.stop(), so a second call takes the 262 branch
        // even while the stop is still in progress.
        published = false;
        if (publication != null) {
            publication.stop();
        }
        if (acquisitionDb != null) {
            acquisitionDb.setGetVoiceRun(false);
        }
        EasyCall call = apiClient.reportUnpublish(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                localStream.id(), mVideoBitrate, audioBitrate, System.currentTimeMillis(), null);
        pendingCalls.add(call);
        notifySuccess(callBack, null);
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: unpublish: OK");
    }

    public static void notifySuccess(CCAtlasClient client, CCAtlasCallBack back, Object result) {
        client.notifySuccess(back, result);
    }

    public static void handleJoinCallBack(CCAtlasClient client, OnCCJoinCallBack back) {
        client.handleJoinCallBack(back);
    }

    public static void handleResponse(CCAtlasClient client, EasyResponse response) {
        client.handleResponse(response);
    }

    public static void handleRemoteStream(CCAtlasClient client, RemoteStream stream) {
        client.handleRemoteStream(stream);
    }

    /**
     * With Agora, cameraMirror 0 renders FIT and 1 renders HIDDEN. Any other value skips
     * setupLocalVideo but still stores and previews the view.
     */
    public void attachLocalCameraStram(final CCSurfaceRenderer video, int cameraMirror) throws StreamException {
        if (connectMode == 1) {
            final SurfaceView view = RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());
            if (0 == cameraMirror) {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_FIT, 0));
            } else if (1 == cameraMirror) {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            }
            surfaceViews.put(0, view);
            getWorkerThread().preview(true, view, 0);
        } else if (connectMode == 2) {
            final SurfaceView view = CreateZegoView(CCInteractSDK.getInstance().getContext());
            surfaceViews.put(0, view);
            // With Zego, 0 selects preview mode 0 and any other value selects mode 1.
            if (0 == cameraMirror) {
                ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
            } else {
                ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
            }
            ZGPublishHelper.sharedInstance().startPreview(view);
        } else {
            // With the conference client cameraMirror is ignored and mirroring is always off. If
            // localStream2 is null nothing is attached.
            if (localStream2 != null) {
                video.setMirror(false);
                localStream2.attach(video);
            }
        }
    }

    public static void runOnUiThread(CCAtlasClient client, Runnable runnable) {
        client.runOnUiThread(runnable);
    }

    public static void sendRequest(CCAtlasClient client, String target, int type, String event, CCAtlasCallBack back) {
        client.sendRequest(target, type, event, back);
    }

    public static void sendData(CCAtlasClient client, String target, long timestamp, byte[] message, CCAtlasCallBack back) {
        client.sendData(target, timestamp, message, back);
    }

    public static void joinAtlas(CCAtlasClient client, String token, CCAtlasCallBack callBack) {
        client.joinAtlas(token, callBack);
    }

    public static void handleEvent(CCAtlasClient client, String first, String second, int value) {
        client.handleEvent(first, second, value);
    }

    /**
     * Failure is reported with code 260 and the throwable's message, and success with null. Both
     * are posted to the UI thread.
     */
    private void leaveRoom(String userId, final CCAtlasCallBack<Void> callBack) {
        apiClient.leaveRoom(userId, interactBean.getRoom().getRoomId(), new EasyCallback() {

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    notifyFailure(260, t.getMessage(), callBack);
                }
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    notifySuccess(callBack, null);
                }
            }

        });
    }

    public static void joinRoom(CCAtlasClient client, String liveId, String roomid, String userid, String userName, CCAtlasCallBack callBack) {
        client.sendRoomRequest(liveId, roomid, userid, userName, callBack);
    }

    /**
     * Only roles other than 0 and 4 join. For those two roles callBack is never called.
     */
    private void joinAgoraChannel(final CCAtlasCallBack<String> callBack) {
        if (userRole != 0 && userRole != 4) {
            // The engine is configured with role 2 before the token is fetched, so joinChannel
            // runs on an already configured engine.
            configEngine2(2);
            fetchToken(new CCAtlasCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // Channel name is the room id and the uid is the aid as a string. callBack is
                    // not notified on this success path.
                    CCAtlasClient.this.getWorkerThread().joinChannel(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()), s);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: getAgoToken: " + errorMsg);
                    notifyFailure(260, errorMsg, callBack);
                }
            });
        }
    }

    public static boolean setFrontCamera(CCAtlasClient client, boolean value) {
        client.frontCamera = value;
        return value;
    }

    /**
     * Posts to the UI thread. A null callBack is allowed and then nothing is delivered.
     */
    private <T> void notifySuccess(final CCAtlasCallBack<T> callBack, final T result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }
        });
    }

    private <T> void notifyFailure(final int errorCode, final String errorMsg,
                                   final CCAtlasCallBack<T> callBack) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    private void configEngine2(int cRole) {
        // The stored profile index is read, but the current resolution picks the dimensions
        PreferenceManager.getDefaultSharedPreferences(CCInteractSDK.getInstance()
                .getContext()).getInt("pref_profile_index", 4);
        int maxIndex = ConstantApp.VIDEO_DIMENSIONS.length - 1;
        // resolution indexes the table directly and must lie in 0..VIDEO_DIMENSIONS.length - 1, or
        // this throws ArrayIndexOutOfBoundsException. The default of 1 needs at least two entries.
        VideoEncoderConfiguration.VideoDimensions dimension = ConstantApp.VIDEO_DIMENSIONS[resolution];
        getWorkerThread().configEngine(cRole, dimension);
    }

    /**
     * Updates the local user's own setting first, then the listener, then the matching online-user
     * entry. The listener's third argument is true unless a roll call is in progress.
     */
    private void setAllowMedia(boolean boo, int i) {
        // 0 selects audio, anything else video
        if (i == 0) {
            interactBean.getUserSetting().setAllowAudio(boo);
            if (mediaListener != null) {
                mediaListener.onAudio(interactBean.getUserId(), boo, !isRollCalling);
            }
        } else {
            interactBean.getUserSetting().setAllowVideo(boo);
            if (mediaListener != null) {
                mediaListener.onVideo(interactBean.getUserId(), boo, !isRollCalling);
            }
        }
        // Without a room context or user list only the local setting and listener are updated.
        if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
            return;
        }
        for (CCUser user : mRoomContext.getOnLineUsers()) {
            if (user.getUserId().equals(interactBean.getUserId())) {
                if (i == 0) {
                    user.getUserSetting().setAllowAudio(boo);
                } else {
                    user.getUserSetting().setAllowVideo(boo);
                }
                // Only the first user with this id is updated.
                break;
            }
        }

    }

    /**
     * Only onEnded does anything, and only while screen sharing is enabled. It reports the
     * publication id, then cancels and purges the heartbeat timer. Mute and unmute are ignored.
     */
    private void observePublication(Publication publication) {
        if (publication != null) {
            publication.addObserver(new Publication.PublicationObserver() {
                @Override
                public void onEnded() {
                    if (CCAtlasClient.isScreenShareEnabled(CCAtlasClient.this)) {
                        if (CCAtlasClient.getPublishStreamErrListener(CCAtlasClient.this) != null) {
                            CCAtlasClient.getPublishStreamErrListener(CCAtlasClient.this).publishStreamErr(
                                    publication.id());
                        }
                        if (CCAtlasClient.getHeartbeatTimer(CCAtlasClient.this) != null) {
                            CCAtlasClient.getHeartbeatTimer(CCAtlasClient.this).cancel();
                            CCAtlasClient.getHeartbeatTimer(CCAtlasClient.this).purge();
                        }
                    }
                }

                @Override
                public void onMute(MediaConstraints.TrackKind trackKind) {
                }

                @Override
                public void onUnmute(MediaConstraints.TrackKind trackKind) {
                }
            });
        }
    }

    /**
     * Returns without calling callBack when the underlying stream has no id. Codecs are offered as
     * H264 then VP8, and Opus then PCMU.
     */
    private synchronized void subscribe(
            final CCStream stream,
            final CCAtlasCallBack<CCStream> callBack
    ) {
        if (stream.getStream().id() == null) {
            return;
        }
        // Read before subscribing and written back on success, so the delivered stream keeps the
        // value it had when subscribe was called.
        final boolean hasImprove = stream.getHasImprove();

        SubscribeOptions.VideoSubscriptionConstraints videoConstraint = SubscribeOptions.VideoSubscriptionConstraints.builder()
                .addCodec(new VideoCodecParameters(MediaCodecs.VideoCodec.H264))
                .addCodec(new VideoCodecParameters(MediaCodecs.VideoCodec.VP8))
                .build();

        SubscribeOptions.AudioSubscriptionConstraints audioConstraint = SubscribeOptions.AudioSubscriptionConstraints.builder()
                .addCodec(new AudioCodecParameters(MediaCodecs.AudioCodec.OPUS))
                .addCodec(new AudioCodecParameters(MediaCodecs.AudioCodec.PCMU))
                .build();

        final SubscribeOptions subscribeOption;
        if (stream.hasAudio()) {
            // Audio with video subscribes to both, and audio alone subscribes to audio only.
            if (stream.hasVideo()) {
                subscribeOption = SubscribeOptions.builder(true, true)
                        .setVideoOption(videoConstraint)
                        .setAudioOption(audioConstraint)
                        .build();
            } else {
                //仅包含音频
                subscribeOption = SubscribeOptions.builder(true, false)
                        .setAudioOption(audioConstraint)
                        .build();
            }
        } else {
            // A stream without audio subscribes to video only.
            subscribeOption = SubscribeOptions.builder(false, true)
                    .setVideoOption(videoConstraint)
                    .setAudioOption(audioConstraint)
                    .build();
        }
        try {
            // doubleSwitch routes the subscription through joinClient instead of conferenceClient.
            if (doubleSwitch) {
                joinClient.subscribe((RemoteStream) stream.getStream(), subscribeOption, new ActionCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onSubscribe((Subscription) result);
                    }

                    @Override
                    public void onFailure(IcsError error) {
                        // Failure reports code 257 to callBack and sets live state 8001.
                        notifyFailure(257, error.errorMessage, callBack);
                        applyLiveState(CCAtlasClient.this, 8001);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: subscribe: " + error.errorMessage);
                    }

                    // Steps run in this order: record the bean, report when the interact bean and
                    // its room exist, deliver the stream, then setRoomPassword and processStream.
                    public void onSubscribe(final Subscription subscription) {
                        CCSubScriptionBean bean = new CCSubScriptionBean();
                        bean.setSubscription(subscription);
                        bean.setStream(stream);
                        getSubscriptionBeans(CCAtlasClient.this).add(bean);
                        if (getInteractBean2(CCAtlasClient.this) != null && getInteractBean2(CCAtlasClient.this).getRoom() != null) {
                            EasyCall call = getApiClient(CCAtlasClient.this).reportSubscribe(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), getInteractBean2(CCAtlasClient.this).getUserId(), stream.getStreamId(), getVideoBitrate(CCAtlasClient.this), getVideoFps(CCAtlasClient.this), System.currentTimeMillis(), null);
                            getEasyCalls(CCAtlasClient.this).add(call);
                        }
                        stream.setUserid(stream.getUserid());
                        stream.setHasImprove(hasImprove);
                        CCAtlasClient.this.notifySuccess(callBack, stream);
                        setRoomPassword(CCAtlasClient.this, stream.getStreamId());
                        processStream(CCAtlasClient.this, stream);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: subscribe: OK " + subscription.id);
                    }
                });
            } else {
                conferenceClient.subscribe((RemoteStream) stream.getStream(), subscribeOption, new ActionCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onSubscribe((Subscription) result);
                    }

                    @Override
                    public void onFailure(IcsError error) {
                        notifyFailure(257, error.errorMessage, callBack);
                        applyLiveState(CCAtlasClient.this, 8001);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: subscribe: " + error.errorMessage);
                    }

                    // Same steps as the joinClient branch; the two branches must be kept
                    // identical.
                    public void onSubscribe(final Subscription subscription) {
                        CCSubScriptionBean bean = new CCSubScriptionBean();
                        bean.setSubscription(subscription);
                        bean.setStream(stream);
                        getSubscriptionBeans(CCAtlasClient.this).add(bean);
                        if (getInteractBean2(CCAtlasClient.this) != null && getInteractBean2(CCAtlasClient.this).getRoom() != null) {
                            EasyCall call = getApiClient(CCAtlasClient.this).reportSubscribe(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), getInteractBean2(CCAtlasClient.this).getUserId(), stream.getStreamId(), getVideoBitrate(CCAtlasClient.this), getVideoFps(CCAtlasClient.this), System.currentTimeMillis(), null);
                            getEasyCalls(CCAtlasClient.this).add(call);
                        }
                        stream.setUserid(stream.getUserid());
                        stream.setHasImprove(hasImprove);
                        CCAtlasClient.this.notifySuccess(callBack, stream);
                        setRoomPassword(CCAtlasClient.this, stream.getStreamId());
                        processStream(CCAtlasClient.this, stream);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: subscribe: OK " + subscription.id);
                    }
                });
            }
        } catch (NullPointerException e) {
            // A NullPointerException is only logged, and callBack is not called.
            Log.i(TAG, "subscribe: " + e.getMessage());
        }
    }
}
