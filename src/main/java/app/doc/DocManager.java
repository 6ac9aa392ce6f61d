/*
 * Keeps the document whiteboard and slide views of a classroom session in step with the room, as
 * one shared manager registered on the atlas client when it is built. Socket callbacks for page
 * changes, slide steps, drawing and teacher or draw authorisation arrive through the listener
 * fields; they rebuild the current DocInfo and push data into the bound IDocView and IPPTView.
 * Binding the views with bindDocViews fetches the room's history over HTTP and replays the last
 * page, the last animation step and all drawing in that order. The shared lastTime drops page
 * events that are not newer than the last one applied. Static helpers wrap the document list,
 * single-document and delete requests behind ResultCallback.
 */
package app.doc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.IDocView;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.doc.PageInfo;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.doc.net.HttpCallback;
import app.doc.net.HttpClient;
import app.doc.net.RequestParams;

public class DocManager {
    private static final String TAG = "ContentValues";

    /**
     * 刷新界面使用
     */
    public DocHandler handler;
    /**
     * Both views stay null until bindDocViews runs; the history code calls them without a null
     * check, so binding must come before any history is applied.
     */
    public IDocView docView;
    public IPPTView pptView;
    public PageChangeListener pageChangeListener;
    public CCAtlasClient atlasClient;
    /**
     * Current document, rebuilt from scratch by onImageView and applyPageHistory; the
     * teacher-status and slide-step callbacks only change it when it is not null.
     */
    public DocInfo docInfo;
    //是否设置了老师端
    public boolean setupTeacher = false;
    /**
     * Optional; every callback checks it for null before forwarding.
     */
    public TalkerAuthListener authListener;

    //文档表
    public DocCache docCache;

    //记录上次同步的时间
    public long lastTime = 0;

    //绑定iDocView
    public void bindDocViews(IDocView iDocView, IPPTView iPPTView) {
        // The views are stored before setDocHistory runs, because its response writes into both of
        // them.
        this.docView = iDocView;
        this.pptView = iPPTView;
        //先设置文档背景
        iPPTView.setDocBackground();
        setDocHistory();
    }

    /**
     * Only a switch value of exactly 1 counts as on; setDocHistory uses it to pick the room whose
     * history is loaded.
     */
    private boolean isDoubleTecher() {
        if (atlasClient.getInteractBean().getDoubleTechSwitch() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 绑定JS回调监听
     */
    public OnDocViewListener docViewListener = new OnDocViewListener() {
        // Takes the "data" object under "value" and hands it to the main-looper handler with
        // what=1, so drawContent runs on the main thread. A missing key throws JSONException and
        // the event is dropped.
        @Override
        public void onDrawData(String data) {
            try {
                LogUtil.e(TAG, data);
                //通知刷新界面的handler处理更新界面
                if (docView == null) {
                    return;
                }
                JSONObject drawData = new JSONObject(data).getJSONObject("value").getJSONObject("data");
                Message message = new Message();
                message.obj = drawData;
                message.what = 1;
                handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Applies a live page change. The event is applied only if its currentTime is greater than
        // lastTime. For example, with lastTime 1000 an event at 1000 is dropped and one at 1001 is
        // applied and becomes the new lastTime. If the user sent it and the role is 0, the page is
        // passed back through dealDocSync. For roles 0, 1, 3 and 4 it then rebuilds docInfo and
        // tells authListener, and finally updates the web view, the background and
        // pageChangeListener.
        @Override
        public void onImageView(String pageData) {
            //设置背景图
            if (docView == null) {
                return;
            }
            try {
                LogUtil.e(TAG, pageData);
                JSONObject pageObject = new JSONObject(pageData);
                try {
                    // If this timestamp check itself throws, the inner catch only logs and
                    // processing continues without updating lastTime.
                    if (lastTime >= pageObject.getJSONObject("value").getLong("currentTime")) {
                        return;
                    } else {
                        lastTime = pageObject.getJSONObject("value").getLong("currentTime");
                        if (atlasClient.getInteractBean() != null) {

                            // Only the user's own page events are passed to dealDocSync, stamped
                            // with the lastTime just stored.
                            if (atlasClient.getInteractBean().getUserId().equals(pageObject.getJSONObject("value").getString("userid"))
                                    && atlasClient.getRole() == 0) {

                                atlasClient.dealDocSync(atlasClient.getInteractBean().getUserId(), pageObject.toString(), lastTime);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "parseLogin: " + e);
                }
                PageInfo pageInfo = new PageInfo(pageObject.getJSONObject("value"));
                int totalPage = pageObject.getJSONObject("value").getInt("totalPage");

                // Roles other than 0, 1, 3 and 4 skip the DocInfo rebuild but still update the
                // view below.
                if (atlasClient.getRole() == 1 || atlasClient.getRole() == 3 || atlasClient.getRole() ==
                        4 || atlasClient.getRole() == 0) {
                    docInfo = new DocInfo();
                    docInfo.setDocId(pageInfo.getDocId());
                    docInfo.setName(pageInfo.getFileName());
                    docInfo.setPageTotalNum(totalPage);
                    docInfo.setWidth(pageInfo.getWith());
                    docInfo.setHeight(pageInfo.getHeight());
                    docInfo.setUseSDK(pageInfo.isUseSDK());
                    docInfo.setDocMode(pageInfo.getDocMode());
                    //图片路径
                    ArrayList<String> imgUrls = new ArrayList<>();
                    //白板文档没有图片页
                    if (!pageInfo.getDocId().equals("WhiteBorad")) {
                        // Page URLs are derived from the current page URL by keeping everything up
                        // to and including its last slash and adding the index. For "p/q/7.jpg"
                        // and totalPage 3 this gives "p/q/0.jpg", "p/q/1.jpg" and "p/q/2.jpg".
                        // With no slash the prefix is empty, giving "0.jpg" and so on.
                        for (int i = 0; i < totalPage; i++) {
                            imgUrls.add(pageInfo.getPageUrl().substring(0,
                                    pageInfo.getPageUrl().lastIndexOf("/") + 1) + i + ".jpg");

                        }
                    }
                    docInfo.setPosition(pageInfo.getPageIndex());

                    docInfo.setAllImgUrls(imgUrls);
                    docInfo.setSetupTeacher(isSetupTeacher());

                    // Role 1 is told only while this client is set up as teacher. Roles 4 and 0
                    // are told only when the assistant switch is 1. Other roles never get
                    // onDocLoaded here.
                    if (authListener != null) {
                        if (CCAtlasClient.getInstance().getRole() == 1) {
                            if (docInfo.isSetupTeacher()) {
                                authListener.onDocLoaded(docInfo, docInfo.getPosition());
                            }
                        } else if (CCAtlasClient.getInstance().getRole() == 4 || CCAtlasClient.getInstance().getRole() == 0) {
                            if (CCAtlasClient.getInstance().getInteractBean().getAssistantSwitch() == 1) {
                                authListener.onDocLoaded(docInfo, docInfo.getPosition());
                            }
                        }
                    }

                }

                // Only role 0 is told the page index, whether or not the DocInfo branch ran.
                if (CCAtlasClient.getInstance().getRole() == 0) {
                    if (authListener != null) {
                        authListener.onPageIndexChanged(pageInfo.getPageIndex());
                    }
                }

                CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log", "[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onImageView ->" + pageData);

                // The "value" object goes to the web view unchanged; the PageInfo built from it
                // drives the background.
                docView.setWebViewData(pageObject.getJSONObject("value"));
                //清空本地存储的文档ID
                PrefsHelper.getInstance().saveString("DOC_ID", "");
                //设置文档背景
                docView.setDocBackground(pageInfo);

                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(pageInfo.getDocId());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Handles a slide animation step. Only docView is checked for null here, yet the result
        // goes to pptView.
        @Override
        public void onWebView(String pptInfo) {
            if (docView == null) {
                return;
            }
            try {
                LogUtil.e(TAG, pptInfo);
                JSONObject pptObject = new JSONObject(pptInfo);
                JSONObject info = pptObject.getJSONObject("value");
                // historyInfo is built only to read "step" back as an int; it is not passed on.
                JSONObject historyInfo = new JSONObject();
                historyInfo.put("docid", info.get("docid"));
                historyInfo.put("step", info.get("step"));
                historyInfo.put("page", info.get("page"));
                // Only roles 1 and 3 record the step on docInfo, and only if a document has
                // already been loaded.
                if (atlasClient.getRole() == 1 || atlasClient.getRole() == 3) {
                    if (docInfo != null) {
                        docInfo.setStep(historyInfo.getInt("step"));
                    }
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log", "[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onWebView ->" + pptObject);

                pptView.setPPTDocBackground(pptObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Forwards authorisation events to authListener. Teacher-status changes that concern this user
     * also update the local teacher flag.
     */
    public OnOperationDocListener operationDocListener = new OnOperationDocListener() {
        //老师设置自己或其他人端口
        @Override
        public void onAuth(String userId, boolean draw) {
            if (authListener != null) {
                authListener.onAuth(userId, draw);
            }
        }

        //设置自己端口
        @Override
        public void onSetTeacherStatus(String userId, boolean isSet) {
            if (authListener != null) {
                // Roles 3, 0 and 4 forward the event as it is; any other role goes to the else
                // branch.
                if (CCAtlasClient.getInstance().getRole() == 3) {
                    authListener.onSetTeacherStatus(userId, isSet);
                } else if (CCAtlasClient.getInstance().getRole() == 0) {
                    authListener.onSetTeacherStatus(userId, isSet);
                } else if (CCAtlasClient.getInstance().getRole() == 4) {
                    authListener.onSetTeacherStatus(userId, isSet);
                } else {
                    // The local flag and docInfo change only when the event names this user's own
                    // id and the role is 1. onDocPositionChanged fires only if a document is
                    // loaded. onSetTeacherStatus is still forwarded for every user id.
                    if (atlasClient.getInteractBean().getUserId().equals(userId)) {
                        if (CCAtlasClient.getInstance().getRole() == 1) {
                            //设置是否为老师端
                            setSetupTeacher(isSet);
                            if (docInfo != null) {
                                docInfo.setSetupTeacher(isSet);
                                //指定的用户Id和自己Id相同，就是自己在操作
                                authListener.onDocPositionChanged(docInfo, docInfo.getPosition());
                            }
                        }
                    }
                    authListener.onSetTeacherStatus(userId, isSet);
                }
            }
        }
    };

    /**
     * Replays another room's document history in the same three steps as setDocHistory, with the
     * room id passed in by the SDK. Unlike setDocHistory, the response is ignored unless both
     * views are bound.
     */
    public OnDoubleTeacherDocListener doubleTeacherDocListener = new OnDoubleTeacherDocListener() {

        @Override
        public void doubleTeacherToDoc(String roomId) {
            Map<String, Object> param = new HashMap<>();
            param.put("roomid", roomId);
            param.put("userid", CCAtlasClient.getInstance().getUserId());
            param.put("key", CCAtlasClient.getInstance().getmSessionId());

            RequestParams.Builder builder = new RequestParams.Builder();
            // Method 1 is used here the same way as in every other request built in this class.
            builder.setMethod(1);
            builder.setUrl("https://view.classroom.example/api/view/info");
            builder.setParams(param);
            RequestParams request = builder.build();

            HttpClient.send(CCInteractSDK.getInstance().getContext(), request, new HttpCallback() {
                @Override
                public void onFailed(int errorCode, String errMsg) {
                    Log.i(TAG, "jdoe----->onFailure: " + errMsg);
                }

                @Override
                public void onSuccessed(String msg) {
                    // A response that arrives after the room has stopped being live, or before the
                    // views are bound, is dropped without notice.
                    if (CCAtlasClient.getInstance().isRoomLive() && docView != null && pptView != null) {
                        try {
                            JSONObject obj = ParseUtil.parseDocHistoryInfo(msg);
                            // The order is page first, then animation step, then drawing, so that
                            // the strokes land on the page that was restored.
                            applyPageHistory(obj.getJSONArray("pageChange"));
                            applyAnimationHistory(obj.getJSONArray("pageChange"),
                                    obj.getJSONArray("animation"));
                            postDrawArray(obj.getJSONArray("draw"));

                        } catch (JSONException | ApiException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
    };

    //同步文档监听
    public OnDocSyncMessageListener docSyncListener = new OnDocSyncMessageListener() {
        // Applies a page sent by another client only if its "timestamp" is newer than lastTime.
        // The "pageData" string is parsed as a nested JSON document. lastTime is not advanced
        // here, so a later local event with a smaller time is still accepted.
        @Override
        public void OnDocSyncMessageReceived(String jsonMessage) {
            try {
                JSONObject jsonObject = new JSONObject(jsonMessage);

                if (docView != null && lastTime < jsonObject.getLong("timestamp")) {

                    JSONObject pageObject = new JSONObject(jsonObject.getString("pageData"));
                    PageInfo pageInfo = new PageInfo(pageObject.getJSONObject("value"));
                    docView.setWebViewData(pageObject.getJSONObject("value"));
                    docView.setDocBackground(pageInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    //在主线程处理绘制数据
    public final class DocHandler extends Handler {
        /**
         * Built on the main looper in the constructor, so every drawContent call runs on the UI
         * thread.
         */
        public DocHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drawing that arrives before the views are bound, or after they are cleared, is
            // dropped.
            if (docView == null) {
                return;
            }
            //处理webview的绘制事件
            if (msg.obj instanceof JSONObject)
                docView.drawContent((JSONObject) msg.obj);
            else if (msg.obj instanceof JSONArray)
                docView.drawContent((JSONArray) msg.obj);
        }
    }

    //文档切换监听
    public interface PageChangeListener {
        void onPageChange(String docId);
    }

    /**
     * Every public API call here appends its name and an HH:mm:ss stamp to the "CCApi.log" file
     * before acting.
     */
    public void setDocPageChangeListener(PageChangeListener listener) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "setDocPageChangeListener");
        this.pageChangeListener = listener;
    }

    //设置老师端
    public interface TalkerAuthListener {
        /**
         * 文档加载时触发
         */
        void onDocLoaded(DocInfo docInfo, int position);

        /**
         * 自己被设置/取消为老师端时触发
         */
        void onDocPositionChanged(DocInfo docInfo, int position);

        /**
         * 当改变文档当前页码时触发
         */
        void onPageIndexChanged(int position);

        /**
         * 授权/取消授权用户画图时触发
         */
        void onAuth(String accountId, boolean draw);

        /**
         * 设置/取消老师端时触发
         */
        void onSetTeacherStatus(String accountId, boolean setup);

    }

    /**
     * 设置老师端监听
     */
    public void setOnTalkerAuthDocListener(TalkerAuthListener listener) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "setOnTalkerAuthDocListener");
        this.authListener = listener;
    }

    /**
     * 授权用户画图
     */
    public boolean authUserDraw(String userId) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "authUserDraw");
        return atlasClient.switchAuthUserDraw(true, userId);
    }

    /**
     * 断开授权用户画图
     */
    public boolean cancelAuthUserDraw(String userId) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "cancleAuthUserDraw");
        return atlasClient.switchAuthUserDraw(false, userId);
    }

    /**
     * 授权助教
     */
    public boolean authUserTeacher(String userId) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "authUserTeacher");
        return atlasClient.AuthTeacherToTalker(true, userId);
    }

    /**
     * 取消助教
     */
    public boolean cancelAuthUserTeacher(String userId) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "cancleAuthUserTeacher");
        return atlasClient.AuthTeacherToTalker(false, userId);
    }

    /**
     * The shared instance is created when this holder class is first initialised, which happens on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        public static DocManager instance = new DocManager();

        public static DocManager getInstance() {
            return instance;
        }
    }

    public static DocManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Creating the manager registers all of its listeners on the atlas client. PrefsHelper and
     * HttpClient are set up here before any callback can use them.
     */
    public DocManager() {
        atlasClient = CCAtlasClient.getInstance();
        PrefsHelper.getInstance();
        HttpClient.initClient();
        handler = new DocHandler(Looper.getMainLooper());
        registerListeners();

        atlasClient.setDocSyncMessageListener(docSyncListener);
    }

    /**
     * Registers the view, operation and double-teacher listeners; the constructor registers the
     * doc sync listener separately.
     */
    public final void registerListeners() {
        atlasClient.setOnDocViewListener(docViewListener);
        atlasClient.setOnOperationDocListener(operationDocListener);
        atlasClient.setDoubleTeacherDocListener(doubleTeacherDocListener);
    }

    //设置老师端口
    private boolean isSetupTeacher() {
        return setupTeacher;
    }

    /**
     * Only onSetTeacherStatus, for role 1 and the user's own id, and resetDocState change this
     * flag.
     */
    private void setSetupTeacher(boolean setupTeacher) {
        this.setupTeacher = setupTeacher;
    }

    /**
     * 重置老师端状态和同步时间
     */
    public void resetDocState() {
        // With lastTime at 0, the next page event with any positive currentTime is accepted.
        setupTeacher = false;
        lastTime = 0;
    }

    /**
     * 获取文档列表
     */
    public void getRoomDocs(String roomId, final ResultCallback<RoomDocs> callback) {
        // Only roles 0 and 4 send the request; for any other role the callback is never invoked.
        // An empty room id falls back to the atlas client's room.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "getRoomDocs");
        if (CCAtlasClient.getInstance().getRole() == 0 || CCAtlasClient.getInstance().getRole() == 4) {
            if (TextUtils.isEmpty(roomId)) {
                roomId = atlasClient.getRoomId();
            }
            fetchRoomDocs(CCInteractSDK.getInstance().getContext(), atlasClient.getUserId(), roomId, new ResultCallback<RoomDocs>() {
                @Override
                public void onSuccess(RoomDocs roomDocs) {
                    if (callback != null) {
                        // The cache is rebuilt on each successful call, but only when a callback
                        // is given; every finished document adds its doc id and its room id.
                        // onSuccess fires for an empty list as well.
                        docCache = new DocCache();
                        if (roomDocs.getDoneDocs().size() > 0) {
                            for (int i = 0; i < roomDocs.getDoneDocs().size(); i++) {
                                docCache.addDocId(roomDocs.getDoneDocs().get(i).getDocId());
                                docCache.addRoomId(roomDocs.getDoneDocs().get(i).getRoomId());
                            }
                            callback.onSuccess(roomDocs);
                        } else {
                            callback.onSuccess(roomDocs);
                        }

                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    if (callback != null)
                        callback.onFailure(errMsg);
                }
            });
        }
    }

    /**
     * 获取房间内指定文档
     */
    public void getRoomDoc(String roomId, String docId, final ResultCallback<DocInfo> callback) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "getRoomDoc");
        // Uses the doc server host from the interact bean. getDoc returns without a callback if
        // that host is null.
        getDoc(CCInteractSDK.getInstance().getContext(), atlasClient.
                        getInteractBean().getDocServer(),
                TextUtils.isEmpty(roomId) ? atlasClient.getRoomId() : roomId, docId,
                new ResultCallback<DocInfo>() {
                    @Override
                    public void onSuccess(DocInfo docInfo) {
                        if (callback != null) {
                            callback.onSuccess(docInfo);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (callback != null) {
                            callback.onFailure(errMsg);
                        }
                    }
                });
    }

    /**
     * 删除房间内指定文档
     */
    public void deleteDoc(String roomId, String docId, final ResultCallback<Void> callback) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "delDoc");
        // Delete goes through migrateDoc with the atlas client's room id; the roomId argument is
        // not used. Roles other than 0 and 4 get a permission failure message right away.
        if (CCAtlasClient.getInstance().getRole() == 0 || CCAtlasClient.getInstance().getRole() == 4) {
            migrateDoc(CCInteractSDK.getInstance().getContext(), atlasClient.getUserId(), atlasClient.getRoomId(), docId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if (callback != null) {
                        callback.onSuccess(aVoid);
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    if (callback != null) {
                        callback.onFailure(errMsg);
                    }
                }
            });
        } else if (callback != null) {
            callback.onFailure("没有权限");
        }
    }

    /**
     * 跳转文档页码
     */
    public boolean sendDocPageChange(String roomId, String docId, int pageIndex, String step, boolean animation, int totalPage, int time, int auth, int role) {
        // Returns true once the socket call returns and false only when it throws JSONException;
        // it does not report whether the server accepted the change.
        try {
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "docPageChange");
            atlasClient.socketdocPageChange(roomId, docId, pageIndex, step, animation, totalPage, time, auth, role);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通知PPT动画步骤变化
     */
    public boolean sendPptAnimationChange(String docId, int page, int step) {
        try {
            // The step is stamped with the current wall-clock time in milliseconds.
            atlasClient.pptAnimationChange(docId, page, step, System.currentTimeMillis());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 加载用户文档最后一页历史数据
     */
    private void setDocHistory() {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + formatTime(System.currentTimeMillis()) + "]: " + "setDocHistory");
        Map<String, Object> param = new HashMap<>();
        // Double-teacher rooms load history from the teacher room id instead of the client's own
        // room.
        param.put("roomid", isDoubleTecher() ? atlasClient.getInteractBean().getTechRoomId() : CCAtlasClient.getInstance().getRoomId());
        param.put("userid", CCAtlasClient.getInstance().getUserId());
        param.put("key", CCAtlasClient.getInstance().getmSessionId());

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setMethod(1);
        builder.setUrl("https://view.classroom.example/api/view/info");
        builder.setParams(param);
        RequestParams request = builder.build();

        HttpClient.send(CCInteractSDK.getInstance().getContext(), request, new HttpCallback() {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                Log.i(TAG, "jdoe----->onFailure: " + errMsg);
            }

            @Override
            public void onSuccessed(String msg) {
                // Unlike the double-teacher path, this checks only that the room is live; the
                // views were bound just before the request was sent.
                if (CCAtlasClient.getInstance().isRoomLive()) {
                    try {
                        JSONObject obj = ParseUtil.parseDocHistoryInfo(msg);
                        applyPageHistory(obj.getJSONArray("pageChange"));
                        applyAnimationHistory(obj.getJSONArray("pageChange"),
                                obj.getJSONArray("animation"));
                        postDrawArray(obj.getJSONArray("draw"));

                    } catch (JSONException | ApiException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    //发送绘画数组
    public final void postDrawArray(JSONArray drawData) {
        // Uses what=0, but DocHandler ignores what and draws the whole array as history.
        Message message = new Message();
        message.obj = drawData;
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * 应用历史页面数据
     */
    public final void applyPageHistory(JSONArray pageChangeInfo) {
        try {
            // An empty list leaves every view untouched. Otherwise only the last entry, the most
            // recent page change, is applied.
            if (pageChangeInfo.length() > 0) {
                JSONObject pLastPageChanged = (JSONObject) pageChangeInfo.get(pageChangeInfo.length() - 1);
                //获取DOC图片历史数据
                int docTotalPage = pLastPageChanged.getInt("docTotalPage");
                PageInfo pageInfo = new PageInfo();
                pageInfo.setHistoryPageInfo(pLastPageChanged);

                // Builds DocInfo the same way onImageView does. It takes the page count from
                // "docTotalPage", sets the room id from the atlas client, and uses the same
                // slash-prefix URL derivation and authListener rules.
                if (CCAtlasClient.getInstance().getRole() == 1 || CCAtlasClient.getInstance().getRole() == 3 || CCAtlasClient.getInstance().getRole() == 4 || CCAtlasClient.getInstance().getRole() == 0) {
                    docInfo = new DocInfo();
                    docInfo.setDocId(pageInfo.getDocId());
                    docInfo.setName(pageInfo.getFileName());
                    docInfo.setPageTotalNum(docTotalPage);
                    docInfo.setRoomId(CCAtlasClient.getInstance().getRoomId());
                    docInfo.setWidth(pageInfo.getWith());
                    docInfo.setHeight(pageInfo.getHeight());
                    docInfo.setUseSDK(pageInfo.isUseSDK());
                    docInfo.setDocMode(pageInfo.getDocMode());
                    //图片路径
                    ArrayList<String> imgUrls = new ArrayList<>();
                    //白板文档没有图片页
                    if (!pageInfo.getDocId().equals("WhiteBorad")) {
                        for (int i = 0; i < docTotalPage; i++) {
                            imgUrls.add(pageInfo.getPageUrl().substring(0,
                                    pageInfo.getPageUrl().lastIndexOf("/") + 1) + i + ".jpg");
                        }
                    }
                    docInfo.setAllImgUrls(imgUrls);
                    docInfo.setPosition(pageInfo.getPageIndex());
                    docInfo.setSetupTeacher(isSetupTeacher());

                    if (authListener != null) {
                        if (CCAtlasClient.getInstance().getRole() == 1) {
                            if (docInfo.isSetupTeacher()) {
                                authListener.onDocLoaded(docInfo, docInfo.getPosition());
                            }
                        } else if (CCAtlasClient.getInstance().getRole() == 4 || CCAtlasClient.getInstance().getRole() == 0) {
                            if (CCAtlasClient.getInstance().getInteractBean().getAssistantSwitch() == 1) {
                                authListener.onDocLoaded(docInfo, docInfo.getPosition());
                            }
                        }
                    }
                }

                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(pageInfo.getDocId());
                }

                //设置PPT历史回调
                pptView.setDocHistory(pLastPageChanged);
                //设置webview历史数据
                docView.setHistoryData(pLastPageChanged);
                //设置文档背景
                docView.setDocBackground(pageInfo);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange(pageInfo.getDocId());
                }
            }

        } catch (JSONException e) {
            Log.i(TAG, "parseLogin: " + e);
        }

    }

    /**
     * 应用历史动画数据
     */
    public final void applyAnimationHistory(JSONArray pageChangeInfo,
                                       JSONArray animationChange) throws JSONException {

        // Nothing happens if either list is empty. Otherwise the last animation applies only if it
        // names the same docId and pageNum string as the last page change and is not older than
        // it. For example, page change time 50 and animation time 60 on the same page restores the
        // step, while time 40 shows the no-PPT background.
        if (pageChangeInfo.length() > 0 && animationChange.length() > 0) {
            JSONObject pLastPageChanged = (JSONObject) pageChangeInfo.
                    get(pageChangeInfo.length() - 1);
            JSONObject pLastAnimationChanged = (JSONObject) animationChange.
                    get(animationChange.length() - 1);
            if (pLastPageChanged.getString("docId").equals(pLastAnimationChanged.getString("docId"))
                    && pLastPageChanged.getString("pageNum").equals(pLastAnimationChanged.getString("pageNum"))
                    && pLastPageChanged.getInt("time") <= pLastAnimationChanged.getInt("time")) {

                //设置PPT历史数据
                JSONObject historyInfo = new JSONObject();
                historyInfo.put("docid", pLastAnimationChanged.get("docId"));
                historyInfo.put("step", pLastAnimationChanged.get("step"));
                historyInfo.put("page", pLastAnimationChanged.get("pageNum"));
                // As in onWebView, only roles 1 and 3 store the step, and only once docInfo
                // exists.
                if (CCAtlasClient.getInstance().getRole() == 1 || CCAtlasClient.getInstance().getRole() == 3) {
                    if (docInfo != null) {
                        docInfo.setStep(historyInfo.getInt("step"));
                    }
                }
                pptView.setPPTHistory(pLastAnimationChanged);
            } else {
                Log.e(TAG, "not available animation data");
                //设置没有PPT的背景
                pptView.setNOPPTDocBackground();
            }
        }
    }

    /**
     * Fetches one document. A null host returns before any request, so the callback is never
     * called. The path adds a slash only when needed: host "x" and host "x/" both give
     * "x/servlet/doc".
     */
    public static void getDoc(Context context, String host, String roomid, String docid, final ResultCallback<DocInfo> callback) {
        //域名为空直接返回
        if (host == null) return;
        String path;
        //不带斜杠的话补上
        if (host.endsWith("/")) {
            path = "servlet/";
        } else {
            path = "/servlet/";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("docid", docid);

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setMethod(1);
        builder.setUrl(host + path + "doc");
        builder.setParams(params);
        HttpClient.send(context, builder.build(), new HttpCallback() {
            @Override
            public void onSuccessed(String data) {
                try {
                    // Parse failures and API errors from the response both go to onFailure with
                    // the exception message.
                    DocInfo docInfo = DocParser.parseRoomDoc(data);
                    if (callback != null)
                        callback.onSuccess(docInfo);
                } catch (JSONException | ApiException e) {
                    if (callback != null)
                        callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                if (callback != null)
                    callback.onFailure(errMsg);
            }
        });
    }

    /**
     * Requests the room's document list with is_migrate set to 1. Transport errors, parse errors
     * and API errors all reach callback.onFailure.
     */
    public static void fetchRoomDocs(Context context, String userId, String roomId, final ResultCallback<RoomDocs> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("account_id", userId);
        params.put("is_migrate", 1);

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setMethod(1);
        builder.setUrl(DocUrls.authListUrl);
        builder.setParams(params);
        HttpClient.send(context, builder.build(), new HttpCallback() {
            @Override
            public void onSuccessed(String data) {
                try {
                    RoomDocs roomDocs = DocParser.parseRoomDocs(data);
                    if (callback != null)
                        callback.onSuccess(roomDocs);
                } catch (JSONException | ApiException e) {
                    Log.e(TAG, "onSuccessed: " + e.getMessage());
                    if (callback != null)
                        callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                if (callback != null)
                    callback.onFailure(errMsg);
            }
        });
    }


    /**
     * Unlinks a document from a room. Success is reported with a null result once
     * parseDeleteResult returns without throwing.
     */
    public static void migrateDoc(Context context, String userId, String roomId, String docId, final ResultCallback<Void> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("doc_id", docId);
        params.put("room_id", roomId);
        params.put("account_id", userId);
        params.put("is_migrate", 1);

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.setMethod(1);
        builder.setUrl(DocUrls.unrelateUrl);
        builder.setParams(params);

        HttpClient.send(context, builder.build(), new HttpCallback() {
            @Override
            public void onSuccessed(String data) {
                try {
                    DocParser.parseDeleteResult(data);
                    if (callback != null)
                        callback.onSuccess(null);
                } catch (JSONException | ApiException e) {
                    if (callback != null)
                        callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                if (callback != null)
                    callback.onFailure(errMsg);
            }
        });
    }


    /**
     * Result callback used by the request helpers: exactly one of onSuccess or onFailure runs per
     * request, except when getDoc returns early on a null host.
     */
    public interface ResultCallback<Result> {
        void onSuccess(Result result);

        void onFailure(String errMsg);
    }

    /**
     * 格式化时间
     */
    public final String formatTime(long millisecond) {
        // A new formatter is made for each call, so no instance is shared between threads. It
        // gives 24-hour local time, for example "15:05:09" for 3:05:09 PM.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(millisecond);
        return formatter.format(date);
    }

}
