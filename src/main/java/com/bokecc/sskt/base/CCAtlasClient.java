package com.bokecc.sskt.base;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCBaseBean;
import com.bokecc.sskt.base.bean.CCCityBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCJoinChannelCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.IDocView;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnAtlasServerListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnCCJoinCallBack;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnGetVoiceVolumeListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLeaveChannelCallBack;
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
import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.AcquisitionDB;
import com.bokecc.sskt.base.util.ParseUtil;
import com.intel.webrtc.base.IcsVideoCapturer;
import com.intel.webrtc.base.LocalStream;
import com.intel.webrtc.conference.Publication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.model.AGEventHandler;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.intel.webrtc.conference.ConferenceClient;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import app.doc.PrefsHelper;
import app.room.api.RoomApi;
import app.room.api.RoomApi2;
import io.agora.rtc.IRtcEngineEventHandler;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.webrtc.EglBase;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import com.bokecc.sskt.base.OkhttpNet.OKHttpStatusListener;
import com.bokecc.sskt.base.OkhttpNet.OKHttpUtil;
import com.bokecc.sskt.base.OkhttpNet.ProgressListener;
import com.bokecc.ccsskt.example.entity.NamedResult;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.exception.StreamException;
import com.bokecc.sskt.base.zego.ZGPublishHelper;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import java.io.File;
import java.util.Iterator;
import org.json.JSONException;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.config.LocalStreamConfig;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ObjectHelper;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.util.CCStartBean;
import com.bokecc.sskt.base.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.zego.ZGBaseHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.intel.webrtc.base.ActionCallback;
import com.intel.webrtc.base.IcsError;
import java.util.Objects;
import org.webrtc.RTCStatsReport;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.intel.webrtc.base.MediaConstraints;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.doc.LinePoint;
import com.intel.webrtc.conference.RemoteMixedStream;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.exception.ChatMsgIllegalException;
import com.bokecc.sskt.base.util.SysUtils;
import org.webrtc.CameraVideoCapturer;
import android.media.MediaCodecList;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.net.EasyUtils;
import com.bokecc.sskt.base.socket.SocketManager;
import com.intel.webrtc.base.ContextInitialization;
import com.intel.webrtc.conference.ConferenceClientConfiguration;
import com.intel.webrtc.conference.ConferenceInfo;
import org.webrtc.Camera1Capturer;
import org.webrtc.RendererCommon;
import android.preference.PreferenceManager;
import com.bokecc.sskt.base.model.ConstantApp;
import com.intel.webrtc.base.AudioCodecParameters;
import com.intel.webrtc.base.AudioEncodingParameters;
import com.intel.webrtc.base.MediaCodecs;
import com.intel.webrtc.base.VideoCodecParameters;
import com.intel.webrtc.base.VideoEncodingParameters;
import com.intel.webrtc.conference.PublishOptions;
import com.intel.webrtc.conference.RemoteStream;
import com.intel.webrtc.conference.SubscribeOptions;
import com.intel.webrtc.conference.Subscription;
import io.agora.rtc.video.VideoEncoderConfiguration;
import com.bokecc.sskt.base.bean.CCAuditTokenBean;
import com.bokecc.sskt.base.bean.CCCallbackToken;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.net.EasyOptions;
import com.intel.webrtc.base.MediaConstraints.AudioTrackConstraints;
import com.intel.webrtc.base.MediaConstraints.VideoTrackConstraints;
import com.intel.webrtc.base.MediaConstraints.VideoTrackConstraints.CameraFacing;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import android.os.Build;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import com.intel.webrtc.conference.Participant;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 *
 * === 房间类 ===
 *
 * 房间管理相关的类
 */
/**
 * Room client built on the socket event layer. Each media operation branches on connectMode: 1
 * goes through workerThread's RTC engine, 2 through the ZG helper singletons, and anything else
 * through conferenceClient and the subscription list.
 */
/**
 * Room client that turns router socket messages into listener calls and drives recording through
 * RoomApi. It keeps each issued call in pendingCalls.
 */
/**
 * Room client that routes media calls by connectMode. Mode 0 uses the conference client and
 * localStream2, mode 1 uses the RTC engine from the worker thread, and mode 2 uses the Zego
 * helpers. Any other value makes most media methods do nothing.
 */
/**
 * Room client built on SocketEvent. It handles the room's socket events and routes local media
 * control by connectMode: 1 uses workerThread's RTC engine, 2 uses ZGConfigHelper, and any other
 * value uses the conference streams.
 */
/**
 * Room client that sends media over one of three backends picked by connectMode. Results go to
 * callbacks through notifySuccess and notifyFailure, which post to the UI thread.
 */
@SuppressWarnings("deprecation")
public final class CCAtlasClient extends SocketEvent {
    /** 网络状态监听 */
    public OnStreamNetStatsListener streamNetStatsListener;
    
    /** 麦克风状态监听 */
    public OnTalkerAudioStatusListener talkerAudioStatusListener;
    
    public OnSwitchSpeak switchSpeakListener;
    
    public static final String TAG = "CCAtlasClient";
    
    public boolean allowDraw = false;
    
    /**
     * Every callback receives the RTC user id as an int.
     */
    // AGE 回调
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
    
    /**
     * toString reports only the count, not the values.
     */
    public static class NumberHolder
    {

        public List<Long> numbers = new ArrayList<Long>();
        
        public NumberHolder()
        {

        }

        /**
         * Reports only how many numbers are held, not their values. For example, three entries
         * print as "Number [num=3]".
         */
        @Override
        public String toString()
        {

            return "Number [num=" + numbers.size() + "]";
        }
    }

    /**
     * 点名信息
     */
    public NamedInfo namedInfo;
    
    /**
     * Same value as ZEGO_PLATFORM, which belongs to a different set; see ATLAS_PLATFORM and its
     * neighbours.
     */
    public static final int PLATFORM_ATLAS = 0x02;
    
    public static final int PLATFORM_NETWORK = 0x01;
    
    public static final int PLATFORM_PUSHER = 0x03;
    
    public static final String IS_VIDEO = "cc_video_client_is_video_type";
    
    public static final String MEDIA_URL = "cc_video_client_media_url";
    
    public boolean audioEnabled = false;
    
    // 视频清晰度
    public static final int Bitrate_Level1 = 100;
    
    public static final int Bitrate_Level2 = 200;
    
    public static final int Bitrate_Level3 = 300;
    
    public static final int Bitrate_Level4 = 500;
    
    public static final int Bitrate_Level5 = 1000;
    
    /**
     * Bitrate_Level240 and Bitrate_Level480 repeat the values of Bitrate_Level2 (200) and
     * Bitrate_Level3 (300). A bitrate value alone cannot tell which named level was chosen.
     */
    public static final int Bitrate_Level240 = 200;
    
    public static final int Bitrate_Level480 = 300;
    
    public static final int Bitrate_Level720 = 750;
    
    /**
     * 录制状态
     */
    public int recorderStatus = 0;
    
    public String token = "";
    
    // 用户id -> 流id
    public ConcurrentHashMap<String, String> attributeMap = new ConcurrentHashMap<>();
    
    // AGE
    /**
     * 声网监听
     */
    public OnAGEListener ageListener;
    
    public CCJoinChannelCallBack joinChannelCallBack;
    
    public OnLeaveChannelCallBack leaveChannelCallBack;
    
    /**
     * 错误次数
     */
    public int errorCount = 0;
    
    /**
     * Set by the "switch_on" and "switch_off" router messages.
     */
    public boolean doubleSwitch = false;
    
    public static final String CC_VIDEO_CLIENT_TAG = "cc_video_client";
    
    public boolean appOrientation = true;
    
    public WorkerThread workerThread;
    
    public static final int HDSRenderMode_AspactFit = 0;
    
    public static final int HDSRenderMode_AspactFill = 1;
    
    public boolean audioControlled = false;
    
    public boolean isPlayback = false;
    
    /**
     * 视频控制监听
     */
    public OnVideoControlListener videoControlListener;
    
    // 媒体状态
    public static final int MEDIA_MODE_AUDIO = 0;
    
    /**
     * Only audio-only and audio-plus-video are named here. There is no video-only mode.
     */
    public static final int MEDIA_MODE_BOTH = 1;
    
    /**
     * Each template value is a single bit (1, 2, 4, 16). The value 8 is not used.
     */
    public static final int TEMPLATE_SPEAK = 1;
    
    public static final int TEMPLATE_SINGLE = 2;
    
    public static final int TEMPLATE_TILE = 4;
    
    public static final int TEMPLATE_DOUBLE_TEACHER = 16;
    
    public boolean isDrawing = false;
    
    public boolean isRollCalling = false;

    public String nickName = "";
    
    // User Role
    public static final int PRESENTER = 0;
    
    public static final int INSPECTOR = 3;
    
    public static final int TALKER = 1;
    
    public static final int AUDITOR = 2;
    
    public static final int ASSISTANT = 4;
    
    /**
     * Device values: MOBILE 1, PC 0. They overlap with the role values above.
     */
    public static final int MOBILE = 1;
    
    public static final int PC = 0;
    
    /**
     * The modes are 0, 1 and 3. No constant here uses 2.
     */
    public static final int LIANMAI_MODE_FREE = 0;
    
    public static final int LIANMAI_MODE_NAMED = 1;
    
    public static final int LIANMAI_MODE_AUTO = 3;
    
    public static final int LIANMAI_STATUS_IDLE = 0;
    
    public static final int LIANMAI_STATUS_IN_MAI = 1;
    
    public static final int LIANMAI_STATUS_UP_MAI = 2;
    
    public static final int LIANMAI_STATUS_MAI_ING = 3;
    
    public static final int LIANMAI_STATUS_INVITE_MAI = 4;
    
    public static final int LIANMAI_STATUS_PRE_MAI = 5;
    
    public static final int ROTATE_STATUS_CLOSE = 0;
    
    public static final int ROTATE_STATUS_OPEN = 1;
    
    public static final int ROTATE_STATUS_MODIFY = 2;
    
    /**
     * 8193, 8194 and 8195 are 0x2001 to 0x2003, consecutive. They cannot collide with the small
     * values used elsewhere in this class.
     */
    public static final int IDLE = 8193;
    
    public static final int STATE_PAUSED = 8194;
    
    public static final int STATE_STOPPED = 8195;
    
    public IcsVideoCapturer videoCapturer;
    
    // Socket回调
    public OnServerListener serverListener;
    
    public OnBarLeyClientObserver barLeyClientObserver;
    
    // -----------------------回调-----------------------------------------
    public OnAtlasServerListener atlasServerListener;
    
    // 通知外部抓发流过程中的回调
    public OnPublishStreamErrListener publishStreamErrListener;
    
    // 音视频数据回调监听器
    /**
     * 媒体流事件
     */
    public OnMediaListener mediaListener;
    
    public String domain = "";
    
    public int maxRetries = 5;
    
    public boolean allowSetupTeacher = false;
    
    public boolean isRecordingStarted = false;

    public CCSurfaceRenderer surfaceRenderer;
    
    public CCLiveEventCallBack liveEventCallBack;
    
    public OnRecivePublishError publishErrorListener;
    
    // Listener
    public OnStartNamedListener startNamedListener;
    
    public OnReceiveNamedListener receiveNamedListener;
    
    public OnAnswerNamedListener answerNamedListener;
    
    // 老师下麦
    public OnTeacherDownListener teacherDownListener;
    
    public OnRoomTimerListener roomTimerListener;
    
    public OnRollCallListener rollCallListener;
    
    // 课堂锁
    public OnLockListener lockListener;
    
    public OnInterWramMediaListener interWramMediaListener;
    
    // 头脑风暴
    /**
     * 头脑风暴
     */
    public OnBrainStomListener brainStormListener;
    
    // 投票
    public OnBallotListener ballotListener;
    
    // 红花
    public OnSendFlowerListener sendFlowerListener;
    
    // 奖杯
    public OnSendCupListener sendCupListener;
    
    public OnFollowUpdateListener followUpdateListener;
    
    public CustomCallback customCallback;
    
    public OnMediaModeUpdateListener mediaModeUpdateListener;
    
    // 双师模式
    public OnDoubleTeacherListener doubleTeacherListener;
    
    public OnDoubleTeacherDocListener doubleTeacherDocListener;
    
    public OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;
    
    // 属性
    /**
     * 互动参数
     */
    public CCInteractBean interactBean;
    
    public CCBaseBean baseBean;
    
    public CCCityBean cityBean;
    
    /**
     * While true, publish is refused with code 262. leave sets it back to false first.
     */
    // 全体禁音标示
    public boolean audioMuteOverride = false;
    
    // 是否已进行过joinroom操作
    public boolean connected = false;
    
    /**
     * 帧率
     */
    public int audioBitrate;
    
    public DocInfo docInfo;
    
    public IDocView docView;
    
    public IPPTView pptView;
    
    /**
     * 用户角色，0老师，4助教
     */
    public int userRole;
    
    /**
     * This turns true after the first room context, and gates the one-time live-time shift.
     */
    public volatile boolean isUserListReady = false;
    
    public String serverUrl = "";
    
    /**
     * The height in "640x480" matches videoHeight (480). Change both together to keep them in
     * step.
     */
    /**
     * Width x height. videoHeight below holds the same 480.
     */
    public String videoResolution = "640x480";
    
    public int fps = 15;                            //默认帧率
    
    public int resolution = 1;
    
    /**
     * 视频尺寸
     */
    /**
     * 视频高度
     */
    public int videoHeight = 480;
    
    public boolean videoEnabled = true;
    
    /**
     * 视频码率
     */
    /**
     * 推送视频码率
     */
    public int mVideoBitrate;
    
    /**
     * An AtomicBoolean lets the join flag be tested and set in one atomic step across threads.
     */
    public AtomicBoolean isJoining = new AtomicBoolean(false);
    
    public AcquisitionDB acquisitionDb = null;
    
    /**
     * This lists the ids that have answered the current roll call. A new roll-call list clears it.
     */
    public ArrayList<String> answeredUserIds = new ArrayList<>();

    public Publication publication;

    public boolean mReady = false;
    
    public boolean firstJoin = true;
    
    public int speakCount = 0;
    
    public int raiseHandCount = 0;
    
    public int interactCount = 0;
    
    /**
     * setSubStreamAudio also uses this as a scratch flag. It stays true after the local mic was
     * muted because the user's setting forbids audio.
     */
    public boolean isSwitching = false;

    public String publishUrl;
    
    public String playUrl = "";
    
    // 回调
    public OnClassStatusListener classStatusListener;

    public OnMediaSyncListener mediaSyncListener;
    
    /**
     * 用户本地流
     */
    public LocalStream localStream;
    
    //本地流
    /**
     * 本地推送流
     */
    public CCStream localStream2;

    // 流状态监听
    public OnNotifyStreamListener mClientObserver;
    
    public OnPublishMessageListener publishMessageListener;
    
    public int mState;
    
    /**
     * In mode 2, leave resets this to false.
     */
    public boolean isRejoining = false;
    
    public boolean isKicked = false;
    
    public long joinTimeMillis;
    
    /**
     * 直播状态，1直播中，0未直播
     */
    public int liveStatus;
    
    public String userId;
    
    public String avatarUrl = "";
    
    public String coverUrl = "";
    
    public String roomCode;
    
    public String channelName = "";
    
    public String sessionId;
    
    public String languageCode = "";
    
    public String regionCode = "";
    
    public int reportInterval = 60;
    
    public OnCCJoinCallBack joinCallBack;
    
    /**
     * volatile makes a newly assigned RoomContext visible to other threads at once. It does not
     * guard changes made inside the object.
     */
    /**
     * Volatile so a reader on another thread sees the null written by disconnectSocket or
     * changeDomainRelease.
     */
    /**
     * Volatile, so a context set on another thread is seen here. Every reader checks for null
     * first.
     */
    /**
     * Declared volatile, so a new room context is visible to other threads reading it, such as
     * locklistener.
     */
    /**
     * Declared volatile so a context set on one thread is seen by the others. setSubStreamAudio
     * does nothing while this is null.
     */
    /**
     * Volatile, so observer and callback threads see the latest room context without locking.
     */
    public volatile RoomContext mRoomContext;
    
    public OnRoomBroadcastListener roomBroadcastListener;
    
    public OnRtmpListener rtmpListener;
    
    public OnRtmpSyncListener rtmpSyncListener;
    
    public OnChatManagerListener chatManagerListener;
    
    public OnDocSyncMessageListener docSyncMessageListener;
    
    public OnUserSyncMessageListener userSyncMessageListener;
    
    public OnUserCountUpdateListener userCountUpdateListener;
    
    public OnStreamStatsListener streamStatsListener;
    
    public OnOperationDocListener operationDocListener;

    public OnDocViewListener docViewListener;
    
    public OnBarLeyListener barLeyListener;
    
    // 用户信息列表变更监听器
    public OnUserRoomStatus userRoomStatusListener;
    
    public OnUserHand userHandListener;
    
    public OnTemplateTypeUpdateListener templateTypeUpdateListener;   //模版类型更新监听
    
    public OnTeacherGoListener teacherGoListener;
    
    public OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
    
    public OnGetVoiceVolumeListener voiceVolumeListener;
    
    public OnInterludeMediaListener interludeMediaListener;

    /**
     * This set is numbered apart from PLATFORM_*. ZEGO_PLATFORM and PLATFORM_ATLAS are both 0x02,
     * so values from the two sets must not be compared or stored in the same field.
     */
    public static final int ZEGO_PLATFORM = 0x02;
    
    public static final int AGORA_PLATFORM = 0x01;
    
    public static final int ATLAS_PLATFORM = 0x00;
    
    public String userName = "";
    
    // 屏幕共享Id
    public static final String SHARE_SCREEN_STREAM_ID = "isScreen";
    
    public static final String SHARE_SCREEN_STREAM_NAME = "共享桌面";
    
    public boolean isClosing = false;
    
    /**
     * A HashMap with no locking of its own, and the field can also be reassigned.
     */
    public HashMap<String, Boolean> publishAV = new HashMap<>();
    
    /**
     * CopyOnWriteArrayList copies its array on every write. Iteration sees a snapshot and never
     * throws ConcurrentModificationException, which suits lists that are read far more than they
     * are changed.
     */
    // all of subscription info
    /**
     * Copy-on-write list, so adding or removing a subscription copies the backing array. The pause
     * and play methods read it by index.
     */
    /**
     * Copy-on-write, so subscribe callbacks can add beans while another thread is iterating the
     * list without disturbing that iteration.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    
    /**
     * A plain HashMap has no locking of its own, so use from more than one thread needs outside
     * synchronization. Being final only fixes the reference, not its contents.
     */
    /**
     * Rendering views are keyed by id. Key 0 holds the local preview.
     */
    /**
     * Keyed by any object and backed by a plain HashMap, unlike the copy-on-write lists here.
     */
    /**
     * A plain HashMap with no synchronization. The mode 1 and mode 2 leave paths clear it.
     */
    // 渲染控制
    /**
     * Keyed by Object. The local camera view is stored under the boxed Integer 0.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    
    /**
     * Only the mode 2 leave path clears this map.
     */
    public final HashMap<Object,CCAtlasCallBack> atlasCallbackMap=new HashMap<>();
    
    /**
     * Same copy-on-write rule as subscriptions: renderers can be iterated while another thread
     * adds or removes one.
     */
    /**
     * Filled only in connect mode 0, by initSurfaceContext.
     */
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers =
            new CopyOnWriteArrayList<CCSurfaceRenderer>();
    
    /**
     * Passed to RoomApi.setTimeouts on every changeServerDomain call, so a new value takes effect
     * on the next domain change.
     */
    /**
     * These three fields are in milliseconds. setTimeOut fills them from seconds.
     */
    public long connectTimeout = 10000L;
    
    public long connectTimeout2 = 10000L;
    
    public long responseTimeout = 10000L;

    /**
     * Timer() starts its own non-daemon thread at construction. That thread keeps running until
     * cancel() is called, even if no task was ever scheduled.
     */
    /**
     * new Timer() starts its non-daemon worker thread as soon as the client is constructed, before
     * any task is scheduled.
     */
    public Timer heartbeatTimer = new Timer();

    public ArrayList<CCUser> users = null;
    
    /**
     * A volatile flag makes a write seen by other threads at once. On its own it does not make a
     * check followed by a set atomic.
     */
    public volatile boolean userListUpdating = false;
    
    public CCAuditBean auditBean;
    
    public TimerTask timerTask;
    
    /**
     * Swapping the list reference is seen by all threads, but adding to or removing from the list
     * itself is not synchronized.
     */
    public volatile ArrayList<CCUser> prevUsers = null;

    public volatile ArrayList<CCUser> latestUsers = null;
    
    /** Reads the report domain and interval from the server response. */
    public EasyCallback domainCallback = new EasyCallback() {
        
        @Override
        public void onFailure(EasyCall call, Throwable re) {
            // A failed request changes no client state, so the previous domain and interval stay
            // in effect.
            re.toString();
        }
        
        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                // All four reads below finish before any setter runs. A response missing "result",
                // "data", "domain" or "interval" throws into the empty catch and leaves every
                // setting as it was.
                JSONObject obj = ParseUtil.getJsonObj(response.string());
                // The value is discarded. The call is kept because org.json throws JSONException
                // for a missing key, so a response without "result" is rejected here.
                obj.getString("result");
                JSONObject data = obj.getJSONObject("data");
                String reportDomain = data.getString("domain");
                int interval = data.getInt("interval");
                CCAtlasClient.setFrameRate(CCAtlasClient.this, interval);
                CCAtlasClient.setDomain(CCAtlasClient.this, reportDomain);
                // Runs only after both setters have returned. An exception here is also swallowed
                // by the empty catch.
                CCAtlasClient.getSpeakApi(CCAtlasClient.this).updateDomain(CCAtlasClient.getDomain2(CCAtlasClient.this));
            } catch (Exception e) {
            }
        }
    };
    
    public EasyCallback timerCallback = new EasyCallback() {
        
        @Override
        public void onFailure(EasyCall call, Throwable re) {
            re.toString();
        }
        
        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                JSONObject obj = ParseUtil.getJsonObj(response.string());
                obj.getString("result");
                // Unlike domainCallback, this reads "timer" from the top level, not from "data",
                // and passes it to the same setFrameRate. A missing or non-integer value is
                // swallowed and the old value stays.
                int timer = obj.getInt("timer");
                CCAtlasClient.setFrameRate(CCAtlasClient.this, timer);
            } catch (Exception e) {
            }
        }
    };
    
    public EasyCallback requestCallback = new EasyCallback() {
        
        @Override
        public void onFailure(EasyCall call, Throwable re) {
            re.toString();
        }
        
        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                // Only checks that the body parses and has a "result" key. The value and any
                // exception are dropped, so nothing here reports success or failure.
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {
            }
        }
    };
    
    public EasyCallback startCallback = new EasyCallback() {
        
        @Override
        public void onFailure(EasyCall call, Throwable re) {
            re.toString();
        }
        
        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                // Same as requestCallback: the "result" value is read and dropped, and errors are
                // swallowed.
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {
            }
        }
    };
    
    /**
     * Shared sink for fire-and-forget reports such as reportStatus. It reads "result" only as a
     * check and drops both failures and parse errors.
     */
    public EasyCallback heartbeatCallback = new EasyCallback() {
        
        @Override
        public void onFailure(EasyCall call, Throwable re) {
            re.toString();
        }
        
        @Override
        public void onResponse(EasyCall call, EasyResponse response) {
            try {
                // Same as requestCallback. A heartbeat response has no effect on client state.
                ParseUtil.getJsonObj(response.string()).getString("result");
            } catch (Exception e) {
            }
        }
    };
    
    public int speakStatus = 0;
    
    public int maxVideoCount;
    
    public NumberHolder numberContainer = new NumberHolder();
    
    public List<Long> timestampList = new ArrayList<Long>();
    
    public List<Integer> indexList = new ArrayList<Integer>();
    
    /**
     * Each ThreadLocal keeps a separate value per thread, so a value set on one thread is not seen
     * by another.
     */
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
    
    /**
     * org.json's JSONArray has no locking of its own.
     */
    public JSONArray pendingJsonArray = new JSONArray();
    
    /**
     * 500 ms gives two polls per second.
     */
    public static final int POLL_INTERVAL_MS = 500;
    
    /**
     * 2000 ms, or 2 seconds.
     */
    public static final int HEARTBEAT_DELAY_MS = 2000;

    public static OnPublishStreamErrListener getPublishStreamErrListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.publishStreamErrListener;
    }

    public OtherConferenceObserver remoteObserver;

    public static OtherConferenceObserver getScreenProxy(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.remoteObserver;
    }

    public ConferenceClient joinClient;

    public static ConferenceClient getScreenConferenceClient(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.joinClient;
    }

    /**
     * Set to true when subscribing finds no remote streams and the client leaves the conference to
     * retry.
     */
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

    public static OnGetVoiceVolumeListener getVoiceVolumeListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.voiceVolumeListener;
    }
    public static CCLiveEventCallBack getLiveEventCallBack(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.liveEventCallBack;
    }
    public static CCJoinChannelCallBack getJoinChannelCallBack(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.joinChannelCallBack;
    }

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
    /**
     * Holds the requests issued by the status, token and play-info calls.
     */
    /**
     * Holds in-flight calls from joinCallBackRoom. It must be assigned before use.
     */
    /**
     * setRegion adds every request it starts to this list.
     */
    public List<EasyCall> pendingCalls;
    public RoomApi2 apiHelper;
    public ArrayList<String> stringList;
    public static RoomApi getApiClient(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.apiClient;
    }
    public static List getEasyCalls(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.pendingCalls;
    }
    public static LocalStream getLocalStream(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.localStream;
    }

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

    public static int getVideoHeight(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.videoHeight;
    }

    public static int getVideoBitrate(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.mVideoBitrate;
    }

    /**
     * Returns the audioBitrate field, whose doc says frame rate. The stream reports pass it as the
     * fps value.
     */
    public static int getVideoFps(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.audioBitrate;
    }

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
    public AtlasConferenceObserver conferenceObserver;

    /**
     * CopyOnWriteArrayList iterators work on a snapshot. Engine callbacks can add streams while
     * another thread iterates, and no ConcurrentModificationException is thrown.
     */
    /**
     * Copy-on-write lists let callbacks iterate while other threads add or remove streams.
     */
    // 所有流集合
    public CopyOnWriteArrayList<CCStream> remoteStreams;

    public static CopyOnWriteArrayList getStreamList(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.remoteStreams;
    }

    public CopyOnWriteArrayList<CCStream> removedStreams;

    public static CopyOnWriteArrayList getRemovedStreams(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.removedStreams;
    }

    public static CopyOnWriteArrayList getSubscriptionBeans(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.subscriptions;
    }

    // 源流
    /**
     * The for-each loops over these lists walk a snapshot, so streams added or removed during a
     * loop are not seen by that loop.
     */
    /**
     * 存储所有RemoteStream
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams;
    // 可以进行订阅的流
    /**
     * Iteration works on a snapshot; index-based loops that remove entries can still see other
     * threads' changes between size() and get().
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams;
    public CopyOnWriteArrayList<CCStream> remoteStreamList;

    public static CopyOnWriteArrayList getRemoteStreamList(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.remoteStreamList;
    }
    // 可以添加流通知
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams;

    public static TimerTask getTimerTask(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.timerTask;
    }

    /**
     * This holder class is initialized on the first getInstance() call. JVM class initialization
     * makes that happen once, even with concurrent callers.
     */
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

    public static CCAtlasClient getInstance() {
        return InstanceHolder.getClient();
    }

    public static String getDomain(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.domain;
    }
    /**
     * Returns publishUrl.
     */
    public static String getServerToken(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.publishUrl;
    }
    /**
     * 0 uses localStream2, 1 uses workerThread's engine, 2 uses the Zego helpers.
     */
    /** 开启的 链接模式：0 默认，1 agora，2 zego **/
    /**
     * 连接模式：1 声网，2 即构，其它为默认会议连接
     */
    /**
     * Only mode 2 is checked in this class. It makes orientation and camera setters take effect at
     * once.
     */
    /**
     * Backend selector read by every media method: 0, 1 or 2.
     */
    /** 连麦方式：1声网，2zego，其余为WebRTC */
    // 1: Agora, 2: Zego, otherwise the conference client
    /**
     * Selects the media path: 1 uses the worker thread's engine, 2 uses the ZG helpers, and any
     * other value uses the LocalStream path.
     */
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

    public int disconnectReason = 2;

    public static int getDisconnectReason(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.disconnectReason;
    }
    public static int getReconnectLimit(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.maxRetries;
    }
    public SyncMessageCallback mediaProxy;

    public static SyncMessageCallback getMediaProxy(CCAtlasClient cCAtlasClient) {
        // Leaving a room (disconnectSocket) drops it; the next join's MQTT connection gets a new one.
        if (cCAtlasClient.mediaProxy == null) {
            cCAtlasClient.mediaProxy = cCAtlasClient.new SyncMessageCallback();
        }
        return cCAtlasClient.mediaProxy;
    }

    /**
     * Reads userRole, which onJoinChannelSuccess compares with 0.
     */
    public static int getJoinStatus(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.userRole;
    }

    public static OnAtlasServerListener getAtlasServerListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.atlasServerListener;
    }
    public static OnUserSyncMessageListener getUserSyncListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.userSyncMessageListener;
    }
    public static OnDocSyncMessageListener getDocSyncListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.docSyncMessageListener;
    }

    public static OnInterludeMediaListener getInterludeMediaListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.interludeMediaListener;
    }

    public static OnSwitchSpeak getSwitchSpeakListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.switchSpeakListener;
    }
    public static OnStreamStatsListener getStreamStatsListener(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.streamStatsListener;
    }

    public static OnStreamNetStatsListener getStreamNetStatsListener(
            CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.streamNetStatsListener;
    }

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

    public static ConcurrentHashMap getAttributeMap(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.attributeMap;
    }

    /**
     * Reads audioMuteOverride.
     */
    public static boolean isScreenShareEnabled(CCAtlasClient cCAtlasClient) {
        return cCAtlasClient.audioMuteOverride;
    }
    public boolean frontCamera = true;
    public String localStreamId = "";
    public ArrayList<CCUser> oldUsers = null;

    private void runOnUiThread(Runnable runnable) {
        // The runnable always runs later on the main handler's thread, even when this is called
        // from that thread.
        this.mMainHandler.post(runnable);
    }

    public static Context getContext2(CCAtlasClient client) {
        return client.context;
    }

    public static RoomApi2 getSpeakApi(CCAtlasClient ccAtlasClient) {
        return ccAtlasClient.apiHelper;
    }

    public static String getRoomTag(CCAtlasClient client) {
        return client.localStreamId;
    }

    public static CCAuditBean getAuditBean(CCAtlasClient client) {
        return client.auditBean;
    }

    public static String getRoomIdOf(CCAtlasClient client) {
        return client.currentRoomId();
    }

    public static OnServerListener getServerListener(CCAtlasClient client) {
        return client.serverListener;
    }

    public static ConferenceClient getConferenceClient(CCAtlasClient client) {
        return client.conferenceClient;
    }

    public static WorkerThread getWorkerThreadOf(CCAtlasClient ccAtlasClient) {
        return ccAtlasClient.workerThread;
    }

    @Override
    public void AnswerRollCallListener(String content) {
        try {
            String userId = ParseUtil.parseUserId(content);
            // A repeat answer from the same user is ignored. The listener gets the list before
            // this user is added, so the list does not yet hold the new id.
            if (!answeredUserIds.contains(userId)) {
                if (answerNamedListener != null) {
                    answerNamedListener.onAnswered(userId, answeredUserIds);
                }
                answeredUserIds.add(userId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean AuthTeacherToTalker(boolean isAllowedTalker, String userId){

        // Only roles 0 and 4 may authorize.
        if(userRole != 0 && userRole != 4){
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
            return false;
        }

        // The status is "talker" when userId is among the online users, and "audience" otherwise.
        String userStatus = "audience";
        for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
            if (ccUser.getUserId().equals(userId)) {
                userStatus = "talker";
            }
        }

        try {
            updateAllowAssistant(isAllowedTalker, userId, userStatus);
        } catch (JSONException e) {
           // A failure to build the request returns false instead of throwing.
           return false;
        }
        return true;
    }

    public void CCReportLogInfo() {
        if (userId == null) {
            return;
        }
        if (interactBean == null) {
            return;
        }

        apiClient.getUploadLogUrl(userId, interactBean.getRoom().getRoomId(),
                new EasyCallback() {

                    @Override
                    public void onFailure(EasyCall arg0, Throwable arg1) {

                    }

                    @Override
                    public void onResponse(EasyCall arg0, EasyResponse response) {
                        String zipFileName = CollectCrashToFile.getInstance().setZipFile();

                        if(zipFileName != null){
                            final File upLoadFile = new File(zipFileName);
                            try {
                                // Nothing happens when no zip file name comes back. Upload errors
                                // are only printed, and no caller is told.
                                OKHttpUtil.updateFileWithProgress(CCInteractSDK.getInstance().getContext(), response.url(), upLoadFile, null, new OKHttpStatusListener(){

                                            @Override
                                            public void onSuccessed(String result) {

                                                // the result holds the upload signature, so it is not logged
                                                Log.e(CCAtlasClient.getTag(), "onSuccessed: upload policy received");
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    Map<String, String> params = new HashMap<>();

                                                    String Accessid = jsonObject.getString("accessid");
                                                    String policy = jsonObject.getString("policy");
                                                    String Signature = jsonObject.getString("signature");
                                                    // The object key is the returned dir plus the zip's
                                                    // file name. For example, dir "logs" and file
                                                    // "crash.zip" give "logs/crash.zip".
                                                    String Key =  jsonObject.getString("dir") + "/" + upLoadFile.getName();
                                                    String success_action_status = "200";
                                                    String host =  jsonObject.getString("host");

                                                    // These form fields go with the second upload to the
                                                    // returned host. The first upload's reply supplies
                                                    // the policy, signature and access id used here.
                                                    params.put("OSSAccessKeyId", Accessid);
                                                    params.put("policy", policy);
                                                    params.put("signature", Signature);
                                                    params.put("key", Key);
                                                    long t = System.currentTimeMillis();
                                                    params.put("success_action_status", success_action_status);

                                                    OKHttpUtil.updateFile(CCInteractSDK.getInstance().getContext(), host, upLoadFile, params, new OKHttpStatusListener() {
                                                        @Override
                                                        public void onSuccessed(String result) {
                                                            Log.e(CCAtlasClient.getTag(), "onSuccessed: crash file" + result);
                                                        }

                                                        @Override
                                                        public void onFailed(int errorCode, String errorMsg) {
                                                        }
                                                    });

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailed(int responseCode, String responseMsg) {

                                            }
                                        },
                                        new ProgressListener() {
                                            @Override
                                            public void onProgressStart(long maxLength) {

                                            }

                                            @Override
                                            public void onProgressChanged(long progress, long maxLength) {

                                            }

                                            @Override
                                            public void onProgressFinish() {

                                            }

                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
        );
    }

    public SurfaceView CreateZegoView(Context context) {
        SurfaceView localView = new SurfaceView(context);
        // The view fills its RelativeLayout parent.
        localView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        localView.setVisibility(View.VISIBLE);
        return localView;
    }

    /**
     * 接收主讲人踢出学生
     */
    @Override
    public void KickOutListener(final String data) {
        // The listener is told first. isKicked then stops RoomContextListener from rejoining after
        // this user leaves the list.
        if (barLeyListener != null) {
            barLeyListener.onKickOut(data);
        }
        isKicked = true;
    }

    /**
     * 接收老师切换白板
     */
    @Override
    public void PPtAnimationListener(final String content) {
        if (docViewListener != null) {
            docViewListener.onWebView(content);
        }
    }

    @Override
    public void PageChangeListener(final String content) {
        if (docViewListener != null) {
            docViewListener.onImageView(content);
        }
    }

    /**
     * 排麦变化通知
     */
    @Override
    public void QueueMaiListener(final String data) {
        try {
            if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
                return;
            }
            joinTimeMillis = ParseUtil.parseTimestamp(data);

            // The current online list is passed in so the parsed users carry both their previous
            // and new lianmai status.
            ArrayList<CCUser> OnLineUsers = ParseUtil.parseOnLineUsers(data, mRoomContext.getOnLineUsers());
            mRoomContext.setOnLineUsers(OnLineUsers);

            if (barLeyListener != null) {
                barLeyListener.onQueueMai(data);
            }

            for (CCUser ccUser:OnLineUsers){

                if(interactBean != null && interactBean.getLianmaiMode() == 1) {
                    // A raised hand is reported only in lianmai mode 1, and only on a change from
                    // status 0 to 1.
                    if (ccUser.getLianmaiStatusPre() == 0 && ccUser.getLianmaiStatus() == 1) {
                        if (userHandListener != null) {
                            userHandListener.UserHand(ccUser);
                        }
                    }
                }
                // speakStatus follows the last role-4 user in the list. If there is none, it keeps
                // its old value.
                if(ccUser.getUserRole() == 4){
                    if(ccUser.getLianmaiStatus() == 0){
                        speakStatus = 0;
                    }else {
                        speakStatus = 1;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RollCallListListener(String content) {

        try {
            // Each new roll-call list resets who has answered, so answers from an earlier roll
            // call don't count.
            answeredUserIds.clear();
            NamedResult namedResult = ParseUtil.parseNamedResult(content);
            if (userRole == 0 || userRole == 4 && mRollCallListListener != null) {
                startNamedListener.onStartNamedResult(namedResult.isAllow(), namedResult.getNamedids());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void RoomContextListener(String data) {
        ArrayList<CCUser> previousUsers = null;
        try {
            boolean teacherGone = true;
            // the first room context shifts the live time by the delay of the message
            if (interactBean != null && interactBean.getLiveTime() != null && !isUserListReady) {
                // On the first room context only, live time is shifted by how late this message
                // arrived. For example, a message stamped 1,000 ms and read at 1,300 ms adds 300
                // to a live time of 50,000, giving 50,300.
                long delay = System.currentTimeMillis() - ParseUtil.parseTimestamp(data);
                try {
                    interactBean.setLiveTime(String.valueOf(Long.valueOf(interactBean.getLiveTime()).longValue() + delay));
                } catch (Exception e) {
                }
                // This is set even when the live time is not numeric and the shift was skipped, so
                // the shift is tried only once per client.
                isUserListReady = true;
            }
            if (mRoomContext != null) {
                // This snapshot of online users must be taken before parseRoomContext replaces
                // mRoomContext. Otherwise the join check compares the new list with itself.
                previousUsers = mRoomContext.getOnLineUsers();
            }
            if (latestUsers != null) {
                // prevUsers keeps the list from the last handled context, while previousUsers
                // holds the list read from mRoomContext just now. Joins and leaves are checked
                // against these two snapshots.
                prevUsers = latestUsers;
            }
            mRoomContext = ParseUtil.parseRoomContext(data, mRoomContext, interactBean);
            // Joins are looked for only when the online count grew. This is skipped on the first
            // context, where previousUsers is null.
            if (previousUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() > previousUsers.size()) {
                checkUsersJoined(previousUsers);
            }
            // Leaves are looked for when the count stayed the same or shrank, so a swap of one
            // user for another still reaches checkUsersLeft.
            if (prevUsers != null && mRoomContext != null && mRoomContext.getOnLineUsers().size() <= prevUsers.size()) {
                checkUsersLeft(prevUsers);
            }
            if (mRoomContext != null) {
                latestUsers = mRoomContext.getOnLineUsers();
            }
            Iterator<CCUser> iterator = mRoomContext.getOnLineUsers().iterator();
            boolean selfInRoom = false;
            while (iterator.hasNext()) {
                CCUser ccUser = iterator.next();
                // The local user counts as present only with a matching id and a role other than
                // 3. A match with role 3 leaves selfInRoom false.
                if (interactBean != null && ccUser.getUserId().equals(interactBean.getUserId()) && ccUser.getUserRole() != 3) {
                    updateLocalUser(ccUser);
                    selfInRoom = true;
                }
            }
            // An "inspector" always counts as staying, even when absent from the list.
            boolean stayed = (interactBean != null && interactBean.getUserRole().equals("inspector")) || selfInRoom;
            // the local user dropped out of the room without being kicked
            if (previousUsers != null && !stayed && !isKicked) {
                oldUsers = previousUsers;
                release();
                rejoinRoom(getRejoinParams());
            }
            if (teacherGoListener != null) {
                // teacherGone stays true unless some online user has role 0.
                for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                    if (ccUser.getUserRole() == 0) {
                        teacherGone = false;
                    }
                }
                teacherGoListener.OnTeacherGo(teacherGone);
            }
            Log.i(TAG, "ccx---->atlas--1-->RoomContextListener: ");
            if (barLeyListener != null) {
                barLeyListener.onRoomContext(data);
            }
        } catch (JSONException e) {
            Log.i(TAG, "ccx----->RoomContextListener: " + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void RoomSettingListener(final String data) {

        try {
            ArrayList<String>changekeys = ParseUtil.parseChangeAction(data);
            // Settings are parsed into interactBean before dispatch, so each listener below reads
            // the new values.
            ParseUtil.parseSetting(data,interactBean);
            for(String key:changekeys){

                switch (key){

                    case "allow_chat":
                        if(chatManagerListener != null){
                            chatManagerListener.onGag(interactBean.isAollowChat());
                        }
                        break;
                    case "allow_speak":
                        if(mRoomContext == null || mRoomContext.getOnLineUsers() == null ){
                            // This return ends the whole method, so no change key after this one
                            // is handled.
                            return;
                        }

                        if(barLeyListener != null){
                            barLeyListener.onAllowKickOut();
                        }
                        break;
                    case "allow_audio":
                        if(userRole == 0 || userRole == 4){
                            // Roles 0 and 4 return here and skip every key after this one. Only
                            // other roles have their audio switched.
                            return;
                        }
                        // isRollCalling is true only while enableAudio or disableAudio runs for
                        // this setting change.
                        isRollCalling = true;
                        if(interactBean.isAllAllowAudio()){
                            enableAudio(true);
                            interactBean.setAllAllowAudio(true);
                        }else{
                            disableAudio(true);
                            interactBean.setAllAllowAudio(false);
                        }
                        isRollCalling = false;
                        break;
                    case "is_follow":
                        if(followUpdateListener != null){
                            followUpdateListener.onFollow(interactBean.getFollowId());
                        }
                        break;
                    case "classtype":
                        if(barLeyListener != null){
                            barLeyListener.onUpdate(interactBean.getLianmaiMode());
                        }
                        break;
                    case "talker_audio":
                        if(talkerAudioStatusListener != null){
                            talkerAudioStatusListener.OnTalkerAudioStatus(interactBean.getTalkerOpenAudio());
                        }
                        break;
                    case "video_mode":
                        if(mediaModeUpdateListener != null){
                            mediaModeUpdateListener.onUpdate(interactBean.getMediaMode());
                        }
                        break;
                    default:break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void StartRollCallListener(String content) {

        try {
            // namedInfo is stored for every role, but only role 1 is told the duration.
            namedInfo = ParseUtil.parseNamedInfo(content);

            if (userRole == 1) {
                if (receiveNamedListener != null) {
                    receiveNamedListener.onReceived(namedInfo.getDuration());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void StreamExceptionUnpublish(final CCAtlasCallBack<Void> callBack) {
        // Nothing is done and no callback fires when the room is not live.
        if (!isRoomLive()) {
            return;
        }
        // The caller hears only of success. A failed unpublish is logged and callBack is never
        // called.
        CCAtlasCallBack<Void> callBack2 = new CCAtlasCallBack<Void>() {
            @Override
            public void onFailure(final int errorCode, final String msg) {
                Log.i(CCAtlasClient.getTag(), "ccx---->onFailure: " + "StreamExceptionUnpublish");
            }

            @Override
            public void onSuccess( Void info) {
                if(callBack != null){
                    callBack.onSuccess(null);
                }
                Log.i(CCAtlasClient.getTag(), "ccx---->onSuccess: " + "StreamExceptionUnpublish");
            }
        };

        unpublish2(callBack2);
    }

    public synchronized void StreamExceptionpublish() {
        if (!isRoomLive()) {
            return;
        }

        publish2((CCAtlasCallBack) null);
    }

    public synchronized void SubscribeStream(CCStream remoteStream, CCAtlasCallBack<CCStream> callBack) throws StreamException {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","["+getTime(System.currentTimeMillis())+"]: "+"SubscribeStream_CCInteractSDK:"+CCInteractSDK.getInstance());

        // The SDK must be initialized before any stream checks.
        checkSdkInitialized();

        // With no interactBean this returns silently, without an exception or a callback.
        if(interactBean == null){
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","["+getTime(System.currentTimeMillis())+"]: "+"SubscribeStream_mInteractBean: "+ " "+interactBean);
            return ;
        }

        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }
        // A stream is subscribed at most once, and never after it is removed. Both cases throw
        // instead of reporting through callBack.
        if (remoteStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been subscribed");
        }
        if (removedStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been removed");
        }

        subscribeStream(remoteStream, callBack);

    }

    public void addExternalOutput(String rtmpUrl, CCAtlasCallBack<Void> callBack) {

        if (!TextUtils.isEmpty(rtmpUrl) && rtmpUrl.startsWith("rtmp")) {
            return;
        }

        if (callBack != null) {
            callBack.onFailure(261, "serverUrl is wrong");
        }
    }

    @Override
    public void answerresultlistener(String content) {
        try {
            VoteResult voteResult = ParseUtil.parseVoteResult(content);
            if (rollCallListener!=null){
                rollCallListener.onResult(voteResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void assistantDownSpeakStatus( String userId, final CCAtlasCallBack<Void> callBack){
        apiClient.assistantDownSpeak(
                (userId == null ?  interactBean.getUserId() : userId),
                interactBean.getRoom().getRoomId(),
                new EasyCallback() {


                    @Override
                    public void onFailure(EasyCall easyCall, Throwable e) {
                        if(callBack != null){
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                        }
                    }

                    @Override
                    public void onResponse(EasyCall easyCall, EasyResponse response) {
                        if(callBack != null){
                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, null);
                            // What follows runs only when a callback was given. Publish state 1 is
                            // moved to 2 and reported with the aid. State 2 is reported with the
                            // Zego stream id. Any other state goes to finishUnpublish.
                            if(CCAtlasClient.getPublishState(CCAtlasClient.this) == 1) {
                                CCAtlasClient.applyPublishState(CCAtlasClient.this, 2);
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportUnpublish(
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        String.valueOf(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getAid()),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getVideoFps(CCAtlasClient.this),
                                        System.currentTimeMillis(),
                                        null);
                                if(CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null){
                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }
                            }else if(CCAtlasClient.getPublishState(CCAtlasClient.this) == 2){
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportUnpublish(
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId(),
                                        CCAtlasClient.getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                        CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getVideoFps(CCAtlasClient.this),
                                        System.currentTimeMillis(),
                                        null);
                                if(CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null){
                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                }

                            }else{
                                CCAtlasClient.finishUnpublish(CCAtlasClient.this, (CCAtlasCallBack) null);
                            }
                        }

                    }
                }
        );
    }

    public void assistantUpdateSpeakStatus(String roomId, String userId, String streamId, String extra, final CCAtlasCallBack<Void> callBack) {

        apiClient.assistantUpdateSpeak(
                roomId, userId, streamId, extra, new EasyCallback() {

                    @Override
                    public void onFailure(EasyCall easyCall, Throwable e) {

                    }

                    @Override
                    public void onResponse(EasyCall easyCall, EasyResponse response) {

                        if(callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }
                }
        );
    }

    public void attachLocalCameraStram(CCSurfaceRenderer mRenderer) throws StreamException {

        // Mode 1 renders through the RtcEngine, mode 2 through the Zego helper, and any other mode
        // through the given renderer.
        if(connectMode ==1){
            SurfaceView surfaceView = RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());

            // With autoSubscribe, RENDER_MODE_FIT shows the whole frame with bars. Otherwise
            // RENDER_MODE_HIDDEN fills the view and crops.
            if (autoSubscribe) {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, 0));

            } else {
                getWorkerThread().getRtcEngine().setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            }

            // The local preview view is stored under key 0 in surfaceViews.
            surfaceViews.put(0, surfaceView);
            getWorkerThread().preview(true, surfaceView, 0);
        }else if(connectMode == 2){
            SurfaceView localView = CreateZegoView(CCInteractSDK.getInstance().getContext());
            surfaceViews.put(0, localView);
            ZGPublishHelper.sharedInstance().startPreview(localView);
        }else{
            this.surfaceRenderer = mRenderer;
            // The mirror setting follows frontCamera. The renderer is kept even with no local
            // stream yet, and it is only attached once localStream2 exists.
            mRenderer.setMirror(frontCamera);
            if (localStream2 != null) {
                this.localStream2.attach(mRenderer);
            }
        }
    }

    public void cancelAllRequest() {
        for(EasyCall it: pendingCalls){
            // Only executed calls are cancelled. The list is emptied either way.
            if (it.isExecuted()) {
                it.cancel();
            }
        }
        pendingCalls.clear();

    }

    //发送奖杯
    public boolean ccSendCupData(String userId, String cupType) {

        // The checks run in order: room live, role 0 or 4, non-empty userId, known online list.
        // The first one that fails returns false.
        if (!isRoomLive()) {
            return false;
        }

        if (userRole != 0 && userRole != 4) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
            return false;
        }

        try {
            // The local user's id is sent as the sender of the cup.
            sendCupReward(userId, cupType, interactBean.getUserId());
        } catch (JSONException e) {
            return false;
        }
        return true;
    }
    public ArrayList<String> auditorGagList;       //学生禁言列表

    /**
     * 断开socket连接
     */
    public void disconnectSocket() {
        // Capture is released before any stream list or reference is cleared, and the stream
        // listener is dropped before the lists are emptied.
        releaseCapture();
        mClientObserver = null;
        mNotifyRemoteStreams.clear();
        remoteStreams.clear();
        removedStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        remoteStreamList.clear();
        mRoomContext = null;
        interactBean = null;
        mediaProxy = null;
        auditorGagList.clear();
        doubleSwitch = false;
        // Room state is released after the local fields are reset, and the MQTT instance is
        // released last.
        release();
        //释放mqtt实例
        MqttManager.getInstance().release();
    }

    /**
     * Builds the local stream for the current connectMode, then applies the room's initial camera
     * and mic restrictions. Returns without doing anything when interactBean is null. Any
     * exception inside abandons the remaining steps silently.
     */
    public void createLocalStream(Context context, int cameraTex, boolean bAudioOnly) {
        try {
            if (interactBean == null) return;
            {
                // Publishing flags are reset to audio and video on before every stream creation,
                // regardless of bAudioOnly.
                publishAV.put("audio", true);
                publishAV.put("video", true);
                ZGConfigHelper.sharedInstance().setPublishAV(publishAV);
            }
            // The bitrate is derived from resolution first because the builder takes both.
            mVideoBitrate = switchResolution(resolution);

            LocalStreamConfig config = new LocalStreamConfig.LocalStreamConfigBuilder()
                    .fps(fps)
                    .cameraType(frontCamera ? 0 : 1)
                    .resolution(resolution)
                    .videoBitrate(mVideoBitrate)
                    .build();
            // Mode 0 keeps its own stream object and mode 2 configures Zego publishing. Mode 1
            // creates nothing here and relies on workerThread's engine later.
            if (connectMode == 0) {
                localStream2 = createLocalStream2(config, bAudioOnly);
            } else if (connectMode == 2) {
                configZegoPublish(resolution, config.fps, mVideoBitrate);
            }

            // For role 1, cameraTex 0 means starting with the camera off. The local stream, the
            // media flag and the server are all updated.
            if (userRole == 1 && cameraTex == 0) {
                if (connectMode == 1) {
                    if (workerThread != null) {
                        workerThread.getRtcEngine().muteLocalVideoStream(true);;
                    }
                } else if (connectMode == 2) {
                    // Uses the NotUpdate variant here, while disableVideo uses enableCamera.
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(false);;
                } else {
                    if (localStream2 != null) {
                        localStream2.disableVideo();
                    }
                }
                // Second argument 1 marks video and 0 marks audio, matching the paired
                // updateAllowVideo and updateAllowAudio calls.
                setAllowMedia(false, 1);
                // 更新服务端
                try {
                    updateAllowVideo(false, interactBean.getUserId());
                } catch (JSONException ignored) {
                }
            }
            // Role 1 starts muted when the room does not allow everyone's audio.
            if (userRole == 1 && !interactBean.isAllAllowAudio()) {
                if (connectMode == 1) {
                    if (workerThread != null) {
                        workerThread.getRtcEngine().muteLocalAudioStream(true);;
                    }
                } else if (connectMode == 2) {
                    ZGConfigHelper.sharedInstance().enableMic(false);
                } else {
                    if (localStream2 != null) {
                        localStream2.disableAudio();
                    }
                }
                setAllowMedia(false, 0);
                // 更新服务端
                try {
                    updateAllowAudio(false, interactBean.getUserId());
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception e) {
        }
    }

    public void closeLocalCameraStream() {
        releaseCapture();
    }

    public void detachLocalCameraStram(CCSurfaceRenderer ccSurfaceRenderer) throws StreamException {
        // Mode 2 stops the Zego preview regardless of the renderer passed, and mode 1 does
        // nothing.
        if (connectMode == 2) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
        } else if (connectMode == 0) {
            if (localStream2 != null) {
                localStream2.detach(ccSurfaceRenderer);
            }
        }
    }

    /**
     * 设备错误信息
     */
    @Override
    public void devicefaillistener(String data) {
        try {
            // Malformed JSON, or a missing userid or name key, throws JSONException, which is
            // dropped, so the listener is not called.
            JSONObject jsonObject = new JSONObject(data);
            if (publishErrorListener != null) {
                publishErrorListener.onError(jsonObject.getString("userid"), jsonObject.getString("name"));
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * 绘图数据
     */
    @Override
    public void drawlistenerlistener(String data) {
        // Reading the field once into a local means a listener cleared on another thread between
        // the check and the call cannot cause a null dereference.
        OnDocViewListener docViewListener = this.docViewListener;
        if (docViewListener != null) {
            docViewListener.onDrawData(data);
        }
    }

    /**
     * 聊天图片
     */
    @Override
    public void chatimagelistener(String data) {
        // Same local-copy pattern as drawlistenerlistener.
        OnChatManagerListener chatManagerListener = this.chatManagerListener;
        if (chatManagerListener != null) {
            chatManagerListener.onChatImage(data);
        }
    }

    /**
     * 聊天信息
     */
    @Override
    public void chatmessagelistener(String data) {
        OnChatManagerListener chatManagerListener = this.chatManagerListener;
        if (chatManagerListener != null) {
            chatManagerListener.onChatMessage(data);
        }
    }

    public void deleteContent(Context context) {
        // Clears every key in these preferences, not just one. commit writes synchronously on the
        // calling thread. The context argument is not used.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public void clear(String roomId, int type, String docId, String docName) {
        try {
            // interactBean must be set, and its live time is sent with the clear.
            sendDocClear(interactBean.getUserId(), roomId, type, docId, docName, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步界面
     */
    public void dealDocSync(String userid, String pageData, long timestamp) {
        // Message shape is {time, type "doc_sync", data {userid, timestamp, pageData}}, published
        // with the room id as topic. interactBean must be set.
        JSONObject jsonObject1 = new JSONObject();
        JSONObject newData = new JSONObject();
        try {
            jsonObject1.put("time", System.currentTimeMillis());
            jsonObject1.put("type", "doc_sync");
            newData.put("userid", userid);
            newData.put("timestamp", timestamp);
            newData.put("pageData", pageData);
            jsonObject1.put("data", newData);
            MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(),jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步列表
     */
    public void dealUserSync(long timestamp) {
        JSONObject jsonObject1 = new JSONObject();
        JSONObject newData = new JSONObject();
        try {
            jsonObject1.put("time", System.currentTimeMillis());
            jsonObject1.put("type", "list_sync");
            newData.put("userid", getInteractBean().getUserId());
            newData.put("timestamp", timestamp);
            jsonObject1.put("data", newData);
            // Publishing happens only when interactBean is set. The message matches doc_sync but
            // has type "list_sync" and no pageData.
            if(interactBean!=null){
                MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(),jsonObject1.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本人摄像头流ID
     *
     * @return stream id
     */
    public String getCameraStreamId() {
        // Returns an empty string, never null, when nothing is published or the publication has no
        // id.
        if (publication == null) {
            return "";
        } else {
            if (publication.id() == null) {
                return "";
            } else {
                return publication.id();
            }
        }
    }

    /**
     * 获取调度城市信息
     *
     * @param dispatchId 调度id
     */
    public void dispatch(String dispatchId, final CCAtlasCallBack<CCCityBean> ccAtlasCallBack) {
        // The dispatch id only selects the domain lookup; the dispatch request itself always sends
        // "1".
        changeServerDomain(null, null, dispatchId, new CCAtlasCallBack<Void>() {

            @Override
            public void onSuccess(Void object) {
                EasyCall easyCall = apiClient.requestDispatch("1", new EasyCallback() {

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            // Any exception from parsing or building the city bean is reported as
                            // code 260, the failure code this class uses for every request.
                            parse(response);
                            notifySuccess(ccAtlasCallBack, getCCCityBean());
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "dispatch: " + response.string());
                        } catch (Exception e) {
                            notifyFailed(260, e.getMessage(), ccAtlasCallBack);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "dispatch: " + t.getMessage());
                        notifyFailed(260, t.getMessage(), ccAtlasCallBack);
                    }
                });
                pendingCalls.add(easyCall);
            }

            // As shown, changeServerDomain never reports failure, so this branch is not reached
            // from it.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 获取调度城市列表
     */
    public void dispatchDelay(final CCAtlasCallBack<CCCityListSet> ccAtlasCallBack) {
        // Runs the same domain lookup as dispatch with a fixed dispatch id "1", and CityListLoader
        // receives the result.
        changeServerDomain(null, null, "1", new CityListLoader(
                this, ccAtlasCallBack));
    }


    /**
     * 获得录制文件callback信息
     *
     * @param userId 用户id
     * @param roomId 房间id
     * @param liveId 直播id
     */
    public void getCallbackInfo(String userId, String roomId, String liveId, final CCAtlasCallBack<String> ccAtlasCallBack) {
        // Null arguments fail here before any request is queued.
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(roomId, "roomid == null");
        ObjectHelper.requireNonNull(liveId, "liveid == null");
        EasyCall easyCall = apiClient.requestCallbackInfo(userId, roomId, liveId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackInfo: " + response.string());
                notifySuccess(ccAtlasCallBack, response.string());
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackInfo: " + t.getMessage());
                notifyFailed(260, t.getMessage(), ccAtlasCallBack);
            }
        });
        pendingCalls.add(easyCall);
    }

    /**
     * 获得录制文件的播放地址
     *
     * @param userId   用户id
     * @param recordId 录制id
     */
    public void getCallbackPlayUrl(String userId, String recordId, int fileId, final CCAtlasCallBack<String> ccAtlasCallBack) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");
        EasyCall easyCall = apiClient.requestCallbackPlayUrl(userId, recordId, fileId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                notifySuccess(ccAtlasCallBack, response.string());
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackPlayUrl: " + response.string());
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getCallbackPlayUrl: " + t.getMessage());
                notifyFailed(260, t.getMessage(), ccAtlasCallBack);
            }
        });
        pendingCalls.add(easyCall);
    }

    /**
     * 修改域名地址
     */
    public void changeServerDomain(final String key, final String area, String dispatchId, final CCAtlasCallBack<Void> ccAtlasCallBack) {
        // Timeouts are pushed to RoomApi on every domain change, before the custom URL shortcut,
        // so they apply on both paths.
        RoomApi.getInstance().setTimeouts(connectTimeout, connectTimeout2,responseTimeout);
        // A custom base URL overrides dispatch entirely: no lookup request is sent and the
        // callback succeeds at once.
        if (RoomApi.getInstance().getCustomBaseUrl() != null) {
            RoomApi.getInstance().setBaseUrl(RoomApi.getInstance().getCustomBaseUrl());
            notifySuccess(ccAtlasCallBack, null);
            return;
        }
        String scheme = "https://";
        // The default host is set before the lookup. It stays in effect whenever nothing later
        // replaces it: an empty dispatch list, no matching area code, a parse error or a network
        // failure.
        RoomApi.getInstance().setBaseUrl("https://api.service.example/");

        apiClient.requestRoomDomain(dispatchId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    RoomDomain roomDomain = ParseUtil.parseRoomDomain(response.string());
                    int abroad = 0;

                    if (!ParseUtil.getJsonObj(response.string()).isNull("abroad")) {
                        abroad = ParseUtil.getJsonObj(response.string()).getInt("abroad");
                    }
                    // With an area given, the per-entry list decides. The response's top-level
                    // abroad flag is used only when area is null.
                    if (area != null) {
                        if (roomDomain.getDispatchBean().size() == 0) {
                            //线上域名跳转
                            notifySuccess(ccAtlasCallBack, null);
                            return;
                        }
                        // The first entry whose area code equals area ends the loop. Entries with
                        // an abroad value other than 0 or 1 are passed over even when the code
                        // matches.
                        for (int i = 0; i < roomDomain.getDispatchBean().size(); i++) {
                            String CODE = ((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getAreaCode();
                            String BASE_URL = ((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getDomain();
                            if (((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getAbroad() == 1) {
                                //海外的域名
                                if (CODE.equals(area)) {
                                    RoomApi.getInstance().setBaseUrl(scheme + BASE_URL + "/");
                                    break;
                                }
                            } else if(((CCDispatchBean) roomDomain.getDispatchBean().get(i)).getAbroad() == 0){
                                if (CODE.equals(area)) {
                                    RoomApi.getInstance().setBaseUrl("https://api.service.example/");
                                    break;
                                }
                            }
                        }
                    } else {
                        if (abroad == 1) {
                            //线上的海外域名
                            RoomApi.getInstance().setBaseUrl("https://api-abroad.service.example/");
                        } else {
                            //线上域名
                        }
                    }
                    // Every outcome of this method reports success, including both catch blocks
                    // and onFailure. Callers always continue with whatever base URL is currently
                    // set.
                    notifySuccess(ccAtlasCallBack, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifySuccess(ccAtlasCallBack, null);
                } catch (ApiException e) {
                    e.printStackTrace();
                    notifySuccess(ccAtlasCallBack, null);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifySuccess(ccAtlasCallBack, null);
            }
        });
    }

    /**
     * 获取直播预览地址
     */
    public void getAuditRtmp(final String userId, final String liveId, final CCAtlasCallBack<CCRtmpBean> ccAtlasCallBack) {
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(liveId, "roomid == null");
        // The user id doubles as the dispatch id for the domain lookup.
        changeServerDomain(null, null, userId, new CCAtlasCallBack<Void>() {

            @Override
            public void onSuccess(Void object) {
                apiClient.requestAuditRtmp(userId, liveId, new EasyCallback() {

                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        CCRtmpBean ccRtmpBean = new CCRtmpBean();
                        try {
                            ccRtmpBean = ParseUtil.parseAuitCCRtmpBeanLogin(response.string());
                            notifySuccess(ccAtlasCallBack, ccRtmpBean);
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getAuditRtmp: " + response.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: " + "getAuditRtmp: " + t.getMessage());
                        notifyFailed(260, t.getMessage(), ccAtlasCallBack);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }

        });
    }

    /**
     * 表情奖励学生
     */
    public boolean ccSendFlowerData() {
        if (!isRoomLive()) return false;
        if (userRole != 1) return false;
        if (mRoomContext == null) return false;
        if (mRoomContext.getOnLineUsers() == null) return false;
        String studentId = null;
        String studentName = null;
        // If several users have role 0, the last one in the list wins. If none has, studentId and
        // studentName stay null and are still sent.
        for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
            if (ccUser.getUserRole() == 0) {
                studentId = ccUser.getUserId();
                studentName = ccUser.getUserName();
            }
        }
        try {
            sendFlower(studentId, studentName, interactBean.getUserId());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 通过userid进行禁言
     *
     * @param value  是否禁言
     * @param userId 禁言用户的id
     */
    public boolean gagOne(boolean value, String userId) {
        // Only roles 0 and 4 may gag.
        if (userRole != 0 && userRole != 4)
            return false;
        try {
            // A user id not found among online users is sent as audience; an online user id is
            // sent as talker.
            String type = "audience";
            if (mRoomContext == null) return false;
            if (mRoomContext.getOnLineUsers() == null) return false;
            for (final CCUser user : mRoomContext.getOnLineUsers()) {
                if (user.getUserId().equals(userId)) {
                    // 说明是学生要禁言
                    type = "talker";
                }
            }
            setAllowChat2(!value, userId, type);
            if (value) {
                // The list is an ArrayList, so gagging the same user twice adds two entries, and
                // one ungag removes only one of them.
                auditorGagList.add(userId);//加入禁言列表
            } else {
                auditorGagList.remove(userId);//取消禁言列表
            }
            return true;
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 获取SharedPreferences
     *
     * @param key 对应key
     * @return 对应boolean值
     */
    public boolean getBoolean(String key) {
        // Keys that are not stored read as true.
        return getBoolean(key, true);
    }

    // ============================================
    // ============= 摄像头/麦克风开关 ===============
    // ============================================

    public void disableAudio(boolean notify) {
        // connectMode 1 uses workerThread's engine, 2 uses the Zego helper, and any other value
        // uses localStream2. A missing engine holder or stream is skipped silently.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(true);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableMic(false);
        } else {
            if (localStream2 != null) {
                localStream2.disableAudio();
            }
        }
        audioControlled = true;
        // With notify false only the local device changes, and the media flag and the server are
        // left as they were.
        if (notify) {
            setAllowMedia(false, 0);
            // 更新服务端
            try {
                updateAllowAudio(false, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 禁用视频
     */
    public void disableVideo(boolean notify) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(true);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(false);
        } else {
            if (localStream2 != null) {
                localStream2.disableVideo();
            }
        }
        isDrawing = true;
        if (notify) {
            setAllowMedia(false, 1);
            // 更新服务端
            try {
                updateAllowVideo(false, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    public void enableAudio(boolean notify) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableMic(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableAudio();
            }
        }
        audioControlled = true;

        if (notify) {
            setAllowMedia(true, 0);
            // 更新服务端
            try {
                updateAllowAudio(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 开启麦克风
     *
     * @param notify 是否通知服务器
     */

    public void enableAudioNotUpdate(boolean notify) {
        // Differs from enableAudio only in mode 2, where the NotUpdate Zego call is used. The
        // server is still updated when notify is true.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalAudioStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableAudio();
            }
        }
        audioControlled = true;

        if (notify) {
            setAllowMedia(true, 0);
            // 更新服务端
            try {
                updateAllowAudio(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 开启视频
     *
     * @param notify 是否通知服务器
     */
    public void enableVideo(boolean notify) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableVideo();
            }
        }
        isDrawing = true;
        if (notify) {
            setAllowMedia(true, 1);
            // 更新服务端
            try {
                updateAllowVideo(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * 根据模式关闭本地视频
     */
    public void disableLocalVideo() {
        // Acts only in connectMode 1; in other modes this does nothing.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().enableLocalVideo(false);
            }
        }
    }

    /**
     * 根据不同模式开启本地视频
     */
    public void enableLocalVideo() {
        // Mode 1 re-enables the engine's local video and mode 2 turns the Zego camera on; mode 0
        // does nothing.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().enableLocalVideo(true);
            }
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCamera(true);
        }

    }

    /**
     * 开启视频
     *
     * @param notify 是否通知服务器
     */

    public void enableVideoNotUpdate(boolean notify) {
        // Differs from enableVideo only in mode 2, where the NotUpdate Zego call is used. notify
        // still controls the server update.
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteLocalVideoStream(false);
            }
        } else if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
        } else {
            if (localStream2 != null) {
                localStream2.enableVideo();
            }
        }
        isDrawing = true;
        if (notify) {
            setAllowMedia(true, 1);
            // 更新服务端
            try {
                updateAllowVideo(true, interactBean.getUserId());
            } catch (JSONException ignored) {
            }
        }
    }

    //============================================
    //============= 房间外接口 ======================
    //============================================
    /**
     * 修改域名时释放房间数据
     */
    public void changeDomainRelease() {
        // Unlike disconnectSocket, this keeps capture, the stream listener, mediaProxy,
        // remoteStreamList, doubleSwitch and the MQTT connection; only room data is dropped.
        mNotifyRemoteStreams.clear();
        remoteStreams.clear();
        removedStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        mRoomContext = null;
        interactBean = null;
        auditorGagList.clear();
        release();
    }

    public String roomId;

    public boolean barLeyClass = false;

    public boolean getIsDoubleSwitch() {
        return doubleSwitch;
    }

    public int localUid = 0;

    public void getPlayerVideoUrl(String token, CCAtlasCallBack<String> callBack){
        apiClient.fetchPlayerVideoUrl(userId, token, new EasyCallback() {
            @Override
            public void onFailure(com.bokecc.sskt.base.net.EasyCall call, Throwable e) {
                Log.i(getTag(), "onFailure: "+e.getMessage());
            }

            @Override
            public void onResponse(com.bokecc.sskt.base.net.EasyCall call, EasyResponse response) {
                String str = response.string();
                try {
                    JSONObject data = ParseUtil.getJsonObj(str).getJSONObject("data");
                    String app_url = null;
                    // app_playurl may be absent or JSON null. In both cases callBack receives
                    // null.
                    if (!data.isNull("app_playurl")) {
                        app_url = data.getString("app_playurl");
                    }
                    notifySuccess(CCAtlasClient.this, callBack, app_url);
                } catch (JSONException|ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Synchronized on the same lock as initWorkerThread, so a caller never sees a thread that is
     * still being created.
     */
    public synchronized WorkerThread getWorkerThread() {
        return workerThread;
    }


    /**
     * Before joining, a new empty bean is returned on each call, so changes made to it are not
     * kept.
     */
    public CCInteractBean getInteractBean() {
        checkSdkInitialized();
        if (null == interactBean) {
            return new CCInteractBean();
        }
        return interactBean;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * auditorGagList must be set before this is called.
     */
    public boolean isAuditorGag(String uid) {
        if (auditorGagList.contains(uid)) {
            return true;
        }
        return false;
    }

    public void isBarLeyClass(boolean barLeyClass) {
        this.barLeyClass = barLeyClass;
    }

    /**
     * Only status 1 counts as live.
     */
    public boolean isRoomLive() {
        return liveStatus == 1;
    }

    public String getDomainUrl() {
        return PrefsHelper.getInstance().getString("severUrl");
    }

    public EglBase getEglBase() {
        return eglBase;
    }

    // 连接状态监听
    public void getConnectionPubStats(final CCAtlasCallBack<ConnectionStatsWrapper> callBack) {
        // Without a publication, or when the stats call fails, callBack is never called.
        if (publication != null) {
            publication.getStats(new ActionCallback<RTCStatsReport>() {
                @Override
                public void onSuccess(RTCStatsReport result) {
                    ConnectionStatsWrapper conn = new ConnectionStatsWrapper(result, true);
                    notifySuccess(CCAtlasClient.this, callBack, conn);
                }

                @Override
                public void onFailure(IcsError error) {

                }
            });
        }
    }

    // 连接状态监听
    public void getConnectionSubStats(CCStream stream,
            final CCAtlasCallBack<ConnectionStatsWrapper> callBack) {
        // Subscriptions are matched by stream id. Each match with a subscription issues its own
        // stats request, so callBack may run more than once, or never when nothing matches.
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getStream().getStreamId()
                        .equals(stream.getStreamId())) {
                    if (subscriptions.get(i).getSubscription() != null) {
                        subscriptions.get(i).getSubscription().getStats(
                                new ActionCallback<RTCStatsReport>() {
                                    @Override
                                    public void onSuccess(RTCStatsReport result) {
                                        ConnectionStatsWrapper conn =
                                                new ConnectionStatsWrapper(result, false);
                                        notifySuccess(CCAtlasClient.this, callBack, conn);
                                    }

                                    @Override
                                    public void onFailure(IcsError error) {

                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Maps the zoomed stream id to the user who owns it. For example, zoom "s1" and an online user
     * with stream "s1" and user id "u1" gives "u1". Before joining it returns the local userId. It
     * returns null when there is no room context, no user list, an empty zoom id or no match.
     */
    public String getVideoZoom () {
        checkSdkInitialized();
        if (interactBean == null) {
            return userId;
        }
        String src = interactBean.getVideZoom();
        String finalId = null;
        if (mRoomContext == null) {
            return finalId;
        }
        ArrayList<CCUser> onLineUsers = mRoomContext.getOnLineUsers();
        if (onLineUsers == null) {
            return finalId;
        }
        // A null zoom id is not equal to "", so the loop still runs, and no user matches it, so
        // the result is null.
        if (Objects.equals(src, "")) {
            return finalId;
        }
        for (CCUser bean : onLineUsers) {
            if (bean.getStreamId().equals(src)) {
                finalId = bean.getUserId();
                break;
            }
        }
        return finalId;
    }
    
    public String getmSessionId() {
        return sessionId;
    }

    /**
     * Falls back to the local userId until a join has filled interactBean.
     */
    public String getUserIdInPusher() {
        checkSdkInitialized();
        if (interactBean == null) {
            return userId;
        }
        return interactBean.getUserId();
    }

    /**
     * Unlike getRoomUserList, this first checks that the SDK is initialised.
     */
    public ArrayList<CCUser> getUserList() {
        checkSdkInitialized();
        return mRoomContext == null ? null : mRoomContext.getOnLineUsers();
    }

    public ArrayList<CCUser> getRoomUserList() {
        if (mRoomContext == null) {
            return null;
        }
        return mRoomContext.getOnLineUsers();
    }

    //获取房间内人数
    public void getUserCount(){
        checkSdkInitialized();
        requestRoomUserCount();
    }

    public Room getRoom() {
        checkSdkInitialized();
        if (interactBean == null) {
            try {
                throw new InitializeException("please call CCInteractSession.joinRoom()");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
        return interactBean.getRoom();
    }

    /**
     * The room id from the join result takes precedence over the roomId field.
     */
    public String getRoomId() {
        checkSdkInitialized();
        if (interactBean != null) {
            return interactBean.getRoom().getRoomId();
        }
        return roomId;
    }

    public int getHuoDePlatform() {
        return connectMode;
    }

    /**
     * Media mode 1 is assumed until a join has filled interactBean.
     */
    public int getMediaMode() {
        checkSdkInitialized();
        if (interactBean == null) {
            return 1;
        }
        return interactBean.getMediaMode();
    }

    //获取当前房间的状态
    public void getLiveStatus(final CCAtlasCallBack<CCStartBean> callBack) {
        if (interactBean == null) return;
        EasyCall fetchLiveStatus =
                apiClient.fetchLiveStatus(interactBean
                        .getRoom().getRoomId(), new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                        CollectCrashToFile.getInstance()
                                .writeTxtToFile(
                                        "CCApi.log",
                                        "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                                + "getLiveStatus: "
                                                + exception.getMessage());
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        JSONObject jsonObj;
                        try {
                            jsonObj = ParseUtil.getJsonObj(response.string());
                            CCStartBean bean = new CCStartBean();
                            // "started" is required, and its absence is reported as 257. "liveid"
                            // is optional and becomes an empty string.
                            bean.setStart(jsonObj.getBoolean("started"));
                            bean.setLiveId(jsonObj.optString("liveid"));
                            notifySuccess(CCAtlasClient.this, callBack, bean);
                            CollectCrashToFile.getInstance()
                                    .writeTxtToFile(
                                            "CCApi.log",
                                            "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                                    + "getLiveStatus: "
                                                    + response.string());
                        } catch (Exception e) {
                            notifyFailure(CCAtlasClient.this, 257, e.getMessage(),
                                    callBack);
                        }
                    }
                });
        // pendingCalls must be set before this runs. Only getLiveStatus, getToken and
        // getLocalPlayInfo record their calls here.
        pendingCalls.add(fetchLiveStatus);
    }

    // 读取本场直播的奖杯和鲜花记录，更新在线用户
    public void getRewardHistory(CCAtlasCallBack<RoomDocs> callBack) {
        if (interactBean.getRoom().getRoomId() == null) {
            return;
        }
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean bean) {
                getApiClient(CCAtlasClient.this)
                        .fetchRewardHistory(interactBeanOf(CCAtlasClient.this).getRoom().getRoomId(),
                                bean.getLiveId(), new EasyCallback() {
                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        // Rewards are applied only if the room is still live when the response
                        // arrives. A missing total_cup or total_flower ends the update, leaving
                        // every user unchanged.
                        if (CCAtlasClient.this.isRoomLive()) {
                            try {
                                String str = response.string();
                                JSONObject object = new JSONObject(str);
                                JSONObject cups = object.getJSONObject("total_cup");
                                JSONObject flowers = object.getJSONObject("total_flower");
                                if (CCAtlasClient.this.mRoomContext != null) {
                                    for (CCUser user : CCAtlasClient.this.mRoomContext.getOnLineUsers()) {
                                        // Users with role 0 take their count from total_flower,
                                        // all other roles from total_cup. A user whose id is not a
                                        // key keeps the previous index and flag.
                                        if (user.getUserRole() == 0) {
                                            Iterator<String> iterator = flowers.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (user.getUserId().equals(key)) {
                                                    user.setFlowerIndex(flowers.getInt(key));
                                                    user.setSendFlower(true);
                                                }
                                            }
                                        } else {
                                            Iterator<String> iterator = cups.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (user.getUserId().equals(key)) {
                                                    user.setCupIndex(cups.getInt(key));
                                                    user.setSendCup(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call, Throwable e) {

                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    //创建surfaceview
    public SurfaceView getSurfaceView() {
        // Mode 0 returns null because that mode draws through CCSurfaceRenderer on the EGL
        // context. Mode 2 creates a Zego view. Every other value, 1 included, creates an Agora
        // view.
        if (connectMode == 0) {
            return null;
        } else if (connectMode == 2) {
            return CreateZegoView(context);
        } else {
            return RtcEngine.CreateRendererView(context);
        }
    }

    public HashMap<Object, SurfaceView> getSurfaceViewList() {
        return surfaceViews;
    }

    public CopyOnWriteArrayList<SubscribeRemoteStream> getSubscribeRemoteStreams() {
        checkSdkInitialized();
        return mSubableRemoteStreams;
    }

    public void getToken(final CCAtlasCallBack<String> callBack) {
        EasyCall fetchToken = apiClient.fetchToken(interactBean.getRoom().getRoomId(), userId,
                new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        CollectCrashToFile.getInstance().writeTxtToFile(
                                "CCApi.log",
                                "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                        + "getToken: " + exception.getMessage());
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(), callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        String str = response.string();
                        try {
                            JSONObject object = new JSONObject(str);
                            // Only result "OK" goes on to join with the new token. Any other
                            // result is reported as 260.
                            if (object.getString("result").equals("OK")) {
                                joinAtlas(CCAtlasClient.this, object.getString("token"), callBack);
                            } else {
                                notifyFailure(CCAtlasClient.this, 260,
                                        "\u91cd\u65b0\u83b7\u53d6token\u5931\u8d25", callBack);
                            }
                            CollectCrashToFile.getInstance().writeTxtToFile(
                                    "CCApi.log",
                                    "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                            + "getToken: " + response.string());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        pendingCalls.add(fetchToken);
    }

    /**
     * Before joining, the current time in milliseconds is returned as a string. It is not stored.
     */
    public String getLiveTime(){
        if(null == interactBean){
            CCInteractBean bean = new CCInteractBean();
            bean.setLiveTime(System.currentTimeMillis()+"");
            return bean.getLiveTime();
        } else {
            return interactBean.getLiveTime();
        }
    }

    //直播间内学生端麦克开关状态,判断学生能否发言字段
    public int getSpeakStatus() {
        return speakStatus;
    }

    //得到本地流的id
    public String getLocalStreamId() {
        // An empty string means nothing is published yet.
        if (null == publication) {
            return "";
        }
        return publication.id();
    }

    //直播间播放地址的json
    public void getLocalPlayInfo(String userId, String recordId,
            final CCAtlasCallBack<String> callBack){
        // Both ids are checked before the request is made.
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(recordId, "recordid == null");
        EasyCall fetchLocalPlayInfo = apiClient.fetchLocalPlayInfo(userId, recordId,
                new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        CollectCrashToFile.getInstance().writeTxtToFile(
                                "CCApi.log",
                                "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                        + "getLocalPlayInfo: " + exception.getMessage());
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        // The raw body is passed on unparsed.
                        notifySuccess(CCAtlasClient.this, callBack, response.string());
                        CollectCrashToFile.getInstance().writeTxtToFile(
                                "CCApi.log",
                                "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: "
                                        + "getLocalPlayInfo: " + response.string());
                    };
                });
        pendingCalls.add(fetchLocalPlayInfo);
    }

    //获取生成截图上传的URL
    public void getUpLoadImageUrl(String userId, long current, final CCAtlasCallBack<String> callBack){
        RoomApi roomApi = apiClient;
        roomApi.
                fetchUploadImageUrl(getUserId(),userId ,current,interactBean.getRoom().getRoomId() ,
                        new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        try {
                            String uploadImageUrl =
                                    ParseUtil.getUploadImageUrl(response.string());
                            notifySuccess(CCAtlasClient.this, callBack, uploadImageUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ApiException e) {
                            e.printStackTrace();
                        }
                    };
                });
    }

    //获取本地id
    public int getLocalUid() {
        return localUid;
    }
    
    // 获取图片上传的token
    public void getPicUploadToken(CCAtlasCallBack<PicToken> callBack) {
        RoomApi roomApi = apiClient;

        roomApi.fetchPicUploadToken(interactBean.getUserId(), interactBean.getRoom().getRoomId(),
                new EasyCallback() {
                    @Override
                    public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                            java.lang.Throwable exception) {
                        notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                                callBack);
                    }

                    @Override
                    public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                            EasyResponse response) {
                        PicToken picToken;
                        try {
                            picToken = ParseUtil.parsePicToken(response.string());
                            notifySuccess(CCAtlasClient.this, callBack, picToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * Synchronized only while the request is issued. The callbacks run later, outside the lock.
     * Parse errors are reported as 260, the same code as network failures.
     */
    public synchronized void getRoomMsg(String userId,final CCAtlasCallBack<String> callBack) {
        RoomApi roomApi = apiClient;
        roomApi.fetchRoomMsg(userId,new EasyCallback() {
            @Override
            public void onFailure(com.bokecc.sskt.base.net.EasyCall call,
                    java.lang.Throwable exception) {
                notifyFailure(CCAtlasClient.this, 260, exception.getMessage(),
                        callBack);
            }
            @Override
            public void onResponse(com.bokecc.sskt.base.net.EasyCall call,
                    EasyResponse response) {
                String roomMsg;
                try {
                    roomMsg = ParseUtil.parseRoomMsg(response.string());
                    notifySuccess(CCAtlasClient.this, callBack, roomMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(),
                            callBack);
                } catch (ApiException e) {
                    e.printStackTrace();
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(),
                            callBack);
                }
            }
        });
    }

    public void getRegion(CCStream stream, final CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        // A stream of type 0 is rejected with code 258. callBack may be null.
        if (stream.getStreamType() == 0) {
            if (callBack != null) {
                callBack.onFailure(258, "stream type is wrong");
            }
        }
    }

    public int getRecorderStatus() {
        return recorderStatus;
    }

    public Boolean getUpdateRtmpLayoutFlag() {
        return isPlayback;
    }

    public int getRole() {
        return userRole;
    }

    /**
     * Sends a setting change named "hand_up" with the new state.
     */
    public void handup(boolean isHandup, String recordId) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("changed", "hand_up");
        updateUserSetting(jo, isHandup, recordId);
    }

    // 默认模式下用 EGL 上下文初始化渲染器
    public void initSurfaceContext(CCSurfaceRenderer renderer) {
        if (renderer == null) {
            return;
        }
        // Only connect mode 0 uses EGL renderers, and eglBase must be set in that mode. The
        // renderer is kept in renderers before it is initialised.
        if (connectMode == 0) {
            renderers.add(renderer);
            renderer.init(eglBase.getEglBaseContext(), null);
        }
    }

    //启动预览,以绑定sufaceview
    public void initWithStream(CCStream stream,int canVisable){
        //为agora播放相关的信息
        if (connectMode==1){
            // A sub render id of 0 marks the local stream. Any other id is treated as a remote
            // uid. canVisable 0 selects fit mode, any other value hidden mode.
            if (Integer.valueOf(stream.getSubRenderId()) ==0) {
                if (canVisable == 0) {
                    getWorkerThread().getRtcEngine().setupLocalVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_FIT,
                                    Integer.valueOf(stream.getSubRenderId())));
                } else {
                    getWorkerThread().getRtcEngine().setupLocalVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_HIDDEN,
                                    Integer.valueOf(stream.getSubRenderId())));
                }
            } else {
                if (canVisable == 0) {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_FIT,
                                    Integer.valueOf(stream.getSubRenderId())));
                } else {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(
                            new VideoCanvas(stream.getSurfaceView(),
                                    VideoCanvas.RENDER_MODE_HIDDEN,
                                    Integer.valueOf(stream.getSubRenderId())));
                }
            }
        }else if (connectMode==2){
            // The preview view mode is set on every call, even when the stream shown is remote.
            if (canVisable == 0) {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().
                        setPreviewViewMode(0);
            } else {
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().
                        setPreviewViewMode(1);
            }
            // Compared as the string "0", so the check holds however the id is typed.
            if (String.valueOf(stream.getSubRenderId()).equals("0")) {
                ZGPublishHelper.sharedInstance().startPreview(stream.getSurfaceView());
            } else {
                ZGPlayHelper.sharedInstance().updatePlayView(String.valueOf(stream.getSubRenderId()),stream.getSurfaceView());
            }
        }
    }

    /**
     * Both ids are checked before anything is stored. userId, sessionId and isPlayback are stored
     * before the domain switch, so the join callback and later calls see them. isPlayback is
     * unboxed and must not be null.
     */
    public void join(String sessionId, String userId, String domain, Boolean isPlayback,
            final CCAtlasCallBack<CCInteractBean> callBack) {
        ObjectHelper.requireNonNull(sessionId, "sessionId == null");
        ObjectHelper.requireNonNull(userId, "userAcount == null");
        this.userId = userId;
        this.sessionId = sessionId;
        this.isPlayback = isPlayback;
        changeServerDomain(null, domain, this.userId,
                new JoinDomainCallBack(this, userId, sessionId, domain, callBack));

    }


    /**
     * 初始化 worker thread
     */
    public synchronized void initWorkerThread() {

        if (null == workerThread) {
            workerThread = new WorkerThread(
                    CCInteractSDK.getInstance().getContext(),
                    interactBean.getAgoAppId());
            workerThread.start();
            workerThread.waitForReady();
        }
        workerThread.eventHandler().addEventHandler(agoraEventHandler);
    }
    public AtomicBoolean isConnected=new AtomicBoolean(false);


    /**
     * Joins as an auditor. The server domain is resolved first, then auditLogin runs. On success
     * the interact and audit beans are parsed, the media URL is stored in preferences, the caller
     * is notified, and the token client is started. A network failure reports code 260. A JSON or
     * API parse error only prints a stack trace, so callBack gets no result.
     */
    public void joinAudit(final String userid, final String streamid, final String roomPassword, final CCAtlasCallBack<CCAuditBean> callBack) {
       localStreamId=streamid;
       userId=userid;
       ObjectHelper.requireNonNull(userid,"userid == null");
       changeServerDomain(null, null, userid, new CCAtlasCallBack<Void>() {
           @Override
           public void onSuccess(Void data) {
               EasyCall call=getApiClient(CCAtlasClient.this).auditLogin(userid, "", streamid, roomPassword, new EasyCallback() {
                   @Override
                   public void onFailure(EasyCall call, Throwable t) {
                       CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: joinAudit: " + t.getMessage());
                       notifyFailure(CCAtlasClient.this,260, t.getMessage(),callBack);
                   }

                   @Override
                   public void onResponse(EasyCall call, EasyResponse response) {
                       try {
                           setInteractBean(CCAtlasClient.this,ParseUtil.parseAuitCCInteractBeanLogin(response.string()));
                           setAuditBean(CCAtlasClient.this,ParseUtil.parseAuitLogin(response.string()));
                           setLiveState(CCAtlasClient.this,getAuditBean(CCAtlasClient.this).getmLiveStatus());
                           setChatUrl(CCAtlasClient.this,getInteractBean2(CCAtlasClient.this).getUserSessionId());
                           setRoomCode(CCAtlasClient.this,getInteractBean2(CCAtlasClient.this).getRoom().getRoomId());
                           //多媒体
                           if (getAuditBean(CCAtlasClient.this).getHasAudioMedia()) {
                               setUserSign(CCAtlasClient.this,getAuditBean(CCAtlasClient.this).getAudio().getString("src"));
                               put("cc_video_client_media_url", getUserSign(CCAtlasClient.this));
                               putBoolean("cc_video_client_is_video_type", false);
                           }
                           // This runs after the audio branch. When both media exist, the video
                           // src overwrites the stored URL and the type flag ends up true.
                           if (getAuditBean(CCAtlasClient.this).getHasVideoMedia()) {
                               setUserSign(CCAtlasClient.this,getAuditBean(CCAtlasClient.this).getVideo().getString("src"));
                               put("cc_video_client_media_url", getUserSign(CCAtlasClient.this));
                               putBoolean("cc_video_client_is_video_type", true);
                           }
                           notifySuccess(CCAtlasClient.this,callBack,getAuditBean(CCAtlasClient.this));
                           // The caller has already been notified by the time the token client
                           // starts.
                           startClientWithToken(CCAtlasClient.this,getRoomIdOf(CCAtlasClient.this));
                           CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: joinAudit: " + response.string());
                       } catch (JSONException e) {
                           e.printStackTrace();
                       } catch (ApiException e) {
                           e.printStackTrace();
                       }
                   }
               });
               // The call is kept in the client's call list while it is in flight.
               getEasyCalls(CCAtlasClient.this).add(call);
           }

           @Override
           public void onFailure(int code, String desc) {

           }
       });
    }


    /**
     * Unlike login and joinAudit, this skips the domain change and calls apiClient directly.
     * Network failures always go through notifyFailure. Parse errors are reported as 260 only when
     * callBack is non-null.
     */
    public void joinCallBackRoom(final String userid, final String roomId, String roomPassWord, String token, final CCAtlasCallBack<CCCallBackLogin> callBack) {
        ObjectHelper.requireNonNull(userid,"userid == null");
        EasyCall login = apiClient.callbackLogin(userid, roomId, roomPassWord, token, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this,260, t.getMessage(),callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try{
                    CCCallBackLogin callBackLogin=ParseUtil.parseCallbackLogin(response.string());
                    notifySuccess(CCAtlasClient.this,callBack,callBackLogin);
                } catch (JSONException e) {
                    if(callBack==null) return;
                    notifyFailure(CCAtlasClient.this,260, e.getMessage(),callBack);
                } catch (ApiException e) {
                    if(callBack==null) return;
                    notifyFailure(CCAtlasClient.this,260, e.getMessage(),callBack);
                }
            }
        });
        // pendingCalls must be assigned before this method runs.
        pendingCalls.add(login);
    }
    /**
     * 发送T之后触发socket事件
     * @param userId 被踢出的userId
     * @throws JSONException
     */
    public void kickOut(String userId) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("userId",userId);
        emit("kick_out",object.toString());
    }
    /**
     * Tears down the session for the current connectMode. Any exception thrown in here is only
     * logged, so callBack may never be notified.
     */
    public void leave(final CCAtlasCallBack<Void> callBack) {
        try {
            audioMuteOverride=false;
            isConnected.set(true);
            if(connectMode==2){
                if(audioMuteOverride){
                    ZGPublishHelper.sharedInstance().stopPreviewView();
                    ZGPublishHelper.sharedInstance().stopPublishing();
                }
                // mAllRemoteStreams must be non-null here. A null list lands in the outer catch
                // and is only logged.
                for (CCStream mAllRemoteStream : mAllRemoteStreams) {
                    ZGPlayHelper.sharedInstance().stopPlaying(mAllRemoteStream.getStreamId());
                }
                ZGBaseHelper.sharedInstance().loginOutRoom();
                ZGBaseHelper.sharedInstance().releaseZegoRoomCallback();
                ZGBaseHelper.sharedInstance().unInitZegoSDK();
                ZGBaseHelper.sharedInstance().release();
                isRejoining = false;
                // The ZG SDK has already been released at this point. leaveRoom only reports the
                // server-side leave.
                leaveRoom(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        notifySuccess(CCAtlasClient.this,callBack,null);
                        // The screen client is left only when the interact bean carries an other
                        // token.
                        if(getInteractBean2(CCAtlasClient.this)!=null&&getInteractBean2(CCAtlasClient.this).getOtherToken()!=null){
                            getScreenConferenceClient(CCAtlasClient.this).removeObserver(getScreenProxy(CCAtlasClient.this));
                            getScreenConferenceClient(CCAtlasClient.this).leave();
                        }
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        notifyFailure(CCAtlasClient.this,260,"离开房间失败",callBack);
                    }
                });
                // These maps are cleared right away, without waiting for the leaveRoom result.
                surfaceViews.clear();
                atlasCallbackMap.clear();
            }else if(connectMode==1){
                // If workerThread or its event handler is missing, leaveRoom is skipped and
                // callBack is never notified. surfaceViews is still cleared.
                if(workerThread!=null&&workerThread.eventHandler()!=null) {
                    leaveRoom(new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            // The channel is left only after the server-side leave succeeds.
                            getWorkerThreadOf(CCAtlasClient.this).leaveChannel(getWorkerThreadOf(CCAtlasClient.this).getEngineConfig().mChannel);
                            getWorkerThreadOf(CCAtlasClient.this).eventHandler().removeEventHandler(getEventHandler(CCAtlasClient.this));
                            triggerUpdate(CCAtlasClient.this);
                            notifySuccess(CCAtlasClient.this, callBack, null);
                        }

                        @Override
                        public void onFailure(int code, String desc) {
                            notifyFailure(CCAtlasClient.this, 260, "离开房间失败", callBack);
                        }
                    });
                }
                surfaceViews.clear();
            }else{
                surfaceRenderer=null;
                // The observer is detached before leave. If leave throws, the exception is logged
                // and teardown continues.
                conferenceClient.removeObserver(conferenceObserver);
                try {
                    conferenceClient.leave();
                }catch (Exception e){
                    Log.i(TAG, "leave: "+e.getMessage());
                }
                // Each renderer is released before the list is emptied, so no renderer is dropped
                // unreleased.
                for (int i = 0; i < renderers.size(); i++) {
                    renderers.get(i).release();
                }
                renderers.clear();
                subscriptions.clear();
                leaveRoom(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        notifySuccess(CCAtlasClient.this, callBack, null);
                        if (getInteractBean2(CCAtlasClient.this) != null && getInteractBean2(CCAtlasClient.this).getOtherToken() != null) {
                            getScreenConferenceClient(CCAtlasClient.this).removeObserver(getScreenProxy(CCAtlasClient.this));
                            getScreenConferenceClient(CCAtlasClient.this).leave();
                        }
                    }
                    @Override
                    public void onFailure(int code, String desc) {
                        notifyFailure(CCAtlasClient.this, 260, "离开房间失败", callBack);
                    }
                });
            }
        } catch (Exception e) {
            Log.i(TAG, "leave: "+e.toString());
        }

    }
    @Override
    public void locklistener(String jsonString) {
        try {
            JSONObject jsonObject = ParseUtil.parseLockData(jsonString);
            String id=jsonObject.getString("id");
            boolean isLock=jsonObject.getBoolean("lock");
            if(lockListener!=null) {
                lockListener.onLock(id,isLock);
            }
            if (interactBean.getUserId().equals(id)) {
                interactBean.setLock(isLock);
            }
            for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                if (ccUser.getUserId().equals(id)) {
                    ccUser.setLock(isLock);
                }
            }
        } catch (JSONException ignored) {
        }
    }
    /**
     * Logs out the session held in sessionId. Both network and parse failures report code 260.
     */
    public void logOut(final CCAtlasCallBack callBack) {
        apiClient.logout(sessionId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: logOut: " + t.getMessage());
                notifyFailure(CCAtlasClient.this,260, t.getMessage(),callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    // The parsed object is discarded. This call only checks that the body is
                    // valid, and it throws if not.
                    ParseUtil.getJsonObj(result);
                    notifySuccess(CCAtlasClient.this,callBack,null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: logOut: " + response.string());
                } catch (Exception e) {
                    notifyFailure(CCAtlasClient.this,260, e.getMessage(),callBack);
                }
            }
        });

    }
    /**
     * Null ids are rejected before any network work. The remaining login steps run in
     * LoginStepCallBack once the domain change completes.
     */
    public void login(final String roomid, final String userid, final int role, final String viewDomain, final String authkey, final CCAtlasCallBack<String> back) {
        ObjectHelper.requireNonNull(roomid,"roomid == null");
        ObjectHelper.requireNonNull(userid,"userid == null");
        changeServerDomain(null, null, userid, new LoginStepCallBack(this,roomid,userid,role,viewDomain,authkey,back));
    }
    public void mix(final CCAtlasCallBack<Void> back) {
        if(localStream == null) {
        }
    }
    /**
     * Mutes only the video track of the current publication. Before a publish this does nothing.
     */
    public void muteLocalStream() {
        if(publication != null) {
            publication.mute(MediaConstraints.TrackKind.VIDEO,null);
        }
    }
    @Override
    public void onConnet() {
        if(serverListener != null) {
            serverListener.onConnect();
        }
    }
    @Override
    public void onDisconnect() {
        if(serverListener != null) {
            serverListener.onDisconnect(3);
        }
    }
    @Override
    public void onReconnect() {
        if(serverListener != null) {
            serverListener.onReconnect();
        }
    }
    @Override
    public void onReconnecting() {
        if(serverListener != null) {
            serverListener.onReconnecting();
        }
    }

    /**
     * Forwards to conferenceClient, which must be non-null. This applies only to the default mode.
     */
    public void onRoomConnectFailed() {
        conferenceClient.onRoomConnectFailed("connect failed");
    }
    public void onRoomDisconnect() {
        conferenceClient.onRoomDisconnected();
    }
    /**
     * 根据流id暂停用户音频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */
    public void pauseAudio(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), true);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateAudioPlayStream(stream.getStreamId(), false);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().mute(MediaConstraints.TrackKind.AUDIO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }

    /**
     * 根据流id暂停用户视频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */

    public void pauseVideo(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), true);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateVideoPlayStream(stream.getStreamId(), false);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().unmute(MediaConstraints.TrackKind.VIDEO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }

    /**
     * 根据流id播放音频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */
    public void playAudio(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), false);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateAudioPlayStream(stream.getStreamId(), true);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().unmute(MediaConstraints.TrackKind.AUDIO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }
    /**
     * 根据流id播放视频
     * @param stream ccstream
     * @param callBack ccbridgeapibacl
     */
    public void playVideo(final CCStream stream, final CCAtlasCallBack<Void> callBack) {
        if (connectMode == 1) {
            if (workerThread != null) {
                workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), false);
            }
            return;
        }
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().activateVideoPlayStream(stream.getStreamId(), true);
            return;
        }
        ObjectHelper.requireNonNull(stream,"stream == null");
        if(stream.getStreamType() == 0) {
            if(callBack != null) {
                callBack.onFailure(258,"stream type is wrong");
            }
            return;
        }
        if(subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if(subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                    subscriptions.get(i).getSubscription().mute(MediaConstraints.TrackKind.VIDEO,new ActionCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            notifySuccess(CCAtlasClient.this,callBack,result);
                        }

                        @Override
                        public void onFailure(IcsError error) {
                            notifyFailure(CCAtlasClient.this,257,error.errorMessage,callBack);
                        }
                    });
                }
            }
        } else {
            if(callBack != null) {
                callBack.onFailure(258,"操作失败");
            }
        }
    }

    /**
     * 发送ppt动画切换事件
     * @param docid ppt id
     * @param step ppt第几步
     * @param page ppt第几页
     * @param time 当前时间
     */
    public void pptAnimationChange(String docid,int step,int page,long time) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action","animation_change");
        JSONObject pptJSON = new JSONObject();
        pptJSON.put("docid",docid);
        pptJSON.put("step",step);
        pptJSON.put("page",page);
        object.put("value",pptJSON);
        object.put("time",time);
        if (isRoomLive()) {
            emit("animation_change",object.toString());
        } else {
            // When the room is not live, only role 0 applies the change locally through pptView.
            // Other roles drop it.
            if (userRole == 0) {
                pptView.setPPTDocBackground(object);
            }
        }

    }

    /**
     * 发布视频流
     */
    public synchronized void publish(boolean isPublishRecord, final CCAtlasCallBack<Void> back) {
        isRecordingStarted = isPublishRecord;
        if(audioMuteOverride){
            if(back != null) {
                back.onFailure(262,"already publish");
            }
            return;
        }
        getLiveStatus(new StartCallback(this,back));
    }

    public void publishUrl() {
        // Requires a non-null workerThread, so it applies to mode 1. It publishes to the RTMP CDN
        // address from interactBean.
        workerThread.getRtcEngine().addPublishStreamUrl(interactBean.getAgoRtmpCdn(), true);
    }

    /**
     * A null or empty key is ignored. apply() writes the preference asynchronously. preferences
     * must be assigned before this is called.
     */
    public void put(String key, String value) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * A null or empty key is ignored, the same as in put.
     */
    public void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key))
            return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Ends recording. When the live id is unknown, the id is first read from the room's live info.
     * Failures reach callBack with code 260, and success sets the stream count to 0.
     */
    public void recordEnd(final CCAtlasCallBack<Void> callBack){
        if (interactBean.getLiveId() == null) {
            apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject result = ParseUtil.getJsonObj(response.string());
                        // optString does not throw when "liveid" is missing. The id found here is
                        // not stored in interactBean, so each call repeats this lookup while
                        // getLiveId() is null.
                        String liveId = result.optString("liveid");
                        EasyCall apiCallback = getApiClient(CCAtlasClient.this).endRecord(liveId, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String result = response.string();
                                // The count changes before the body is parsed, so it is 0 even
                                // when the callback then gets the 260 failure.
                                setStreamCount(CCAtlasClient.this, 0);
                                try {
                                    // The parsed object is unused. Parsing only decides between
                                    // success and failure by whether it throws.
                                    ParseUtil.getJsonObj(result);
                                    notifySuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                                }
                            }
                        });
                        // Only the inner record call is added to the tracked list, not the
                        // live-info lookup.
                        getEasyCalls(CCAtlasClient.this).add(apiCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall apiCallback = apiClient.endRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    // In this branch the body is not parsed, so any response that reaches
                    // onResponse counts as success.
                    response.string();
                    setStreamCount(CCAtlasClient.this, 0);
                    notifySuccess(CCAtlasClient.this, callBack, null);
                }
            });
            pendingCalls.add(apiCallback);
        }
    }

    /**
     * Pauses recording by the same two-path flow as recordEnd. Success sets the stream count to 2.
     */
    public void recordPause(final CCAtlasCallBack<Void> callBack){
        if (interactBean.getLiveId() == null) {
            apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject result = ParseUtil.getJsonObj(response.string());
                        String liveId = result.optString("liveid");
                        EasyCall apiCallback = getApiClient(CCAtlasClient.this).pauseRecord(liveId, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String result = response.string();
                                setStreamCount(CCAtlasClient.this, 2);
                                try {
                                    ParseUtil.getJsonObj(result);
                                    notifySuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                                }
                            }
                        });
                        getEasyCalls(CCAtlasClient.this).add(apiCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall apiCallback = apiClient.pauseRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    String result = response.string();
                    setStreamCount(CCAtlasClient.this, 2);
                    try {
                        ParseUtil.getJsonObj(result);
                        notifySuccess(CCAtlasClient.this, callBack, null);
                    } catch (Exception e) {
                        notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                    }
                }
            });
            pendingCalls.add(apiCallback);
        }
    }

    /**
     * Unlike start, pause and end, this uses getLiveId() directly with no lookup and leaves the
     * stream count unchanged.
     */
    public void recordResume(final CCAtlasCallBack<Void> callBack){
        EasyCall apiCallback = apiClient.resumeRecord(interactBean.getLiveId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    ParseUtil.getJsonObj(result);
                    notifySuccess(CCAtlasClient.this, callBack, null);
                } catch (Exception e) {
                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);
                }
            }
        });
        pendingCalls.add(apiCallback);
    }

    /**
     * Starts recording by the same two-path flow as recordEnd. Success sets the stream count to 1.
     */
    public void recordStart(final CCAtlasCallBack<Void> callBack){
        if (interactBean.getLiveId() == null) {
            apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {

                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject result = ParseUtil.getJsonObj(response.string());
                        String liveId = result.optString("liveid");
                        EasyCall apiCallback = getApiClient(CCAtlasClient.this).startRecord(liveId, new EasyCallback() {
                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                            }

                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String result = response.string();
                                setStreamCount(CCAtlasClient.this, 1);
                                try {
                                    ParseUtil.getJsonObj(result);
                                    notifySuccess(CCAtlasClient.this, callBack, null);
                                } catch (Exception e) {
                                    notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);

                                }
                            }
                        });
                        getEasyCalls(CCAtlasClient.this).add(apiCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            EasyCall apiCallback = apiClient.startRecord(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    notifyFailure(CCAtlasClient.this, 260,t.getMessage(), callBack);
                }

                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    String result = response.string();
                    setStreamCount(CCAtlasClient.this, 1);
                    try {
                        ParseUtil.getJsonObj(result);
                        notifySuccess(CCAtlasClient.this, callBack, null);
                    } catch (Exception e) {
                        notifyFailure(CCAtlasClient.this, 260,e.getMessage(), callBack);

                    }
                }
            });
            pendingCalls.add(apiCallback);
        }
    }

    /**
     * Order: capture is released first, then the room is left with no callback, so its result is
     * not reported, and the socket is closed last.
     */
    public void releaseAll() {
        releaseCapture();
        leave(null);
        disconnectSocket();
    }

    /* 释放 EGLContext */
    public void releaseEglBase() {
        eglBase.release();
    }

    /**
     * This only validates the url. A non-empty url starting with "rtmp" returns quietly. Anything
     * else, including null or empty, reports 261 when callBack is given.
     */
    public void removeExternalOutput(String url, CCAtlasCallBack<Void> callBack) {
        if (!TextUtils.isEmpty(url) && url.startsWith("rtmp")) {
            return;
        }
        if (callBack != null) {
            callBack.onFailure(261, "serverUrl is wrong");
        }
    }

    public void removePublishUrl() {
        workerThread.getRtcEngine().removePublishStreamUrl(interactBean.getAgoRtmpCdn());
    }

    @Override
    public void roombroadcastlistener(String msg) {
        // Any exception thrown by the listener is swallowed here.
        try {
            if (roomBroadcastListener != null) {
                roomBroadcastListener.onReceiveContent(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parse errors are only printed, and the listener is not called.
     */
    @Override
    public void roomtimerlistener(String msg) {
        try {
            long[] timerArray = ParseUtil.parseRoomTimer(msg);
            if (roomTimerListener != null) {
                // A negative second value means stop. Zero or more goes to onTimer together with
                // the first value.
                if (timerArray[1] < 0) {
                    roomTimerListener.onStop();
                } else {
                    roomTimerListener.onTimer(timerArray[0], timerArray[1]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void roomusercountlistener(String msg) {
        try {
            Count count = ParseUtil.parseUserCount(msg);
            if (userCountUpdateListener != null) {
                userCountUpdateListener.onUpdate(count.getClassCount(), count.getAudienceCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a router socket message by its resolved type. A missing required field throws
     * JSONException, which stops handling of the whole message and is only printed.
     */
    @Override
    public void routerlistener(String msg) {
        try {
            JSONObject obj = new JSONObject(msg);
            String type = ParseUtil.parseRouterAction(msg);
            // The type is resolved in up to two steps. For example, if parseRouterAction gives
            // "router", "operate" is "video_sync" and "type" is "video_scale", the switch sees
            // "video_scale".
            if (type.equals("router")) {
                type = obj.getString("operate");
            }

            if (type.equals("video_sync")) {// type 在进行video_sync的时候会改变
                type = obj.getString("type");
            }

            switch (type) {
                case "rtmp_sync":
                    if (rtmpSyncListener != null) {
                        rtmpSyncListener.onRtmpSync(true);
                    }
                    break;
                case "warm_open":
                    if (interWramMediaListener != null) {
                        interWramMediaListener.onInterWram(type);
                    }
                    break;
                case "warm_close":
                    if (interWramMediaListener != null) {
                        interWramMediaListener.onInterWram(type);
                    }
                    break;
                case "avMedia":
                    JSONObject obj1 = new JSONObject();
                    // "id" is optional and is left out of the result when missing. "type" and
                    // "handler" are required, and a missing one throws and ends handling of the
                    // message.
                    try {
                        obj1.put("timeId", obj.getString("id"));
                    } catch (Exception e) {
                        Log.i(TAG, "routerlistener: " + e.getMessage());
                    }
                    obj1.put("type", obj.getString("type"));
                    obj1.put("handler", obj.getString("handler"));
                    // The listener always gets an object without a "msg" key when the source has
                    // no "msg" or has the literal string "null", because JSONObject.put with a
                    // null value removes the key. Any other "msg" must be a JSON object, or a
                    // JSONException ends handling.
                    if (!obj.has("msg")) {
                        obj1.put("msg", null);
                    } else {
                        if (obj.getString("msg").equals("null")) {
                            obj1.put("msg", null);
                        } else {
                            obj1.put("msg", obj.getJSONObject("msg"));
                        }
                    }
                    if (interludeMediaListener != null) {
                        interludeMediaListener.onInterlude(obj1);
                    }
                    break;
                case "video_scale":
                    JSONObject objvs = new JSONObject();
                    objvs.put("type", obj.getString("type"));
                    objvs.put("streamid", obj.getString("streamid"));
                    if (mRoomContext == null || mRoomContext.getOnLineUsers() == null) {
                        return;
                    }
                    Iterator<CCUser> iterator = mRoomContext.getOnLineUsers().iterator();
                    while (iterator.hasNext()) {
                        CCUser user = iterator.next();
                        // Only the first user whose stream id matches is reported, and the
                        // listener gets that user's id rather than the stream id.
                        if (user.getStreamId().equals(objvs.getString("streamid"))) {
                            if (videoControlListener != null) {
                                videoControlListener.OnVideoControl(user.getUserId(), objvs.getString("type"));
                            }
                            break;
                        }
                    }
                    break;
                case "send_brainstom":
                    BrainStom brainStom = ParseUtil.parseBrainStomData(msg);
                    if (brainStormListener != null) {
                        brainStormListener.onStart(brainStom);
                    }
                    break;
                case "end_brainstom":
                    String id = obj.getJSONObject("data").getString("id");
                    if (brainStormListener != null) {
                        brainStormListener.onStop(id);
                    }
                    break;
                case "send_vote":
                    // 发布了投票
                    Ballot ballot = ParseUtil.parseBallotData(msg);
                    if (ballotListener != null) {
                        ballotListener.onStart(ballot);
                    }
                    break;
                case "end_vote":
                    BallotResult ballotResult = ParseUtil.parseBallotResultData(msg);
                    if (ballotListener != null) {
                        ballotListener.onResult(ballotResult);
                    }
                    break;
                case "cup":
                    SendReward rewardcup = ParseUtil.parseRewardData(msg);
                    // The reward is applied only while the room is live and the online list
                    // exists. The first online user with the reward's user id gets the cup flag
                    // set and the index reset to 0.
                    if (mRoomContext == null || mRoomContext.getOnLineUsers() == null || !isRoomLive())
                        return;
                    for (CCUser user : mRoomContext.getOnLineUsers()) {
                        if (user.getUserId().equals(rewardcup.getUserId())) {
                            user.setSendCup(true);
                            user.setCupIndex(0);
                            if (sendCupListener != null) {
                                sendCupListener.onSendCup(rewardcup);
                            }
                            break;
                        }
                    }
                    break;
                case "flower":
                    SendReward rewardflw = ParseUtil.parseRewardData(msg);
                    if (mRoomContext == null || mRoomContext.getOnLineUsers() == null || !isRoomLive())
                        return;
                    for (CCUser user : mRoomContext.getOnLineUsers()) {
                        // Only users with role 0 can receive a flower, while a cup can go to any
                        // online user. The listener fires only when such a user is found.
                        if (user.getUserRole() == 0 &&
                                user.getUserId().equals(rewardflw.getUserId())) {
                            user.setSendFlower(true);
                            user.setFlowerIndex(0);
                            if (sendFlowerListener != null) {
                                sendFlowerListener.onSendFlower(rewardflw);
                            }
                            break;
                        }
                    }
                    break;
                case "publish_message":
                    // getString returns the text of "data" whether it holds a nested object or a
                    // JSON-encoded string, and both are reparsed into a new object here.
                    JSONObject publishMessage = new JSONObject(obj.getString("data"));
                    if (publishMessageListener != null) {
                        publishMessageListener.onPublishMessage(publishMessage);
                    }
                    break;
                // The media and audio sync types share one listener, which gets the full message.
                case "media_sync":
                    if (mediaSyncListener != null) {
                        mediaSyncListener.OnMediaSync(obj);
                    }
                    break;
                case "audio_sync":
                    if (mediaSyncListener != null) {
                        mediaSyncListener.OnMediaSync(obj);
                    }
                    break;
                case "information":
                    CCCustomBean customBean = ParseUtil.parseCustomData(msg);
                    // Every online user with a matching id is updated, with no break, so the
                    // callback fires once per match.
                    if (mRoomContext != null) {
                        for (CCUser user : mRoomContext.getOnLineUsers()) {
                            if (user.getUserId().equals(customBean.getUserId())) {
                                user.setCustom(customBean.getCustom());
                                if (customCallback != null) {
                                    customCallback.customStatusUpdated(customBean);
                                }
                            }
                        }
                    }
                    break;
                // The flag changes before the notify call runs. "switch_off" does the same with
                // false.
                case "switch_on":
                    doubleSwitch = true;
                    notifyAllowedStreams();
                    break;
                case "switch_off":
                    doubleSwitch = false;
                    notifyRemovedStreams();
                    break;
                case "publishStreamEvent":
                    JSONObject data = obj.getJSONObject("data");
                    String streamid = null;
                    String userid = null;
                    if (!data.isNull("streamid")) {
                        streamid = data.getString("streamid");
                    }
                    if (!data.isNull("userid")) {
                        userid = data.getString("userid");
                    }
                    // Both ids must be present and not JSON null. putIfAbsent keeps the first
                    // stream id seen for a user, so later events for the same user id do not
                    // replace it.
                    if ((streamid != null) && (userid != null)) {
                        attributeMap.putIfAbsent(userid, streamid);
                    }
                    break;
                // Types with no case are ignored.
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送投票数据
     *
     * @param questionId 投票id
     * @param content    选中的选项
     * @param attachment 附件 可以为null
     */
    public void sendBallotData(String questionId, ArrayList<Integer> content,
                               String attachment) {
        // Only questionId is checked. Content and attachment pass through as given, and user id,
        // name and live time come from interactBean.
        if (TextUtils.isEmpty(questionId)) {
            throw new NullPointerException("\u8bf7\u68c0\u67e5\u53c2\u6570");
        }
        try {
            replyVoteToRouter(questionId, interactBean.getUserId(), content, interactBean.getUserName(),
                    attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送头脑风暴回复
     *
     * @param questionId 问题id
     * @param content    回复内容
     * @param attachment 附件 可以为null
     */
    public void sendBrainStomData(String questionId, String content,
                                  String attachment) {
        // Both questionId and content must be non-empty.
        if (TextUtils.isEmpty(questionId) || TextUtils.isEmpty(content)) {
            throw new NullPointerException("\u8bf7\u68c0\u67e5\u53c2\u6570");
        }
        try {
            replyBrainstorm(questionId, interactBean.getUserId(), content, interactBean.getUserName(),
                    attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same arguments as sendLine but sends through sendDrawLine2.
     */
    public void sendEraser(String docId, int page, String groupId, int sid, int type, String color, float alpha, ArrayList<LinePoint> data, String attachment) {
        try {
            sendDrawLine2(interactBean.getUserName(), interactBean.getUserId(), docId,
                    page, groupId, sid, type, color, alpha, data, attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendLine(String docId, int page, String groupId, int sid, int type, String color, float alpha, ArrayList<LinePoint> data, String attachment) {
        try {
            // 发送笔迹
            sendDrawLine(interactBean.getUserName(), interactBean.getUserId(), docId,
                    page, groupId, sid, type, color, alpha, data, attachment, interactBean.getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The message goes under "data" with type and action "publish_message", which is the shape the
     * "publish_message" case of routerlistener reads back.
     */
    public void sendPublishMessage(JSONObject message) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "publish_message");
        jsonObject.put("action", "publish_message");
        jsonObject.put("data", message);
        emit("router", jsonObject.toString());
    }

    /**
     * Tells the room which stream this user publishes. "streamid" is left out when there is no
     * publication, and "userid" is left out when there is no interactBean. Receivers store the
     * pair only when both are present.
     */
    public void sendPublishStreamExceptionEvent() {
        try {
            JSONObject msg = new JSONObject();
            msg.put("type", "publishStreamEvent");
            msg.put("action", "publishStreamEvent");
            JSONObject data = new JSONObject();
            if (publication != null)
                data.put("streamid", publication.id());
            if (interactBean != null)
                data.put("userid", interactBean.getUserId());
            msg.put("data", data);
            emit("router", msg.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * 发送投票选择结果
     *
     * @param questionId 问题ID
     * @param questionSn 问题编号
     * @param loop       是否单选，单选时只能提交一个答案
     */
    public void sendVoteSelected(String questionId, String questionSn,
                                 boolean loop, ArrayList<Integer> content) {
        // All of these are required, and content must hold at least one index. An empty string
        // also throws NullPointerException here.
        if (TextUtils.isEmpty(questionId) || TextUtils.isEmpty(questionSn) || content == null || content.size() == 0) {
            throw new NullPointerException("\u8bf7\u68c0\u67e5\u53c2\u6570");
        }
        // A true loop means single choice, so exactly one answer is allowed. For example, two
        // indexes with loop true throw IllegalArgumentException.
        if (loop && content.size() != 1) {
            throw new IllegalArgumentException("\u5355\u9009\u4e0d\u5141\u8bb8\u63d0\u4ea4\u591a\u4e2a\u7b54\u6848");
        }
        try {
            replyVote(questionId, questionSn, interactBean.getUserName(), loop, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置App画面方向
     */
    public void setAppOrientation(boolean isAppOrientationPortrait) {
        appOrientation = isAppOrientationPortrait;
        // The orientation is always stored but pushed to the publish helper only in connect mode
        // 2. The second argument is 0 with autoSubscribe and 1 without.
        if (connectMode == 2) {
            if (autoSubscribe) {
                ZGPublishHelper.sharedInstance().setAppOrientation(appOrientation, 0);
            } else {
                ZGPublishHelper.sharedInstance().setAppOrientation(appOrientation, 1);
            }
        }
    }

    public void setCCLiveEventCallBack(CCLiveEventCallBack liveEventCallBack) {
        this.liveEventCallBack = liveEventCallBack;
    }

    public void setCameraType(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
        // The choice is always stored but applied right away only in connect mode 2.
        if (connectMode == 2) {
            ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);
        }
    }

    public void setDocSyncMessageListener(OnDocSyncMessageListener onDocSyncMessageListener) {
        this.docSyncMessageListener = onDocSyncMessageListener;
    }

    public void setDoubleTeacherDocListener(OnDoubleTeacherDocListener listener) {
        this.doubleTeacherDocListener = listener;
    }

    public void setDoubleTeacherListener(OnDoubleTeacherListener listener) {
        this.doubleTeacherListener = listener;
    }
    // 转播流
    public OnRtmpListener mClientListener;

    public RoomApi mRoomApi;
    public AtlasConferenceObserver mConferenceObserver;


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

    public void socketsendPic(String url) throws ChatMsgIllegalException, JSONException {
        // A null or empty url is rejected before anything is sent. The emitted payload is
        // {"type":"img","content":url} on "media_chat".
        if (TextUtils.isEmpty(url)) {/*禁止发送空消息*/
            throw new ChatMsgIllegalException("禁止发送空消息");
        }
        JSONObject jsonObject_me = new JSONObject();
        jsonObject_me.put("type", "img");
        jsonObject_me.put("content", url);
        emit("media_chat", jsonObject_me.toString());
    }

    /**
     * 点名
     *
     * @param finishTime 点名结束时间
     * @return 返回true表示点名成功，反之失败
     */
    public boolean startNamed(long finishTime) {
        // Only roles 0 and 4 may start a roll call. true means the request was emitted without a
        // JSON error, not that anyone answered.
        if (userRole == 0 || userRole == 4) {// 0老师，4助教
            try {
                startRollCall(interactBean.getUserId(), finishTime);
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 学生应答点名
     *
     * @return 返回true表示应答点名成功，反之失败
     */
    public boolean studentNamed() {
        // Only a student (role 1) who has received roll call info can answer.
        if (userRole == 1 && namedInfo != null) {// 学生
            try {
                answerRollcall(namedInfo.getPublisherId(), namedInfo.getRollcallId(), interactBean.getUserId(), interactBean.getUserName());
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 设置成员的画笔权限
     *
     * @return 返回true表示设置成功，反之失败
     */
    public boolean switchAuthUserDraw(boolean isAllow, String targetId) {
        if (userRole == 0 || userRole == 4) {
            // An empty target id is rejected before any update is emitted.
            if (TextUtils.isEmpty(targetId)) return false;
            if (mRoomContext != null && mRoomContext.getOnLineUsers() != null) {
                String targetRole = "audience";
                // There is no break, so any online user whose id matches marks the target as
                // "talker". A target that is not online is sent as "audience". Every online user
                // must have a non-null userId.
                for (CCUser temp : mRoomContext.getOnLineUsers()) {
                    if (temp.getUserId().equals(targetId)) {
                        targetRole = "talker";
                    }
                }
                try {
                    updateAllowDraw(isAllow, targetId, targetRole);
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 点名开始监听
     */
    @Override
    public void startanswerlistener(String data) {
        try {
            Vote msg = ParseUtil.parseVote(data);
            if (rollCallListener != null) {
                rollCallListener.onStart(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始直播监听
     */
    @Override
    public void startlivelistener(String msg) {
        // 已在直播中时只补全直播开始时间
        if (liveStatus == 1) {
            // When liveStatus is already 1 this event is a repeat. The start time is only filled
            // in when it is empty or the single space that stoplistener writes as its cleared
            // value.
            if (TextUtils.isEmpty(interactBean.getLiveTime()) || " ".equals(interactBean.getLiveTime()))
                interactBean.setLiveTime(System.currentTimeMillis() + "");
            return;
        }
        // 标记为正在直播
        interactBean.setLiveTime(System.currentTimeMillis() + "");
        liveStatus = 1;

        // Only mode 1 joins a channel when the live starts, and that join's outcome is ignored.
        switch (connectMode) {
            case 1:
                joinAgoraChannel(new CCAtlasCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {

                    }

                    @Override
                    public void onFailure(int errorcode, String msg) {
                    }
                });
                break;
            default:
                break;
        }
        if (classStatusListener != null) {
            classStatusListener.onStart();
        }
    }

    @Override
    public void stopanswerlister(String data) {
        try {
            String vote_id = ParseUtil.parseVoteId(data);
            if (rollCallListener != null) {
                rollCallListener.onStop(vote_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止直播监听
     */
    @Override
    public void stoplistener(String msg) {
        // 若已处于未直播状态，则不再执行后续逻辑
        if (liveStatus == 0) return;

        // 标记停止直播
        liveStatus = 0;
        recorderStatus = 0;
        doubleSwitch = false;

        if (classStatusListener != null) {
            classStatusListener.onStop();
        }
        // Subscriptions are cleared after onStop, so the listener still sees the old subscriptions
        // during that call.
        subscriptions.clear();

        // 恢复音视频权限
        if (interactBean != null) {
            interactBean.getUserSetting().setAllowAudio(true);
            interactBean.getUserSetting().setAllowVideo(true);
            // A single space marks "no live time" and is checked for in startlivelistener.
            interactBean.setLiveTime(" ");
        }

        // 恢复在线用户的音视频权限，并重新开启本地音视频
        if (mRoomContext == null) return;
        if (mRoomContext.getOnLineUsers() != null) {
            List<CCUser> userList = mRoomContext.getOnLineUsers();
            for (CCUser user : userList) {
                user.getUserSetting().setAllowAudio(true);
                user.getUserSetting().setAllowVideo(true);
                if (interactBean!=null && user.getUserId().equals(interactBean.getUserId())) {
                    // Java matches cases by value, not by position. Default covers every mode
                    // except 1 and 2, even though it is listed first.
                    switch (connectMode) {
                        default:
                            if (localStream2 != null) {
                                localStream2.enableVideo();
                                localStream2.enableAudio();
                            }
                            break;
                        case 1:
                            if (workerThread != null) {
                                workerThread.getRtcEngine().muteLocalVideoStream(false);
                                workerThread.getRtcEngine().muteLocalAudioStream(false);
                            }
                            break;
                        case 2:
                            ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
                            ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
                            break;
                    }
                    // Only the current user's own entry gets the onAudio and onVideo callbacks.
                    // The other online users only have their settings flags restored.
                    if (null != mediaListener) {
                        mediaListener.onAudio(user.getUserId(), true, true);
                    }
                    if (null != mediaListener) {
                        mediaListener.onVideo(user.getUserId(), true, true);
                    }
                }
            }
        }
    }

    /**
     * 根据分辨率设置视频高度
     *
     * @param resolution 分辨率
     */
    public int switchResolution(int resolution) {
        int videoWidth = 250;
        switch (resolution) {
            case 0:
                videoHeight = 720;
                videoWidth = 800;
                break;
            case 1:
                videoHeight = 480;
                videoWidth = 500;
                break;
            case 2:
                videoHeight = 240;
                break;
            default:
                break;
        }
        return videoWidth;
    }

    /**
     * 切换摄像头
     *
     * @param callBack 回调，返回是否为前置摄像头
     */
    public void switchCamera(final CCAtlasCallBack<Boolean> callBack) {
        switch (connectMode) {
            default:
                // Fails fast when no local stream has been created. Only this default mode ever
                // answers callBack, with error code 259 on failure.
                ObjectHelper.requireNonNull(localStream, "mCameraStream == null, please see createLocalStream");

                videoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean isFrontCamera) {
                        // The local renderer's mirroring follows the camera facing, but only when
                        // the publish state is 0 and a renderer exists.
                        setAutoSubscribe(CCAtlasClient.this, isFrontCamera);
                        // 本地渲染设置镜像
                        if (getPublishState(CCAtlasClient.this) == 0 && getLocalRenderer(CCAtlasClient.this) != null) {
                            getLocalRenderer(CCAtlasClient.this).setMirror(isFrontCamera);
                        }
                        notifySuccess(CCAtlasClient.this, callBack, isFrontCamera);
                    }

                    @Override
                    public void onCameraSwitchError(String s) {
                        notifyFailure(CCAtlasClient.this, 259, s, callBack);
                    }
                });
                break;
            case 1:
                workerThread.getRtcEngine().switchCamera();
                break;
            case 2:
                // In mode 2 the facing is tracked locally and pushed to ZGConfigHelper. Mode 1
                // does not update frontCamera.
                if (frontCamera) {
                    frontCamera = false;
                } else {
                    frontCamera = true;
                }
                ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);
                break;
        }
    }

    /**
     * 直播已开始且角色为老师或助教时，切换为发布状态
     *
     * @param callBack 回调
     */
    public void switchOnPublish(final CCAtlasCallBack<Void> callBack) {
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean data) {
                // Publishing only proceeds when the server reports the live as started and the
                // join status is 0 or 4. In every other case, including a failed status request,
                // callBack is never invoked.
                if (data.getStart() && (getJoinStatus(CCAtlasClient.this) == 0 || getJoinStatus(CCAtlasClient.this) == 4)) {
                    applyPublishState(CCAtlasClient.this, 1);
                    // 上报推流信息
                    getApiClient(CCAtlasClient.this).reportPublish(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                            getInteractBean2(CCAtlasClient.this).getUserId(),
                            String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()),
                            getVideoBitrate(CCAtlasClient.this),
                            getVideoFps(CCAtlasClient.this),
                            getVideoHeight(CCAtlasClient.this),
                            System.currentTimeMillis(),
                            null);

                    // 更新发言状态
                    CCAtlasClient client = CCAtlasClient.this;
                    client.assistantUpdateSpeakStatus(getInteractBean2(client).getUserId(), getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), "1", String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            if (null != callBack) {
                                callBack.onSuccess(null);
                            }
                        }

                        @Override
                        public void onFailure(int errorcode, String msg) {

                        }
                    });
                    // The local publishing flag is set without waiting for the speak status
                    // update. callBack only fires when that update succeeds.
                    setLocalPublishing(CCAtlasClient.this, true);
                }
            }

            @Override
            public void onFailure(int errorcode, String msg) {

            }
        });
    }

    /**
     * 取消发言推流
     *
     * @param callBack 回调
     */
    public synchronized void switchSpeakUnpublish(final CCAtlasCallBack<Void> callBack) {
        configEngine2(2);
        audioMuteOverride = false;
        apiClient.reportUnpublish(interactBean.getRoom().getRoomId(),
                interactBean.getUserId(),
                String.valueOf(interactBean.getAid()),
                mVideoBitrate, audioBitrate,
                System.currentTimeMillis(), null);
        Log.i(TAG, "wdh------>unAtlasPublish: OK");
        sendSuccess(callBack, null);
    }

    /**
     * 老师离开
     *
     * @param id 教师ID
     */
    public void teacherDown(String id) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("teacherId", id);
        emit("warn_teacher_selfdown", j.toString());
    }

    /**
     * 老师与助教之间切换发言
     */
    public void switchSpeak() {
        // This only acts while the room is live and assistantSwitch is 1. It needs mRoomContext
        // and its online user list to be non-null.
        if (isRoomLive() && getInteractBean().getAssistantSwitch() == 1) {
            for (CCUser user : mRoomContext.getOnLineUsers()) {
                if (user.getUserId().equals(interactBean.getUserId())) {
                    if (user.getUserRole() == 0) {
                        if (user.getLianmaiStatus() == 3) {
                            // A teacher currently at lianmai status 3 is taken down first. Only
                            // after that succeeds are the other role-4 users made to leave.
                            // Failures are ignored.
                            teacherDownSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    for (CCUser temp : CCAtlasClient.this.mRoomContext.getOnLineUsers()) {
                                        if (!temp.getUserId().equals(user.getUserId()) && temp.getUserRole() == 4) {
                                            leaveRoom(CCAtlasClient.this, temp.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errorcode, String msg) {

                                }
                            });
                            continue;
                        }
                        switchUserSpeak(user);
                        continue;
                    }
                    if (user.getUserRole() == 4) {
                        if (user.getLianmaiStatus() == 3) {
                            // This mirrors the teacher branch with the roles swapped: an assistant
                            // at status 3 goes down, then role-0 users are made to leave.
                            assistantDownSpeakStatus(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    for (CCUser temp : CCAtlasClient.this.mRoomContext.getOnLineUsers()) {
                                        if (!temp.getUserId().equals(user.getUserId()) && temp.getUserRole() == 0) {
                                            leaveRoom(CCAtlasClient.this, temp.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errorcode, String msg) {

                                }
                            });
                            continue;
                        }
                        switchUserSpeak(user);
                    }
                }
            }
        }
    }

    /**
     * 下麦
     *
     * @param speakerId 下麦用户ID，为null时使用自己的ID
     * @param callback  回调
     */
    public void teacherDownSpeak(final String speakerId, final CCAtlasCallBack<Void> callback) {
        // A null speakerId targets the current user. The whole post-response handling runs only
        // when a callback is supplied.
        apiClient.requestDownSpeak((speakerId == null ? interactBean.getUserId() : speakerId), interactBean.getRoom().getRoomId(),
                new EasyCallback() {
                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        if (callback != null) {
                            notifyFailure(CCAtlasClient.this, 260, t.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onResponse(EasyCall paramEasyCall, EasyResponse response) {
                        if (callback != null) {
                            notifySuccess(CCAtlasClient.this, callback, null);
                            if (getPublishState(CCAtlasClient.this) == 1) {
                                // contains() is a substring test, so any speakerId that includes
                                // the own user id counts as the own user. A null speakerId skips
                                // this branch even though the request targeted the own user.
                                if (speakerId != null && speakerId.contains(getInteractBean2(CCAtlasClient.this).getUserId())) {
                                    applyPublishState(CCAtlasClient.this, 2);
                                    getApiClient(CCAtlasClient.this).reportUnpublish(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                            getInteractBean2(CCAtlasClient.this).getUserId(),
                                            String.valueOf(getInteractBean2(CCAtlasClient.this).getAid()),
                                            getVideoBitrate(CCAtlasClient.this),
                                            getVideoFps(CCAtlasClient.this),
                                            System.currentTimeMillis(),
                                            null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                    }
                                }
                            } else if (getPublishState(CCAtlasClient.this) == 2) {
                                if (speakerId != null && speakerId.contains(getInteractBean2(CCAtlasClient.this).getUserId())) {
                                    getApiClient(CCAtlasClient.this).reportUnpublish(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                            getInteractBean2(CCAtlasClient.this).getUserId(),
                                            getInteractBean2(CCAtlasClient.this).getZegoStreamId(),
                                            getVideoBitrate(CCAtlasClient.this),
                                            getVideoFps(CCAtlasClient.this),
                                            System.currentTimeMillis(),
                                            null);
                                    if (getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                        getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOff();
                                    }
                                }
                            } else {
                                // Any publish state other than 1 or 2 ends with finishUnpublish
                                // and no callback.
                                finishUnpublish(CCAtlasClient.this, (CCAtlasCallBack) null);
                            }
                        }
                    }
                });
    }

    public String teacherFollowUserID() {
        // The interact info is refreshed before reading it. userId is the fallback when
        // interactBean is null.
        refreshInteractInfo();
        if (interactBean == null) {
            return userId;
        }
        return interactBean.getFollowId();
    }

    @Override
    public void teatcherdownlistener() {
        if (teacherDownListener != null) {
            teacherDownListener.onTeacherDown();
        }
    }

    /**
     * 切换指定用户的视频
     *
     * @param isMute 开关标记
     * @param peerId 用户ID
     * @return 返回true表示切换成功，反之失败
     */
    public boolean toggleVideo(boolean isMute, String peerId) {
        // An assistant may only toggle video when getMediaMode() is not 0. toggleAudio has no such
        // condition.
        if (userRole == 0 || (userRole == 4 && getMediaMode() != 0)) {// 0老师，4助教
            try {
                updateAllowVideo(isMute, peerId);
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 切换指定用户的音频
     *
     * @param isMute 开关标记
     * @param peerId 用户ID
     * @return 返回true表示切换成功，反之失败
     */
    public boolean toggleAudio(boolean isMute, String peerId) {
        if (userRole == 0 || userRole == 4) {// 0老师，4助教
            try {
                updateAllowAudio(isMute, peerId);
                return true;
            } catch (JSONException e) {
                LogUtil.e(TAG, e.getMessage());
                return false;
            }
        }
        return false;
    }

    public void streamServerReConnect(final CCAtlasCallBack<String> callback) {

        // In mode 1 nothing is torn down, and the callback immediately receives "otherLive".
        if (connectMode == 1) {
            sendSuccess(callback, "otherLive");
        } else {
            // 断开会议连接
            conferenceClient.removeObserver(conferenceObserver);
            // A failing leave is only logged, so the remote streams are still cleared and the room
            // info task still runs.
            try {
                conferenceClient.leave();
            } catch (Exception e) {
                Log.i(TAG, "leave: " + e.getMessage());
            }
            // 清除所有远程流
            if (mAllRemoteStreams != null) {
                // Drains the live list by always taking the head until it is empty. Each stream is
                // reported to barLeyClientObserver before it is removed, so the observer still
                // sees it listed.
                while (!remoteStreamList.isEmpty()) {
                    CCStream stream = remoteStreamList.get(0);
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamRemoved(stream);
                    }
                    remoteStreamList.remove(stream);
                }
            }

            Timer timer = new Timer();
            // Each reconnect creates its own Timer and runs RoomInfoTask after 100 ms on that
            // timer's thread. The callback is handed to the task and is not answered here.
            timer.schedule(new RoomInfoTask(CCAtlasClient.this, callback), 100);
        }
    }


    /**
     * 开始直播
     */
    public void startLive(int errorStatus,final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.requestStartLive(interactBean.getRoom().getRoomId(), userId, 1, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this, 260, t.getMessage(), callback);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: startLive: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String responseCont = response.string();
                try {
                    // 标记为已直播状态
                    setLiveState(CCAtlasClient.this, 1);
                    JSONObject jsonObject = ParseUtil.getJsonObj(responseCont);

                    if (getInteractBean2(CCAtlasClient.this) != null) {
                        if (!jsonObject.isNull("liveId")) {
                            getInteractBean2(CCAtlasClient.this).setLiveId(jsonObject.optString("liveId"));
                        }
                    }

                    if (getInteractBean2(CCAtlasClient.this) != null) {
                        getInteractBean2(CCAtlasClient.this).setLiveId(getInteractBean2(CCAtlasClient.this).getLiveId());
                    }

                    // 正确执行回调
                    setConnected(CCAtlasClient.this, true);
                    notifySuccess(CCAtlasClient.this, callback, null);

                    // 主讲、助教上报直播信息
                    if ((getInteractBean2(CCAtlasClient.this) != null && getInteractBean2(CCAtlasClient.this).getUserRole().equals("presenter")) || getInteractBean2(CCAtlasClient.this).getUserRole().equals("assistant")) {
                        getSpeakApi(CCAtlasClient.this).sendBaseInfo(getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(),
                                getInteractBean2(CCAtlasClient.this).getUserId(),
                                getInteractBean2(CCAtlasClient.this).getLiveId(),
                                getInteractBean2(CCAtlasClient.this).getIsp(),
                                getVideoResolution(CCAtlasClient.this),
                                getInteractBean2(CCAtlasClient.this).getPresenterBitrate() + "",
                                SysUtils.getSystemInfo(),
                                getInteractBean2(CCAtlasClient.this).getChatURL(),
                                true,
                                SysUtils.checkAudioPermission(getContext2(CCAtlasClient.this)),
                                getInteractBean2(CCAtlasClient.this).getLiveToken(),
                                SysUtils.getVerName(getContext2(CCAtlasClient.this)),
                                getInteractBean2(CCAtlasClient.this).getUserRole(),
                                CCAtlasClient.this.requestCallback);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: startLive: " + response.string());
                } catch (Exception e) {
                    // Any Exception reaches the caller as error 260. Other Throwables are only
                    // printed, and the callback gets no answer.
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callback);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        });
        // The call is recorded after it is issued, so pendingCalls must be non-null.
        pendingCalls.add(call);
    }

    /**
     * 结束直播
     */
    public void stopLive(final CCAtlasCallBack<Void> callback) {
        EasyCall call = apiClient.requestStopLive(interactBean.getRoom().getRoomId(), userId, new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable t) {
                notifyFailure(CCAtlasClient.this, 260, t.getMessage(), callback);
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: stopLive: " + t.getMessage());
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String responseCont = response.string();
                try {
                    // 标记为未直播状态
                    setLiveState(CCAtlasClient.this, 0);
                    ParseUtil.getJsonObj(responseCont);
                    setConnected(CCAtlasClient.this, false);
                    notifySuccess(CCAtlasClient.this, callback, null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: stopLive: " + response.string());

                } catch (Exception e) {
                    notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callback);
                }
            }
        });
        pendingCalls.add(call);
    }
    public static ThreadLocal<Integer> threadLocalValue;
    public CCSurfaceRenderer localRenderer;
    public String tokenUserId;
    public String serverAddress;
    public CCStream localCCStream;
    public OnDoubleTeacherSpeakDown doubleTeacherSpeakDown;
    public String sessionKey;
    public String streamName;
    public boolean localPublishing = false;
    public String otherSessionId = "";
    public String cityName = "";
    public boolean exiting = false;
    public boolean reconnecting = false;
    public EglBase rootEglBase;
    public ConferenceClient otherConferenceClient;
    public OtherConferenceObserver otherConferenceObserver;
    public RoomApi2 secondaryApiClient;
    public List<EasyCall> easyCalls;
    public ArrayList<String> cachedIds;
    public UiHandler uiHandler;
    public CopyOnWriteArrayList<CCStream> pendingStreams;
    public CopyOnWriteArrayList<CCStream> failedStreams;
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
            eglBase = rootEglBase = EglBase.create();
            ContextInitialization.create().setApplicationContext(context).setCodecHardwareAccelerationEnabled(true)
                    .setVideoHardwareAccelerationOptions(rootEglBase.getEglBaseContext(), rootEglBase.getEglBaseContext()).initialize();
            ConferenceClientConfiguration configuration = ConferenceClientConfiguration.builder().build();
            conferenceClient = new ConferenceClient(configuration);
            conferenceObserver = new AtlasConferenceObserver();
            joinClient = otherConferenceClient = new ConferenceClient(configuration);
            otherConferenceObserver = new OtherConferenceObserver();
            mediaProxy = new SyncMessageCallback();
            PrefsHelper.getInstance();
            mMainHandler = new Handler(Looper.getMainLooper());
            mRoomApi = apiClient = RoomApi.getInstance();
            apiHelper = secondaryApiClient = RoomApi2.getInstance();
            pendingCalls = easyCalls = new ArrayList<>();
            auditorGagList = cachedIds = new ArrayList<>();
            uiHandler = new UiHandler(Looper.getMainLooper());
            MediaCodecList.getCodecCount();
            remoteStreams = pendingStreams = new CopyOnWriteArrayList<>();
            mAllRemoteStreams = new CopyOnWriteArrayList<>();
            removedStreams = failedStreams = new CopyOnWriteArrayList<>();
            mNotifyRemoteStreams = new CopyOnWriteArrayList<>();
            mSubableRemoteStreams = new CopyOnWriteArrayList<>();
            remoteStreamList = cachedStreams = new CopyOnWriteArrayList<>();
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
    public boolean published = false;
    /**
     * Default of 10000 ms, which is 10 s.
     */
    public long intervalMillis = 10000L;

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
        client.subscribeLiveStatus(stream);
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

    public static void finishUnpublish(CCAtlasClient client, CCAtlasCallBack back) {
        client.finishUnpublish(back);
    }

    /**
     * Each backend has its own steps. In Agora and Zego modes published is cleared and success is
     * reported without checking whether anything was published.
     */
    private synchronized void finishUnpublish(final CCAtlasCallBack<Void> callBack) {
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
        client.setJoinCallBack(back);
    }

    public static void handleResponse(CCAtlasClient client, EasyResponse response) {
        client.onInitDispatch(response);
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
        client.createToken(target, type, event, back);
    }

    public static void sendData(CCAtlasClient client, String target, long timestamp, byte[] message, CCAtlasCallBack back) {
        client.initZegoSdk(target, timestamp, message, back);
    }

    public static void joinAtlas(CCAtlasClient client, String token, CCAtlasCallBack callBack) {
        client.joinAtlas(token, callBack);
    }

    public static void handleEvent(CCAtlasClient client, String first, String second, int value) {
        client.loginZegoRoom(first, second, value);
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

    // ==========================内部方法==============================

    /**
     * The stream leaves the stream list only on success; a failure leaves it in place and is
     * forwarded unchanged.
     */
    public final class RemoveStreamCallBack implements CCAtlasCallBack {

        public CCStream stream;
        public CCAtlasCallBack<Void> callBack;

        /**
         * Wraps a caller callback so the stream leaves the stream list only on success. On failure
         * the list is left unchanged and the error is forwarded.
         */
        public RemoveStreamCallBack(CCStream stream, CCAtlasCallBack<Void> callBack) {
            this.stream = stream;
            this.callBack = callBack;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object object) {
            handleSuccess((Void) object);
        }

        public void handleSuccess(Void aVoid) {
            // Removal happens before the caller is notified, so the caller already sees the
            // updated list.
            CCAtlasClient.getStreamList(CCAtlasClient.this).remove(stream);
            if (null != callBack) {
                callBack.onSuccess(aVoid);
            }
        }

        @Override
        public void onFailure(int code, String errorInfo) {
            if (null != callBack) {
                callBack.onFailure(code, errorInfo);
            }
        }
    }

    /**
     * Builds the single local stream and wraps it in a CCStream. localStream must be null first;
     * otherwise the duplicate-initialization error is thrown. Every failure, including a null
     * config, sends status 9005 and is rethrown as a StreamException carrying only the message.
     */
    private CCStream createLocalStream2(LocalStreamConfig mStreamConfig, boolean isHasCapturer) throws StreamException {
        try {
            ObjectHelper.requireNonNull(mStreamConfig, "config == null");

            if (null != localStream) {
                throw new StreamException("Duplicate initialization is not allowed, please see destoryLocalStream");
            }

            // 获取本地流配置
            mVideoBitrate = mStreamConfig.videoBitrate;  // 视频码率
            audioBitrate = mStreamConfig.audioBitrate;  // 音频码率
            // 本地视频采集配置
            int width;  // 宽
            int height;
            CameraFacing facing;
            // Maps the preset to the capture size: 0 gives 1080x720, 1 gives 640x480 and 2 gives
            // 320x240. Any other value falls back to 640x480, the same as 1.
            switch (mStreamConfig.resolution) {
                case 0:
                    width = 1080;
                    height = 720;
                    break;
                case 1:
                    width = 640;
                    height = 480;
                    break;
                case 2:
                    width = 320;
                    height = 240;
                    break;
                default:
                    width = 640;
                    height = 480;
                    break;
            }

            // 判断使用前置还是后置摄像头
            if (mStreamConfig.cameraType == 0) {
                facing = CameraFacing.FRONT;
            } else {
                facing = CameraFacing.BACK;
            }
            // 创建视频流参数对象
            VideoTrackConstraints cc = VideoTrackConstraints.create(true).setCameraFacing(facing)
                    .setFramerate(mStreamConfig.fps).setResolution(width, height);

            // 创建音视频捕获
            videoCapturer = new IcsVideoCapturer(cc);

            // 音视频约束
            AudioTrackConstraints audioTrackConstraints = new AudioTrackConstraints();

            // Standard echo cancellation is off and the extended-filter variant is on; change
            // these together.
            audioTrackConstraints.echoCancellation = false;
            audioTrackConstraints.extendedFilterEchoCancellation = true;
            audioTrackConstraints.delayAgnosticEchoCancellation = false;
            // 是否需要采集摄像头
            if (isHasCapturer) {
                // new 创建本地流
                localStream = new LocalStream(videoCapturer, audioTrackConstraints);
            } else {
                // Without a capturer the stream carries audio only, but the flags below are still
                // both set to true.
                localStream = new LocalStream(audioTrackConstraints);
            }

            CCStream ccStream = new CCStream();
            ccStream.setStream(localStream);
            //不是外部流，是本地流
            ccStream.setHasAudio(true);
            ccStream.setHasVideo(true);

            return ccStream;
        } catch (Exception e) {
            // reportStatus swallows its own errors, so the StreamException below is always thrown.
            reportStatus(9005);
            throw new StreamException(e.getMessage());
        }
    }

    /**
     * 用户取消订阅音视频流
     *
     * @param stream
     * @param callBack
     */
    private void unsubscribeStream(CCStream stream, CCAtlasCallBack<Void> callBack) {
        // Modes 1 and 2 only stop local playback, remove the stream at once and report success.
        // Any other mode removes it only after the server unsubscribe succeeds, through
        // RemoveStreamCallBack.
        if (connectMode == 1) {
            workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), true);
            workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), true);
            remoteStreams.remove(stream);
            postSuccess(callBack, null);
        } else if (connectMode == 2) {
            // A stream without an id skips stopPlaying but is still removed from remoteStreams.
            if (stream.getStreamId() != null) {
                ZGPlayHelper.sharedInstance().stopPlaying(stream.getStreamId());
            }
            remoteStreams.remove(stream);
            postSuccess(callBack, null);
        } else {
            unsubscribe(stream, new RemoveStreamCallBack(stream, callBack));
        }
    }

    private EasyOptions buildOptions(String path, Map<String, Object> params) {
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .params(params)
                .build();
    }

    /**
     * Only streams with video get stats. The task first runs after 500 ms and then every 2000 ms,
     * reusing the same three collections on each run. The Timer is not kept, so this method gives
     * no handle to cancel it, and setup errors are ignored.
     */
    private void startStatsTimer(CCStream ccStream) {
        if (ccStream.getStream().hasVideo()) {
            try {
                ArrayList bandInfo = new ArrayList<>();
                ArrayList infoStr = new ArrayList<>();
                JSONArray localStreamArray = new JSONArray();
                Timer timer = new Timer();
                timer.schedule(new ConnectionStatsTask(CCAtlasClient.this, ccStream, bandInfo, infoStr, localStreamArray), 500, 2000);
            } catch (Exception e) {
            }

        }
    }

    private void fetchDomain(String callUrl, final CCAtlasCallBack<RoomDomain> callBack) {
        EasyCall call = RoomApi.getDefault().dispatchDomain(callUrl, new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    String dispatchInfo = response.string();

                    RoomDomain roomDomain = ParseUtil.parseRoomDomain(dispatchInfo);
                    CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, roomDomain);
                    // 分析数据调试LOG
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + response.string());
                } catch (Exception e) {
                    // Code 260 is used for every network or parse failure in these requests.
                    CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
                // 分析数据调试LOG
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: dispatchDomain: " + throwable.getMessage());
                // 错误状态处理
                CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
            }
        });
        // Tracked in pendingCalls together with the other outstanding requests.
        pendingCalls.add(call);
    }

    /**
     * userid and roomid are required and the other fields are passed as given. The returned token
     * is stored first and then read back into the bean through getUserRoomId.
     */
    private void requestCallbackToken(String userid, String roomid, String username, String userrole, String usersign, String extend,
                                      final CCAtlasCallBack<CCCallbackToken> callBack) {
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        apiClient.fetchCallbackToken(userid, roomid, username, userrole, usersign, extend,
                new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                            // Read only so that a body without "result" throws and is reported as
                            // failure 260.
                            jsonObj.getString("result");
                            JSONObject dataObj = jsonObj.getJSONObject("data");

                            CCAtlasClient.setChannelName(CCAtlasClient.this, dataObj.getString("token"));

                            String chatHost = dataObj.getString("chatHost");
                            String templateInfo = dataObj.getString("template");

                            // 获取成功
                            CCAtlasClient.setChannelName(CCAtlasClient.this, dataObj.getString("token"));
                            CCCallbackToken callbackToken = new CCCallbackToken();
                            callbackToken.setToken(CCAtlasClient.getUserRoomId(CCAtlasClient.this));
                            callbackToken.setChatHost(chatHost);
                            callbackToken.setTemplateInfo(templateInfo);

                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, callbackToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
                    }
                }
        );
    }

    /**
     * Stores the raw dispatch body as the city bean's base JSON. If the body cannot be read,
     * cityBean keeps its old value and the error is only logged.
     */
    private void onInitDispatch(EasyResponse response) {
        try {
            String initInfo = response.string();
            Log.i(TAG, "initdispatch: " + initInfo);
            cityBean = new CCCityBean();
            cityBean.setBaseJson(initInfo);
        } catch (Exception e) {
            Log.i(TAG, "initdispatch: " + e);
        }
    }

    /**
     * The JSON "role" key is filled from reason, while role is passed separately to
     * updateUserSetting.
     */
    private void setAllowChat2(boolean isallowChat, String role, String reason) throws JSONException {
        JSONObject dataObjc = new JSONObject();
        dataObjc.put("changed", "allow_chat");
        dataObjc.put("role", reason);

        updateUserSetting(dataObjc, isallowChat, role);
    }

    /**
     * Reports at most one user: the first one in userList that is no longer online. The loop stops
     * there even when no listener is set. Nothing happens if the room context, the online list or
     * userList is null or empty.
     */
    private void notifyUsersExited(ArrayList<CCUser> userList) {
        if (mRoomContext != null && mRoomContext.getOnLineUsers() != null && userList != null && userList.size() > 0) {
            for (CCUser user : userList) {
                if (!mRoomContext.getOnLineUsers().contains(user)) {
                    if (userRoomStatusListener != null) {
                        CCUserRoomStatus userStatus = new CCUserRoomStatus();
                        userStatus.setUserId(user.getUserId());
                        userStatus.setUserName(user.getUserName());
                        userRoomStatusListener.OnExitRoomUser(userStatus);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Sends the code as a string through heartbeatCallback. Any failure, including a missing
     * interactBean, is swallowed.
     */
    private void reportStatus(int errorCode) {
        try {
            apiHelper.sendErrorInfo(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    interactBean.getLiveId(), "" + errorCode, interactBean.getUserRole(), heartbeatCallback);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * newToken must not be null. An "OK" result rejoins with the returned token; any other result
     * reports code 260.
     */
    private void createToken(String newToken, int old, String channelId, final CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(newToken, "region == null");
        EasyCall call = apiClient.refreshToken(interactBean.getRoom().getRoomId(), userId, newToken, old, channelId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String resToken = response.string();

                try {
                    JSONObject object = new JSONObject(resToken);
                    if (object.getString("result").equals("OK")) {
                        CCAtlasClient.joinAtlas(CCAtlasClient.this, object.getString("token"), callBack);
                    } else {
                        CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, "重新获取token失败", callBack);
                    }

                    // 分析数据调试LOG
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: createToken: " + object.getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
                // 分析数据调试LOG
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: createToken: " + throwable.getMessage());
                // 错误状态处理
                CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
            }
        });
        pendingCalls.add(call);
    }

    /**
     * userid, roomid and username are required, while sessionToken is passed as given. The bean's
     * token is read back through getRoomTag after setSessionId stores it.
     */
    private void getAuditToken(String userid, String roomid, String username, String sessionToken, final CCAtlasCallBack<CCAuditTokenBean> callBack) {
        ObjectHelper.requireNonNull(userid, "userid == null");
        ObjectHelper.requireNonNull(roomid, "roomid == null");
        ObjectHelper.requireNonNull(username, "name == null");
        apiClient.fetchAuditToken(userid, roomid, username, sessionToken,
                new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                            String result = jsonObj.getString("result");
                            JSONObject dataObj = jsonObj.getJSONObject("data");

                            CCAtlasClient.setSessionId(CCAtlasClient.this, dataObj.getString("token"));
                            String userID = dataObj.getString("userid");

                            CCAuditTokenBean auditToken = new CCAuditTokenBean();
                            auditToken.setToken(CCAtlasClient.getRoomTag(CCAtlasClient.this));
                            auditToken.setUserid(userID);
                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, auditToken);

                            // 分析数据调试LOG
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                    "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: getAuditToken: " + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, e.getMessage(), callBack);
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        // 分析数据调试LOG
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: getAuditToken: " + throwable.getMessage());
                        CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
                    }
                }
        );
    }

    /**
     * A setting changes local capture only when it targets this user. In mode 1 the engine mutes
     * or unmutes local video, in mode 2 the camera is toggled, and otherwise localStream2 is
     * enabled or disabled.
     */
    private void applyUserSetting(UserSettingResult result, boolean isNotice) {
        if (interactBean.getUserId().equals(result.getUserId())) {
            // A set isDrawing flag consumes exactly one update for this user: it is cleared and
            // the whole method returns, so the listener is not called either.
            if (isDrawing) {
                isDrawing = false;
                return;
            }
            if (connectMode == 1) {
                if (workerThread != null) {
                    if (result.getUserSetting().isAllowVideo()) {
                        workerThread.getRtcEngine().muteLocalVideoStream(false);
                    } else {
                        workerThread.getRtcEngine().muteLocalVideoStream(true);
                    }
                }
            } else if (connectMode == 2) {
                if (result.getUserSetting().isAllowVideo()) {
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(true);
                } else {
                    ZGConfigHelper.sharedInstance().enableCameraNotUpdate(false);
                }
            } else {
                if (null != localStream2) {
                    if (result.getUserSetting().isAllowVideo()) {
                        // 打开摄像头
                        localStream2.enableVideo();
                    } else {
                        // 关闭摄像头
                        localStream2.disableVideo();
                    }
                }

            }
        }

        // While audioMuteOverride is set and the client is not closing, the listener is always
        // told that video is off, whatever the setting says.
        if (audioMuteOverride && !isClosing) {
            if (mediaListener != null) {
                mediaListener.onVideo(result.getUserId(), false, isNotice);
            }
        } else {
            if (mediaListener != null) {
                mediaListener.onVideo(result.getUserId(), result.getUserSetting().isAllowVideo(), isNotice);
            }
        }
    }

    /**
     * When a room was joined, the server is told first. Then the socket is closed and success is
     * reported before connected is cleared. Otherwise the audio record is released and success is
     * posted at once, with no request.
     */
    private void leaveRoom(final CCAtlasCallBack<Void> callBack) {
        if (connected) {
            EasyCall call = apiClient.leaveBreak(interactBean.getUserId(), interactBean.getRoom().getRoomId(), new EasyCallback() {

                        @Override
                        public void onResponse(EasyCall call, EasyResponse response) {
                            String result = response.string();
                            disconnectSocket();
                            try {
                                // The body is parsed only as a check; parse errors are printed and
                                // leaving still counts as a success.
                                ParseUtil.getJsonObj(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ApiException e) {
                                e.printStackTrace();
                            }

                            CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, null);
                            CCAtlasClient.setConnected(CCAtlasClient.this, false);

                            // 分析数据调试LOG
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                    "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: leave->leaveBreak: " + response.string());
                        }

                        @Override
                        public void onFailure(EasyCall call, Throwable throwable) {
                            // 分析数据调试LOG
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                                    "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: leave->leaveBreak: " + throwable.getMessage());
                            // 错误状态处理
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 260, throwable.getMessage(), callBack);
                        }
                    }
            );
            pendingCalls.add(call);
        } else {
            if (acquisitionDb != null) {
                acquisitionDb.destoryAudioRecord();
            }
            disconnectSocket();
            postSuccess(callBack, null);
            // 分析数据调试LOG
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + getTime(System.currentTimeMillis()) + "]: leave: ");
        }
    }

    /**
     * Reports the started publication with the current bitrates, video height and send time. The
     * call is tracked in pendingCalls.
     */
    private void publishStream(Publication config) {
        EasyCall call = apiClient.reportPublish(interactBean.getRoom().getRoomId(), interactBean.getUserId(), config.id(), mVideoBitrate,
                audioBitrate, videoHeight, System.currentTimeMillis(), new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        // The retry count lives in a thread-local, so it is only shared by
                        // callbacks that run on the same thread. Success clears it.
                        int retryCount = (int) CCAtlasClient.getThreadLocalCounter().get();
                        if (retryCount > 0) {
                            CCAtlasClient.getThreadLocalCounter().set(0);
                            CCAtlasClient.getThreadLocalCounter().remove();
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        // Failures 1 to 3 re-send through resetPublication. The 4th failure clears
                        // the count and stops. For example, 4 straight failures give 3 retries.
                        int retryCount = (int) CCAtlasClient.getThreadLocalCounter().get();
                        retryCount++;
                        CCAtlasClient.getThreadLocalCounter().set(retryCount);
                        if (retryCount <= 3) {
                            CCAtlasClient.resetPublication(CCAtlasClient.this, config);
                        } else {
                            CCAtlasClient.getThreadLocalCounter().set(0);
                            CCAtlasClient.getThreadLocalCounter().remove();
                        }
                    }
                });
        pendingCalls.add(call);
    }

    /**
     * Checks the live status and passes the stream to LiveStartCallback with the result.
     */
    private void subscribeLiveStatus(final CCStream ccStream) {
        getLiveStatus(new LiveStartCallback(CCAtlasClient.this, ccStream));
    }

    private void subscribeStream(final CCStream stream, final CCAtlasCallBack<CCStream> callBack) {
        if (this.connectMode == 1) {
            // The remote video and audio are unmuted first, so a stream that was muted earlier
            // plays once it is subscribed.
            workerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), false);
            workerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), false);
            SurfaceView view = RtcEngine.CreateRendererView(context);
            surfaceViews.put(stream.getUserInfo(), view);
            // With autoSubscribe on, or for a screen stream, the canvas uses render mode 2. Other
            // camera streams use mode 1 when autoSubscribe is off.
            if (autoSubscribe) {
                getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(view, 2, stream.getUserInfo()));
            } else {
                if (stream.isScreenStream()) {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(view, 2, stream.getUserInfo()));
                } else {
                    getWorkerThread().getRtcEngine().setupRemoteVideo(new VideoCanvas(view, 1, stream.getUserInfo()));
                }
            }
            stream.setSurfaceView(view);
            notifySuccess(callBack, stream);
            String str = getTime(System.currentTimeMillis());
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + str + "]"
                    + ": " + "声网subscribe: " + " 订阅流id：" + stream.getUserInfo());
        } else if (this.connectMode == 2) {
            final SurfaceView surfaceView = CreateZegoView(context);
            // In Zego mode the views are keyed by stream id, but the Agora branch keys them by
            // getUserInfo(), so the maps are keyed by Object and the key type depends on
            // connectMode.
            surfaceViews.put(stream.getStreamId(), surfaceView);
            stream.setSurfaceView(surfaceView);
            // The stream must be in remoteStreams before startPlaying, because the player listener
            // looks streams up there by stream id when play and size events arrive.
            remoteStreams.add(stream);
            // The callback is keyed by the Zego stream id, so subscribing again with the same id
            // replaces the earlier callback.
            atlasCallbackMap.put(stream.getStreamId(), callBack);
            // This flag is set on the first Zego subscription and the block is then skipped, so
            // one player listener is installed and serves every later stream. It finds each stream
            // by id in remoteStreams rather than by the callBack captured here.
            if (!isRejoining) {
                isRejoining = true;
                ZGPlayHelper.sharedInstance().setPlayerCallback(new IZegoLivePlayerCallback() {
                    @Override
                    public void onPlayStateUpdate(int errorCode, String streamId) {
                        if (errorCode == 0) {
                            // On a successful play state this loop only writes a log line. Success
                            // was already sent to the caller right after startPlaying returned
                            // true.
                            for (CCStream remote : (CopyOnWriteArrayList<CCStream>) CCAtlasClient.getRemoteStreams(CCAtlasClient.this)) {
                                if (remote.getStreamId().equals(streamId)) {
                                    String str = CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis());
                                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + str + "]" + ": " + "setPlayerCallback拉流成功: " + " " + errorCode + "订阅流id：" + streamId + "-" + "remote.getSurfaceView()：" + remote.getSurfaceView() + "updatePlayView宽：  " + remote.getSurfaceView().getWidth() + "高：" + remote.getSurfaceView().getHeight()
                                    );
                                }
                            }
                        } else {
                            // A nonzero play error is reported with code 257 to the callBack
                            // captured when this listener was created.
                            CCAtlasClient.notifyFailure(CCAtlasClient.this, 257, "拉流失败", callBack);
                            String str = CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis());
                            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + str + "]"
                                    + ": " + "setPlayerCallback拉流失败: " + " " + errorCode + "订阅流id：" + streamId
                            );
                        }

                    }

                    @Override
                    public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
                    }

                    @Override
                    public void onVideoSizeChangedTo(String streamId, int width, int height) {
                        // A reported width of 0 is ignored, so no view mode is set until a real
                        // size arrives.
                        if (width != 0) {
                            // With autoSubscribe on, every stream gets view mode 0, the same
                            // choice the Agora branch makes by using canvas mode 2 for all
                            // streams.
                            if (CCAtlasClient.isAutoSubscribe(CCAtlasClient.this)) {
                                ZGConfigHelper.sharedInstance().setPlayViewMode(0, streamId);
                            } else {
                                // The stream id must contain at least one "-", or split[1] throws.
                                // For example, "abc-1" gives split[1] = "1" and view mode 0, while
                                // "abc-0" gives mode 1. Because contains is used, "abc-21" also
                                // gives mode 0.
                                String[] split = streamId.split("-");
                                if (split[1].contains("1")) {
                                    ZGConfigHelper.sharedInstance().setPlayViewMode(0, streamId);
                                } else {
                                    ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamId);
                                }
                            }
                            for (CCStream remote : (CopyOnWriteArrayList<CCStream>) CCAtlasClient.getRemoteStreams(CCAtlasClient.this)) {
                                if (remote.getStreamId().equals(streamId)) {
                                    String str = CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis());
                                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + str + "]" + ": " + "onVideoSizeChangedTo拉流成功: " + " " + width + "订阅流id：" + streamId + "-" + "CallBack_id：" + callBack + "updatePlayView宽：  " + remote.getSurfaceView().getWidth() + "高：" + remote.getSurfaceView().getHeight()
                                    );
                                }
                            }
                        }

                    }

                    @Override
                    public void onInviteJoinLiveRequest(int seq, String userId, String userName, String roomId) {

                    }

                    @Override
                    public void onRecvEndJoinLiveCommand(String userId, String userName, String roomId) {

                    }
                });
            }
            // Success is sent only when startPlaying returns true. If it returns false, nothing is
            // notified here and the result appears only in the log line below.
            boolean b = ZGPlayHelper.sharedInstance().startPlaying(stream.getStreamId(), surfaceView);
            if (b) {
                notifySuccess(callBack, stream);
            }
            String str = getTime(System.currentTimeMillis());
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + str + "]"
                    + ": " + "startPlaying: " + " " + b + "surfaceV:" + surfaceView);
        } else {
            // Any connectMode other than 1 or 2 falls back to the generic subscribe, with the
            // caller's callback wrapped in CallBackWrapper.
            subscribe(stream, new CallBackWrapper(callBack));
        }
    }

    private void updateAllowVideo(boolean allowVideo, String userId) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("changed", "allow_video");
        updateUserSetting(params, allowVideo, userId);
    }

    private void updateAllowDraw(boolean allowDraw, String userId, String role) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("changed", "allow_draw");
        // Only the draw permission change carries a role, while the video permission change sends
        // just the "changed" key.
        params.put("role", role);
        updateUserSetting(params, allowDraw, userId);
    }


    /**
     * 老师嘉宾开始画线
     *
     * @param nickname 老师/嘉宾的昵称
     * @param userId   老师/嘉宾的id
     * @param filename 文档的名字
     * @param page     文档的页码
     * @param fileId   文档的id
     * @param width    画的宽
     * @param height   画的高
     * @param color    画的当前颜色
     * @param paintId  画的id
     * @param startAt  画的开始时间
     * @throws JSONException
     */
    private void sendDrawLine2(String nickname, String userId, String filename, int page, String fileId, int width, int height, String color, double thickness, ArrayList<LinePoint> linePoints, String paintId, String startAt) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", "draw");
        // startAt must be a decimal millisecond count, or Long.valueOf throws
        // NumberFormatException, which is not caught here. For example, startAt "1000" and now
        // 6500 give a duration of 5500 and a time of 5, because integer division truncates.
        long duration = System.currentTimeMillis() - Long.valueOf(startAt);
        object.put("time", duration / 1000);
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray drawArray = new JSONArray();
        data.put("alpha", 1);
        data.put("color", color);
        data.put("viewername", nickname);
        data.put("viewerid", userId);
        data.put("drawid", paintId);
        data.put("docid", fileId);
        // An empty point list sends an empty "draw" array. A null list throws before anything is
        // emitted.
        for (LinePoint point : linePoints) {
            JSONObject points = new JSONObject();
            points.put("x", point.x);
            points.put("y", point.y);
            drawArray.put(points);
        }
        data.put("draw", drawArray);
        data.put("height", height);
        data.put("name", filename);
        data.put("page", page);
        // JSONObject.put(double) throws for NaN or an infinite thickness. The error is only
        // printed, and the draw is still sent without a "thickness" field.
        try {
            data.put("thickness", thickness);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A draw message carries type 10 with the full point list. The delete message below
        // carries type 0 and only the ids and page.
        data.put("type", 10);
        data.put("width", width);
        jsonObject.put("fileName", filename);
        jsonObject.put("page", page);
        jsonObject.put("data", data);
        object.put("value", jsonObject);
        emit("draw", object.toString());
    }

    /**
     * 删除定时器
     */
    public void cancelTimer(Timer timer) {
        // A null timer is ignored. purge() after cancel() drops the cancelled tasks from the
        // timer's queue.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    private void handleUserLianmai(CCUser user) {
        // This does nothing unless oldUsers is set. The user argument is used only to match by
        // userId, and the loop keeps going after a match.
        if (oldUsers != null) {
            for (CCUser oldUser : oldUsers) {
                if (oldUser.getUserId().equals(user.getUserId())) {
                    // Only a positive custom status is re-sent, and the result is only logged.
                    if (oldUser.getCustom() > 0) {
                        updateCustomStatus(oldUser.getCustom(), new CCAtlasCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.i(CCAtlasClient.getLogTag(), "dev---->onSuccess: ");
                            }

                            @Override
                            public void onFailure(int code, String message) {

                            }
                        });
                    }
                    // Status 3 is re-reported with the current publication id and is skipped when
                    // there is no publication. Statuses 1, 2 and 4 are sent with a null id, and
                    // any other status sends nothing.
                    if (oldUser.getLianmaiStatus() == 3) {
                        if (publication != null) {
                            apiClient.updateLianmaiStatus(interactBean.getRoom().getRoomId(),
                                    interactBean.getUserId(), oldUser.getLianmaiStatus(), publication.id(), new EasyCallback() {
                                        @Override
                                        public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
                                            // oldUsers is cleared only when the server responds. A
                                            // failed request leaves it as it was.
                                            oldUsers = null;
                                        }

                                        @Override
                                        public void onFailure(EasyCall easyCall, Throwable throwable) {

                                        }
                                    });

                        }
                    } else if (oldUser.getLianmaiStatus() == 1
                            || oldUser.getLianmaiStatus() == 2
                            || oldUser.getLianmaiStatus() == 4) {

                        apiClient.updateLianmaiStatus(interactBean.getRoom().getRoomId(),
                                interactBean.getUserId(), oldUser.getLianmaiStatus(), null, new EasyCallback() {
                                    @Override
                                    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
                                        oldUsers = null;
                                    }

                                    @Override
                                    public void onFailure(EasyCall easyCall, Throwable throwable) {

                                    }
                                });

                    }

                }
            }
        }

    }

    /**
     * 老师/嘉宾撤回画线或者删除画
     *
     * @throws JSONException
     */
    public void sendDrawDelete2(String userId, String filename, int page, String fileId, String paintId, String startAt) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", "draw");
        try {
            // A blank startAt leaves out "time". A null or non-numeric startAt is swallowed by the
            // catch below, so the delete is still emitted without "time".
            if (startAt.trim().length() != 0) {
                long duration = System.currentTimeMillis() - Long.valueOf(startAt);
                object.put("time", duration / 1000);
            }
        } catch (Exception e) {

        }
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("drawid", paintId);
        data.put("docid", fileId);
        data.put("page", page);
        data.put("type", 0);
        jsonObject.put("fileName", filename);
        jsonObject.put("page", page);
        jsonObject.put("data", data);
        object.put("value", jsonObject);
        emit("draw", object.toString());
    }


    /**
     * 通知第一个不在给定列表中的在线用户进入房间
     */
    private void notifyJoinRoomUser(ArrayList<CCUser> onLineUsersList) {
        // This needs a room context, its online-user list, and a non-empty argument list, or it
        // does nothing.
        if (mRoomContext != null) {
            if (mRoomContext.getOnLineUsers() != null) {
                if (onLineUsersList != null && onLineUsersList.size() > 0) {
                    for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
                        // contains depends on CCUser's equals. Only the first online user missing
                        // from the list is reported, and the method then returns.
                        boolean isContain = onLineUsersList.contains(ccUser);
                        if (!isContain) {
                            if (userRoomStatusListener != null) {
                                CCUserRoomStatus userRoomStatus = new CCUserRoomStatus();
                                userRoomStatus.setUserId(ccUser.getUserId());
                                userRoomStatus.setUserName(ccUser.getUserName());
                                userRoomStatusListener.OnJoinRoomUser(userRoomStatus);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 让其他老师和助教下讲台，自己上讲台
     */
    private void downSpeakOthers(CCUser user) {
        // Precondition: mRoomContext and its online-user list are non-null. Every other online
        // user with role 0 or 4 is asked to step down, and all other roles are left alone.
        for (CCUser ccUser : mRoomContext.getOnLineUsers()) {
            if (!ccUser.getUserId().equals(user.getUserId())) {
                if (ccUser.getUserRole() == 0) {// 老师下讲台
                    teacherDownSpeak(ccUser.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // Each successful step-down re-runs this publish step, so with two
                            // teachers online the speak status is reported twice. In state 1 the
                            // aid is reported as the stream id, in state 2 the Zego stream id is
                            // used, and otherwise a fresh publish starts.
                            if (CCAtlasClient.getPublishState(CCAtlasClient.this) == 1) {
                                CCAtlasClient.applyPublishState(CCAtlasClient.this, 1);
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportPublishInfo(CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(),
                                        String.valueOf(CCAtlasClient.getInteractBean(CCAtlasClient.this).getAid()), CCAtlasClient.getVideoBitrate(CCAtlasClient.this),
                                        CCAtlasClient.getVideoFps(CCAtlasClient.this), CCAtlasClient.getVideoHeight(CCAtlasClient.this), System.currentTimeMillis(), null);

                                assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), "1",
                                        String.valueOf(CCAtlasClient.getInteractBean(CCAtlasClient.this).getAid()), new CCAtlasCallBack<Void>() {
                                            @Override
                                            public void onSuccess(Void result) {
                                                if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOn();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, String message) {

                                            }
                                        });
                            } else if (CCAtlasClient.getPublishState(CCAtlasClient.this) == 2) {
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportPublishInfo(CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(),
                                        CCAtlasClient.getInteractBean(CCAtlasClient.this).getZegoStreamId(), CCAtlasClient.getVideoBitrate(CCAtlasClient.this),
                                        CCAtlasClient.getVideoFps(CCAtlasClient.this), CCAtlasClient.getVideoHeight(CCAtlasClient.this), System.currentTimeMillis(), null);

                                assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), "1",
                                        CCAtlasClient.getInteractBean(CCAtlasClient.this).getZegoStreamId(), new CCAtlasCallBack<Void>() {
                                            @Override
                                            public void onSuccess(Void result) {
                                                if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOn();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, String message) {

                                            }
                                        });
                            } else {
                                publish(CCAtlasClient.isTimerRunning(CCAtlasClient.this), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
                } else if (ccUser.getUserRole() == 4) {// 讲师助教下讲台
                    assistantDownSpeakStatus(ccUser.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // This is the same publish step as for a teacher. It runs once per
                            // assistant who successfully steps down.
                            if (CCAtlasClient.getPublishState(CCAtlasClient.this) == 1) {
                                CCAtlasClient.applyPublishState(CCAtlasClient.this, 1);
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportPublishInfo(CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(),
                                        String.valueOf(CCAtlasClient.getInteractBean(CCAtlasClient.this).getAid()), CCAtlasClient.getVideoBitrate(CCAtlasClient.this),
                                        CCAtlasClient.getVideoFps(CCAtlasClient.this), CCAtlasClient.getVideoHeight(CCAtlasClient.this), System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), "1",
                                        String.valueOf(CCAtlasClient.getInteractBean(CCAtlasClient.this).getAid()), new CCAtlasCallBack<Void>() {
                                            @Override
                                            public void onSuccess(Void result) {
                                                if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOn();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, String message) {

                                            }
                                        });
                            } else if (CCAtlasClient.getPublishState(CCAtlasClient.this) == 2) {
                                CCAtlasClient.getApiClient(CCAtlasClient.this).reportPublishInfo(CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(),
                                        CCAtlasClient.getInteractBean(CCAtlasClient.this).getZegoStreamId(), CCAtlasClient.getVideoBitrate(CCAtlasClient.this),
                                        CCAtlasClient.getVideoFps(CCAtlasClient.this), CCAtlasClient.getVideoHeight(CCAtlasClient.this), System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(CCAtlasClient.getInteractBean(CCAtlasClient.this).getUserId(), CCAtlasClient.getInteractBean(CCAtlasClient.this).getRoom().getRoomId(), "1",
                                        CCAtlasClient.getInteractBean(CCAtlasClient.this).getZegoStreamId(), new CCAtlasCallBack<Void>() {
                                            @Override
                                            public void onSuccess(Void result) {
                                                if (CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this) != null) {
                                                    CCAtlasClient.getSwitchSpeakListener(CCAtlasClient.this).OnSwitchSpeakOn();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, String message) {

                                            }
                                        });
                            } else {

                                publish(CCAtlasClient.isTimerRunning(CCAtlasClient.this), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
                }
            }
        }
    }


    /**
     * 处理音频设置
     */
    private void handleAudioSetting(final UserSettingResult userSettingResult, boolean selfSetting) {
        // Precondition: interactBean is non-null. Only the local user's own setting changes the
        // mic or the local stream. Settings for other users reach only the listener.
        if (interactBean.getUserId().equals(userSettingResult.getUserId())) {
            // audioControlled is a one-shot flag. The next audio setting for this user is consumed
            // and the flag is cleared. The return also skips the engine update and the
            // mediaListener notification below.
            if (audioControlled) {
                audioControlled = false;
                return;
            }
            // Agora mode needs a workerThread. Zego mode uses the global config helper. Any other
            // mode needs localStream, and without one nothing changes locally.
            if (this.connectMode == 1) {
                if (workerThread != null) {
                    int muteLClude;
                    if (userSettingResult.getUserSetting().isAllowAudio()) {
                        muteLClude = workerThread.getRtcEngine().muteLocalAudioStream(false);

                    } else {
                        muteLClude = workerThread.getRtcEngine().muteLocalAudioStream(true);
                    }
                    String str = getTime(System.currentTimeMillis());
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + str + "]"
                            + ": " + "onAudio: " + userSettingResult.getUserSetting().isAllowAudio() + "  调用muteLocal接口状态：" + muteLClude
                    );
                }
            } else if (this.connectMode == 2) {
                if (userSettingResult.getUserSetting().isAllowAudio()) {
                    ZGConfigHelper.sharedInstance().enableMicNotUpdate(true);
                } else {
                    ZGConfigHelper.sharedInstance().enableMicNotUpdate(false);
                }
            } else if (localStream2 != null) {
                if (userSettingResult.getUserSetting().isAllowAudio()) {
                    // 开启音频
                    localStream2.enableAudio();
                } else {
                    localStream2.disableAudio();
                }
            }
        }
        // While audioMuteOverride is set and the client is not closing, every user is reported to
        // the listener as audio-off, whatever the server setting says.
        if (audioMuteOverride && !isClosing) {
            if (mediaListener != null) {
                mediaListener.onAudio(userSettingResult.getUserId(), false, selfSetting);
            }
        } else {
            if (mediaListener != null) {
                mediaListener.onAudio(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowAudio(), selfSetting);
            }
        }
    }

    private void sendRoomRequest(String roomId, String userId, String role, String userTokens, final CCAtlasCallBack<Void> callBack) {
        // A failed request reaches the caller as code 260 with the throwable's message, and a
        // response of any kind counts as success with a null result. callBack may be null.
        apiClient.postRoomRequest(roomId, userId, role, userTokens, new EasyCallback() {
            @Override
            public void onFailure(EasyCall easyCall, Throwable throwable) {
                if (callBack != null) {
                    callBack.onFailure(260, throwable.getMessage());
                }
            }

            @Override
            public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * 点名
     * @throws JSONException
     */
    public void startRollCall(String userId, long timeout) throws JSONException {
        JSONObject object = new JSONObject();
        // The same userId is sent as both publisherId and rollcallId, and timeout is passed
        // through unchanged as "duration".
        object.put("publisherId", userId);
        object.put("rollcallId", userId);
        object.put("duration", timeout);
        Log.e(TAG, "startNamed: " + object.toString());
        emit("start_rollcall", object.toString());
    }

    public int clientMode;


    public void sendFlower(String id, String uName, String suid)
            throws JSONException {

        JSONObject data = new JSONObject();
        JSONArray arr = new JSONArray();
        data.put("id", Build.SERIAL);
        data.put("uid", id);
        data.put("uname", uName);
        data.put("sender", suid);
        // Absolute Unix seconds, unlike the relative times in the reply methods. For example,
        // 1,700,000,000,123 ms becomes 1,700,000,000.
        long time = System.currentTimeMillis() / 1000;

        JSONObject jo = new JSONObject();
        jo.put("type", "reward");
        jo.put("action", "flower");
        jo.put("time", time);
        jo.put("data", data);

        Log.e(TAG, jo.toString());

        emit("router", jo.toString());
    }

    @Override
    public void AnnouncementListener(String obj) {

    }

    /**
     * 为远端流添加监听器，流结束时记录该流并通知移除
     *
     * @param stream 远端流
     */
    private void addStreamObserver(final com.intel.webrtc.base.RemoteStream stream) {
        stream.addObserver(new com.intel.webrtc.base.RemoteStream.StreamObserver() {
            @Override
            public void onEnded() {
                // Streams without attributes were never turned into a CCStream in
                // handleRemoteStream, so their end is ignored.
                if (stream.getAttributes() == null) {
                    return;
                }

                CollectCrashToFile.getInstance().writeTxtToFile("CCStreamStatus.log", "[" + CCAtlasClient.formatTime(CCAtlasClient.this, System.currentTimeMillis()) + "]: onStreamRemoved: " + stream.id());
                CCStream sst = new CCStream();
                sst.setUserid(stream.getAttributes().get("userid"));
                sst.setStream(stream);
                sst.setRemoteIsLocal(CCAtlasClient.getLocalStream(CCAtlasClient.this) != null && sst.getUserid().equals(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getUserId()));
                sst.setAttributes(stream.getAttributes());

                if (stream.getStreamSourceInfo().videoSourceInfo != null) {
                    if (stream.getStreamSourceInfo().videoSourceInfo.type.equals("screen-cast")) {
                        boolean video = true;
                        boolean audio = false;

                        sst.setHasVideo(video);
                        sst.setHasAudio(audio);
                        sst.setScreenStream(true);
                        sst.setHasImprove(false);
                        // Only the end of a screen-cast stream reports stream info with the
                        // current bitrate and fps.
                        CCAtlasClient.getApiClient(CCAtlasClient.this).reportStreamInfo(CCAtlasClient.getInteractBean2(CCAtlasClient.this).getRoom().getRoomId(), sst.getUserid(), sst.getStreamId(), CCAtlasClient.getVideoBitrate(CCAtlasClient.this), CCAtlasClient.getVideoFps(CCAtlasClient.this), System.currentTimeMillis(), null);
                    } else {
                        // Boolean.valueOf is true only for "true", ignoring case. A missing
                        // attribute (null) gives false.
                        boolean video = Boolean.valueOf(stream.getAttributes().get("video"));
                        boolean audio = Boolean.valueOf(stream.getAttributes().get("audio"));

                        sst.setHasVideo(video);
                        sst.setHasAudio(audio);
                        sst.setScreenStream(false);
                        // Failures reading improve or name are swallowed and the stream keeps its
                        // defaults, so one bad attribute does not stop the removal notice.
                        try {
                            sst.setHasImprove(Boolean.valueOf(stream.getAttributes().get("improve")));
                        } catch (Exception e) {
                        }

                        try {
                            sst.setUserName(stream.getAttributes().get("name"));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    boolean video = Boolean.valueOf(stream.getAttributes().get("video"));
                    boolean audio = Boolean.valueOf(stream.getAttributes().get("audio"));

                    sst.setHasVideo(video);
                    sst.setHasAudio(audio);
                    sst.setScreenStream(false);
                    try {
                        sst.setHasImprove(Boolean.valueOf(stream.getAttributes().get("improve")));
                    } catch (Exception e) {
                    }

                    try {
                        sst.setUserName(stream.getAttributes().get("name"));
                    } catch (Exception e) {
                    }
                }

                // The stream is recorded as removed before any listener is told, so listeners
                // already see it in the removed list.
                CCAtlasClient.getRemovedStreams(CCAtlasClient.this).add(sst);

                // The readiness flag picks the route. When ready, the bar-ley observer gets the
                // raw CCStream. Otherwise mClientObserver gets it wrapped in a
                // SubscribeRemoteStream.
                if (CCAtlasClient.isRemoteStreamsReady(CCAtlasClient.this)) {
                    if (CCAtlasClient.getBarLeyObserver(CCAtlasClient.this) != null) {
                        CCAtlasClient.getBarLeyObserver(CCAtlasClient.this).onStreamRemoved(sst);
                    }
                } else {
                    SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
                    notifyStream.setRemoteStream(sst);
                    if (mClientObserver != null) {
                        mClientObserver.onStreamRemoved(notifyStream);
                    }
                }
            }

            @Override
            public void onUpdated() {
            }
        });
    }

    /**
     * 处理远端流
     *
     * @param remoteStream 单流 混流
     */
    private void handleRemoteStream(RemoteStream remoteStream) {
        Log.i(TAG, "getSubscribeRemoteStreams: ");
        // The observer is attached before the null-attributes check, so streams without attributes
        // still get one; onEnded then returns early for them.
        addStreamObserver((com.intel.webrtc.base.RemoteStream) remoteStream);
        if (remoteStream.getAttributes() == null) {
            return;
        }

        CCStream stream = new CCStream();

        String s = remoteStream.getAttributes().get("template");
        if (s != null) {
            // A missing template leaves the default. A non-numeric value throws
            // NumberFormatException out of this method, after the observer is already attached.
            stream.setTemplate(Integer.parseInt(s));
        }

        stream.setUserid(remoteStream.getAttributes().get("userid"));
        stream.setStream(remoteStream);

        // A remote stream counts as our own only while a local stream exists and its userid
        // matches the joined user.
        boolean isLocal = localStream != null && stream.getUserid().equals(interactBean.getUserId());
        stream.setRemoteIsLocal(isLocal);
        stream.setAttributes(remoteStream.getAttributes());
        //判断是否为屏幕共享流
        if (remoteStream.getStreamSourceInfo().videoSourceInfo != null) {
            // A screen share is always treated as video without audio, whatever its attributes
            // say. It returns early, skipping the non-screen path below.
            if (remoteStream.getStreamSourceInfo().videoSourceInfo.type.equals("screen-cast")) {
                LogUtil.i(TAG, "current RemoteStream is screen stream [ " + stream.getStreamId() + " ]");
                boolean video = true;
                boolean audio = false;

                stream.setHasVideo(video);
                stream.setHasAudio(audio);
                stream.setScreenStream(true);
                stream.setHasImprove(false);

                mAllRemoteStreams.add(stream);
                remoteStreamList.add(stream);

                // audioEnabled chooses the delivery. When true, the bar-ley observer gets the
                // stream directly. When false, a wrapper goes into both the notify and
                // subscribable lists before mClientObserver is told.
                if (audioEnabled) {
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamAdded(stream);
                    }
                } else {
                    SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
                    notifyStream.setRemoteStream(stream);
                    notifyStream.setUserRole(1);
                    // Screen shares are notified under the fixed user id "isScreen" with role 1,
                    // not under the sender's id.
                    notifyStream.setUserId("isScreen");
                    notifyStream.setUserName("共享桌面");
                    notifyStream.setAllowVideo(true);
                    notifyStream.setAllowAudio(true);
                    mNotifyRemoteStreams.add(notifyStream);
                    mSubableRemoteStreams.add(notifyStream);
                    if (mClientObserver != null) {
                        LogUtil.i(TAG, "notify from atlas");
                        mClientObserver.onStreamAllowSub(notifyStream);
                    }
                }

                return;
            } else {
                boolean video = Boolean.valueOf(remoteStream.getAttributes().get("video"));
                boolean audio = Boolean.valueOf(remoteStream.getAttributes().get("audio"));

                stream.setHasVideo(video);
                stream.setHasAudio(audio);
                stream.setScreenStream(false);
                try {
                    stream.setHasImprove(Boolean.valueOf(remoteStream.getAttributes().get("improve")));
                } catch (Exception e) {
                }

                try {
                    stream.setUserName(remoteStream.getAttributes().get("name"));
                } catch (Exception e) {
                }
            }
        } else {
            boolean video = Boolean.valueOf(remoteStream.getAttributes().get("video"));
            boolean audio = Boolean.valueOf(remoteStream.getAttributes().get("audio"));

            stream.setHasVideo(video);
            stream.setHasAudio(audio);
            stream.setScreenStream(false);
            try {
                stream.setHasImprove(Boolean.valueOf(remoteStream.getAttributes().get("improve")));
            } catch (Exception e) {
            }

            try {
                stream.setUserName(remoteStream.getAttributes().get("name"));
            } catch (Exception e) {
            }
        }
        // Every non-screen stream lands in both lists, just as screen streams do above.
        mAllRemoteStreams.add(stream);
        remoteStreamList.add(stream);

        if (audioEnabled) {
            if (barLeyClientObserver != null) {
                barLeyClientObserver.onStreamAdded(stream);
            }
        } else {
            //不是共享桌面流的流
            SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
            notifyStream.setRemoteStream(stream);
            mNotifyRemoteStreams.add(notifyStream);
            mSubableRemoteStreams.add(notifyStream);
            if (mClientObserver != null) {
                mClientObserver.onStreamAllowSub(notifyStream);
            }
        }


        // A template-8 stream gets a second wrapper with user role 0. It goes only into
        // mSubableRemoteStreams, so when audioEnabled is false the same stream appears there
        // twice. Screen-cast streams returned earlier and never reach this point.
        if (stream.getTemplate() == 8) {
            SubscribeRemoteStream notifyStream = new SubscribeRemoteStream();
            notifyStream.setRemoteStream(stream);
            notifyStream.setUserRole(0);
            notifyStream.setUserId(stream.getUserid());
            if (notifyStream.getRemoteStream().getHasImprove()) {
                notifyStream.setUserName(stream.getUserName());
            } else {
                notifyStream.setUserName("主讲师");
            }

            notifyStream.setAllowVideo(stream.hasVideo());
            notifyStream.setAllowAudio(stream.hasVideo());
            mSubableRemoteStreams.add(notifyStream);
            if (mClientObserver != null) {
                LogUtil.i(TAG, "wdh------>notify from other atlas");
                mClientObserver.onStreamAllowSub(notifyStream);
            }
        }
    }

    private void updateAllowAudio(boolean allow, String uid) throws
            JSONException {
        final JSONObject o = new JSONObject();
        o.put("changed", "allow_audio");
        // Only the "changed" marker differs between these setting updates. The allow flag and uid
        // are added by updateUserSetting.
        updateUserSetting(o, allow, uid);
    }

    private void updateAllowAssistant(boolean allow, String uid, String
            role) throws JSONException {
        final JSONObject o = new JSONObject();
        o.put("changed", "allow_assistant");
        o.put("role", role);
        updateUserSetting(o, allow, uid);
    }

    /**
     * 发送绘制
     *
     * @param uName  画笔作者
     * @param userId 画笔作者ID
     * @param docId  文件ID
     * @param page   页码
     * @param doName 文件name
     * @param width  画布宽度
     * @param height 画布高度
     * @param color  画笔颜色
     * @param points 画笔点集合
     * @param drawId 画笔ID
     * @param jsTime 起始时间
     * @throws JSONException
     */
    public void sendDrawLine(String uName, String userId, String doName, int page, String docId, int width, int height,
                             String color, double line, ArrayList<LinePoint> points, String drawId, String jsTime)
            throws JSONException {
        JSONObject o = new JSONObject();
        o.put("action", "draw");
        try {
            if (jsTime != null && jsTime.trim().length() != 0) {
                // Elapsed seconds since jsTime, which is taken as epoch milliseconds. A jsTime
                // 5000 ms in the past gives 5. Blank or null jsTime omits "time". A non-numeric
                // jsTime throws NumberFormatException, which this JSONException catch does not
                // handle.
                o.put("time", (System.currentTimeMillis() - Long.valueOf(jsTime)) / 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject value = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        data.put("alpha", 1);
        data.put("color", color);
        data.put("viewername", uName);
        data.put("viewerid", userId);
        data.put("drawid", drawId);
        data.put("docid", docId);
        try {
            // If a point throws, the points added so far are kept and the rest dropped. A null
            // list leaves "draw" empty.
            for (LinePoint point : points) {
                JSONObject p = new JSONObject();
                p.put("x", point.x);
                p.put("y", point.y);
                array.put(p);
            }
        } catch (Exception e) {
        }
        data.put("draw", array);
        data.put("height", height);
        data.put("name", doName);
        data.put("page", page);
        try {
            data.put("thickness", line);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A stroke is sent with type 2, while sendDrawDelete sends type 9 on the same "draw"
        // event.
        data.put("type", 2);
        data.put("width", width);
        value.put("fileName", doName);
        value.put("page", page);
        value.put("data", data);
        o.put("value", value);

        emit("draw", o.toString());
    }

    public void sendDrawDelete(String uName, String doName, int page, String docId, String drawId, String jsTime)
            throws JSONException {
        JSONObject o = new JSONObject();
        o.put("action", "draw");
        // Unlike sendDrawLine, jsTime is required here. Null or non-numeric input throws
        // NumberFormatException.
        o.put("time", (System.currentTimeMillis() - Long.valueOf(jsTime)) / 1000);
        JSONObject value = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("drawid", drawId);
        data.put("docid", docId);
        data.put("page", page);
        data.put("type", 9);

        value.put("fileName", doName);
        value.put("page", page);
        value.put("data", data);
        o.put("value", value);

        emit("draw", o.toString());
    }

    public void answerRollcall(String rollcallId, String publiserId, String userId,
                               String userName) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("publisherId", publiserId);
        o.put("rollcallId", rollcallId);
        o.put("userId", userId);
        o.put("userName", userName);
        emit("answer_rollcall", o.toString());
    }

    public void replyVote(String voteId, String publisherId, String userName, boolean isSingle,
                          ArrayList<Integer> voteOption) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("voteId", voteId);
        o.put("publisherId", publisherId);
        o.put("userName", userName);
        // Single choice sends only the first option as a plain number, so an empty list throws
        // IndexOutOfBoundsException. Multiple choice sends all options as an array, in order.
        if (isSingle) {
            o.put("voteOption", voteOption.get(0));
        } else {
            JSONArray array = new JSONArray();
            for (int i = 0; i < voteOption.size(); i++) {
                array.put(i, voteOption.get(i));
            }
            o.put("voteOption", array);
        }
        Log.e(TAG, o.toString());
        emit("reply_vote", o.toString());
    }

    /*社交：回复脑暴*/
    public void replyBrainstorm(String id, String uId, String reply, String uName, String title, String time)
            throws JSONException {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("uid", uId);
        data.put("title", title);
        data.put("uname", uName);
        data.put("reply", reply);
        // Relative seconds since the given millisecond time. For example, time = now - 12000 gives
        // 12.
        long stamp = (System.currentTimeMillis() - Long.valueOf(time)) / 1000;
        JSONObject jo = new JSONObject();
        jo.put("type", "brainstom");
        jo.put("action", "reply_brainstom");
        jo.put("time", stamp);
        jo.put("data", data);

        Log.e(TAG, jo.toString());
        emit("router", jo.toString());
    }

    /*社交点赞 杯子*/
    public void sendCupReward(String id, String uName, String suid)
            throws JSONException {

        JSONObject data = new JSONObject();
        JSONArray arr = new JSONArray();
        data.put("id", Build.SERIAL);
        data.put("uid", id);
        data.put("uname", uName);
        data.put("sender", suid);
        // Absolute Unix seconds, the same as sendFlower.
        long time = System.currentTimeMillis() / 1000;

        JSONObject jo = new JSONObject();
        jo.put("type", "reward");
        jo.put("action", "cup");
        jo.put("time", time);
        jo.put("data", data);

        Log.e(TAG, jo.toString());

        emit("router", jo.toString());
    }

    public void replyVoteToRouter(String id, String uId, ArrayList<Integer> choices,
                                  String uName, String title, String time) throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        data.put("id", id);
        data.put("uid", uId);
        data.put("title", title);
        data.put("uname", uName);
        for (int i = 0; i < choices.size(); i++) {
            array.put(i, choices.get(i));
        }
        data.put("choices", array);
        // Relative seconds since the given millisecond time, the same rule as replyBrainstorm.
        long stamp = (System.currentTimeMillis() - Long.valueOf(time)) / 1000;
        JSONObject jo = new JSONObject();
        jo.put("type", "vote");
        jo.put("action", "reply_vote");
        jo.put("time", stamp);
        jo.put("data", data);

        Log.e(TAG, jo.toString());
        emit("router", jo.toString());
    }

    private void setJoinChannelCallBack(CCJoinChannelCallBack joinChannelCallBack) {
        this.joinChannelCallBack = joinChannelCallBack;
    }

    private void setLeaveChannelCallBack(OnLeaveChannelCallBack leaveChannelCallBack) {
        this.leaveChannelCallBack = leaveChannelCallBack;
    }

    private void setJoinCallBack(OnCCJoinCallBack joinCallBack) {
        this.joinCallBack = joinCallBack;
    }

    private void configZegoPublish(int cropThreshold, int videoFps, int videoBitrate) {

        ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);//是否使用前置摄像头
        if (autoSubscribe) {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
        } else {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        }
        //是否横竖屏直播
        if (appOrientation) {
            // cropThreshold indexes both resolution tables and must be within their bounds. When
            // appOrientation is false, width and height are swapped.
            ZGConfigHelper.sharedInstance().setPublishResolution(ConstantApp.ZegoReResolutionWidth[cropThreshold], ConstantApp.ZegoReResolutionHeight[cropThreshold]);
        } else {
            ZGConfigHelper.sharedInstance().setPublishResolution(ConstantApp.ZegoReResolutionHeight[cropThreshold], ConstantApp.ZegoReResolutionWidth[cropThreshold]);
        }
        ZGConfigHelper.sharedInstance().setPublishVideoFps(videoFps);
        // Bitrate is given in thousands and passed on multiplied by 1000. For example, 600 becomes
        // 600000.
        ZGConfigHelper.sharedInstance().setVideoBitrate(videoBitrate * 1000);
    }

    /**
     * 初始化Zego SDK
     */
    private void initZegoSdk(String zegoAppId, long zegoRoomId, byte[] zegoSingerKey,
                             final CCAtlasCallBack<String> callBack) {
        String appId = zegoAppId;
        long app = zegoRoomId;
        byte[] key = zegoSingerKey;
        // 10485760 is 10 × 1024 × 1024.
        ZGBaseHelper.sharedInstance().setSDKContextEx(appId, null, null, 10485760L, CCInteractSDK.getInstance().getContext());

        ZGBaseHelper.sharedInstance().initZegoSDK(app, key, false, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int i) {
                // Only code 0 counts as success. Any other code reaches the caller as a string
                // under error 8003.
                if (i == 0) {
                    LogUtil.i("zego", "初始化zegoSDK成功");
                    CCAtlasClient.notifySuccess(CCAtlasClient.this, callBack, "" + i);
                } else {
                    LogUtil.i("zego", "初始化sdk失败 错误码 :" + i);
                    CCAtlasClient.notifyFailure(CCAtlasClient.this, 8003, "" + i, callBack);
                }
            }
        });
    }

    private void loginZegoRoom(String zegoRoomId, String zegoName, int zegoMode) {
        String roomId = zegoRoomId;
        String name = zegoName;
        int mode = zegoMode;

        boolean res = ZGBaseHelper.sharedInstance().loginRoom(roomId, name, mode, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                // The room callback is installed when login completes, whether or not it
                // succeeded.
                ZGBaseHelper.sharedInstance().setZegoRoomCallback(CCAtlasClient.this.zegoRoomCallback);
                if (errorCode == 0) {
                    for (ZegoStreamInfo info : zegoStreamInfos) {
                        CCStream stream = new CCStream();
                        stream.setUserid(info.userID);
                        // The stream ID is split on "-". The second segment marks the kind: "1" is
                        // screen share, "10" is video-only with improve set, anything else is
                        // audio plus video. An ID without "-" throws
                        // ArrayIndexOutOfBoundsException inside this callback.
                        String[] split = info.streamID.split("-");
                        if (split[1].equals("1")) {
                            boolean video = true;
                            boolean audio = false;
                            stream.setHasVideo(video);
                            stream.setHasAudio(audio);
                            stream.setScreenStream(true);
                            stream.setHasImprove(false);
                            stream.setStreamId(info.streamID);

                            mAllRemoteStreams.add(stream);
                            CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).add(stream);

                        } else {
                            if (split[1].equals("10")) {
                                boolean video = true;
                                boolean audio = false;
                                stream.setHasVideo(video);
                                stream.setHasAudio(audio);
                                stream.setScreenStream(false);
                                stream.setHasImprove(true);
                                stream.setStreamId(info.streamID);

                                mAllRemoteStreams.add(stream);
                                CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).add(stream);

                            } else {
                                // Only this branch sets remoteIsLocal explicitly. Streams restored
                                // at login are added to the lists without notifying any observer.
                                stream.setRemoteIsLocal(false);
                                boolean video = true;
                                boolean audio = true;
                                stream.setHasVideo(video);
                                stream.setHasAudio(audio);
                                stream.setScreenStream(false);
                                stream.setHasImprove(false);
                                stream.setStreamId(info.streamID);

                                mAllRemoteStreams.add(stream);
                                CCAtlasClient.getRemoteStreamList(CCAtlasClient.this).add(stream);

                            }

                        }
                    }
                    if (CCAtlasClient.getJoinCallBack(CCAtlasClient.this) != null) {
                        CCAtlasClient.getJoinCallBack(CCAtlasClient.this).onSuccess();
                    }
                    // Live events are forwarded only after a successful login. Before that, no
                    // forwarder is installed by this path.
                    ZGBaseHelper.sharedInstance().setZegoLiveEventCallBack(new LiveEventForwarder());
                } else {
                    if (CCAtlasClient.getJoinCallBack(CCAtlasClient.this) != null) {
                        CCAtlasClient.getJoinCallBack(CCAtlasClient.this).onFailure(8003, "加入房间异常");
                    }
                }
            }
        });

        // A false return means the completion callback is not relied on, so failure is reported
        // here with the same 8003 code. On true, the outcome arrives only through
        // onLoginCompletion.
        if (!res) {
            if (joinCallBack != null) {
                joinCallBack.onFailure(8003, "加入房间异常");
            }
        }

    }

    public class LiveEventForwarder implements CCLiveEventCallBack {

        @Override
        public void onLiveEvent(int eventType, HashMap<String, String> eventContent) {
            // 进行转发处理

            if (CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this) != null) {
                // An event is dropped when no live-event callback is set at the moment it arrives.
                CCAtlasClient.getLiveEventCallBack(CCAtlasClient.this).onLiveEvent(eventType, eventContent);
            }
        }

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HuoDePlatform {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HDSRenderMode {
    }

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
     * Handles sync messages: user list sync, document sync and interlude media.
     */
    public final class SyncMessageCallback implements MqttCallbackExtended {

        public SyncMessageCallback() {
        }

        @Override
        public void connectionLost(Throwable arg0) {
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken arg0) {
        }

        @Override
        public void connectComplete(boolean arg0, String arg1) {
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                // getString throws when "type" is missing, so such a message lands in the catch
                // and the "action" check is never reached.
                JSONObject msgObj = new JSONObject(new String(message.getPayload()));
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
                JSONObject msgObj = new JSONObject(new String(message.getPayload()));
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

    // ---- Accessors and steps that the client's callbacks and tasks reach by these names ----

    public String userSign;

    public static String formatTime(CCAtlasClient client, long timeStamp) {
        return client.getTime(timeStamp);
    }

    public static CCInteractBean getInteractBean2(CCAtlasClient client) {
        return client.interactBean;
    }

    public static CCInteractBean getInteractBean(CCAtlasClient client) {
        return client.interactBean;
    }

    private static CCInteractBean interactBeanOf(CCAtlasClient client) {
        return client.interactBean;
    }

    public static String getDomain2(CCAtlasClient client) {
        return client.domain;
    }

    public static String setDomain(CCAtlasClient client, String domain) {
        client.domain = domain;
        return domain;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static CopyOnWriteArrayList getRemoteStreams(CCAtlasClient client) {
        return client.remoteStreams;
    }

    public static void runOnUiThread2(CCAtlasClient client, Runnable runnable) {
        client.runOnUiThread(runnable);
    }

    private <T> void postSuccess(CCAtlasCallBack<T> callBack, T result) {
        notifySuccess(callBack, result);
    }

    private <T> void sendSuccess(CCAtlasCallBack<T> callBack, T result) {
        notifySuccess(callBack, result);
    }

    private <T> void notifyFailed(int errorCode, String errorMsg, CCAtlasCallBack<T> callBack) {
        notifyFailure(errorCode, errorMsg, callBack);
    }

    public static int applyPublishState(CCAtlasClient client, int connectMode) {
        return setPublishState(client, connectMode);
    }

    private void releaseCapture() {
        releaseCapturer();
    }

    private String buildChatUrl() {
        return getChatUrl();
    }

    private void fetchToken(CCAtlasCallBack<String> callBack) {
        requestToken(callBack);
    }

    public static void requestToken(CCAtlasClient client, CCAtlasCallBack<String> callBack) {
        client.requestToken(callBack);
    }

    private void stopSubscribe(CCStream stream, CCAtlasCallBack<Void> callBack) {
        unsubscribe(stream, callBack);
    }

    public static ThreadLocal<Integer> getThreadLocalCounter() {
        return defaultIntegerLocal;
    }

    /**
     * Reports a status code (such as 8003 join failed, 8006 server lost, 9004 publish failed).
     */
    public static void applyLiveState(CCAtlasClient client, int code) {
        client.reportStatus(code);
    }

    public static int setLiveState(CCAtlasClient client, int liveStatus) {
        client.liveStatus = liveStatus;
        return liveStatus;
    }

    public static void applyRoleFromString(CCAtlasClient client, String role) {
        client.applyUserRole(role);
    }

    public static CCInteractBean setLoginResult(CCAtlasClient client, CCInteractBean bean) {
        client.interactBean = bean;
        return bean;
    }

    public static CCInteractBean setInteractBean(CCAtlasClient client, CCInteractBean bean) {
        client.interactBean = bean;
        return bean;
    }

    public static CCAuditBean setAuditBean(CCAtlasClient client, CCAuditBean bean) {
        client.auditBean = bean;
        return bean;
    }

    /**
     * The media platform of the join: 1 Agora, 2 Zego, any other value the conference client.
     */
    public static int getLoginType(CCAtlasClient client) {
        return client.connectMode;
    }

    public static int getMaxStallCount(CCAtlasClient client) {
        return client.maxRetries;
    }

    /**
     * The stream id last announced by each user (router "publishStreamEvent").
     */
    public static ConcurrentHashMap<String, String> getPendingMessages(CCAtlasClient client) {
        return client.attributeMap;
    }

    public static String getSessionId(CCAtlasClient client) {
        return client.sessionId;
    }

    /**
     * Stores the token where getRoomTag reads it back.
     */
    public static String setSessionId(CCAtlasClient client, String token) {
        client.localStreamId = token;
        return token;
    }

    public static String getUserToken(CCAtlasClient client) {
        return client.sessionId;
    }

    public static String getUserRoomId(CCAtlasClient client) {
        return client.channelName;
    }

    public static String getUserSign(CCAtlasClient client) {
        return client.userSign;
    }

    public static String setUserSign(CCAtlasClient client, String userSign) {
        client.userSign = userSign;
        return userSign;
    }

    public static String setChatUrl(CCAtlasClient client, String userSessionId) {
        client.sessionId = userSessionId;
        return userSessionId;
    }

    public static String setRoomCode(CCAtlasClient client, String roomCode) {
        client.roomCode = roomCode;
        return roomCode;
    }

    private String currentRoomId() {
        if (roomCode != null) {
            return roomCode;
        }
        return interactBean == null || interactBean.getRoom() == null ? null : interactBean.getRoom().getRoomId();
    }

    public static boolean setConnecting(CCAtlasClient client, boolean connecting) {
        return setConnected(client, connecting);
    }

    public static boolean setLocalPublishing(CCAtlasClient client, boolean published) {
        client.published = published;
        return published;
    }

    public static Publication setPublication(CCAtlasClient client, Publication publication) {
        client.publication = publication;
        return publication;
    }

    public static void resetPublication(CCAtlasClient client, Publication publication) {
        client.publishStream(publication);
    }

    public static void reportPublication(CCAtlasClient client, Publication publication) {
        client.observePublication(publication);
    }

    public static boolean setRemoteJoined(CCAtlasClient client, boolean joined) {
        client.isMediaReady = joined;
        return joined;
    }

    public static void resetSession(CCAtlasClient client) {
        client.isMediaReady = false;
    }

    public static int setRetryCount(CCAtlasClient client, int retryCount) {
        return setErrorCount(client, retryCount);
    }

    public static String setRoomPassword(CCAtlasClient client, String streamId) {
        client.localStreamId = streamId;
        return streamId;
    }

    public static boolean setAutoSubscribe(CCAtlasClient client, boolean isFrontCamera) {
        return setFrontCamera(client, isFrontCamera);
    }

    public static void startLiveWithCallback(CCAtlasClient client, CCAtlasCallBack callBack) {
        client.publish2(callBack);
    }

    public static void startSession(CCAtlasClient client) {
        client.joinOtherConference();
    }

    /**
     * Connects the room socket of the joined room.
     */
    public static void startClientWithToken(CCAtlasClient client, String token) {
        client.connectSocket(client.getChatUrl());
    }

    public static void notifyJoinResult(CCAtlasClient client, OnCCJoinCallBack callBack) {
        handleJoinCallBack(client, callBack);
    }

    /**
     * appSign is the Zego app signature as hex ("0x01,0x02,..." or "0102...").
     */
    public static void initZegoUser(CCAtlasClient client, String userId, String appId, String appSign,
                                    CCAtlasCallBack<String> callBack) {
        ZGBaseHelper.sharedInstance().setUser(userId);
        try {
            String hex = appSign.replace("0x", "").replace(",", "").replace(" ", "");
            byte[] sign = new byte[hex.length() / 2];
            for (int i = 0; i < sign.length; i++) {
                sign[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            sendData(client, appId, Long.parseLong(appId), sign, callBack);
        } catch (RuntimeException e) {
            notifyFailure(client, 8003, e.getMessage(), callBack);
        }
    }

    public static void joinZegoRoom(CCAtlasClient client, String token, String roomId, int mode) {
        handleEvent(client, roomId, token, mode);
    }

    public static void updateAreaCode(CCAtlasClient client, String areaCode, int role, String channelId,
                                      CCAtlasCallBack callBack) {
        sendRequest(client, areaCode, role, channelId, callBack);
    }

    public static OnServerListener getRoomStatusListener(CCAtlasClient client) {
        return client.serverListener;
    }

    public static AGEventHandler getEventHandler(CCAtlasClient client) {
        return client.agoraEventHandler;
    }

    public static CCSurfaceRenderer getLocalRenderer(CCAtlasClient client) {
        return client.localRenderer;
    }

    public CCCityBean getCCCityBean() {
        return cityBean;
    }

    private void parse(EasyResponse response) {
        onInitDispatch(response);
    }

    public static void triggerUpdate(CCAtlasClient client) {
        client.stopWorkerThread();
    }

    private void unpublish2(CCAtlasCallBack<Void> callBack) {
        finishUnpublish(callBack);
    }

    public static void processStream(CCAtlasClient client, CCStream stream) {
        client.startStatsTimer(stream);
    }

    private void checkUsersJoined(ArrayList<CCUser> previousUsers) {
        notifyJoinRoomUser(previousUsers);
    }

    private void checkUsersLeft(ArrayList<CCUser> previousUsers) {
        notifyUsersExited(previousUsers);
    }

    private void updateLocalUser(CCUser user) {
        handleUserLianmai(user);
    }

    private void addRemoteStream(RemoteStream remoteStream) {
        handleRemoteStream(remoteStream);
    }

    private void notifyAllowedStreams() {
        onDoubleTeacherJoined();
    }

    private void notifyRemovedStreams() {
        onDoubleTeacherLeft();
    }

    private void switchUserSpeak(CCUser user) {
        downSpeakOthers(user);
    }

    /**
     * Empties the lists of streams to announce, so the streams found next are announced once.
     */
    private void prepareRemoteStreams() {
        mNotifyRemoteStreams.clear();
        mSubableRemoteStreams.clear();
    }

    /**
     * The session and user of the last join, for joining again.
     */
    private String[] getRejoinParams() {
        return new String[]{sessionId, userId};
    }

    /**
     * Joins the room again with the session and user of the last join; the join callback, if
     * set, hears the outcome.
     */
    private void rejoinRoom(String[] params) {
        if (params[0] == null || params[1] == null) {
            return;
        }
        join(params[0], params[1], null, isPlayback, new CCAtlasCallBack<CCInteractBean>() {
            @Override
            public void onSuccess(CCInteractBean bean) {
                if (joinCallBack != null) {
                    joinCallBack.onSuccess();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (joinCallBack != null) {
                    joinCallBack.onFailure(errCode, errMsg);
                }
            }
        });
    }

    /**
     * Asks the room to clear a document (page drawings); same "draw" message as the deletes, with
     * the clear type.
     */
    private void sendDocClear(String userId, String roomId, int type, String docId, String docName, String liveTime)
            throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action", "draw");
        try {
            object.put("time", (System.currentTimeMillis() - Long.valueOf(liveTime)) / 1000);
        } catch (Exception e) {
        }
        JSONObject data = new JSONObject();
        data.put("userid", userId);
        data.put("roomid", roomId);
        data.put("docid", docId);
        data.put("type", type);
        JSONObject value = new JSONObject();
        value.put("fileName", docName);
        value.put("data", data);
        object.put("value", value);
        emit("draw", object.toString());
    }

    /**
     * Reads the room settings again from the live info; they are applied when the answer comes.
     */
    private void refreshInteractInfo() {
        if (interactBean == null || interactBean.getRoom() == null) {
            return;
        }
        apiClient.getLiveInfo(interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
            }

            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                try {
                    ParseUtil.parseSetting(ParseUtil.getJsonObj(response.string()).getJSONObject("data").toString(),
                            interactBean);
                } catch (JSONException | ApiException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshState() {
        refreshInteractInfo();
    }
}
