package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import app.room.api.RoomApi;
import app.room.api.RoomApi2;
import app.rtc.EglBaseProvider;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.net.EasyUtils;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.socket.SocketManager;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.ContextInitialization;
import com.intel.webrtc.base.IcsError;
import com.intel.webrtc.base.IcsVideoCapturer;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.base.MediaConstraints;
import com.intel.webrtc.conference.ConferenceClient;
import com.intel.webrtc.conference.ConferenceClientConfiguration;
import com.intel.webrtc.conference.ConferenceInfo;
import com.intel.webrtc.conference.Publication;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Capturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG;
    public static ThreadLocal<Integer> threadLocalValue;
    public CCInteractBean interactBean;
    public CCSurfaceRenderer localRenderer;
    public String tokenUserId;
    public String serverAddress;
    public CCCityBean cityBean;
    public IcsVideoCapturer videoCapturer;
    public LocalStream localStream;
    public CCStream localCCStream;
    public OnOperationDocListener operationDocListener;
    public OnBarLeyListener barLeyListener;
    public OnChatManagerListener chatManagerListener;
    public int userRole;
    public OnDoubleTeacherListener doubleTeacherListener;
    public OnDoubleTeacherDocListener doubleTeacherDocListener;
    public OnDoubleTeacherSpeakDown doubleTeacherSpeakDown;
    public int liveStatus;
    public CCAuditBean auditBean;
    public String sessionKey;
    public String streamName;
    public WorkerThread workerThread;
    public OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
    public OnNotifyStreamListener mClientObserver;
    public volatile RoomContext mRoomContext;
    public Publication publication;
    public int errorCount = 0;
    public boolean doubleSwitch = false;
    public boolean localPublishing = false;
    public String otherSessionId = "";
    public String channelName = "";
    public String cityName = "";
    public String domain = "";
    public boolean allowDraw = false;
    public boolean allowSetupTeacher = false;
    public boolean exiting = false;
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers = new CopyOnWriteArrayList<>();
    public boolean reconnecting = false;
    public int connectMode = 0;
    public Context context;
    public SharedPreferences preferences;
    public EglBase rootEglBase;
    public ConferenceClient conferenceClient;
    public ConferenceObserver conferenceObserver;
    public ConferenceClient otherConferenceClient;
    public OtherConferenceObserver otherConferenceObserver;
    public ClientObserver clientObserver;
    public Handler mMainHandler;
    public RoomApi apiClient;
    public RoomApi2 secondaryApiClient;
    public List<EasyCall> easyCalls;
    public ArrayList<String> cachedIds;
    public UiHandler uiHandler;
    public CopyOnWriteArrayList<CCStream> pendingStreams;
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    public CopyOnWriteArrayList<CCStream> failedStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public CopyOnWriteArrayList<CCStream> cachedStreams;

    public final class UiHandler extends Handler {
        public UiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {}
    }

    public void unMuteLocalStream() {
        // Only the video track is unmuted. Without a publication this does nothing.
        if (publication != null) {
            publication.unmute(MediaConstraints.TrackKind.VIDEO, null);
        }
    }

    public synchronized void unSubscribeStream(CCStream stream, CCAtlasCallBack<Void> callBack) throws StreamException {
        checkSdkInitialized();
        // Returns silently before the null-stream check when no room is joined. In that state a
        // null stream does not throw.
        if (interactBean == null) {
            return;
        }
        if (stream == null) {
            throw new StreamException("remoteStream is null");
        }
        stopSubscribe(stream, callBack);
    }

    public void updateExternalOutput(String serverUrl, final CCAtlasCallBack<Void> callBack) {
        // A URL starting with "rtmp" returns without calling back. A null, empty or other URL
        // reports failure 261.
        if (!TextUtils.isEmpty(serverUrl)) {
            if (serverUrl.startsWith("rtmp")) {
                return;
            }
        }
        if (callBack != null) {
            callBack.onFailure(261, "serverUrl is wrong");
        }
    }

    public void unmix(final CCAtlasCallBack<Void> callBack) {
        if (localStream == null) return;
    }

    private void applyUserRole(String role) {
        int userRole = -1;
        switch (role) {
            case "presenter":
                userRole = 0;
                break;
            case "talker":
                userRole = 1;
                break;
            case "inspector":
                userRole = 2;
                break;
            case "auditor":
                userRole = 3;
                break;
            case "assistant":
                userRole = 4;
                break;
            default:
                break;
        }
        // The second switch decides the stored value: presenter 0, talker 1, inspector 3, auditor
        // 2, assistant 4. For example, "inspector" is read as 2 and then stored as 3. Any other
        // string leaves the field as it was, and a null role throws NullPointerException because a
        // switch on a String needs a non-null value.
        switch (userRole) {
            case 0:
                this.userRole = 0;
                break;
            case 1:
                this.userRole = 1;
                break;
            case 2:
                this.userRole = 3;
                break;
            case 3:
                this.userRole = 2;
                break;
            case 4:
                this.userRole = 4;
                break;
        }
    }

    public void undo(String userId, int pageIndex, String sign, String docid) {
        try {
            // Sends the delete as the local user with the current live time. interactBean must be
            // set, and JSON errors are only logged.
            sendDrawDelete(interactBean.getUserId(), userId, pageIndex, sign, docid, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unpublish(final CCAtlasCallBack<Void> callBack) {
        checkSdkInitialized();
        if (interactBean == null) return;
        // Presenters and assistants set errorCount to 2 before unpublishing and stop the live
        // session first when one is running. Every path calls finishUnpublish only with a non-null
        // callBack, so passing null skips it.
        if (userRole == 0) {
            errorCount = 2;
            if (liveStatus != 0) {
                stopLive(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (callBack != null) {
                            // A successful stop sets localPublishing to true before finishing. A
                            // failed stop sets it to false instead.
                            localPublishing = true;
                            Log.i(TAG, "dev--->stop-->onSuccess: ");
                            finishUnpublish(callBack);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason) {
                        if (callBack != null) {
                            Log.i(TAG, "dev---->stop--->onFailure: ");
                            // When stopping the live session fails, the worker thread leaves its
                            // configured channel. The caller is still told the unpublish
                            // succeeded.
                            if (getWorkerThreadOf(CCAtlasClient.this) != null) {
                                getWorkerThreadOf(CCAtlasClient.this).leaveChannel(getWorkerThreadOf(CCAtlasClient.this).getEngineConfig().mChannel);
                            }
                            localPublishing = false;
                            notifySuccess(CCAtlasClient.this, callBack, null);
                        }
                    }
                });
            } else {
                if (callBack != null) {
                    Log.i(TAG, "dev---->unpublish: ");
                    finishUnpublish(callBack);
                }
            }
        } else if (userRole == 4) {
            errorCount = 2;
            if (!isRoomLive()) {
                if (callBack != null) {
                    finishUnpublish(callBack);
                }
            } else {
                stopLive(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (callBack != null) {
                            finishUnpublish(callBack);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason) {
                        if (callBack != null) {
                            // For an assistant, a failed stopLive is still reported as success,
                            // without running finishUnpublish.
                            notifySuccess(CCAtlasClient.this, callBack, null);
                        }
                    }
                });
            }
        } else if (callBack != null) {
            finishUnpublish(callBack);
        }
    }

    public void updateCustomStatus(int statusType, final CCAtlasCallBack<String> callBack) {
        if (apiClient == null || interactBean == null) {
            return;
        }
        // Zero and negative values are sent as 0. For example, -3 becomes 0, while 5 is sent
        // unchanged.
        if (statusType <= 0) {
            statusType = 0;
        }
        apiClient.updateCustomStatus(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                statusType, new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall easyCall, Throwable throwable) {
                        if (callBack != null) {
                            // Network failures are reported with code 260 and the throwable's
                            // message.
                            callBack.onFailure(260, throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void usersettinglistener(String json) {
        try {
            UserSettingResult userSetting = ParseUtil.parseUserSetting(json);
            if (barLeyListener != null) {
                barLeyListener.switchSetting(userSetting);
            }
            // A "reset" must not change chat or draw permission. So the two flags are saved before
            // the whole setting object is replaced and written back afterwards. Only the first
            // user whose id matches is updated.
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                for (CCUser user : mRoomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(userSetting.getUserId())) {
                        boolean isAllowChat = user.getUserSetting().isAllowChat();
                        boolean isAllowDraw = user.getUserSetting().isAllowDraw();
                        user.setUserSetting(userSetting.getUserSetting());
                        if (userSetting.getChanged().equals("reset")) {
                            user.getUserSetting().setAllowChat(isAllowChat);
                            user.getUserSetting().setAllowDraw(isAllowDraw);
                        }
                        break;
                    }
                }
            }

            // Applies the same save-and-restore rule to the local user's own settings.
            if (interactBean != null && interactBean.getUserId().equals(userSetting.getUserId())) {
                boolean isAllowChat = interactBean.getUserSetting().isAllowChat();
                boolean isAllowDraw = interactBean.getUserSetting().isAllowDraw();
                interactBean.setUserSetting(userSetting.getUserSetting());
                if (userSetting.getChanged().equals("reset")) {
                    interactBean.getUserSetting().setAllowChat(isAllowChat);
                    interactBean.getUserSetting().setAllowDraw(isAllowDraw);
                }
            }

            switch (userSetting.getChanged()) {
                case "reset":
                    handleAudioSetting(userSetting, true);
                    applyUserSetting(userSetting, true);
                    break;
                case "allow_video":
                    applyUserSetting(userSetting, false);
                    break;
                case "allow_audio":
                    handleAudioSetting(userSetting, false);
                    break;
                case "allow_draw":
                    // allowDraw is recorded even in double-teacher mode. The listener is skipped
                    // while doubleSwitch is true, and the double-teacher join and leave handlers
                    // replay the flag instead.
                    allowDraw = userSetting.getUserSetting().isAllowDraw();
                    if (operationDocListener != null && !doubleSwitch)
                        operationDocListener.onAuth(userSetting.getUserId(), userSetting.getUserSetting().isAllowDraw());
                    break;
                case "allow_chat":
                    if (chatManagerListener != null) {
                        chatManagerListener.onGagOne(userSetting.getUserId(), userSetting.getUserSetting().isAllowChat());
                    }
                    break;
                case "hand_up":
                    if (barLeyListener != null) {
                        barLeyListener.onHandup(userSetting.getUserId(), userSetting.getUserSetting().isHandUp());
                    }
                    break;
                case "allow_assistant":
                    // allowSetupTeacher follows the same rule as allowDraw: it is always stored,
                    // but it is reported only outside double-teacher mode.
                    allowSetupTeacher = userSetting.getUserSetting().isSetupTeacher();
                    if (operationDocListener != null && !doubleSwitch)
                        operationDocListener.onSetTeacherStatus(userSetting.getUserId(), userSetting.getUserSetting().isSetupTeacher());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The EGL base must exist before ContextInitialization, because its context is passed as both
     * the encoder and the decoder context for hardware video. Both conference clients share one
     * configuration.
     */
    public CCAtlasClient(Context context) {
        try {
            this.context = context;
            preferences = context.getSharedPreferences("cc_video_client", 0);
            rootEglBase = EglBaseProvider.create();
            ContextInitialization.create().setApplicationContext(context).setCodecHardwareAccelerationEnabled(true)
                    .setVideoHardwareAccelerationOptions(rootEglBase.getEglBaseContext(), rootEglBase.getEglBaseContext()).initialize();
            ConferenceClientConfiguration configuration = ConferenceClientConfiguration.builder().build();
            conferenceClient = new ConferenceClient(configuration);
            conferenceObserver = new ConferenceObserver(null);
            otherConferenceClient = new ConferenceClient(configuration);
            otherConferenceObserver = new OtherConferenceObserver(null);
            clientObserver = new ClientObserver(null);
            CCSharePBaseUtil.getInstance().setCCSharePBaseUtil(context);
            mMainHandler = new Handler(Looper.getMainLooper());
            apiClient = RoomApi.getInstance();
            secondaryApiClient = RoomApi2.getInstance();
            easyCalls = new ArrayList<>();
            cachedIds = new ArrayList<>();
            uiHandler = new UiHandler(Looper.getMainLooper());
            MediaCodecList.getCodecCount();
            pendingStreams = new CopyOnWriteArrayList<>();
            mAllRemoteStreams = new CopyOnWriteArrayList<>();
            failedStreams = new CopyOnWriteArrayList<>();
            mNotifyRemoteStreams = new CopyOnWriteArrayList<>();
            mSubableRemoteStreams = new CopyOnWriteArrayList<>();
            cachedStreams = new CopyOnWriteArrayList<>();
        } catch (Exception e) {}
    }

    private void connectSocket(String url) {
        // The URL is logged before the null check, so a null URL is logged too.
        LogUtil.e(TAG, url);
        if (url == null) {
            return;
        }
        createDisconnectListener();
        init(url);
    }

    private void releaseCapturer() {
        if (localStream == null) {
            return;
        }
        // The capturer is assumed to be a Camera1Capturer. Any other IcsVideoCapturer throws
        // ClassCastException. Capture is stopped before dispose, and nothing is released unless a
        // local stream exists.
        Camera1Capturer capturer = (Camera1Capturer) this.videoCapturer;
        if (capturer == null) {
            return;
        }
        capturer.stopCapture();
        this.videoCapturer.dispose();
        this.videoCapturer = null;
        localStream = null;
        localCCStream = null;
    }

    private void createDisconnectListener() {
        new SocketManager.OnDisconnectListener() {
            @Override
            public void onDisconnect() {
                if (getRoomStatusListener(CCAtlasClient.this) != null) {
                    getRoomStatusListener(CCAtlasClient.this).onDisconnect(3);
                }
            }
        };
    }

    /**
     * Builds "<chatURL>/<roomId>?sessionid=<userSessionId>&platform=2&terminal=1". For example,
     * room R1 with session S1 gives "<chatURL>/R1?sessionid=S1&platform=2&terminal=1". The values
     * are concatenated as they are, without encoding.
     */
    private String getChatUrl() {
        if (interactBean == null) {
            return null;
        }
        return interactBean.getChatURL() + "/" + interactBean.getRoom().getRoomId() + "?sessionid="
                + interactBean.getUserSessionId() + "&platform=2&terminal=1";
    }

    /**
     * Uses the same format as getChatUrl but with otherSessionId. This version has no null check,
     * so interactBean must be set.
     */
    private String getOtherChatUrl() {
        return interactBean.getChatURL() + "/" + interactBean.getRoom().getRoomId() + "?sessionid=" + otherSessionId
                + "&platform=2&terminal=1";
    }

    private void joinOtherConference() {
        otherConferenceClient.addObserver(otherConferenceObserver);
        otherConferenceClient.join(interactBean.getOtherToken(), new ActionCallback<ConferenceInfo>() {
            @Override
            public void onSuccess(ConferenceInfo info) {}

            @Override
            public void onFailure(IcsError error) {}
        });
    }

    // Notifies listeners when the double-teacher mode is switched on
    private void onDoubleTeacherJoined() {
        for (SubscribeRemoteStream stream : getSubscribeRemoteStreams()) {
            // Only remote streams with template 8 are announced to the observer here.
            if (mClientObserver != null && stream.getRemoteStream().getTemplate() == 8) {
                mClientObserver.onStreamAllowSub(stream);
            }
        }
        // Documents switch to the tech room while double-teacher mode is on. The leave handler
        // switches them back to the room's own id.
        if (interactBean != null && interactBean.getTechRoomId() != null) {
            if (doubleTeacherDocListener != null) {
                doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getTechRoomId());
            }
        }
        if (doubleTeacherIsDrawListener != null) {
            // Each flag is reported only when it is true, and it is negated here, so the listener
            // receives false. The leave handler passes the same flag unchanged and so receives
            // true.
            if (allowDraw) {
                doubleTeacherIsDrawListener.DoubleTeacherIsDraw(!allowDraw);
            }
            if (allowSetupTeacher) {
                doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(!allowSetupTeacher);
            }
        }
        if (doubleTeacherListener != null) {
            doubleTeacherListener.isDoubleTeacher(doubleSwitch);
        }
        if (doubleTeacherSpeakDown != null) {
            doubleTeacherSpeakDown.doubleTeacherSpeakDown();
        }
    }

    // Notifies listeners when the double-teacher mode is switched off
    private void onDoubleTeacherLeft() {
        for (SubscribeRemoteStream stream : getSubscribeRemoteStreams()) {
            if (mClientObserver != null && stream.getRemoteStream().getTemplate() == 8) {
                mClientObserver.onStreamRemoved(stream);
            }
        }
        if (interactBean != null && doubleTeacherDocListener != null) {
            doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getRoom().getRoomId());
        }
        if (doubleTeacherIsDrawListener != null) {
            if (allowDraw) {
                doubleTeacherIsDrawListener.DoubleTeacherIsDraw(allowDraw);
            }
            if (allowSetupTeacher) {
                doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(allowSetupTeacher);
            }
        }
        if (doubleTeacherListener != null) {
            doubleTeacherListener.isDoubleTeacher(doubleSwitch);
        }
    }

    /**
     * The exception is thrown and caught on the spot, so this only logs it and never interrupts
     * the caller.
     */
    private void checkSdkInitialized() {
        if (CCInteractSDK.getInstance() == null) {
            try {
                throw new InitializeException("\u8bf7\u8c03\u7528CCInteractSDK.init()\u8fdb\u884c\u521d\u59cb\u5316\u64cd\u4f5c");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * exit() asks the thread to finish, and join() waits for it before the field is cleared. An
     * interrupt is only logged, and the field is cleared anyway. workerThread must be non-null.
     */
    private synchronized void stopWorkerThread() {
        workerThread.exit();
        try {
            workerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        workerThread = null;
    }

    /**
     * An empty or null key throws NullPointerException through "throw null". Otherwise the stored
     * value or defaultValue is returned.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            throw null;
        }
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Same key rule as getBoolean.
     */
    public String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            throw null;
        }
        return preferences.getString(key, defaultValue);
    }

    public void requestRoomUserCount() {
        emit("room_user_count");
    }

    public void initSurfaceContext(CCSurfaceRenderer renderer, RendererCommon.RendererEvents events) {
        if (renderer == null) {
            return;
        }
        // Renderers are set up only in connect mode 0. They share rootEglBase's context so frames
        // from the same EGL setup can be drawn. Each renderer is kept in renderers.
        if (connectMode == 0) {
            renderers.add(renderer);
            renderer.init(rootEglBase.getEglBaseContext(), events);
        }
    }

    private void requestToken(final CCAtlasCallBack<String> callBack) {
        // The token is requested for tokenUserId, with the aid passed as a string. interactBean
        // must be set.
        apiClient.fetchToken(interactBean.getRoom().getRoomId(), tokenUserId, String.valueOf(interactBean.getAid()), new EasyCallback() {
            @Override
            public void onFailure(EasyCall easyCall, Throwable throwable) {
                if (callBack != null) {
                    callBack.onFailure(260, throwable.getMessage());
                }
            }

            @Override
            public void onResponse(EasyCall easyCall, EasyResponse response) {
                try {
                    Log.i(TAG, "dev---->onResponse: " + response.string());
                    JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                    if (callBack != null) {
                        callBack.onSuccess(jsonObj.getString("token"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
