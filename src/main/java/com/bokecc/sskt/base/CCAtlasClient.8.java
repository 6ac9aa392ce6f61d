package com.bokecc.sskt.base;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnAtlasServerListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnGetVoiceVolumeListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLockListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnMediaModeUpdateListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.callback.OnPublishMessageListener;
import com.bokecc.sskt.base.callback.OnPublishStreamErrListener;
import com.bokecc.sskt.base.callback.OnReceiveNamedListener;
import com.bokecc.sskt.base.callback.OnRecivePublishError;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnRoomBroadcastListener;
import com.bokecc.sskt.base.callback.OnRoomTimerListener;
import com.bokecc.sskt.base.callback.OnRtmpListener;
import com.bokecc.sskt.base.callback.OnRtmpSyncListener;
import com.bokecc.sskt.base.callback.OnSendCupListener;
import com.bokecc.sskt.base.callback.OnSendFlowerListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.callback.OnStartNamedListener;
import com.bokecc.sskt.base.callback.OnStreamNetStatsListener;
import com.bokecc.sskt.base.callback.OnStreamStatsListener;
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnTemplateTypeUpdateListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import com.intel.webrtc.conference.ConferenceClient;
import com.intel.webrtc.conference.RemoteMixedStream;

import app.room.api.RoomApi;
import io.agora.rtc.video.VideoCanvas;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room client that routes media calls by connectMode. Mode 0 uses the conference client and
 * localStream2, mode 1 uses the RTC engine from the worker thread, and mode 2 uses the Zego
 * helpers. Any other value makes most media methods do nothing.
 */
public final class CCAtlasClient extends SocketEvent {

    public static final String TAG;
    public OnNotifyStreamListener mClientObserver;

    // 属性
    public CCInteractBean interactBean;
    /**
     * Declared volatile so a context set on one thread is seen by the others. setSubStreamAudio
     * does nothing while this is null.
     */
    public volatile RoomContext mRoomContext;

    public boolean audioEnabled = false;
    public int resolution = 1; //分辨率 0-2
    public int mVideoBitrate;
    /**
     * The for-each loops over these lists walk a snapshot, so streams added or removed during a
     * loop are not seen by that loop.
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public String userId;
    public boolean autoSubscribe = true;   //默认为适应模式
    // 渲染控制
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();

    /**
     * These three fields are in milliseconds. setTimeOut fills them from seconds.
     */
    public long connectTimeout = 10000L;
    public long connectTimeout2 = 10000L;
    public long responseTimeout = 10000L;
    //本地流
    public CCStream localStream2;
    /**
     * Set to true when subscribing finds no remote streams and the client leaves the conference to
     * retry.
     */
    public boolean isMediaReady = false;
    /**
     * setSubStreamAudio also uses this as a scratch flag. It stays true after the local mic was
     * muted because the user's setting forbids audio.
     */
    public boolean isSwitching = false;
    /**
     * Backend selector read by every media method: 0, 1 or 2.
     */
    public int connectMode = 0;
    // 回调
    public OnClassStatusListener classStatusListener;
    public OnServerListener serverListener;
    public OnMediaListener mediaListener;
    public OnStreamStatsListener streamStatsListener;
    public OnStreamNetStatsListener streamNetStatsListener;
    public OnPublishMessageListener publishMessageListener;
    public OnInterludeMediaListener interludeMediaListener;
    // 转播流
    public OnRtmpListener mClientListener;
    public OnChatManagerListener chatManagerListener;
    public OnTeacherGoListener teacherGoListener;
    public OnDocViewListener docViewListener;          //文档会话监听
    public OnOperationDocListener operationDocListener;
    public OnBarLeyListener barLeyListener;

    public OnTemplateTypeUpdateListener templateTypeUpdateListener;   //模版类型更新监听
    public OnRtmpSyncListener rtmpSyncListener;
    public OnPublishStreamErrListener publishStreamErrListener;   //自己推流异常监听
    public OnUserCountUpdateListener userCountUpdateListener;   //人数更新监听
    public OnFollowUpdateListener followUpdateListener;        //跟随更新监听
    public OnMediaModeUpdateListener mediaModeUpdateListener;
    public OnMediaSyncListener mediaSyncListener;
    public OnGetVoiceVolumeListener voiceVolumeListener;
    public OnRoomTimerListener roomTimerListener;

    public OnRoomBroadcastListener roomBroadcastListener;         //更新公告
    public OnUserRoomStatus userRoomStatusListener;

    public OnSendFlowerListener sendFlowerListener;
    public OnSendCupListener sendCupListener;
    public OnStartNamedListener startNamedListener;
    public OnAnswerNamedListener answerNamedListener;
    public OnReceiveNamedListener receiveNamedListener;
    // 课堂锁
    public OnLockListener lockListener;
    // 老师下麦
    public OnTeacherDownListener teacherDownListener;


    public OnRecivePublishError publishErrorListener;
    public OnSwitchSpeak switchSpeakListener;


    public OnUserHand userHandListener;
    public int userRole;   //我的角色
    public OnUserSyncMessageListener userSyncMessageListener;

    public OnBallotListener ballotListener;

    /**
     * 头脑风暴
     */
    public OnBrainStomListener brainStormListener;

    /**
     * 视频控制监听
     */

    public OnVideoControlListener videoControlListener;

    public OnRollCallListener rollCallListener;

    public OnTalkerAudioStatusListener talkerAudioStatusListener;

    public OnInterWramMediaListener interWramMediaListener;

    public OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;

    public OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;

    public OnBarLeyClientObserver barLeyClientObserver;

    public RoomApi mRoomApi;
    /**
     * setRegion adds every request it starts to this list.
     */
    public List<EasyCall> pendingCalls;
    public OnAtlasServerListener atlasServerListener;
    public ConferenceClient conferenceClient;
    public ConferenceObserver mConferenceObserver;
    public CustomCallback customCallback;
    public ConferenceClient joinClient;

    public WorkerThread workerThread;

    /**
     * 声网监听
     */
    public OnAGEListener ageListener;


    /**
     * Every callback receives the RTC user id as an int.
     */
    public interface OnAGEListener {
        /**
         * 声网频道加入监听
         */
        void onJoinChannelListener(int uid);

        /**
         * 声网解析拉取远端视频流
         */
        void onRemoteVideoListener(int uid);

        /**
         * 用户退出
         */
        void onUserOfflineListener(int uid);
    }


    public void setDoubleTeacherSpeakDownListener(OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener) {
        this.doubleTeacherSpeakDownListener = doubleTeacherSpeakDownListener;
    }


    /**
     * In mode 1 the engine gets 1 when mirrored and 2 otherwise. In mode 2 the renderer argument
     * is ignored.
     */
    public void setMirror(CCSurfaceRenderer renderer, boolean isMirror) throws StreamException {
        if (connectMode == 1) {
            if (isMirror) {
                getWorkerThread().getRtcEngine().setLocalVideoMirrorMode(1);
            } else {
                getWorkerThread().getRtcEngine().setLocalVideoMirrorMode(2);
            }
        } else if (connectMode == 2) {
            ZGBaseHelper.sharedInstance().getZegoLiveRoom().enablePreviewMirror(isMirror);
        } else if (connectMode == 0) {
            // In mode 0 the renderer is re-attached so the new mirror flag takes effect. Nothing
            // happens before a local stream exists.
            if (localStream2 != null) {
                renderer.setMirror(isMirror);
                localStream2.attach(renderer);
            }
        }
    }


    public void setOnAgeListener(OnAGEListener ageListener) {
        this.ageListener = ageListener;

    }

    public void setOnAnswerNamedListener(OnAnswerNamedListener answerNamedListener) {
        this.answerNamedListener = answerNamedListener;
    }

    public void setOnAtlasServerListener(OnAtlasServerListener atlasServerListener) {
        this.atlasServerListener = atlasServerListener;
    }

    public void setOnBallotListener(OnBallotListener ballotListener) {
        this.ballotListener = ballotListener;
    }

    public void setOnBarLeyClientObserver(OnBarLeyClientObserver barLeyClientObserver) {
        this.barLeyClientObserver = barLeyClientObserver;
    }

    public void setOnBarLeyListener(OnBarLeyListener barLeyListener) {
        this.barLeyListener = barLeyListener;
    }

    public void setOnBrainStomListener(OnBrainStomListener brainStormListener) {
        this.brainStormListener = brainStormListener;
    }

    public void setOnChatListener(OnChatManagerListener chatManagerListener) {
        this.chatManagerListener = chatManagerListener;
    }

    public void setOnClassStatusListener(OnClassStatusListener listener) {
        this.classStatusListener = listener;
    }

    public void setOnDocViewListener(OnDocViewListener listener) {
        this.docViewListener = listener;
    }


    public void setOnDoubleTeacherIsDrawListener(OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener) {
        this.doubleTeacherIsDrawListener = doubleTeacherIsDrawListener;
    }

    public void setOnFollowUpdateListener(OnFollowUpdateListener followUpdateListener) {
        this.followUpdateListener = followUpdateListener;
    }

    public void setOnGetVoiceVolumeListener(
            OnGetVoiceVolumeListener voiceVolumeListener) {
        this.voiceVolumeListener = voiceVolumeListener;
    }

    public void setOnInterWramMediaListener(OnInterWramMediaListener interWramMediaListener) {
        this.interWramMediaListener = interWramMediaListener;
    }

    public void setOnInterludeMediaListener(OnInterludeMediaListener listener) {
        this.interludeMediaListener = listener;
    }

    public void setOnLockListener(OnLockListener lockListener) {
        this.lockListener = lockListener;
    }

    public void setOnMediaListener(OnMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setOnMediaModeUpdateListener(OnMediaModeUpdateListener mediaModeUpdateListener) {
        this.mediaModeUpdateListener = mediaModeUpdateListener;
    }

    public void setOnMediaSyncListener(OnMediaSyncListener listener) {
        this.mediaSyncListener = listener;
    }

    /**
     * This is the only setter that rejects null. The others accept null, which clears the
     * listener.
     */
    public void setOnNotifyStreamListener(OnNotifyStreamListener observer) {
        ObjectHelper.requireNonNull(observer, "observer == null");
        this.mClientObserver = observer;
    }

    public void setOnOperationDocListener(OnOperationDocListener listener) {
        this.operationDocListener = listener;
    }

    public void setOnPublishMessageListener(OnPublishMessageListener listener) {
        this.publishMessageListener = listener;
    }

    public void setOnPublishStreamErrListener(OnPublishStreamErrListener publishStreamErrListener) {
        this.publishStreamErrListener = publishStreamErrListener;
    }

    public void setOnReceiveNamedListener(OnReceiveNamedListener receiveNamedListener) {
        this.receiveNamedListener = receiveNamedListener;
    }

    /**
     * 设置推流异常监听
     */
    public void setOnRecivePublishError(OnRecivePublishError listener) {
        this.publishErrorListener = listener;
    }

    public void setOnRollCallListener(OnRollCallListener rollCallListener) {
        this.rollCallListener = rollCallListener;
    }

    public void setOnRoomTimerListener(OnRoomTimerListener listener) {
        this.roomTimerListener = listener;
    }

    /**
     * 设置转播状态监听
     */
    public void setOnRtmpListener(OnRtmpListener listener) {
        this.mClientListener = listener;
    }

    public void setOnRtmpSyncListener(OnRtmpSyncListener rtmpSyncListener) {
        this.rtmpSyncListener = rtmpSyncListener;
    }


    public void setOnSendCupListener(OnSendCupListener sendCupListener) {
        this.sendCupListener = sendCupListener;
    }


    public void setOnSendFlowerListener(OnSendFlowerListener sendFlowerListener) {
        this.sendFlowerListener = sendFlowerListener;
    }

    public void setOnServerListener(OnServerListener listener) {
        this.serverListener = listener;
    }

    public void setOnStartNamedListener(OnStartNamedListener startNamedListener) {
        this.startNamedListener = startNamedListener;
    }

    public void setOnStreamNetStatsListener(OnStreamNetStatsListener listener) {
        this.streamNetStatsListener = listener;
    }

    public void setOnStreamStatsListener(OnStreamStatsListener listener) {
        this.streamStatsListener = listener;
    }

    public void setOnSwitchSpeak(OnSwitchSpeak switchSpeak) {
        this.switchSpeakListener = switchSpeak;
    }

    public void setOnTalkerAudioStatusListener(OnTalkerAudioStatusListener talkerAudioStatusListener) {
        this.talkerAudioStatusListener = talkerAudioStatusListener;
    }

    public void setOnTeacherDownListener(OnTeacherDownListener teacherDownListener) {
        this.teacherDownListener = teacherDownListener;
    }

    public void setOnTeacherGoListener(OnTeacherGoListener listener) {
        this.teacherGoListener = listener;
    }

    public void setOnTemplateTypeUpdateListener(OnTemplateTypeUpdateListener templateTypeUpdateListener) {
        this.templateTypeUpdateListener = templateTypeUpdateListener;
    }

    public void setOnUserCountUpdateListener(OnUserCountUpdateListener userCountUpdateListener) {
        this.userCountUpdateListener = userCountUpdateListener;
    }

    public void setOnUserHand(OnUserHand listener) {
        this.userHandListener = listener;
    }

    public void setOnUserRoomStatus(OnUserRoomStatus userRoomStatusListener) {
        this.userRoomStatusListener = userRoomStatusListener;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.videoControlListener = listener;
    }

    /**
     * Despite the field name, this only chooses how views are scaled. true gives fit in
     * setSubRender (RENDER_MODE_FIT, preview mode 0). false gives the hidden/cropping mode (1).
     */
    public void setPlayViewModeFit(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }


    /**
     * Rotation is supported only in mode 2. Every other mode returns false without doing anything.
     */
    public boolean setPreviewRotation(int rotation) {
        if (connectMode == 2) {
            return ZGPublishHelper.sharedInstance().setPreviewRotation(rotation);
        } else {
            return false;
        }
    }

    /**
     * Only the first stream whose id matches sends a request. If no stream matches, nothing is
     * sent and callBack is never called.
     */
    public void setRegion(String streamId, final CCAtlasCallBack<Void> callBack) {
        for (SubscribeRemoteStream streams : mSubableRemoteStreams) {
            if (streams.getRemoteStream().getStreamId().equals(streamId)) {
                EasyCall call = mRoomApi.setRegion(interactBean.getRoom().getRoomId(),
                        userId, streams.getRemoteStream().getStreamId(), userRole, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall request, Throwable e) {
                                // Network failures are reported to the caller with code 257 and
                                // the exception message.
                                CCAtlasClient.notifyFailure(CCAtlasClient.this, 257, e.getMessage(),
                                        callBack);
                            }

                            @Override
                            public void onResponse(
                                    EasyCall request,
                                    com.bokecc.sskt.base.net.EasyResponse response) {
                                CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, null);
                            }
                        });
                pendingCalls.add(call);
                break;
            }
        }
    }


    /**
     * 切换分辨率
     *
     * @param resolution 0、1 或 2，其他值按 1 处理
     */
    public void setResolution(int resolution) {
        // The Zego publisher is configured with the value exactly as passed, before the range
        // check below. Preview restarts on the view stored under Integer key 0.
        if (connectMode == 2) {
            mVideoBitrate = switchResolution(resolution);
            configZegoPublish(resolution, 15, mVideoBitrate);
            ZGPublishHelper.sharedInstance().startPreview(surfaceViews.get(0));
        }
        // The range check only affects the stored field. For example, 5 or -1 is stored as 1.
        if (resolution == 1 || resolution == 0 || resolution == 2) {
            this.resolution = resolution;
        } else {
            this.resolution = 1;
        }
    }

    /**
     * 设置公告监听
     */
    public void setRoomBroadcastListener(OnRoomBroadcastListener listener) {
        this.roomBroadcastListener = listener;
    }

    /**
     * 设置域名
     */
    public void setServiceDomain() {
        // This goes through the RoomApi singleton, not the mRoomApi field.
        RoomApi.getInstance().initServiceDomain();
    }


    /**
     * 设置拉流渲染
     *
     * @param surfaceView surfaceView
     * @param key         "0" 表示本地预览，否则为远端流的 id
     */
    public void setSubRender(SurfaceView surfaceView, String key) {
        if (connectMode == 1) {
            // In mode 1 the key must parse as an int, or Integer.valueOf throws
            // NumberFormatException (a null key throws as well). 0 means the local preview. Any
            // other number is used directly as the remote uid in the canvas.
            if (Integer.valueOf(key) == 0) { //本地流
                if (autoSubscribe)
                    getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, Integer.valueOf(key)));
                else
                    getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.valueOf(key)));
            } else {//远端流
                if (autoSubscribe)
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, Integer.valueOf(key)));
                else
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.valueOf(key)));
            }
        } else if (connectMode == 2) {
            // The preview scaling mode is set even when the key names a remote stream.
            if (autoSubscribe) {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(0);
            } else {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(1);
            }
            // String comparison, so "00" counts as a remote stream id here, whereas in mode 1 it
            // parses to 0 and counts as local.
            if (String.valueOf(key).equals("0"))
                ZGPublishHelper.sharedInstance().startPreview(surfaceView);
            else
                ZGPlayHelper.sharedInstance().updatePlayView(String.valueOf(key), surfaceView);
        }
    }

    /**
     * control audio of subscribed stream
     *
     * @param audioControl true audio , false mute
     */
    public void setSubStreamAudio(boolean audioControl) {
        // Does nothing until the room context is set. In mode 2 no stream is touched in either
        // branch.
        if (mRoomContext == null) return;
        if (audioControl) {
            for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                if (connectMode == 1) {
                    // Streams whose user id is 0 are skipped, because 0 is not a remote uid.
                    if (workerThread != null && mAllRemoteStreams.get(i).getUserInfo() != 0) {
                        workerThread.getRtcEngine().muteRemoteAudioStream(mAllRemoteStreams.get(i).getUserInfo(), false);
                    }
                } else if (connectMode != 2) {
                    mAllRemoteStreams.get(i).enableAudio();
                }
            }
            // Unmuting in mode 1 respects the user's entry in the online list. The local mic stays
            // muted if that entry forbids audio. If the user is not in the list, the mic is
            // unmuted.
            if (connectMode == 1) {
                isSwitching = false;
                for (CCUser userInfo : mRoomContext.getOnLineUsers()) {
                    if (userInfo.getUserId().equals(interactBean.getUserId())) {
                        if (userInfo.getUserSetting().isAllowAudio() == false) {
                            workerThread.getRtcEngine().muteLocalAudioStream(true);
                            isSwitching = true;
                        }
                    }
                }
                if (!isSwitching) {
                    if (workerThread != null) {
                        workerThread.getRtcEngine().muteLocalAudioStream(false);
                    }
                }

            } else if (connectMode != 2 && localStream2 != null && interactBean.getUserSetting().isAllowAudio()) {
                localStream2.enableAudio();
            }


        } else {
            for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                if (connectMode == 1) {
                    if (workerThread != null && mAllRemoteStreams.get(i).getUserInfo() != 0) {
                        workerThread.getRtcEngine().muteRemoteAudioStream(mAllRemoteStreams.get(i).getUserInfo(), true);
                    }
                } else if (connectMode != 2) {
                    mAllRemoteStreams.get(i).disableAudio();
                }
            }
            // Muting always includes the local mic, whatever the user's audio setting.
            if (connectMode == 1) {
                if (workerThread != null) {
                    workerThread.getRtcEngine().muteLocalAudioStream(true);
                }
            } else if (connectMode != 2 && null != localStream2) {
                localStream2.disableAudio();
            }
        }
    }

    /**
     * 订阅集合中的流（用户集合）
     */
    public void setSubscribeRemoteStreams() {
        // prepareRemoteStreams runs first in every mode, before any stream is added.
        prepareRemoteStreams();
        if (connectMode == 0) {

            if (conferenceClient != null && conferenceClient.info() != null && conferenceClient.info().getRemoteStreams() != null) {
                Log.i(TAG, "getSubscribeRemoteStreams: " + conferenceClient.info().getRemoteStreams().size());
                for (int i = 0; i < conferenceClient.info().getRemoteStreams().size(); i++) {
                    // Mixed streams are never subscribed; only individual remote streams are
                    // added.
                    if (!(conferenceClient.info().getRemoteStreams().get(i) instanceof RemoteMixedStream)) {
                        addRemoteStream(conferenceClient.info().getRemoteStreams().get(i));
                    }
                }
            } else {
                //拿不到远端流时先离开会议，延迟后更新区域并重新订阅
                conferenceClient.removeObserver(mConferenceObserver);
                try {
                    conferenceClient.leave();
                } catch (Exception e) {
                    Log.i(TAG, "leave: " + e.getMessage());
                }
                isMediaReady = true;
                // Each retry creates a new Timer, so the callback and the recursive call run on
                // that timer's thread, not the caller's.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (CCAtlasClient.getInteractBean(CCAtlasClient.this) != null) {
                            CCAtlasClient client = CCAtlasClient.this;
                            CCAtlasClient.updateAreaCode(client, CCAtlasClient.getInteractBean(client).getAreaCode(),
                                    CCAtlasClient.getJoinStatus(CCAtlasClient.this), "1", new CCAtlasCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    // The joined flag is cleared before resubscribing, so the next
                                    // pass starts from the not-joined state.
                                    CCAtlasClient.setRemoteJoined(CCAtlasClient.this, false);
                                    CCAtlasClient.this.setSubscribeRemoteStreams();
                                }

                                @Override
                                public void onFailure(int errCode, String msg) {

                                }
                            });
                        }
                    }
                }, 500L);

            }

            // Streams from the second client are added only when the other token is present. They
            // are added alongside those from conferenceClient.
            if (interactBean != null && interactBean.getOtherToken() != null) {
                if (joinClient != null && joinClient.info() != null && joinClient.info().getRemoteStreams() != null) {
                    Log.i(TAG, "getSubscribeRemoteStreams: " + joinClient.info().getRemoteStreams().size());
                    for (int i = 0; i < joinClient.info().getRemoteStreams().size(); i++) {
                        if (!(joinClient.info().getRemoteStreams().get(i) instanceof RemoteMixedStream)) {
                            addRemoteStream(joinClient.info().getRemoteStreams().get(i));
                        }
                    }
                }
            }

        } else if (connectMode == 1) {

        } else if (connectMode == 2) {
            // Mode 2 does not query a server. It replays the known streams to the observer, and
            // only while audioEnabled is true.
            if (mAllRemoteStreams.size() > 0) {
                for (CCStream stream : mAllRemoteStreams) {
                    if (audioEnabled) {
                        if (barLeyClientObserver != null)
                            barLeyClientObserver.onStreamAdded(stream);
                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget: both the result and any failure are ignored. Nothing is sent before
     * interactBean is set.
     */
    public void setTalkerAudio(int isAudio) {
        if (interactBean == null) return;
        mRoomApi.setTalkerAudio(interactBean.getUserId(), interactBean.getRoom().getRoomId(), isAudio, new EasyCallback() {
            @Override
            public void onFailure(EasyCall request, Throwable e) {

            }

            @Override
            public void onResponse(
                    EasyCall request,
                    com.bokecc.sskt.base.net.EasyResponse response) {

            }
        });
    }

    /**
     * All three arguments are seconds and are stored as milliseconds. Multiplying by 1000L widens
     * to long, so large values do not overflow int. For example, (5, 10, 20) gives 5000, 10000 and
     * 20000. station fills connectTimeout, and the connectTimeout argument fills connectTimeout2.
     */
    public void setTimeOut(int station, int connectTimeout, int responseTimeout) {
        this.connectTimeout = station * 1000L;
        this.connectTimeout2 = connectTimeout * 1000L;
        this.responseTimeout = responseTimeout * 1000L;

    }

    public void setUpdateCustomStatus(CustomCallback callback) {
        this.customCallback = callback;
    }

    public void setUserSyncMessageListener(OnUserSyncMessageListener listener) {
        this.userSyncMessageListener = listener;
    }

    /**
     * Emits {"action":"page_change","value":{...},"time":t} on the "page_change" event. The value
     * object holds the document fields as given.
     */
    public void socketdocPageChange(String objectId, String fileName,
                                    int totalPage, String url, boolean useSDK,
                                    int page, int mode, int width, int height) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", "page_change");
        JSONObject value = new JSONObject();
        value.put("docid", objectId);
        value.put("fileName", fileName);
        value.put("totalPage", totalPage);
        value.put("url", url);
        value.put("useSDK", useSDK);
        value.put("mode", mode);
        value.put("page", page);
        value.put("width", width);
        value.put("height", height);

        object.put("value", value);
        try {
            // t is whole seconds since liveTime, truncated. For example, 65,999 ms after liveTime
            // gives 65. If interactBean is null or liveTime does not parse as a long, "time" is
            // left out and the message is still sent.
            object.put("time", (System.currentTimeMillis() - Long.valueOf(interactBean.getLiveTime())) / 1000);
        } catch (Exception e) {
        }
        emit("page_change", object.toString());
    }

    public void socketsendMsg(String strObject) {
        // The message goes through dealWithMsg before it is emitted, so local handling happens
        // first and still happens if the emit fails.
        dealWithMsg(strObject);
        emit("chat_message", strObject);
    }

}
