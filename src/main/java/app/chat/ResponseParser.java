/*
 * Turns JSON text returned by the chat and room services into results. The room-update parsers
 * first reject empty input and log it through checkJsonData, then pass it to checkResult, which
 * returns normally only when the "result" field is "OK" and otherwise throws ApiException. The
 * chat parsers build a CCUser from the sender fields and a ChatMsg from the message, then wrap
 * both in a ChatPublic; they differ only in how the message text is pulled out. parsePicToken
 * reads the upload credential fields into a PicToken without writing the body to the log.
 */
package app.chat;

import android.text.TextUtils;

import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.ChatMsg;
import com.bokecc.sskt.base.bean.ChatPublic;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析通信模块返回结果
 */

public class ResponseParser {
    /**
     * Succeeds silently when the body is non-empty and its result is OK; an empty body throws
     * JSONException before anything is logged, and a FAIL or other status comes back as
     * ApiException from checkResult. The other void parsers below follow the same two steps.
     */
    public static void parseTalkerBitrateChangeResult(String result) throws JSONException, ApiException {
        checkJsonData("parseTalkerBitrateChangeResult", result, true);
        checkResult(result);
    }
    public static void parseRoomTemplateModeChangeResult(String result) throws JSONException, ApiException {
        checkJsonData("parseRoomTemplateModeChangeResult", result, true);
        checkResult(result);
    }

    /**
     * 解析课堂类型修改的结果
     * @param result
     * @throws JSONException
     */
    public static void parseClassUpdateResult(String result) throws JSONException, ApiException {
        checkJsonData("parseClassUpdateResult", result, true);
        checkResult(result);
    }

    public static void parseAllKickDownResult(String result) throws JSONException, ApiException {
        // The tag passed to checkJsonData only labels the empty-input error message and has no
        // effect on parsing.
        checkJsonData("parseAllKickDownMaiResult", result, true);
        checkResult(result);
    }

    /**
     * 解析更改老师发言方式
     * @param result
     * @throws JSONException
     */
    public static void parseChangeRoomAudioStateResult(String result) throws JSONException, ApiException {
        checkJsonData("parseChangeRoomAudioStateResult", result, true);
        checkResult(result);
    }

    /**
     * 解析获取图片token返回结果
     *
     * @param result
     * @return
     * @throws JSONException
     */
    public static PicToken parsePicToken(String result) throws JSONException {
        // 返回内容含签名，不写入日志
        checkJsonData("parsePicToken", result, false);
        // JSONObject.getString throws JSONException when a key is absent, so all eight fields must
        // be present; no result status is checked here, unlike the room-update parsers.
        JSONObject jsonObject = new JSONObject(result);
        String accessid = jsonObject.getString("accessid");
        String callback = jsonObject.getString("callback");
        String dir = jsonObject.getString("dir");
        String expire = jsonObject.getString("expire");
        String host = jsonObject.getString("host");
        String policy = jsonObject.getString("policy");
        String signature = jsonObject.getString("signature");
        String mediaCDN = jsonObject.getString("media_cdnurl");
        PicToken picToken = new PicToken();
        picToken.setAccessid(accessid);
        picToken.setCallback(callback);
        picToken.setDir(dir);
        picToken.setExpire(expire);
        picToken.setHost(host);
        picToken.setPolicy(policy);
        picToken.setSignature(signature);
        picToken.setnMediaCDNUrl(mediaCDN);

        return picToken;
    }

    /**
     * 解析聊天消息
     *
     * @param result
     * @return
     * @throws JSONException
     */
    public static ChatPublic parseChatMsg(String result) throws JSONException {
        checkJsonData("parseChatMsg", result, true);
        JSONObject jsonObject = new JSONObject(result);
        String userid = jsonObject.getString("userid");
        String username = jsonObject.getString("username");
        String userrole = jsonObject.getString("userrole");
        String useravatar = jsonObject.getString("useravatar");
        String msg = jsonObject.getString("msg");
        // A link wrapped as [uri_...] is unwrapped by extractUri; any other text passes through
        // trimmed.
        msg = extractUri(msg);
        String time = jsonObject.getString("time");
        CCUser ccUser = new CCUser();
        ccUser.setUserId(userid);
        ccUser.setUserName(username);
        // Role strings map to numeric codes: presenter 0, talker 1, assistant 4; any other value
        // falls back to 2.
        if ("presenter".equals(userrole)) {
            ccUser.setUserRole(0);
        } else if ("talker".equals(userrole)) {
            ccUser.setUserRole(1);
        } else if ("assistant".equals(userrole)) {
            ccUser.setUserRole(4);
        } else {
            ccUser.setUserRole(2);
        }
        ccUser.setUserAvatar(useravatar);
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(msg);
        chatMsg.setTime(time);
        // Type 0 marks a text message; both image parsers set 1.
        chatMsg.setType(0);

        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(ccUser);

        return chatPublic;
    }

    /**
     * 解析聊天图片消息
     *
     * @param result
     * @return
     * @throws JSONException
     */
    public static ChatPublic parseChatImageMessage(String result) throws JSONException {
        checkJsonData("parseChatImageMessage", result, true);
        JSONObject jsonObject = new JSONObject(result);
        String userid = jsonObject.getString("userid");
        String username = jsonObject.getString("username");
        String userrole = jsonObject.getString("userrole");
        String useravatar = jsonObject.getString("useravatar");
        String time = jsonObject.getString("time");
        String msg = jsonObject.getString("msg");
        // The msg field holds a nested JSON string that is parsed a second time to read its
        // content field; a plain-text msg makes this constructor throw JSONException.
        JSONObject object = new JSONObject(msg);
        String content = object.getString("content");
        CCUser ccUser = new CCUser();
        ccUser.setUserId(userid);
        ccUser.setUserName(username);
        if ("presenter".equals(userrole)) {
            ccUser.setUserRole(0);
        } else if ("talker".equals(userrole)) {
            ccUser.setUserRole(1);
        } else if ("assistant".equals(userrole)) {
            ccUser.setUserRole(4);
        } else {
            ccUser.setUserRole(2);
        }
        ccUser.setUserAvatar(useravatar);
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(content);
        chatMsg.setTime(time);
        chatMsg.setType(1);

        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(ccUser);

        return chatPublic;
    }

    public static ChatPublic parseChatImageTagMessage(String result) throws JSONException {
        checkJsonData("parseChatImageMessage", result, true);
        JSONObject jsonObject = new JSONObject(result);
        String userid = jsonObject.getString("userid");
        String username = jsonObject.getString("username");
        String userrole = jsonObject.getString("userrole");
        String useravatar = jsonObject.getString("useravatar");
        String time = jsonObject.getString("time");
        String msg = jsonObject.getString("msg");
        // Here the image id comes from a plain [img_...] tag rather than nested JSON; if msg does
        // not have that form, extractImageId returns null and the ChatMsg carries a null message.
        msg = extractImageId(msg);
        CCUser ccUser = new CCUser();
        ccUser.setUserId(userid);
        ccUser.setUserName(username);
        if ("presenter".equals(userrole)) {
            ccUser.setUserRole(0);
        } else if ("talker".equals(userrole)) {
            ccUser.setUserRole(1);
        } else if ("assistant".equals(userrole)) {
            ccUser.setUserRole(4);
        } else {
            ccUser.setUserRole(2);
        }
        ccUser.setUserAvatar(useravatar);
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(msg);
        chatMsg.setTime(time);
        chatMsg.setType(1);

        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(ccUser);

        return chatPublic;
    }

    public static String extractImageId(String msg) {
        if (msg.startsWith("[img_") && msg.endsWith("]")) {
            // Offset 5 is the length of the "[img_" prefix, and the end index drops the closing
            // bracket, so "[img_a1b2]" yields "a1b2" and "[img_]" yields an empty string.
            return msg.substring(5, msg.length() - 1);
        }
        return null;
    }

    public static String extractUri(String msg) {
        msg = msg.trim();
        // Only text containing "[uri_http" can be unwrapped; everything else is returned trimmed
        // but otherwise unchanged.
        if (msg == null || !msg.contains("[uri_http")) {
            return msg;
        }
        // The wrapper must span the whole trimmed text: "[uri_httpABC]" gives "httpABC", while
        // "see [uri_httpABC]" is returned as it is.
        if (msg.startsWith("[uri_") && msg.endsWith("]")) {
            return msg.substring(5, msg.length() - 1);
        }
        return msg;
    }

        /**************************************result parser******************************************/
    public static final String TAG = "c";

    /**
     * Validates a server reply and returns the parsed object when its status is OK, so callers can
     * read further fields from it.
     */
    public static JSONObject checkResult(String result) throws JSONException, ApiException {
        if (TextUtils.isEmpty(result)) {
            throw new JSONException("[ " + result + " ] json data is empty");
        }
        JSONObject jsonObj = new JSONObject(result);
        // getString throws JSONException when the result key is missing, so a body without a
        // status never reaches the switch.
        String status = jsonObj.getString("result");
        // The comparison is case-sensitive: "ok" or "fail" fall through to the unknown error
        // below.
        switch (status) {
            case "OK":
                return jsonObj;
            case "FAIL":
                // Error text is looked up in the order errorMsg, string, reason; optString gives
                // an empty string for absent keys, and if all three are empty the whole raw body
                // becomes the exception message.
                String errorMsg = jsonObj.optString("errorMsg");
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = jsonObj.optString("string");
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = jsonObj.optString("reason");
                }
                throw new ApiException(TextUtils.isEmpty(errorMsg) ? result : errorMsg);
        }
        throw new ApiException("unknown error");
    }

    /**
     * The flag d decides whether the body is written to the info log under TAG; parsePicToken
     * passes false so its signature stays out of logs. Null or empty input throws before any
     * logging.
     */
    public static void checkJsonData(String methodTag, String result, boolean d) throws JSONException {
        if (TextUtils.isEmpty(result)) {
            throw new JSONException("[ " + methodTag + " ] json data is empty");
        }
        if (d) {
            LogUtil.i(TAG, result);
        }
    }
}
