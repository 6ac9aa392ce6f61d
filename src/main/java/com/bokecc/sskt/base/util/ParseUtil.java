package com.bokecc.sskt.base.util;

import com.bokecc.ccsskt.example.entity.NamedResult;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.bokecc.sskt.base.bean.CCCityInteractBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON of the room service (HTTP answers) and of the room socket events.
 * <p>
 * HTTP answers are {"result":"OK"|"FAIL", "errorMsg":..., "data":...}; getJsonObj checks the
 * result. Socket events carry the JSON described at each parser. A user object is
 * {"userid","username","userrole" (presenter, talker, auditor, inspector or assistant),
 * "useravatar","platform","streamid","status" (lianmai status),"upmai","lock","custom","requesttime",
 * "setting":{"allow_audio","allow_video","allow_chat","allow_draw","allow_assistant","hand_up"}}.
 */
public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * The root object of an HTTP answer whose "result" is "OK"; "FAIL" throws ApiException with
     * the server's message.
     */
    public static JSONObject getJsonObj(String json) throws JSONException, ApiException {
        return app.api.ResponseParser.checkResult(json);
    }

    /** presenter 0, talker 1, auditor 2, inspector 3, assistant 4 (the CCAtlasClient roles). */
    public static int parseRole(String role) {
        if ("presenter".equals(role)) {
            return 0;
        } else if ("talker".equals(role)) {
            return 1;
        } else if ("inspector".equals(role)) {
            return 3;
        } else if ("assistant".equals(role)) {
            return 4;
        }
        return 2;
    }

    private static CCUser.UserSetting parseUserSettingObject(JSONObject setting) {
        CCUser.UserSetting result = new CCUser.UserSetting();
        if (setting == null) {
            return result;
        }
        result.setAllowAudio(setting.optBoolean("allow_audio", true));
        result.setAllowVideo(setting.optBoolean("allow_video", true));
        result.setAllowChat(setting.optBoolean("allow_chat", true));
        result.setAllowDraw(setting.optBoolean("allow_draw", false));
        result.setSetupTeacher(setting.optBoolean("allow_assistant", false));
        result.setHandUp(setting.optBoolean("hand_up", false));
        return result;
    }

    private static CCUser parseUser(JSONObject object) throws JSONException {
        CCUser user = new CCUser();
        user.setUserId(object.getString("userid"));
        user.setUserName(object.optString("username"));
        user.setUserRole(parseRole(object.optString("userrole")));
        user.setUserAvatar(object.optString("useravatar"));
        user.setPlatForm(object.optInt("platform"));
        user.setStreamId(object.optString("streamid"));
        user.setLianmaiStatus(object.optInt("status"));
        user.setUpmai(object.optBoolean("upmai"));
        user.setLock(object.optBoolean("lock"));
        user.setCustom(object.optInt("custom"));
        user.setRequestTime(object.optString("requesttime", "0"));
        user.setUserSetting(parseUserSettingObject(object.optJSONObject("setting")));
        return user;
    }

    /**
     * "timestamp" (ms) of a room_context or speak_context event.
     */
    public static long parseTimestamp(String data) throws JSONException {
        return new JSONObject(data).getLong("timestamp");
    }

    /**
     * The users of a room_context or speak_context event ({"timestamp", "onlineUsers":[users]}).
     * Each user's previous lianmai status is taken from the same user in previousUsers (0 when
     * absent or when previousUsers is null).
     */
    public static ArrayList<CCUser> parseOnLineUsers(String data, ArrayList<CCUser> previousUsers) throws JSONException {
        JSONArray array = new JSONObject(data).getJSONArray("onlineUsers");
        ArrayList<CCUser> users = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            CCUser user = parseUser(array.getJSONObject(i));
            int previousStatus = 0;
            if (previousUsers != null) {
                int index = previousUsers.indexOf(user);
                if (index >= 0) {
                    previousStatus = previousUsers.get(index).getLianmaiStatus();
                }
            }
            user.setLianmaiStatusPre(previousStatus);
            users.add(user);
        }
        return users;
    }

    /**
     * A room_context event: the users, and (when "setting" is present) the room settings, which
     * are applied to interactBean.
     */
    public static RoomContext parseRoomContext(String data, RoomContext previous, CCInteractBean interactBean) throws JSONException {
        RoomContext context = new RoomContext();
        context.setOnLineUsers(parseOnLineUsers(data, previous == null ? null : previous.getOnLineUsers()));
        JSONObject root = new JSONObject(data);
        if (interactBean != null && root.optJSONObject("setting") != null) {
            applySetting(root.getJSONObject("setting"), interactBean);
        }
        return context;
    }

    private static void applySetting(JSONObject setting, CCInteractBean bean) {
        if (setting.has("allow_chat")) {
            bean.setAollowChat(setting.optBoolean("allow_chat", true));
        }
        if (setting.has("allow_audio")) {
            bean.setAllAllowAudio(setting.optBoolean("allow_audio", true));
        }
        if (setting.has("is_follow")) {
            bean.setFollowId(setting.optString("is_follow"));
        }
        if (setting.has("classtype")) {
            bean.setLianmaiMode(setting.optInt("classtype"));
        }
        if (setting.has("talker_audio")) {
            bean.setTalkerOpenAudio(setting.optInt("talker_audio"));
        }
        if (setting.has("video_mode")) {
            bean.setMediaMode(setting.optInt("video_mode"));
        }
        if (setting.has("talker_bitrate")) {
            bean.setTalkerBitrate(setting.optInt("talker_bitrate"));
        }
    }

    /**
     * The setting names a switch_settings event changed ({"changed":[names], "setting":{...}}).
     */
    public static ArrayList<String> parseChangeAction(String data) throws JSONException {
        JSONArray array = new JSONObject(data).getJSONArray("changed");
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            keys.add(array.getString(i));
        }
        return keys;
    }

    /**
     * Applies the "setting" of a switch_settings event to the interact bean.
     */
    public static void parseSetting(String data, CCInteractBean interactBean) throws JSONException {
        JSONObject setting = new JSONObject(data).getJSONObject("setting");
        if (interactBean != null) {
            applySetting(setting, interactBean);
        }
    }

    /**
     * A switch_user_settings event: {"changed", "userId", "value", "setting"}. Without "setting",
     * the one changed setting is set from "value".
     */
    public static UserSettingResult parseUserSetting(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UserSettingResult result = new UserSettingResult();
        result.setChanged(object.getString("changed"));
        result.setUserId(object.getString("userId"));
        JSONObject setting = object.optJSONObject("setting");
        if (setting == null) {
            setting = new JSONObject();
            if (object.has("value")) {
                setting.put(result.getChanged(), object.optBoolean("value"));
            }
        }
        result.setUserSetting(parseUserSettingObject(setting));
        return result;
    }

    /** "userId" of an answer_rollcall event. */
    public static String parseUserId(String content) throws JSONException {
        return new JSONObject(content).getString("userId");
    }

    /** A start_rollcall event: {"rollcallId", "publisherId", "duration"}. */
    public static NamedInfo parseNamedInfo(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        NamedInfo info = new NamedInfo();
        info.setRollcallId(object.getString("rollcallId"));
        info.setPublisherId(object.optString("publisherId"));
        info.setDuration(object.optInt("duration"));
        return info;
    }

    /** A rollcall_list event: {"allow", "userIds":[ids]}. */
    public static NamedResult parseNamedResult(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = object.optJSONArray("userIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        }
        return new NamedResult(object.optBoolean("allow"), ids);
    }

    /** A start_vote event: {"voteId", "publisherId", "duration"}. */
    public static Vote parseVote(String data) throws JSONException {
        JSONObject object = new JSONObject(data);
        Vote vote = new Vote();
        vote.setVoteId(object.getString("voteId"));
        vote.setPublisherId(object.optString("publisherId"));
        vote.setDuration(object.optInt("duration"));
        return vote;
    }

    /** "voteId" of a stop_vote event. */
    public static String parseVoteId(String data) throws JSONException {
        return new JSONObject(data).getString("voteId");
    }

    /** A vote_result event: {"voteId", "userIds":[ids that answered]}. */
    public static VoteResult parseVoteResult(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        VoteResult result = new VoteResult();
        result.setVoteId(object.getString("voteId"));
        JSONArray array = object.optJSONArray("userIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                result.getAnsweredIds().add(array.getString(i));
            }
        }
        return result;
    }

    /** A speak_lock event: {"id", "lock"}. */
    public static JSONObject parseLockData(String json) throws JSONException {
        return new JSONObject(json);
    }

    /** A room_timer event: {"startTime", "duration"} (ms); a negative duration stops the timer. */
    public static long[] parseRoomTimer(String msg) throws JSONException {
        JSONObject object = new JSONObject(msg);
        return new long[]{object.getLong("startTime"), object.getLong("duration")};
    }

    /** A room_user_count event: {"classCount", "audienceCount"}. */
    public static Count parseUserCount(String msg) throws JSONException {
        JSONObject object = new JSONObject(msg);
        Count count = new Count();
        count.setClassCount(object.optInt("classCount"));
        count.setAudienceCount(object.optInt("audienceCount"));
        return count;
    }

    /**
     * What a router event is: its "action", or its "type" when it has no action.
     */
    public static String parseRouterAction(String msg) throws JSONException {
        JSONObject object = new JSONObject(msg);
        if (object.has("action")) {
            return object.getString("action");
        }
        return object.getString("type");
    }

    /** A router send_brainstom event: "data" {"id", "title", "content"}. */
    public static BrainStom parseBrainStomData(String msg) throws JSONException {
        JSONObject data = new JSONObject(msg).getJSONObject("data");
        BrainStom brainStom = new BrainStom();
        brainStom.setId(data.getString("id"));
        brainStom.setTitle(data.optString("title"));
        brainStom.setContent(data.optString("content"));
        return brainStom;
    }

    /**
     * A router send_vote event: "data" {"id", "title", "type" (0 single, 1 multiple choice),
     * "options":[texts]}.
     */
    public static Ballot parseBallotData(String msg) throws JSONException {
        JSONObject data = new JSONObject(msg).getJSONObject("data");
        Ballot ballot = new Ballot();
        ballot.setBallotId(data.getString("id"));
        ballot.setTileName(data.optString("title"));
        ballot.setBallotType(data.optInt("type"));
        JSONArray options = data.optJSONArray("options");
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                Ballot.Statisic statisic = new Ballot.Statisic();
                statisic.setContent(options.getString(i));
                ballot.getContent().add(statisic);
            }
        }
        return ballot;
    }

    /**
     * A router end_vote event: "data" {"id", "count" (voters), "statistics":[{"content",
     * "count"}]}.
     */
    public static BallotResult parseBallotResultData(String msg) throws JSONException {
        JSONObject data = new JSONObject(msg).getJSONObject("data");
        BallotResult result = new BallotResult();
        result.setBallotId(data.optString("id"));
        result.setBallotResultNum(data.optInt("count"));
        JSONArray statistics = data.optJSONArray("statistics");
        if (statistics != null) {
            for (int i = 0; i < statistics.length(); i++) {
                JSONObject item = statistics.getJSONObject(i);
                Ballot.Statisic statisic = new Ballot.Statisic();
                statisic.setContent(item.optString("content"));
                statisic.setCount(item.optInt("count"));
                result.getContent().add(statisic);
            }
        }
        return result;
    }

    /** A router flower or cup event: "data" {"id", "uid", "uname", "sender"}. */
    public static SendReward parseRewardData(String msg) throws JSONException {
        JSONObject data = new JSONObject(msg).getJSONObject("data");
        SendReward reward = new SendReward();
        reward.setId(data.optString("id"));
        reward.setUserId(data.getString("uid"));
        reward.setUserName(data.optString("uname"));
        reward.setSenderId(data.optString("sender"));
        return reward;
    }

    /** A router custom event: "data" {"userid", "custom"}. */
    public static CCCustomBean parseCustomData(String msg) throws JSONException {
        JSONObject data = new JSONObject(msg).getJSONObject("data");
        CCCustomBean bean = new CCCustomBean();
        bean.setUserId(data.getString("userid"));
        bean.setCustom(data.optInt("custom"));
        return bean;
    }

    /**
     * The dispatch entries of a room-domain answer: "data":[{"areacode", "domain", "abroad"}].
     */
    public static RoomDomain parseRoomDomain(String json) throws JSONException, ApiException {
        JSONObject root = getJsonObj(json);
        RoomDomain domain = new RoomDomain();
        JSONArray array = root.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                CCDispatchBean bean = new CCDispatchBean();
                bean.setAreaCode(item.optString("areacode"));
                bean.setDomain(item.optString("domain"));
                bean.setAbroad(item.optInt("abroad"));
                domain.getDispatchBean().add(bean);
            }
        }
        return domain;
    }

    /** The cities of a dispatch answer: "data":[{"dataloc", "areacode", "delay"}]. */
    public static CCCityListSet parseDispatchDelay(String json) throws JSONException, ApiException {
        JSONArray array = getJsonObj(json).getJSONArray("data");
        CCCityListSet set = new CCCityListSet();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            CCCityInteractBean city = new CCCityInteractBean();
            city.setdataloc(item.optString("dataloc"));
            city.setAreaCode(item.optString("areacode"));
            city.setDelay(item.optLong("delay"));
            set.getCityList().add(city);
        }
        return set;
    }

    /** "sessionid" of a login answer's "data". */
    public static String parseSessionid(String json) throws JSONException, ApiException {
        return getJsonObj(json).getJSONObject("data").getString("sessionid");
    }

    /**
     * The interact bean of a join answer. "data" holds: "userid", "username", "userrole",
     * "sessionid", "roomid", "roomname", "chaturl", "docserver", "liveid", "livetime",
     * "livestatus", "livetoken", "othertoken", "techroomid", "doubletech_switch",
     * "assistant_switch", "pubcdn_switch", "platform" (0 conference, 1 agora, 2 zego), "isp",
     * "areacode", "agora" {"appid", "rtmpcdn", "aid"}, "zego" {"appid", "appsign", "token",
     * "streamid"}, "mqserver", "mqtoken", "audio"/"video" (media objects with "src", may be
     * absent), "videoid", "mediatype", "videozoom", "template", "max_streams",
     * "presenter_bitrate", "setting" (room settings, see parseSetting) and "user_setting".
     */
    public static CCInteractBean parseLogin(String json) throws JSONException, ApiException {
        return parseInteractBean(getJsonObj(json).getJSONObject("data"));
    }

    /** The interact bean of an inspector login (same "data" as parseLogin). */
    public static CCInteractBean parseAuitCCInteractBeanLogin(String json) throws JSONException, ApiException {
        return parseLogin(json);
    }

    private static CCInteractBean parseInteractBean(JSONObject data) throws JSONException {
        CCInteractBean bean = new CCInteractBean();
        bean.setUserId(data.getString("userid"));
        bean.setUserName(data.optString("username"));
        bean.setUserRole(data.getString("userrole"));
        bean.setUserSessionId(data.optString("sessionid"));
        Room room = new Room();
        room.setRoomId(data.getString("roomid"));
        room.setRoomName(data.optString("roomname"));
        bean.setRoom(room);
        bean.setChatURL(data.optString("chaturl"));
        bean.setDocServer(data.optString("docserver"));
        bean.setLiveId(data.optString("liveid"));
        bean.setLiveTime(data.optString("livetime"));
        bean.setLiveStatus(data.optInt("livestatus"));
        bean.setLiveToken(data.optString("livetoken"));
        bean.setOtherToken(data.has("othertoken") && !data.isNull("othertoken") ? data.getString("othertoken") : null);
        bean.setTechRoomId(data.has("techroomid") && !data.isNull("techroomid") ? data.getString("techroomid") : null);
        bean.setDoubleTechSwitch(data.optInt("doubletech_switch"));
        bean.setAssistantSwitch(data.optInt("assistant_switch"));
        bean.setPubCdnSwitch(data.optInt("pubcdn_switch"));
        bean.setPlatform(data.optInt("platform"));
        bean.setIsp(data.optString("isp"));
        bean.setAreaCode(data.optString("areacode"));
        JSONObject agora = data.optJSONObject("agora");
        if (agora != null) {
            bean.setAgoAppId(agora.optString("appid"));
            bean.setAgoRtmpCdn(agora.optString("rtmpcdn"));
            bean.setAid(agora.optInt("aid"));
        }
        JSONObject zego = data.optJSONObject("zego");
        if (zego != null) {
            bean.setmZegoAppId(zego.optString("appid"));
            bean.setmZegoAppsign(zego.optString("appsign"));
            bean.setmZegoToken(zego.optString("token"));
            bean.setZegoStreamId(zego.optString("streamid"));
        }
        bean.setNewMqServer(data.optString("mqserver"));
        bean.setMqServerToken(data.optString("mqtoken"));
        bean.setAudio(data.optJSONObject("audio"));
        bean.setVideo(data.optJSONObject("video"));
        bean.setHasAudioMedia(bean.getAudio() != null);
        bean.setHasVideoMedia(bean.getVideo() != null);
        bean.setVideoId(data.optString("videoid"));
        bean.setMediaType(data.optInt("mediatype"));
        bean.setVideZoom(data.optString("videozoom"));
        bean.setTemplate(data.optInt("template"));
        bean.setRoomMaxMaiCount(data.optInt("max_streams"));
        bean.setPresenterBitrate(data.optInt("presenter_bitrate"));
        JSONObject setting = data.optJSONObject("setting");
        if (setting != null) {
            applySetting(setting, bean);
        }
        bean.setUserSetting(parseUserSettingObject(data.optJSONObject("user_setting")));
        return bean;
    }

    /** What an inspector login returns: "data" {"livestatus", "audio", "video"}. */
    public static CCAuditBean parseAuitLogin(String json) throws JSONException, ApiException {
        JSONObject data = getJsonObj(json).getJSONObject("data");
        CCAuditBean bean = new CCAuditBean();
        bean.setmLiveStatus(data.optInt("livestatus"));
        bean.setAudio(data.optJSONObject("audio"));
        bean.setVideo(data.optJSONObject("video"));
        bean.setHasAudioMedia(bean.getAudio() != null);
        bean.setHasVideoMedia(bean.getVideo() != null);
        return bean;
    }

    /** The rtmp preview of a live session: "data" {"liveid", "rtmpurl"}. */
    public static CCRtmpBean parseAuitCCRtmpBeanLogin(String json) throws JSONException, ApiException {
        JSONObject data = getJsonObj(json).getJSONObject("data");
        CCRtmpBean bean = new CCRtmpBean();
        bean.setLiveId(data.optString("liveid"));
        bean.setRtmpUrl(data.getString("rtmpurl"));
        return bean;
    }

    /** A replay login: "data" {"userid", "roomid", "liveid", "recordid", "chaturl"}. */
    public static CCCallBackLogin parseCallbackLogin(String json) throws JSONException, ApiException {
        JSONObject data = getJsonObj(json).getJSONObject("data");
        CCCallBackLogin login = new CCCallBackLogin();
        login.setUserId(data.optString("userid"));
        login.setRoomId(data.optString("roomid"));
        login.setLiveId(data.optString("liveid"));
        login.setRecordId(data.optString("recordid"));
        login.setChatURL(data.optString("chaturl"));
        return login;
    }

    /** The address to upload an image to: "data" {"url"}. */
    public static String getUploadImageUrl(String json) throws JSONException, ApiException {
        return getJsonObj(json).getJSONObject("data").getString("url");
    }

    /** The room message: the "data" of the answer, as JSON text. */
    public static String parseRoomMsg(String json) throws JSONException, ApiException {
        return getJsonObj(json).get("data").toString();
    }

    /** An image upload token (the same answer as the chat image token). */
    public static PicToken parsePicToken(String json) throws JSONException {
        return app.chat.ResponseParser.parsePicToken(json);
    }

    /** The view history of a room: "data" {"pageChange":[...], "animation":[...], "draw":[...]}. */
    public static JSONObject parseDocHistoryInfo(String json) throws JSONException, ApiException {
        return getJsonObj(json).getJSONObject("data");
    }
}
