package com.bokecc.sskt.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCJoinChannelCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.OnAtlasServerListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnGetVoiceVolumeListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLeaveChannelCallBack;
import com.bokecc.sskt.base.callback.OnPublishStreamErrListener;
import com.bokecc.sskt.base.callback.OnStreamNetStatsListener;
import com.bokecc.sskt.base.callback.OnStreamStatsListener;
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.model.AGEventHandler;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.conference.ConferenceClient;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import app.room.api.RoomApi;
import app.room.api.RoomApi2;

import io.agora.rtc.IRtcEngineEventHandler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.webrtc.EglBase;

public final class CCAtlasClient extends SocketEvent {
    public static final String TAG = "CCAtlasClient";

    /**
     * 药效：确保线程间的数据安全
     * 提供本地线程的变量
     * 不同的线程，会有不同的自己的数据，会自己保存数据，不同的线程之间不存在数据共享，
     * 也就不存在线程安全问题了
     * 从某种意义上解决的多线程安全问题，由此用来存放线程安全的数据
     *
     */

    public static ThreadLocal<Integer> defaultIntegerLocal = new ThreadLocal<Integer>() {
        public Integer getDefaultValue() {
            return 0;
        }

        @Override
        public Integer initialValue() {
            return getDefaultValue();
        }
    };

    /**
     * There is no initialValue override, so get() returns null on a thread until set() has been
     * called on that thread. The same holds for the two ThreadLocals below.
     */
    public static ThreadLocal<NumberHolder> numberListLocal = new ThreadLocal<NumberHolder>() {

    };

    public static ThreadLocal<JSONArray> jsonArrayLocal = new ThreadLocal<JSONArray>() {

    };

    public static ThreadLocal<List<Integer>> integerListLocal = new ThreadLocal<List<Integer>>() {

    };
    // 通知外部抓发流过程中的回调
    public OnPublishStreamErrListener publishStreamErrListener;

    public static OnPublishStreamErrListener getPublishStreamErrListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.publishStreamErrListener;
    }

    public RemoteConferenceObserver remoteObserver;

    public static RemoteConferenceObserver getScreenProxy(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.remoteObserver;
    }

    public ConferenceClient joinClient;

    public static ConferenceClient getScreenConferenceClient(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.joinClient;
    }

    public boolean audioMuteOverride = false;

    public boolean isMediaReady = false;

    /**
     * Reads isMediaReady.
     */
    public static boolean isPublishing(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.isMediaReady ;
    }


    /**
     * Reads isRecordingStarted.
     */
    public static boolean isTimerRunning(CCAtlasClient cCAtlasClient){
        return cCAtlasClient.isRecordingStarted;
    }

    public OnGetVoiceVolumeListener voiceVolumeListener;

    public static OnGetVoiceVolumeListener getVoiceVolumeListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.voiceVolumeListener;
    }

    public CCLiveEventCallBack liveEventCallBack;
    public static CCLiveEventCallBack getLiveEventCallBack(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.liveEventCallBack;
    }
    public CCJoinChannelCallBack joinChannelCallBack;
    public static CCJoinChannelCallBack getJoinChannelCallBack(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.joinChannelCallBack;
    }

    public OnLeaveChannelCallBack leaveChannelCallBack;

    public OnCCJoinCallBack joinCallBack;

    public static OnCCJoinCallBack getJoinCallBack(
            CCAtlasClient cCAtlasClient) {

        return cCAtlasClient.joinCallBack;
    }
    public static OnLeaveChannelCallBack getLeaveChannelCallBack(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.leaveChannelCallBack;
    }

    public boolean autoSubscribe = true;

    public static boolean isAutoSubscribe(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.autoSubscribe ;
    }

    public Handler mMainHandler;
    public RoomApi apiClient;
    public List<EasyCall> pendingCalls;
    public RoomApi2 apiHelper;
    public ArrayList<String> stringList;
    public static RoomApi getApiClient(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.apiClient;
    }
    public static List getEasyCalls(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.pendingCalls;
    }
    public LocalStream localStream;
    public static LocalStream getLocalStream(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.localStream;
    }
    public OnDoubleTeacherListener doubleTeacherListener;

    public static OnDoubleTeacherListener getDoubleTeacherListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.doubleTeacherListener;
    }

    public Context context;
    public SharedPreferences preferences;

    public int status;

    /**
     * Reads status.
     */
    public static int getChannelMode(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.status;
    }

    /**
     * Width x height. videoHeight below holds the same 480.
     */
    public String videoResolution = "640x480";

    public static String getVideoResolution(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.videoResolution;
    }
    public int frameRate = 60;

    /**
     * Setters in this class return the value they were given, so a call can sit inside an
     * expression.
     */
    public static int setFrameRate(CCAtlasClient cCAtlasClient, int frameRate) {
        cCAtlasClient.frameRate = frameRate;
        return frameRate;
    }
    /**
     * 错误次数
     */
    public int errorCount = 0;

    public static int setErrorCount(CCAtlasClient cCAtlasClient, int errorCount) {
        cCAtlasClient.errorCount = errorCount;
        return errorCount;
    }

    public static String getTag() {
        return TAG;
    }

    public static AGEventHandler getAgoraEventHandler(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.agoraEventHandler;
    }

    public AGEventHandler agoraEventHandler = new AGEventHandler() {
        @Override
        public void OnLeaveChannel() {
            if (getLeaveChannelCallBack(CCAtlasClient.this) != null)
                getLeaveChannelCallBack(CCAtlasClient.this).onSuccess();
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + formatTime(CCAtlasClient.this,(System.currentTimeMillis())) + "]: "
                            + "OnLeaveChannel: ");
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // The join callback fires on every successful join. The extra step below runs only
            // when getJoinStatus is 0.
            if (getJoinChannelCallBack(CCAtlasClient.this) != null)
                getJoinChannelCallBack(CCAtlasClient.this).onSuccess(channel, uid);
            // 本地
            if (getJoinStatus(CCAtlasClient.this) == 0) {
                // In that case the joined uid is stored in lastErrorCode.
                setLastErrorCode(CCAtlasClient.this, uid);
                // 回调通知外界
                if (getAgeListener(CCAtlasClient.this) != null)
                    getAgeListener(CCAtlasClient.this).onJoinChannelListener(uid);
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + formatTime(CCAtlasClient.this,(System.currentTimeMillis())) + "]: "
                            + "onJoinChannelSuccess: " + channel + "uid: " + uid);
        }

        @Override
        public void onError(int err) {
            // Only 17 and 102 reach the join callback, and only 18 reaches the leave callback.
            // Every code, these included, is written to the log.
            if (err == 17 || err == 102) {
                if (getJoinChannelCallBack(CCAtlasClient.this) != null)
                    getJoinChannelCallBack(CCAtlasClient.this).onFailure(err, null);
            }
            if (err == 18) {
                if (getLeaveChannelCallBack(CCAtlasClient.this) != null)
                    getLeaveChannelCallBack(CCAtlasClient.this).onFailure(err);
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + formatTime(CCAtlasClient.this,(System.currentTimeMillis())) + "]: "
                            + "onError:  " + err);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Log.i(getTag(), "dbg---->onUserOffline: " + uid);
            // A fresh CCStream is built from the uid alone. It is not looked up in
            // remoteStreamList, so the entry added on join stays there.
            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));
            stream.setRemoteIsLocal(false);
            stream.setHasVideo(true);
            stream.setHasAudio(true);
            stream.setHasImprove(false);
            stream.setUserInfo(uid);
            // The length of the decimal uid splits screen shares from camera users. 12345 has 5
            // characters and takes the screen path; 1000000001 has 10 and takes the camera path.
            // Because an int never exceeds 2147483647, positive uids reach the camera path only
            // from 1000000000 up.
            if (String.valueOf(uid).length() < 10) {
                // Resetting subscribedCount to 0 undoes the screen uid that onUserJoined stored
                // there.
                setSubscribedCount(CCAtlasClient.this, 0);
                stream.setScreenStream(true);
            } else {
                // Camera uids are dropped from uidStreamMap. Screen uids were never put there.
                getUidStreamMap(CCAtlasClient.this).remove(Integer.valueOf(uid));
                stream.setScreenStream(false);
            }
            // onStreamRemoved fires only when isRemoteStreamsReady is true and an observer is set.
            // Otherwise the removal is never reported.
            if (isRemoteStreamsReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(stream);
            }

            // Only the departure of the uid equal to getInteractBean2's aid is reported. The
            // report carries the current bitrate, the value from getVideoFps and the current time.
            if (getInteractBean2(CCAtlasClient.this).getAid() == uid) {
                getApiClient(CCAtlasClient.this).reportStreamInfo(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                        getInteractBean2(CCAtlasClient.this).getUserId(),String.valueOf(uid),getVideoBitrate(CCAtlasClient.this),
                        getVideoFps(CCAtlasClient.this),(System.currentTimeMillis()),null);
            }
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + formatTime(CCAtlasClient.this,(System.currentTimeMillis())) + "]: "
                            + "onUserOffline: " + uid);
        }

        @Override
        public void onUserJoined(int uid, int elapsedTime) {
            Log.i(getTag(), "dbg---->onUserJoined: " + uid);
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + formatTime(CCAtlasClient.this,(System.currentTimeMillis())) + "]: "
                            + "onUserJoined: " + String.valueOf(uid));
            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));
            // 屏幕分享流
            if(String.valueOf(uid).length() < 10){
                // The screen uid stays in subscribedCount until onUserOffline resets it.
                setSubscribedCount(CCAtlasClient.this, uid);
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(true);
                stream.setHasImprove(false);

                // Each stream goes into both mAllRemoteStreams and remoteStreamList before any
                // notification, so both lists fill even when the observer is not told.
                mAllRemoteStreams.add(stream);
                getRemoteStreamList(CCAtlasClient.this).add(stream);
                stream.setUserInfo(uid);
                if (isRemoteStreamsReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                }
            }else{
                // Key and value are both the uid. Only camera users are tracked here.
                getUidStreamMap(CCAtlasClient.this).put(uid,uid);
                stream.setRemoteIsLocal(false);
                stream.setHasVideo(true);
                stream.setHasAudio(true);
                stream.setScreenStream(false);
                stream.setHasImprove(false);
                stream.setUserInfo(uid);
                mAllRemoteStreams.add(stream);
                getRemoteStreamList(CCAtlasClient.this).add(stream);
                if (isRemoteStreamsReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                    getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                }
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
        }

        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {

        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height,
                                            int elapsed) {

        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height,
                                              int elapsed) {

        }
    };
    public OnAGEListener ageListener;

    public interface OnAGEListener {
        void onJoinChannelListener(int uid);
        void onUserOfflineListener(int uid);
        void onRemoteVideoListener(int uid);
    }

    public int lastErrorCode = 0;

    public static int setLastErrorCode(CCAtlasClient cCAtlasClient, int lastErrorCode) {
        cCAtlasClient.lastErrorCode = lastErrorCode;
        return lastErrorCode;
    }

    public static int setSubscribedCount(
            CCAtlasClient cCAtlasClient, int subscribedCount) {
        cCAtlasClient.subscribedCount = subscribedCount;
        return subscribedCount;
    }

    public Map<Integer, Integer> uidStreamMap = new HashMap<Integer, Integer>();
    public static Map getUidStreamMap(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.uidStreamMap;
    }
    public int subscribedCount = 0;

    /**
     * volatile makes a write on one thread visible to other threads without locking.
     */
    public volatile boolean leaving = false;

    public static OnAGEListener getAgeListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.ageListener;
    }

    public IZegoRoomCallback zegoRoomCallback = new IZegoRoomCallback() {
        @Override
        public void onDisconnect(int errorCode, String roomId) {
            // errorCode and roomId are not forwarded. The listener always receives 2.
            if (getServerListener(CCAtlasClient.this) != null) {
                getServerListener(CCAtlasClient.this).onDisconnect(2);
            }
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] infos, String roomId) {
            for (ZegoStreamInfo info : infos) {
                // 流 id 的第二段标识流的种类
                String[] parts = info.streamID.split("-");
                // 2001 adds the streams in infos and 2002 removes them. Any other type is ignored.
                if (type == 2001) {
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                    + "onStreamUpdated: " + info.streamID);
                    CCStream stream = new CCStream();
                    stream.setUserid(info.userID);
                    // "1" marks a screen stream with video only. "10" marks a video-only stream
                    // flagged hasImprove. Anything else is a camera stream with audio and video.
                    if (parts[1].equals("1")) {
                        stream.setHasVideo(true);
                        stream.setHasAudio(false);
                        stream.setScreenStream(true);
                        stream.setHasImprove(false);
                        stream.setStreamId(info.streamID);
                        mAllRemoteStreams.add(stream);
                        getRemoteStreamList(CCAtlasClient.this).add(stream);
                        if (isRemoteStreamsReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                            getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                        }
                    } else if (parts[1].equals("10")) {
                        stream.setHasVideo(true);
                        stream.setHasAudio(false);
                        stream.setScreenStream(false);
                        stream.setHasImprove(true);
                        stream.setStreamId(info.streamID);
                        mAllRemoteStreams.add(stream);
                        getRemoteStreamList(CCAtlasClient.this).add(stream);
                        if (isRemoteStreamsReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                            getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                        }
                    } else {
                        stream.setRemoteIsLocal(false);
                        stream.setHasVideo(true);
                        stream.setHasAudio(true);
                        stream.setScreenStream(false);
                        stream.setHasImprove(false);
                        stream.setStreamId(info.streamID);
                        mAllRemoteStreams.add(stream);
                        getRemoteStreamList(CCAtlasClient.this).add(stream);
                        if (isRemoteStreamsReady(CCAtlasClient.this)) {
                            if (getBarLeyObserver(CCAtlasClient.this) != null) {
                                getBarLeyObserver(CCAtlasClient.this).onStreamAdded(stream);
                            }
                            return;
                        }
                    }
                } else if (type == 2002) {
                    // A removed stream is rebuilt from its ID alone, using the same "1"/"10" rules
                    // as above. The observer therefore receives a new CCStream object, not the
                    // instance added earlier.
                    CCStream stream = new CCStream();
                    stream.setUserid(info.userID);
                    stream.setRemoteIsLocal(false);
                    stream.setHasVideo(true);
                    stream.setHasAudio(true);
                    stream.setHasImprove(false);
                    stream.setScreenStream(false);
                    stream.setStreamId(info.streamID);
                    if (parts[1].equals("1")) {
                        stream.setScreenStream(true);
                    } else if (parts[1].equals("10")) {
                        stream.setHasImprove(true);
                    }
                    // Removed streams collect in removedStreams. This branch leaves
                    // remoteStreamList and mAllRemoteStreams unchanged.
                    getRemovedStreams(CCAtlasClient.this).add(stream);
                    if (isRemoteStreamsReady(CCAtlasClient.this) && getBarLeyObserver(CCAtlasClient.this) != null) {
                        getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(stream);
                    }
                    // Only the removal of the stream ID held by getInteractBean2 is reported
                    // through reportStreamInfo.
                    if (info.streamID.equals(getInteractBean2(CCAtlasClient.this).getZegoStreamId())) {
                        getApiClient(CCAtlasClient.this).reportStreamInfo(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                getInteractBean2(CCAtlasClient.this).getUserId(), info.streamID,
                                getVideoBitrate(CCAtlasClient.this), getVideoFps(CCAtlasClient.this),
                                System.currentTimeMillis(), null);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                    + "onUserOffline: " + info.streamID);
                }
            }
        }

        @Override
        public void onKickOut(int reason, String roomId, String customReason) {
        }

        @Override
        public void onReconnect(int errorCode, String roomId) {
        }

        @Override
        public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] infos, String roomId) {
        }

        @Override
        public void onTempBroken(int errorCode, String roomId) {
        }
    };
    /**
     * 视频尺寸
     */
    public int videoHeight = 480;

    public static int getVideoHeight(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.videoHeight;
    }
    /**
     * 视频码率
     */
    public int mVideoBitrate;

    public static int getVideoBitrate(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.mVideoBitrate;
    }
    /**
     * 帧率
     */
    public int audioBitrate;

    /**
     * Returns the audioBitrate field, whose doc says frame rate. The stream reports pass it as the
     * fps value.
     */
    public static int getVideoFps(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.audioBitrate;
    }
    /**
     * 录制状态
     */
    public int recorderStatus = 0;

    /**
     * Writes recorderStatus.
     */
    public static int setStreamCount(CCAtlasClient cCAtlasClient, int recorderStatus) {
        cCAtlasClient.recorderStatus = recorderStatus;
        return recorderStatus;
    }
    public EglBase eglBase;

    public static void callRefreshState(CCAtlasClient cCAtlasClient) {
        cCAtlasClient.refreshState();
    }

    public static void callReleaseCapture(CCAtlasClient cCAtlasClient) {
        cCAtlasClient.releaseCapture();
    }

    public static void callJoinOtherConference(CCAtlasClient cCAtlasClient) {
        cCAtlasClient.joinOtherConference();
    }

    public static String callBuildChatUrl(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.buildChatUrl();
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
    public ConferenceClient conferenceClient;
    public ConferenceObserver conferenceObserver;

    /**
     * CopyOnWriteArrayList iterators work on a snapshot. Engine callbacks can add streams while
     * another thread iterates, and no ConcurrentModificationException is thrown.
     */
    public CopyOnWriteArrayList<CCStream> remoteStreams;

    public static CopyOnWriteArrayList getStreamList(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.remoteStreams;
    }

    public CopyOnWriteArrayList<CCStream> removedStreams;

    public static CopyOnWriteArrayList getRemovedStreams(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.removedStreams;
    }

    public static class NumberHolder {

        public List<Long> numbers = new ArrayList<>();

        public NumberHolder() {
        }

        @Override
        public String toString() {
            // Reports only the count, not the numbers. Three entries print "Number [num=3]".
            return "Number [num=" + numbers.size() + "]";
        }

    }

    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();

    public static CopyOnWriteArrayList getSubscriptionBeans(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.subscriptions;
    }

    // 源流
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    // 可以进行订阅的流
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public CopyOnWriteArrayList<CCStream> remoteStreamList;

    public static CopyOnWriteArrayList getRemoteStreamList(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.remoteStreamList;
    }
    // 可以添加流通知
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;

    /**
     * new Timer() starts its non-daemon worker thread as soon as the client is constructed, before
     * any task is scheduled.
     */
    public Timer heartbeatTimer = new Timer();
    public TimerTask timerTask;

    public static TimerTask getTimerTask(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.timerTask;
    }

    /**
     * This holder class is initialized on the first getInstance() call. JVM class initialization
     * makes that happen once, even with concurrent callers.
     */
    public static class InstanceHolder {
        public static CCAtlasClient getClient() {
            return instance;
        }

        /**
         * CCInteractSDK's context is read only at that first call.
         */
        public static CCAtlasClient instance = new CCAtlasClient(
                CCInteractSDK.getInstance().getContext());
    }

    public static CCAtlasClient getInstance() {
        return InstanceHolder.getClient();
    }

    public String domain = "";

    public static String getDomain(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.domain;
    }

    public String publishUrl;
    /**
     * Returns publishUrl.
     */
    public static String getServerToken(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.publishUrl;
    }

    public boolean isRecordingStarted = false;
    public boolean audioEnabled = false;
    public int connectMode = 0;

    /**
     * Every stream-added and stream-removed notification in both engine callbacks is gated on
     * this. It reads audioEnabled.
     */
    public static boolean isRemoteStreamsReady(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.audioEnabled ;
    }

    public static int getPublishState(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.connectMode;
    }

    public static int setPublishState(CCAtlasClient cCAtlasClient, int connectMode) {
        cCAtlasClient.connectMode = connectMode;
        return connectMode;
    }
    public int maxRetries = 5;

    public int disconnectReason = 2;

    public static int getDisconnectReason(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.disconnectReason;
    }
    public static int getReconnectLimit(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.maxRetries;
    }
    public SubscribeConferenceObserver mediaProxy;

    public static SubscribeConferenceObserver getMediaProxy(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.mediaProxy;
    }

    public int userRole;

    /**
     * Reads userRole, which onJoinChannelSuccess compares with 0.
     */
    public static int getJoinStatus(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.userRole;
    }

    // -----------------------回调-----------------------------------------
    public OnAtlasServerListener atlasServerListener;

    public static OnAtlasServerListener getAtlasServerListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.atlasServerListener;
    }

    public OnUserSyncMessageListener userSyncMessageListener;
    public static OnUserSyncMessageListener getUserSyncListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.userSyncMessageListener;
    }
    public OnDocSyncMessageListener docSyncMessageListener;
    public static OnDocSyncMessageListener getDocSyncListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.docSyncMessageListener;
    }

    public OnInterludeMediaListener interludeMediaListener;

    public static OnInterludeMediaListener getInterludeMediaListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.interludeMediaListener;
    }

    public OnSwitchSpeak switchSpeakListener;

    public static OnSwitchSpeak getSwitchSpeakListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.switchSpeakListener;
    }

    public OnStreamStatsListener streamStatsListener;
    public static OnStreamStatsListener getStreamStatsListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.streamStatsListener;
    }
    public OnStreamNetStatsListener streamNetStatsListener;

    public static OnStreamNetStatsListener getStreamNetStatsListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.streamNetStatsListener;
    }

    public OnBarLeyClientObserver barLeyClientObserver;

    public static OnBarLeyClientObserver getBarLeyObserver(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.barLeyClientObserver;
    }
    public static Timer getHeartbeatTimer(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.heartbeatTimer;
    }

    private String getTime(long timeStamp){
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. Output
        // uses the default time zone, e.g. "14:05:09".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }

    public ClientHandler clientHandler;

    public final class ClientHandler extends Handler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    public ConcurrentHashMap<String, String> attributeMap = new ConcurrentHashMap<>();
    public long connectTimeout = 10000L;
    public long connectTimeout2 = 10000L;
    public long responseTimeout = 10000L;

    public static ConcurrentHashMap getAttributeMap(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.attributeMap;
    }

    /**
     * Reads audioMuteOverride.
     */
    public static boolean isScreenShareEnabled(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.audioMuteOverride;
    }
}
