/*
 * Sends the room's speak-request workflow and room-update calls to the backend through one shared
 * asynchronous HTTP client. The constructor fixes the base URL once, and every request built later
 * resolves its relative path against it. Each request method fills a fresh parameter map and turns
 * it into options with buildOptions. It then creates a call for the same path, enqueues it so the
 * result arrives on the given callback, and returns the call. The singleton in InstanceHolder is
 * built on the first getInstance(), so the configured domain read at that moment is the one used
 * for the client's lifetime.
 */
package app.api;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOKHttp;
import com.bokecc.sskt.base.net.EasyOptions;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;

import java.util.HashMap;
import java.util.Map;

public final class ApiClient {

    /**
     * Built once in the constructor; every request method creates its calls from this client.
     */
    public EasyOKHttp httpClient;

    public ApiClient() {
        // 如果用户没有配置Domain，那么使用默认的
        if (CCAtlasClient.getInstance().getDomainUrl().length() !=0){
            // Both branches pass the chosen URL through LocalBackendInterceptor.rewriteUrl, so a
            // configured domain and the fallback are handled the same way.
            httpClient = new EasyOKHttp.Builder()
                    .baseUrl(LocalBackendInterceptor.rewriteUrl(CCAtlasClient.getInstance().getDomainUrl()))
                    .build();
        }else {
            httpClient = new EasyOKHttp.Builder()
                    .baseUrl(LocalBackendInterceptor.rewriteUrl("https://api.example/"))
                    .build();
        }

    }

    /**
     * Packs a relative path and a parameter map into request options; each request method passes
     * the same path both here and to createCall.
     */
    public EasyOptions buildOptions(final String rawPath, Map<String, Object> params) {
        return new EasyOptions
                .OKHttpOptionsBuilder()
                .path(rawPath)
                .params(params)
                .build();
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which getInstance triggers, so
     * construction is lazy and happens once through class initialization.
     */
    public static final class InstanceHolder {
        public static ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Sends roomid, userid and a time stamp; the call is enqueued before it is returned, so the
     * callback may fire at any point afterwards.
     */
    public EasyCall requestSpeak(String userId, String roomId, EasyCallback callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("userid", userId);
        // The time parameter is the current epoch milliseconds written as a decimal string.
        map.put("time", String.valueOf(System.currentTimeMillis()));

        final String path = "api/user/speak/request";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;

    }

    /**
     * Unlike requestSpeak, this identifies both a presenter and a talker rather than a single
     * userid.
     */
    public EasyCall certainSpeak(String roomId, String presenter, String talker, EasyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("presenter", presenter);
        map.put("talker", talker);
        map.put("time", String.valueOf(System.currentTimeMillis()));

        final String path = "api/user/speak/certain";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    /**
     * The presenter argument is sent under the key userid, with the published flag and stream id
     * passed through as given.
     */
    public EasyCall speakResult(String presenter, String roomId, String published, String streamId, EasyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("userid", presenter);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        map.put("published", published);
        map.put("streamid", streamId);

        final String path = "api/user/speak/result";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    public EasyCall cancelSpeak(String userId, String roomId, EasyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("userid", userId);
        map.put("time", String.valueOf(System.currentTimeMillis()));

        final String path = "api/user/speak/cancel";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    /**
     * Same parameter set as certainSpeak, posted to the invite path.
     */
    public EasyCall inviteSpeak(String roomId, String presenter, String talker, EasyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("presenter", presenter);
        map.put("talker", talker);
        map.put("time", String.valueOf(System.currentTimeMillis()));

        final String path = "api/user/speak/invite";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    public EasyCall stopSpeak(String userId, String roomId, EasyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("userid", userId);
        map.put("time", String.valueOf(System.currentTimeMillis()));

        // The stop request goes to the speak/down path.
        final String path = "api/user/speak/down";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    /**
     * Carries no time stamp, names the room live_roomid rather than roomid, and posts under
     * own/api rather than api.
     */
    public EasyCall updateRoom(String roomId, String userId, String is_follow, EasyCallback callback) {

        Map<String, Object> map = new HashMap();
        // A null is_follow is sent as an empty string so the key is always present.
        map.put("is_follow", is_follow == null ? "" : is_follow);
        map.put("userid", userId);
        map.put("live_roomid", roomId);

        final String path = "own/api/room/update";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    public EasyCall acceptSpeak(String userId, String roomId, EasyCallback callback) {
        Map<String, Object> map = new HashMap();
        map.put("roomid", roomId);
        map.put("userid", userId);
        map.put("time", String.valueOf(System.currentTimeMillis()));

        final String path = "api/user/speak/accept";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }

    /**
     * A lookup by room and user only; like updateRoom it adds no time parameter.
     */
    public EasyCall getSpeakContext(String roomId, String userId, EasyCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("userid", userId);

        final String path = "api/room/speakcontext";
        EasyCall call = httpClient.createCall(path, buildOptions(path, map));
        call.enqueue(callback);
        return call;
    }
}
