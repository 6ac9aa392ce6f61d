/*
 * Sends room setting changes and an image upload token request to the server through HttpClient
 * and reports the outcome through ResultCallback. Each setter puts one field into a parameter map
 * and hands it to postRoomUpdate, which adds the user and room ids and posts to the room update
 * endpoint; the anonymous HttpCallback then runs the reply through a ResponseParser method and
 * calls onSuccess only if that parse throws nothing. requestPicToken builds its own request to the
 * token endpoint and returns the parsed PicToken. A null ResultCallback is accepted everywhere:
 * the request is still sent and its result dropped.
 */
package app.chat;

import android.content.Context;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.exception.ApiException;

import app.doc.net.HttpCallback;
import app.doc.net.HttpClient;
import app.doc.net.RequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

/**
 * 通用聊天室接口
 */
public final class RoomApi {
    // 回调接口
    public interface ResultCallback<Result> {
        /**
         * For the Void requests in this class the value passed is always null; only the call
         * itself signals success.
         */
        void onSuccess(Result result);

        /**
         * Receives either the transport error text or the message of the JSONException or
         * ApiException thrown while parsing the reply.
         */
        void onFailed(String error);
    }

    /**
     * 设置视频模式
     * @param context
     * @param roomId
     * @param videoMode
     * @param callback
     */
    public static void setVideoMode(Context context, String userId, String roomId, int videoMode, final ResultCallback<Void> callback) {
        // ConcurrentHashMap rejects null values, and postRoomUpdate puts userId and roomId into
        // this map, so a null id throws NullPointerException before any request is sent.
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        // Mode 0 sends "2" and every other value sends "1", so modes 1 and 5 are sent alike.
        String videoModeValue = videoMode == 0 ? "2" : "1";
        paramsMap.put("video_mode", videoModeValue);
        postRoomUpdate(context, userId, roomId, paramsMap, new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                // With no callback the reply is not even parsed; the server-side change still
                // happens.
                if (callback == null) {
                    return;
                }
                try {
                    ResponseParser.parseClassUpdateResult(result);
                    callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    callback.onFailed(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(error);
            }
        });
    }

    /**
     * 设置房间类型（小班课or大班课）
     * @param context
     * @param roomId
     * @param classType
     * @param callback
     */
    public static void setClassType(Context context, String userId, String roomId, int classType, final ResultCallback<Void> callback) {
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        // 0 sends "2", 1 sends "1", and any other value sends "3", so classType 2 or -1 both send
        // "3".
        String classTypeValue = classType == 0 ? "2" : (
                classType == 1 ? "1" : "3");
        paramsMap.put("classtype", classTypeValue);
        postRoomUpdate(context, userId, roomId, paramsMap, new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                if (callback == null) {
                    return;
                }
                try {
                    ResponseParser.parseClassUpdateResult(result);
                    callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    callback.onFailed(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(error);
            }
        });
    }

    /**
     * 解除所有正在连麦的学生
     *
     * @param context
     * @param roomId
     * @param callback
     */
    public static void setAllowSpeak(Context context, String userId, String roomId, final ResultCallback<Void> callback) {
        //request
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        // Always sends allow_speak as "false"; this method has no way to send true.
        paramsMap.put("allow_speak", String.valueOf(false));
        postRoomUpdate(context, userId, roomId, paramsMap, new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                if (callback == null) {
                    return;
                }
                try {
                    ResponseParser.parseAllKickDownResult(result);
                    callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    callback.onFailed(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(error);
            }
        });
    }

    /**
     * 解除老师发言方式
     *
     * @param context
     * @param roomId
     * @param callback
     */
    public static void setAllowAudio(Context context, String userId, String roomId, boolean master, final ResultCallback<Void> callback) {
        //request
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        // The boolean is sent as the text "true" or "false".
        paramsMap.put("allow_audio", String.valueOf(master));
        postRoomUpdate(context, userId, roomId, paramsMap, new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                if (callback == null) {
                    return;
                }
                try {
                    ResponseParser.parseChangeRoomAudioStateResult(result);
                    callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    callback.onFailed(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(error);
            }
        });
    }

    /**
     * 获取图片发送token
     *
     * @param context
     * @param roomId
     * @param callback
     */
    public static void requestPicToken(Context context, String userId, String roomId, final ResultCallback<PicToken> callback) {
        //request
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomid", roomId);
        paramsMap.put("userid", userId);
        paramsMap.put("type", "chatimg");
        RequestParams.Builder builder = new RequestParams.Builder();
        // Uses the same method code 1 as postRoomUpdate.
        builder.setMethod(1);
        // The endpoint path is appended to getDomainUrl() with no separator added.
        builder.setUrl(CCAtlasClient.getInstance().getDomainUrl() + "api/oss/token");
        builder.setParams(paramsMap);
        HttpClient.send(context, builder.build(), new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                try {
                    if (callback != null) {
                        // parsePicToken checks no result status, so any body holding all token
                        // fields counts as success; a missing field raises JSONException, which is
                        // reported through onFailed. Only JSONException is caught here.
                        callback.onSuccess(ResponseParser.parsePicToken(result));
                    }
                } catch (JSONException e) {
                    if (callback != null) {
                        callback.onFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * 设置是否允许聊天
     *
     * @param context
     * @param roomId
     * @param allowChat
     * @param callback
     */
    public static void setAllowChat(Context context, String userId, String roomId, boolean allowChat, final ResultCallback<Void> callback) {
        //request
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        paramsMap.put("allow_chat", String.valueOf(allowChat));
        postRoomUpdate(context, userId, roomId, paramsMap, new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                if (callback == null) {
                    return;
                }
                try {
                    // Reuses parseRoomTemplateModeChangeResult, which performs the same empty
                    // check and status check as the other update parsers.
                    ResponseParser.parseRoomTemplateModeChangeResult(result);
                    callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    callback.onFailed(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(error);
            }
        });
    }

    /**
     * 更新房间信息
     *
     * @param paramsMap
     * @param callback
     */
    public static void postRoomUpdate(Context context, String userId, String roomId, Map<String, Object> paramsMap, HttpCallback callback) {
        // These puts modify the caller's map and overwrite any userid or live_roomid the caller
        // placed in it; with a ConcurrentHashMap a null id throws NullPointerException here.
        paramsMap.put("userid", userId);
        paramsMap.put("live_roomid", roomId);
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setMethod(1);
        builder.setParams(paramsMap);
        builder.setUrl(CCAtlasClient.getInstance().getDomainUrl() + "own/api/room/update");
        // The caller's HttpCallback is passed on as is, so parsing and reporting are left entirely
        // to it.
        HttpClient.send(context, builder.build(), callback);
    }

    public static void setTalkerBitrate(Context context, String userId, String roomId, int talkerBitrate, final ResultCallback<Void> callback) {
        //request
        Map<String, Object> paramsMap = new ConcurrentHashMap<>();
        // The bitrate is sent as a decimal string, for example 500 becomes "500"; no range is
        // enforced on this side.
        paramsMap.put("talker_bitrate", String.valueOf(talkerBitrate));
        postRoomUpdate(context, userId, roomId, paramsMap, new HttpCallback() {
            @Override
            public void onSuccessed(String result) {
                if (callback == null) {
                    return;
                }
                try {
                    ResponseParser.parseTalkerBitrateChangeResult(result);
                    callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    callback.onFailed(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int result, String error) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(error);
            }
        });
    }
}
