/*
 * Builds the classroom room-service requests on one shared EasyOKHttp client. Every request method
 * packs its arguments with params(), which skips null values, and passes them to get or post; send
 * then adds the stored session id when the map has no sessionid of its own, builds the options and
 * enqueues the call. Changing the timeouts or the base URL rebuilds the client, so requests sent
 * after the change use the new one. Some calls carry a token as sessionid, which then replaces the
 * stored session for that request.
 */
package app.room.api;

import app.doc.PrefsHelper;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOKHttp;
import com.bokecc.sskt.base.net.EasyOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * The room service of the classroom: login and join, live and record control, media reports,
 * lianmai (speaking) state and tokens. Every call is sent at once (enqueued) and returned; its
 * answer goes to the given callback, which may be null for reports. Queries are GETs, changes
 * and reports are form POSTs. The base URL is chosen by the client's domain dispatch.
 */
public final class RoomApi {

    /** The base URL used until a dispatch picks another one. */
    public static final String DEFAULT_BASE_URL = "https://api.service.example/";

    /**
     * The holder is initialised on the first getInstance, so the client is built lazily and only
     * once, under the JVM's class-initialisation lock.
     */
    public static final class InstanceHolder {
        public static final RoomApi INSTANCE = new RoomApi();
    }

    public static RoomApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Another name for getInstance; both return the same object.
     */
    public static RoomApi getDefault() {
        return getInstance();
    }

    /**
     * Volatile so a client replaced by rebuild is seen by threads calling send; in this class it
     * is only ever assigned by rebuild.
     */
    public volatile EasyOKHttp http;
    /**
     * Starts at DEFAULT_BASE_URL and is read by rebuild; setBaseUrl is the only method here that
     * changes it.
     */
    public volatile String baseUrl = DEFAULT_BASE_URL;
    /** A base URL fixed by the integrator; null lets the dispatch decide. */
    public volatile String customBaseUrl;
    /**
     * Null until setSessionId; while it is null, send adds no sessionid at all.
     */
    public volatile String sessionId;
    /**
     * Ten seconds each by default; rebuild reads these fields, so assigning one directly has no
     * effect until the next rebuild.
     */
    public long connectTimeout = 10000L;
    public long writeTimeout = 10000L;
    public long readTimeout = 10000L;

    private RoomApi() {
        // Field initialisers have run by now, so the first client uses DEFAULT_BASE_URL and the
        // 10000 ms timeouts.
        rebuild();
    }

    /**
     * Synchronized so only one build at a time reads baseUrl and the timeouts and assigns http.
     */
    private synchronized void rebuild() {
        http = new EasyOKHttp.Builder()
                .baseUrl(baseUrl)
                .timeouts(connectTimeout, writeTimeout, readTimeout)
                .build();
    }

    /** In milliseconds; applied to the next requests. */
    public void setTimeouts(long connectTimeout, long writeTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
        // All three fields are written before the single rebuild, so they take effect together.
        rebuild();
    }

    public String getCustomBaseUrl() {
        return customBaseUrl;
    }

    /** Also kept as "severUrl", where the chat and speaking helpers read the room's domain. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // The field must be set before rebuild, which reads it; the preference is written only
        // afterwards.
        rebuild();
        PrefsHelper.getInstance().saveString("severUrl", baseUrl);
    }

    /** Goes back to the default base URL. */
    public void initServiceDomain() {
        // Goes through setBaseUrl, so a reset also rebuilds the client and overwrites the saved
        // severUrl.
        setBaseUrl(DEFAULT_BASE_URL);
    }

    /** The session of the logged-in user; it is sent with every later request. */
    public void setSessionId(String sessionId) {
        // No rebuild is needed: send reads this field on each request.
        this.sessionId = sessionId;
    }

    private EasyCall send(String path, int method, Map<String, Object> params, EasyCallback callback) {
        // A sessionid already in the map wins. Example: join(r, u, "t1") sends sessionid=t1, while
        // join(r, u, null) has no sessionid after params() and so gets the stored one. The map is
        // changed in place; each caller here hands in a fresh map.
        if (sessionId != null && !params.containsKey("sessionid")) {
            params.put("sessionid", sessionId);
        }
        EasyOptions options = new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .method(method)
                .params(params)
                .build();
        // path also goes into the options; the call comes from whatever client http holds at this
        // moment.
        EasyCall call = http.createCall(path, options);
        call.enqueue(callback);
        return call;
    }

    private EasyCall get(String path, Map<String, Object> params, EasyCallback callback) {
        return send(path, EasyOptions.METHOD_GET, params, callback);
    }

    private EasyCall post(String path, Map<String, Object> params, EasyCallback callback) {
        return send(path, EasyOptions.METHOD_POST, params, callback);
    }

    /**
     * Reads alternating keys and values. A pair with a null value is left out, and an odd trailing
     * key is ignored because the loop needs i + 1 in range; e.g. params("roomid", "r1", "userid",
     * null) gives {roomid=r1}. Keys are cast to String, so any other key type throws
     * ClassCastException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * Collects the common fields of the stream reports. The ints and the long are boxed, so they
     * are always sent; only the String ids can drop out when null.
     */
    private static Map<String, Object> report(String roomId, String userId, String streamId, int bitrate, int fps,
                                              long time) {
        return params("roomid", roomId, "userid", userId, "streamid", streamId, "bitrate", bitrate,
                "fps", fps, "time", time);
    }

    // ---- domain and dispatch ----

    public EasyCall requestRoomDomain(String dispatchId, EasyCallback callback) {
        // Each dispatch request here sends a single query value, plus the stored sessionid when
        // set.
        return get("api/dispatch/domain", params("dispatchid", dispatchId), callback);
    }

    public EasyCall requestDispatch(String type, EasyCallback callback) {
        return get("api/dispatch/init", params("type", type), callback);
    }

    public EasyCall dispatch(String type, EasyCallback callback) {
        return get("api/dispatch/citylist", params("type", type), callback);
    }

    /** A dispatch lookup at a full URL. */
    public EasyCall dispatchDomain(String url, EasyCallback callback) {
        // Adds no params of its own, so the only one sent is the stored sessionid, if any.
        return get(url, params(), callback);
    }

    // ---- login and join ----

    /**
     * The room comes first: LoginStepCallBack passes the room id it holds in its userId field.
     */
    public EasyCall login(String roomId, String userId, int role, String userName, String password, EasyCallback callback) {
        // role is an int and is always sent; a null userName or password is left out of the form.
        return post("api/room/login", params("userid", userId, "roomid", roomId, "role", role,
                "username", userName, "password", password), callback);
    }

    public EasyCall join(String roomId, String userId, String token, EasyCallback callback) {
        return post("api/room/join", params("roomid", roomId, "userid", userId, "sessionid", token), callback);
    }

    /**
     * An inspector login to the room (joinAudit passes the room as its "streamid").
     */
    public EasyCall auditLogin(String userId, String userName, String roomId, String password, EasyCallback callback) {
        // The user comes first here, unlike login, where the room leads.
        return post("api/room/audit/login", params("userid", userId, "username", userName, "roomid", roomId,
                "password", password), callback);
    }

    public EasyCall callbackLogin(String userId, String roomId, String password, String token, EasyCallback callback) {
        return post("api/room/callback/login", params("userid", userId, "roomid", roomId, "password", password,
                "token", token), callback);
    }

    /**
     * The argument overrides the stored session for this request; the field isn't cleared, so
     * later calls still carry it until setSessionId changes it.
     */
    public EasyCall logout(String sessionId, EasyCallback callback) {
        return post("api/room/logout", params("sessionid", sessionId), callback);
    }

    public EasyCall leaveRoom(String userId, String roomId, EasyCallback callback) {
        return post("api/room/leave", params("userid", userId, "roomid", roomId), callback);
    }

    public EasyCall leaveBreak(String userId, String roomId, EasyCallback callback) {
        return post("api/room/leave/break", params("userid", userId, "roomid", roomId), callback);
    }

    /** The user's speaking status ("1" published, with its stream); callers pass the user before the room. */
    public EasyCall postRoomRequest(String userId, String roomId, String status, String streamId, EasyCallback callback) {
        // A null streamId is left out, so a status can be sent without a stream.
        return post("api/room/request", params("userid", userId, "roomid", roomId, "status", status, "streamid", streamId), callback);
    }

    // ---- tokens ----

    public EasyCall fetchToken(String roomId, String userId, EasyCallback callback) {
        return get("api/room/token", params("roomid", roomId, "userid", userId), callback);
    }

    public EasyCall fetchToken(String roomId, String userId, String aid, EasyCallback callback) {
        // A null aid is dropped, so fetchToken(r, u, null) sends the same query as the
        // two-argument overload.
        return get("api/room/token", params("roomid", roomId, "userid", userId, "aid", aid), callback);
    }

    public EasyCall refreshToken(String roomId, String userId, String region, int role, String channelId, EasyCallback callback) {
        // This is a POST, unlike the GET token fetches; role is always sent, and a null region or
        // channelId is dropped.
        return post("api/room/token/refresh", params("roomid", roomId, "userid", userId, "region", region,
                "role", role, "channelid", channelId), callback);
    }

    public EasyCall fetchAuditToken(String userId, String roomId, String userName, String sessionToken, EasyCallback callback) {
        // sessionToken goes out as token, not sessionid, so the stored session is still added
        // alongside it.
        return get("api/room/audit/token", params("userid", userId, "roomid", roomId, "username", userName,
                "token", sessionToken), callback);
    }

    public EasyCall fetchCallbackToken(String userId, String roomId, String userName, String userRole, String userSign,
                                       String extend, EasyCallback callback) {
        return get("api/room/callback/token", params("userid", userId, "roomid", roomId, "username", userName,
                "userrole", userRole, "usersign", userSign, "extend", extend), callback);
    }

    // ---- live and record ----

    public EasyCall fetchLiveStatus(String roomId, EasyCallback callback) {
        return get("api/live/status", params("roomid", roomId), callback);
    }

    public EasyCall getLiveInfo(String roomId, EasyCallback callback) {
        return get("api/live/info", params("roomid", roomId), callback);
    }

    public EasyCall requestStartLive(String roomId, String userId, int type, EasyCallback callback) {
        // type is an int and always present; only the ids can be dropped.
        return post("api/live/start", params("roomid", roomId, "userid", userId, "type", type), callback);
    }

    public EasyCall requestStopLive(String roomId, String userId, EasyCallback callback) {
        return post("api/live/stop", params("roomid", roomId, "userid", userId), callback);
    }

    public EasyCall startRecord(String liveId, EasyCallback callback) {
        // The four record controls send only liveid, plus any stored session.
        return post("api/record/start", params("liveid", liveId), callback);
    }

    public EasyCall pauseRecord(String liveId, EasyCallback callback) {
        return post("api/record/pause", params("liveid", liveId), callback);
    }

    public EasyCall resumeRecord(String liveId, EasyCallback callback) {
        return post("api/record/resume", params("liveid", liveId), callback);
    }

    public EasyCall endRecord(String liveId, EasyCallback callback) {
        return post("api/record/end", params("liveid", liveId), callback);
    }

    public EasyCall requestAuditRtmp(String userId, String liveId, EasyCallback callback) {
        return get("api/live/rtmp", params("userid", userId, "liveid", liveId), callback);
    }

    public EasyCall requestPlayUrl(String token, String videoId, String mediaType, EasyCallback callback) {
        // token is sent as sessionid, replacing the stored session; fetchWarmVideoUrl below sends
        // the same fields to another path.
        return get("api/media/playurl", params("sessionid", token, "videoid", videoId, "mediatype", mediaType), callback);
    }

    public EasyCall fetchWarmVideoUrl(String token, String videoId, String mediaType, EasyCallback callback) {
        return get("api/media/warmurl", params("sessionid", token, "videoid", videoId, "mediatype", mediaType), callback);
    }

    public EasyCall fetchPlayerVideoUrl(String userId, String token, EasyCallback callback) {
        return get("api/media/playerurl", params("userid", userId, "sessionid", token), callback);
    }

    public EasyCall requestCallbackInfo(String userId, String roomId, String liveId, EasyCallback callback) {
        return get("api/record/info", params("userid", userId, "roomid", roomId, "liveid", liveId), callback);
    }

    public EasyCall requestCallbackPlayUrl(String userId, String recordId, int fileId, EasyCallback callback) {
        // fileId is an int, so it is always sent, even as 0.
        return get("api/record/playurl", params("userid", userId, "recordid", recordId, "fileid", fileId), callback);
    }

    public EasyCall fetchLocalPlayInfo(String userId, String recordId, EasyCallback callback) {
        return get("api/record/local", params("userid", userId, "recordid", recordId), callback);
    }

    public EasyCall fetchRewardHistory(String roomId, String liveId, EasyCallback callback) {
        return get("api/live/reward/history", params("roomid", roomId, "liveid", liveId), callback);
    }

    // ---- room content ----

    public EasyCall fetchRoomMsg(String userId, EasyCallback callback) {
        return get("api/room/msg", params("userid", userId), callback);
    }

    public EasyCall fetchPicUploadToken(String userId, String roomId, EasyCallback callback) {
        // The type is fixed as chatimg; only the ids come from the caller.
        return get("api/oss/token", params("userid", userId, "roomid", roomId, "type", "chatimg"), callback);
    }

    public EasyCall fetchUploadImageUrl(String accountId, String userId, long time, String roomId, EasyCallback callback) {
        // time is a long and always sent; a null accountId is dropped.
        return get("api/room/image/upload", params("accountid", accountId, "userid", userId, "time", time,
                "roomid", roomId), callback);
    }

    public EasyCall getUploadLogUrl(String userId, String roomId, EasyCallback callback) {
        return get("api/log/upload", params("userid", userId, "roomid", roomId), callback);
    }

    public EasyCall updateCustomStatus(String roomId, String userId, int status, EasyCallback callback) {
        // The status goes out under the key custom.
        return post("api/room/custom", params("roomid", roomId, "userid", userId, "custom", status), callback);
    }

    public EasyCall setTalkerAudio(String userId, String roomId, int isAudio, EasyCallback callback) {
        // isAudio goes out under talker_audio.
        return post("api/room/talker/audio", params("userid", userId, "roomid", roomId, "talker_audio", isAudio), callback);
    }

    public EasyCall setRegion(String roomId, String userId, String streamId, int role, EasyCallback callback) {
        return post("api/stream/region", params("roomid", roomId, "userid", userId, "streamid", streamId, "role", role),
                callback);
    }

    // ---- speaking (lianmai) ----

    public EasyCall requestDownSpeak(String userId, String roomId, EasyCallback callback) {
        // The user's own request and the assistant's version below send the same two fields to
        // different paths.
        return post("api/speak/down", params("userid", userId, "roomid", roomId), callback);
    }

    public EasyCall assistantDownSpeak(String userId, String roomId, EasyCallback callback) {
        return post("api/speak/assistant/down", params("userid", userId, "roomid", roomId), callback);
    }

    public EasyCall assistantUpdateSpeak(String roomId, String userId, String streamId, String extra, EasyCallback callback) {
        // extra is a plain string sent as given; a null one is dropped.
        return post("api/speak/assistant/update", params("roomid", roomId, "userid", userId, "streamid", streamId,
                "extra", extra), callback);
    }

    public EasyCall updateLianmaiStatus(String roomId, String userId, int status, String streamId, EasyCallback callback) {
        // status is an int and always sent, unlike postRoomRequest, which sends it as a string.
        return post("api/speak/status", params("roomid", roomId, "userid", userId, "status", status,
                "streamid", streamId), callback);
    }

    // ---- stream reports ----

    public EasyCall streamAdded(String roomId, String userId, String streamId, int bitrate, int fps, int height,
                                long time, EasyCallback callback) {
        Map<String, Object> map = report(roomId, userId, streamId, bitrate, fps, time);
        // height is added after report(); only streamAdded, reportPublish and reportPublishInfo
        // send it.
        map.put("height", height);
        return post("api/stream/added", map, callback);
    }

    public EasyCall streamPublished(String token, String roomId, String streamId, int role, EasyCallback callback) {
        // Built without report(): token goes out as sessionid, replacing the stored session, and
        // no bitrate or fps is sent.
        return post("api/stream/published", params("sessionid", token, "roomid", roomId, "streamid", streamId,
                "role", role), callback);
    }

    public EasyCall reportPublish(String roomId, String userId, String streamId, int bitrate, int fps, int height,
                                  long time, EasyCallback callback) {
        Map<String, Object> map = report(roomId, userId, streamId, bitrate, fps, time);
        map.put("height", height);
        return post("api/stream/publish", map, callback);
    }

    public EasyCall reportPublishInfo(String roomId, String userId, String streamId, int bitrate, int fps, int height,
                                      long time, EasyCallback callback) {
        Map<String, Object> map = report(roomId, userId, streamId, bitrate, fps, time);
        map.put("height", height);
        return post("api/stream/publish/info", map, callback);
    }

    public EasyCall reportUnpublish(String roomId, String userId, String streamId, int bitrate, int fps, long time,
                                    EasyCallback callback) {
        // The unpublish, subscribe, unsubscribe and info reports share the report() fields without
        // height.
        return post("api/stream/unpublish", report(roomId, userId, streamId, bitrate, fps, time), callback);
    }

    public EasyCall reportSubscribe(String roomId, String userId, String streamId, int bitrate, int fps, long time,
                                    EasyCallback callback) {
        return post("api/stream/subscribe", report(roomId, userId, streamId, bitrate, fps, time), callback);
    }

    public EasyCall reportUnsubscribe(String roomId, String userId, String streamId, int bitrate, int fps, long time,
                                      EasyCallback callback) {
        return post("api/stream/unsubscribe", report(roomId, userId, streamId, bitrate, fps, time), callback);
    }

    public EasyCall reportStreamInfo(String roomId, String userId, String streamId, int bitrate, int fps, long time,
                                     EasyCallback callback) {
        return post("api/stream/info", report(roomId, userId, streamId, bitrate, fps, time), callback);
    }
}
