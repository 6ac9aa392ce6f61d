package com.bokecc.sskt.base;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.model.WorkerThread;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.socket.SocketEvent;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.zego.ZGConfigHelper;
import com.bokecc.sskt.base.zego.ZGPlayHelper;
import com.intel.webrtc.conference.Publication;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

import app.room.api.RoomApi;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient extends SocketEvent {

    public static final String TAG;

    public CCStream localStream; // 本地流
    public Publication publication; // 推流对象
    public boolean audioControlled = false;
    public boolean isClosing = false;
    public boolean autoSubscribe = true;

    public WorkerThread workerThread;

    public ArrayList<CCUser> oldUsers = null;
    public CCInteractBean interactBean;

    // 所有流集合
    public CopyOnWriteArrayList<CCStream> remoteStreams;

    public int connectMode = 0; // 1-->声网 2-->zego

    public Context context;
    /**
     * 媒体流事件
     */
    public OnMediaListener mediaListener;
    public OnUserRoomStatus userRoomStatusListener;
    public final HashMap<Object, SurfaceView> surfaceViews = new HashMap<>();
    public final HashMap<Object, CCAtlasCallBack> atlasCallbackMap = new HashMap<>();
    public boolean isRejoining = false;
    public boolean audioMuteOverride = false;
    public volatile RoomContext mRoomContext;
    public RoomApi apiClient;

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
            } else if (localStream != null) {
                if (userSettingResult.getUserSetting().isAllowAudio()) {
                    // 开启音频
                    localStream.enableAudio();
                } else {
                    localStream.disableAudio();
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

}
