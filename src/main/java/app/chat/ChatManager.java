/*
 * Wraps chat and classroom permission control for the joined room as a lazily built singleton. On
 * construction it registers an inner listener with CCAtlasClient. That listener parses incoming
 * text and image messages and forwards them to the ChatListener, with a flag telling whether the
 * current user sent them, and it forwards gag changes to the GagListener. Outgoing text and image
 * messages pass a gag check first. Permission changes are limited to roles 0 and 4, go through
 * RoomApi and report back through ChatCallback, while image upload chains a token request, a form
 * upload and an image message.
 */
package app.chat;

import android.content.Context;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.ChatMsg;
import com.bokecc.sskt.base.bean.ChatPublic;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.exception.ChatMsgIllegalException;
import com.bokecc.sskt.base.exception.InitializeException;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;

import app.doc.net.HttpCallback;
import app.doc.net.HttpClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;

public class ChatManager {

    /**
     * Either listener may stay null; every use checks for null, so events that arrive without a
     * listener are dropped.
     */
    public ChatListener chatListener;
    public GagListener gagListener;

    public Context context;
    public CCAtlasClient atlasClient;

    /**
     * Set on each incoming text message according to whether it carries an image tag, and used to
     * pick the parser for that message.
     */
    public boolean imageMode = false;

    public OnChatManagerListener chatManagerListener = new OnChatManagerListener() {

        @Override
        public void onChatMessage(String msg) {
            // A message built by buildImageTag from an https URL starts with this prefix, which
            // marks it as an image message.
            if (msg.contains("[img_https")) {
                imageMode = true;
            } else {
                imageMode = false;
            }

            try {
                if (chatListener != null) {
                    ChatPublic publicMessage;
                    if (imageMode) {
                        publicMessage = ResponseParser.parseChatImageTagMessage(msg);
                    } else {
                        publicMessage = ResponseParser.parseChatMsg(msg);
                    }
                    // isSelf compares the sender's id with the user id held by the current
                    // interact bean.
                    chatListener.onChatMessageReceived(publicMessage.getFrom(),
                            publicMessage.getMsg(),
                            publicMessage.getFrom()
                                    .getUserId()
                                    .equals(atlasClient.getInteractBean().getUserId()));
                }
            } catch (JSONException e) {
                if (chatListener != null) {
                    chatListener.onError(e.getMessage());
                }
            }
        }

        // Unlike onChatMessage, this parses the message even when no listener is set and only
        // skips the delivery.
        @Override
        public void onChatImage(String msg) {
            try {
                ChatPublic publicMessage = ResponseParser.parseChatImageMessage(msg);
                if (chatListener != null) {
                    chatListener.onChatMessageReceived(publicMessage.getFrom(),
                            publicMessage.getMsg(),
                            publicMessage.getFrom()
                                    .getUserId()
                                    .equals(atlasClient.getInteractBean().getUserId()));
                }
            } catch (JSONException e) {
                if (chatListener != null) {
                    chatListener.onError(e.getMessage());
                }
            }
        }

        // Room-wide gag changes go to onGag2, and changes for a single user go to onGagOne2.
        @Override
        public void onGag(boolean gag) {
            if (gagListener != null) {
                gagListener.onGag2(gag);
            }
        }

        @Override
        public void onGagOne(String userId, boolean gag) {
            if (gagListener != null) {
                gagListener.onGagOne2(userId, gag);
            }
        }
    };

    /**
     * registerChatListener runs last because it needs atlasClient; chatManagerListener is a field
     * initializer, so it is already set by then.
     */
    public ChatManager() {
        // URL 正则，编译结果未使用
        Pattern.compile(
                "(([hH][tT]{2}[pP]|[hH][tT]{2}[pP][sS]|[fF][tT][pP])://)" + // protocol
                        "(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|" + // domain
                        "([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))" + // ip
                        "(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"); // pass params
        atlasClient = CCAtlasClient.getInstance();
        context = CCInteractSDK.getInstance().getContext();
        // Initialises HttpClient before any upload goes through it.
        HttpClient.initClient();
        registerChatListener();
    }

    /**
     * INSTANCE is created when ChatManagerHolder is first loaded, so the constructor and its
     * listener registration run on the first getInstance call.
     */
    public static class ChatManagerHolder {
        public static ChatManager INSTANCE = new ChatManager();

        public static ChatManager getInstance() {
            return ChatManagerHolder.INSTANCE;
        }
    }

    public static ChatManager getInstance() {
        return ChatManagerHolder.getInstance();
    }

    /**
     * Parse errors and rejected sends arrive through the inherited onError.
     */
    public interface ChatListener extends ErrorListener {

        void onChatMessageReceived(CCUser user, ChatMsg msg, boolean isSelf);
    }

    public interface GagListener {

        void onGag2(boolean isGag);

        void onGagOne2(String userId, boolean gag);
    }

    public interface ErrorListener {

        void onError(String msg);
    }


    //region 聊天
    public void setOnChatListener(ChatListener chatListener) {
        // Several entry points write a time-stamped line to CCApi.log using formatTime.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnChatListener");
        this.chatListener = chatListener;
    }

    /**
     * Hands the inner listener to atlasClient; the constructor calls this once.
     */
    public final void registerChatListener() {
        atlasClient.setOnChatListener(chatManagerListener);
    }

    /**
     * Only role 1 is checked, and it is blocked when either the room or the user is gagged; every
     * other role passes.
     */
    public final void checkCanSendMessage() throws ChatMsgIllegalException {
        if (atlasClient.getRole() == 1) {
            if (isRoomGagged() || isGagged()) {
                throw new ChatMsgIllegalException("当前用户被禁言或者直播间处于禁言状态");
            }
        }
    }

    /**
     * A blocked message is reported through onError and not sent, and the log line is written in
     * either case.
     */
    public void sendMsg(String msg) {
        // 如果房间被禁言，提示用户
        try {
            checkCanSendMessage();
            atlasClient.socketsendMsg(msg);
        } catch (ChatMsgIllegalException e) {
            if (chatListener != null) {
                chatListener.onError(e.getMessage());
            }
        }
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: sendMsg");
    }
    //endregion

    //region 禁言
    public boolean isRoomGagged() {
        // The result comes from the room-level allow-chat flag alone and does not depend on the
        // role.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: isRoomGag");
        if (atlasClient.getInteractBean() == null) {
            try {
                throw new InitializeException("please call CCInteractSession.joinRoom()");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
        return !atlasClient.getInteractBean().isAollowChat();
    }

    public boolean isGagged() {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: isGag");
        if (atlasClient.getInteractBean() == null) {
            try {
                throw new InitializeException("please call CCInteractSession.joinRoom()");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
        // Roles 0 and 4 are never gagged individually; for any other role the result is the
        // negation of the user's own allow-chat setting.
        return !(atlasClient.getRole() == 0 || atlasClient.getRole() == 4) && !atlasClient.getInteractBean().getUserSetting().isAllowChat();
    }

    /**
     * enableChat and disableChat are thin wrappers over setChatAllowed with a fixed flag.
     */
    public void enableChat(final ChatCallback<Void> callback) {
        setChatAllowed(true, callback);
    }

    public void disableChat(final ChatCallback<Void> callback) {
        setChatAllowed(false, callback);
    }

    /**
     * Only roles 0 and 4 reach RoomApi; any other role gets an immediate onFailure and no request
     * is sent.
     */
    public final void setChatAllowed(final boolean allow, final ChatCallback<Void> callback) {
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            RoomApi.setAllowChat(context, atlasClient.getUserId(), atlasClient.getRoomId(), allow, new RoomApi.ResultCallback<Void>() {

                @Override
                public void onSuccess(Void result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailed(String error) {
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onFailure("没有权限");
            }
        }
    }

    /**
     * 禁言
     */
    public void cancelAllSpeak(final ChatCallback<Void> callback) {
        // Unlike setChatAllowed, this makes no role check before calling RoomApi.setAllowSpeak.
        RoomApi.setAllowSpeak(context, atlasClient.getUserId(), atlasClient.getRoomId(), new RoomApi.ResultCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Returns false when the request is refused locally because the room is live or the role is
     * not 0 or 4. True only means allowSpeak was started, and the server outcome arrives later on
     * the callback.
     */
    public boolean requestAllowSpeak(int classType, final ChatCallback<Void> callback) {
        if (atlasClient.isRoomLive()){
            if (callback != null) {
                callback.onFailure("直播中不支持该操作");
            }
            return false;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {

            allowSpeak(classType, callback);
        } else {
            if (callback != null) {
                callback.onFailure("没有权限");
            }
            return false;
        }
        return true;
    }

    /**
     * Same guards as requestAllowSpeak, but sends classType through stopSpeak instead.
     */
    public boolean revokeSpeak(int classType, final ChatCallback<Void> callback) {
        if (atlasClient.isRoomLive()){
            if (callback != null) {
                callback.onFailure("直播中不支持该操作");
            }
            return false;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            stopSpeak(classType, callback);
        } else {
            if (callback != null) {
                callback.onFailure("没有权限");
            }
            return false;
        }
        return true;
    }

    /**
     * The local bean's audio flag changes only after the server accepts and after the callback has
     * run, so the callback still sees the old value.
     */
    public void setAllAllowAudio2(final boolean flag, final ChatCallback<Void> callback) {
        RoomApi.setAllowAudio(context, atlasClient.getUserId(), atlasClient.getRoomId(), flag, new RoomApi.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
                atlasClient.getInteractBean().setAllAllowAudio(flag);
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Posts classType via RoomApi.setClassType and reports success with null.
     */
    public final void stopSpeak(int classType, final ChatCallback<Void> callback) {
        RoomApi.setClassType(context, atlasClient.getUserId(), atlasClient.getRoomId(), classType, new RoomApi.ResultCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }

            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Posts classType via RoomApi.setVideoMode and reports success with null.
     */
    public final void allowSpeak(int classType, final ChatCallback<Void> callback) {
        RoomApi.setVideoMode(context, atlasClient.getUserId(), atlasClient.getRoomId(), classType, new RoomApi.ResultCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }

            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    public void setOnGagListener(GagListener gagListener) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: setOnGagListener");
        this.gagListener = gagListener;
    }

    /**
     * 设置提问席位的clarity
     */
    public void setTalkerBitrateIfPermitted(int bitrate, ChatCallback<Void> callback) {
        // The live-room check comes before the role check, and each refusal reports through
        // onFailure without sending a request.
        if (atlasClient.isRoomLive()){
            if (callback != null) {
                callback.onFailure("直播中不支持该操作");
            }
            return;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            setTalkerBitrate2(bitrate, callback);
        } else {
            if (callback != null) {
                callback.onFailure("没有权限");
            }
        }
    }

    /**
     * 设置提问席位的clarity
     */
    public final void setTalkerBitrate2(final int bitrate, final ChatCallback<Void> callback) {
        RoomApi.setTalkerBitrate(context, atlasClient.getUserId(), atlasClient.getRoomId(), bitrate, new RoomApi.ResultCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
                // The bitrate is stored in the bean before the callback runs, so the callback
                // already sees the new value.
                atlasClient.getInteractBean().setTalkerBitrate(bitrate);

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Goes through the same gag check as sendMsg but writes no log line.
     */
    public void sendImageMessage(String imgUrl) {
        try {
            checkCanSendMessage();
            atlasClient.socketsendMsg(buildImageTag(imgUrl));
        } catch (ChatMsgIllegalException e) {
            if (chatListener != null) {
                chatListener.onError(e.getMessage());
            }
        }

    }

    public String buildImageTag(String imageUrl) {
        return "[img_" + imageUrl + "]";
    }

    public void uploadImage(final File file) {
        // Fetches an upload token, then uploads with it; the image message is sent only when both
        // steps succeed.
        requestPicToken(new ChatCallback<PicToken>() {
            @Override
            public void onSuccess(PicToken picToken) {
                uploadToOss(file, picToken);
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Uses the interact bean's user id, whereas the other RoomApi calls here use
     * atlasClient.getUserId().
     */
    public final void requestPicToken(final ChatCallback<PicToken> callback) {
        RoomApi.requestPicToken(
                context,
                atlasClient.getInteractBean().getUserId(),
                atlasClient.getRoomId(),
                new RoomApi.ResultCallback<PicToken>() {
                    @Override
                    public void onSuccess(PicToken token) {
                        if (callback != null) {
                            callback.onSuccess(token);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                });
    }

    /**
     * Builds the upload form fields from the token, then posts the file to the token's host.
     */
    public final void uploadToOss(final File picFile, final PicToken token) {
        Map<String, String> map = new HashMap<>();
        map.put("OSSAccessKeyId", token.getAccessid());
        map.put("policy", token.getPolicy());
        map.put("signature", token.getSignature());
        long timestamp = System.currentTimeMillis();
        // The object key is dir/millis_android.png; for example, dir chat and time 1000 give
        // chat/1000_android.png.
        final String objectKey = token.getDir() + "/" + timestamp + "_android" +
                ".png";
        map.put("key", objectKey);
        map.put("success_action_status", "200");

        HttpClient.upload(CCInteractSDK.getInstance().getContext(),
                token.getHost(), picFile, map, new HttpCallback() {

                    @Override
                    public void onSuccessed(String result) {
                        // The public URL joins the token's CDN base with the same object key, and
                        // sendImageMessage then wraps it in an image tag.
                        String imgUrl = token.getnMediaCDNUrl() + "/" + objectKey;
                        sendImageMessage(imgUrl);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }
    //endregion


    /**
     * 时间戳转换成字符窜
     */
    public final String formatTime(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; output
        // uses the default time zone, for example 09:05:03.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(time));
    }
}
