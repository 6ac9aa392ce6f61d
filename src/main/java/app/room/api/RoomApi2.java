/*
 * Reports room, stream and error information to a remote HTTP service through one shared client,
 * and builds per-stream statistics objects. Each send method fills a map of request fields and
 * turns it into options with buildOptions. It then creates a call on the current http client for a
 * fixed api path, enqueues the call with the caller's callback and returns it. The base-info and
 * stream-info senders first append a time-stamped line to a local log file. Replacing the client
 * with updateDomain redirects every send made afterwards.
 */
package app.room.api;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOKHttp;
import com.bokecc.sskt.base.net.EasyOptions;
import com.bokecc.sskt.base.util.CollectCrashToFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

 public final class RoomApi2 {


    /**
     * Holds the shared instance, which the JVM creates when this nested class is first
     * initialized; getInstance triggers that.
     */
    public static final class SingletonHolder{
        public static RoomApi2 instance=new RoomApi2();
    }

    public static RoomApi2 getInstance() {
        return RoomApi2.SingletonHolder.instance;
    }

    public RoomApi2(){

    }

    public void onEvent(String event){

    }

    /**
     * Every sender shares this client and reads it at each send, so replacing it through
     * updateDomain changes where later reports go.
     */
    public EasyOKHttp http = new EasyOKHttp.Builder().baseUrl("http://dean.csslcloud.net/").build();

    /**
     * Sends the later reports to the given domain ("host" or "scheme://host") instead.
     */
    public void updateDomain(String domain) {
        // Null or empty input keeps the current client.
        if (domain == null || domain.length() == 0) {
            return;
        }
        String base = domain.contains("://") ? domain : "http://" + domain;
        // Makes sure the base always ends in a slash, as the default base does.
        http = new EasyOKHttp.Builder().baseUrl(base.endsWith("/") ? base : base + "/").build();
    }

    /**
     * Every sender passes method code 2 and uses the same string as both the call name and the
     * options path.
     */
    public final EasyOptions buildOptions(String path, int method, Map<String, Object> params) {
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .method(method)
                .params(params)
                .build();
    }

    public EasyCall sendBaseInfo(String roomid, String uid, String liveid,
                                              String nodeip, String resolution, String bitrate,
                                              String systemInfo, String socketurl,
                                              boolean speakers_permission, boolean microphone_permission,
                                              String atlasToken, String sdkVersion,String role, EasyCallback listener) {
        //device=1
        Map<String, Object> data = new HashMap<>();
        // The device field is always 1 here, whatever the caller passes.
        data.put("roomid", roomid);
        data.put("userid", uid);
        data.put("liveid", liveid);
        data.put("nodeip", nodeip);
        data.put("device",1);
        data.put("resolution", resolution);
        data.put("bitrate", bitrate);
        data.put("system_info", systemInfo);
        data.put("socketurl", socketurl);
        data.put("speakers_permission", speakers_permission);
        data.put("microphone_permission", microphone_permission);
        data.put("atlas_token", "123456");
        data.put("sdkversion", sdkVersion);
        data.put("role",role);
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // the stamp holds only the time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        // Logs the whole field map before the request is sent.
        String save = "[" + sdf.format(date1) + "]: baseInfo: " + data.toString();
        CollectCrashToFile.getInstance().writeTxtToFile("CCRoom.log", save);
        // The call is enqueued before it is returned, so the caller receives a call that is
        // already queued.
        EasyCall call = http.createCall("api/basicinfo/", buildOptions("api/basicinfo/", 2, data));
        call.enqueue(listener);
        return call;
    }

    public EasyCall sendStreamInfo(String roomid, String uid,String liveid,String system_info,String role,JSONArray data, EasyCallback listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("roomid", roomid);
        body.put("userid", uid);
        body.put("liveid", liveid);
        body.put("system_info", system_info);
        body.put("role",role);
        // The array is stored as a single map value, next to the flat string fields.
        body.put("data", data);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        // Unlike sendBaseInfo, this log line records only the time and a label, not the payload.
        String save = "[" + sdf.format(date1) + "]: streamInfo";
        CollectCrashToFile.getInstance().writeTxtToFile("CCStream.log", save);
        EasyCall call = http.createCall("api/streaminfo/", buildOptions("api/streaminfo/", 2, body));
        call.enqueue(listener);
        return call;
    }

    public EasyCall sendErrorInfo(String roomId, String uid, String liveId,
                                  String errorCode,String role, EasyCallback listener) {
        // Sends without writing any log line.
        Map<String, Object> body = new HashMap<>();
        body.put("roomid", roomId);
        body.put("userid", uid);
        body.put("liveid", liveId);
        body.put("error_type", "");
        body.put("error_code", errorCode);
        body.put("role",role);
        EasyCall call = http.createCall("api/errorinfo/", buildOptions("api/errorinfo/", 2, body));
        call.enqueue(listener);
        return call;
    }

     /**
      * Builds one JSON object whose keys match the parameter names; apart from time and status,
      * every stat arrives as a string and is stored as given.
      */
     public static JSONObject buildStatsJson(String streamid,String role, int time, String send_bitrate,
                                             String receive_bitrate, String video_send, String
                                                     video_resv,String audio_send,
                                             String audio_resv, String delay, String audio_lost,
                                             String video_lost,String video_bytesReceived,String video_WidthReceived,String video_HeightReceived,
                                             String video_bytesSent,String video_WidthSent,String video_HeightSent,
                                             String retransmit_bitrate,String transmit_bitrate, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, a null string argument removes its key rather than storing a null
            // value.
            jsonObject.put("streamid", streamid);
            jsonObject.put("role",role);
            jsonObject.put("time", time);
            jsonObject.put("send_bitrate", send_bitrate);
            jsonObject.put("receive_bitrate", receive_bitrate);
            jsonObject.put("video_send", video_send);
            jsonObject.put("video_resv", video_resv);
            jsonObject.put("audio_send", audio_send);
            jsonObject.put("audio_resv", audio_resv);
            jsonObject.put("delay", delay);
            jsonObject.put("audio_lost", audio_lost);
            jsonObject.put("video_lost", video_lost);
            jsonObject.put("video_bytesReceived",video_bytesReceived);
            jsonObject.put("video_WidthReceived",video_WidthReceived);
            jsonObject.put("video_HeightReceived",video_HeightReceived);
            jsonObject.put("video_bytesSent",video_bytesSent);
            jsonObject.put("video_WidthSent",video_WidthSent);
            jsonObject.put("video_HeightSent",video_HeightSent);
            jsonObject.put("retransmit_bitrate",retransmit_bitrate);
            jsonObject.put("transmit_bitrate",transmit_bitrate);
            jsonObject.put("status", status);
            // Prints the finished object to standard output.
            System.out.println(jsonObject.toString());
        } catch (Exception e) {
            //不处理
        }
        // If a put throws, the exception is swallowed and the object is returned holding only the
        // keys added before it.
        return jsonObject;
    }

}
