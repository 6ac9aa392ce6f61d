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

public final class CCAtlasClient extends SocketEvent
{
    /** 网络状态监听 */
    public OnStreamNetStatsListener streamNetStatsListener;
    
    /** 麦克风状态监听 */
    public OnTalkerAudioStatusListener talkerAudioStatusListener;
    
    public OnSwitchSpeak switchSpeakListener;
    
    public static final String TAG;
    
    public boolean allowDraw = false;
    
    public interface OnAGEListener
    {
        public void onUserOfflineListener(int uid);
        
        public void onJoinChannelListener(int uid);
        
        public void onRemoteVideoListener(int uid);
    }
    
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
    
    public int recorderStatus = 0;
    
    public String token = "";
    
    public ConcurrentHashMap<String, String> attributeMap = new ConcurrentHashMap<String, String>();
    
    // AGE
    public OnAGEListener ageListener;
    
    public CCJoinChannelCallBack joinChannelCallBack;
    
    public OnLeaveChannelCallBack leaveChannelCallBack;
    
    public int errorCount = 0;
    
    public boolean doubleSwitch = false;
    
    public static final String CC_VIDEO_CLIENT_TAG = "cc_video_client";
    
    public boolean appOrientation = true;
    
    public WorkerThread workerThread;
    
    public static final int HDSRenderMode_AspactFit = 0;
    
    public static final int HDSRenderMode_AspactFill = 1;
    
    public boolean audioControlled = false;
    
    public boolean isPlayback = false;
    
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
    
    public OnAtlasServerListener atlasServerListener;
    
    public OnPublishStreamErrListener publishStreamErrListener;
    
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
    
    public OnTeacherDownListener teacherDownListener;
    
    public OnRoomTimerListener roomTimerListener;
    
    public OnRollCallListener rollCallListener;
    
    public OnLockListener lockListener;
    
    public OnInterWramMediaListener interWramMediaListener;
    
    // 头脑风暴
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
    
    public CCInteractBean interactBean;
    
    public CCBaseBean baseBean;
    
    public CCCityBean cityBean;
    
    public boolean audioMuteOverride = false;
    
    public boolean connected = false;
    
    public int audioBitrate;
    
    public DocInfo docInfo;
    
    public IDocView docView;
    
    public IPPTView pptView;
    
    public int userRole;
    
    public boolean isUserListReady = false;
    
    public String serverUrl = "";
    
    /**
     * The height in "640x480" matches videoHeight (480). Change both together to keep them in
     * step.
     */
    public String videoResolution = "640x480";
    
    public int fps = 15;
    
    public int resolution = 1;
    
    public int videoHeight = 480;
    
    public boolean videoEnabled = true;
    
    public int mVideoBitrate;
    
    /**
     * An AtomicBoolean lets the join flag be tested and set in one atomic step across threads.
     */
    public AtomicBoolean isJoining = new AtomicBoolean(false);
    
    public AcquisitionDB acquisitionDb = null;
    
    public ArrayList<String> answeredUserIds = new ArrayList<String>();

    public Publication publication;

    public boolean mReady = false;
    
    public boolean firstJoin = true;
    
    public int speakCount = 0;
    
    public int raiseHandCount = 0;
    
    public int interactCount = 0;
    
    public boolean isSwitching = false;

    public String publishUrl = "";
    
    public String playUrl = "";
    
    public OnClassStatusListener classStatusListener;

    public OnMediaSyncListener mediaSyncListener;
    
    public LocalStream localStream;
    
    public CCStream localStream2;

    // 流状态监听
    public OnNotifyStreamListener mClientObserver;
    
    public OnPublishMessageListener publishMessageListener;
    
    public int mState;
    
    public boolean isRejoining = false;
    
    public boolean isKicked = false;
    
    public long joinTimeMillis;
    
    public int liveStatus;
    
    public String userId;
    
    public String avatarUrl = "";
    
    public String coverUrl = "";
    
    public String roomCode;
    
    public String channelName;
    
    public String sessionId;
    
    public String languageCode = "";
    
    public String regionCode = "";
    
    public int reportInterval = 60;
    
    public OnCCJoinCallBack joinCallBack;
    
    /**
     * volatile makes a newly assigned RoomContext visible to other threads at once. It does not
     * guard changes made inside the object.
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
    
    public OnUserRoomStatus userRoomStatusListener;
    
    public OnUserHand userHandListener;
    
    public OnTemplateTypeUpdateListener templateTypeUpdateListener;
    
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
    public HashMap<String, Boolean> publishAV = new HashMap<String, Boolean>();
    
    /**
     * CopyOnWriteArrayList copies its array on every write. Iteration sees a snapshot and never
     * throws ConcurrentModificationException, which suits lists that are read far more than they
     * are changed.
     */
    public CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<CCSubScriptionBean>();
    
    /**
     * A plain HashMap has no locking of its own, so use from more than one thread needs outside
     * synchronization. Being final only fixes the reference, not its contents.
     */
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<Object, SurfaceView>();
    
    public final HashMap<Object, CCAtlasCallBack> atlasCallbackMap = new HashMap<Object, CCAtlasCallBack>();
    
    /**
     * Same copy-on-write rule as subscriptions: renderers can be iterated while another thread
     * adds or removes one.
     */
    public CopyOnWriteArrayList<CCSurfaceRenderer> renderers = new CopyOnWriteArrayList<CCSurfaceRenderer>();
    
    public long connectTimeout = 10000L;
    
    public long connectTimeout2 = 10000L;
    
    public long responseTimeout = 10000L;

    /**
     * Timer() starts its own non-daemon thread at construction. That thread keeps running until
     * cancel() is called, even if no task was ever scheduled.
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
    public static ThreadLocal<Integer> defaultIntegerLocal;
    
    public static ThreadLocal<NumberHolder> numberListLocal;
    
    public static ThreadLocal<JSONArray> jsonArrayLocal;
    
    public static ThreadLocal<List<Integer>> integerListLocal;
    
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

}
