/*
 * Part of the backend stand-in (see BackendServer): the live classroom. The live page's sessions of
 * a training plan (its end time and stream or classroom links, from the liveSessions table), and
 * the room service's HTTP API that the classroom's SDK calls under api/... and own/api/... (domain
 * dispatch, login by role with the room's password, join with the login's session, inspector
 * login, the media URLs, class start, stop and status, room settings such as the chat gag, speaking
 * (lianmai) status, media reports, the document's history, chat picture tokens and uploads,
 * leaving), answered from the liveRooms, roomSessions and docHistory tables and what was posted,
 * as {"result": "OK"|"FAIL", "errorMsg", "data"}. The room's socket is the room stand-in in
 * stubs/room (started with the first join); the events these calls cause are sent through it, and
 * it keeps the document's events here. The join names the room's MQTT server, the broker in
 * stubs/room (started with the first join). The media stand-in (com.intel.webrtc's conference
 * client) asks here which streams the room's other users publish, and is told when that changes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import com.intel.webrtc.conference.ConferenceClient;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;
import room.RoomMqttBroker;
import room.RoomSocketServer;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class LiveRoutes {

    private static final String TMS = "/api_gateway/tms/tms_msa/v0.1";
    /** Where chat pictures are uploaded, and the address they are shown from. */
    static final String UPLOAD_HOST = "https://oss.room.example/oss/upload";
    static final String PICTURE_HOST = "https://media.room.example";
    /** The time stamps of the room's user lists: they only grow, as clients drop older lists. */
    private static final AtomicLong CLOCK = new AtomicLong(System.currentTimeMillis());
    /** The media id of each new session (the stream id its published camera is known by). */
    private static final AtomicLong AID = new AtomicLong(1000);
    private static final String[] ROLES = {"presenter", "talker", "auditor", "inspector", "assistant"};

    private LiveRoutes() {
    }

    static void register(BackendServer s) {
        // The live sessions of a plan (activityType 2 is a live), as {list: [{nameCn, nameEn}]}.
        s.route("GET", TMS + "/trainingplan", false, call -> {
            String planId = Rows.param(call, "trainPlanId");
            String type = Rows.param(call, "activityType");
            List<JsonObject> sessions = Rows.where(s, "liveSessions", l -> planId.equals(str(l, "trainPlanId"))
                    && (type.isEmpty() || type.equals(str(l, "activityType"))));
            for (JsonObject l : sessions) l.remove("liveCcConfigList");
            return ok(Rows.pageOf(call, sessions));
        });

        // A live plan's current session: its end time and its links, as the live page reads them.
        s.route("GET", TMS + "/trainingplan/{id}", true, call -> {
            JsonObject live = Rows.find(s, "liveSessions", "trainPlanId", call.param("id"));
            if (live == null) return fail(200, "training plan has no live session");
            JsonObject out = new JsonObject();
            out.addProperty("endTime", str(live, "endTime"));
            out.add("liveCcConfigList", live.get("liveCcConfigList").deepCopy());
            return ok(out);
        });

        // ----- the room service (RoomApi: https://api.service.example/api/...); its answers are
        // {"result": "OK"|"FAIL", "errorMsg", "data"}.
        RoomSocketServer socket = new RoomSocketServer(new RoomSocketServer.Rooms() {
            @Override
            public String userOf(String roomId, String sessionId) {
                JsonObject session = Rows.find(s, "roomSessions", "sessionid", sessionId);
                return session != null && !session.has("left") && roomId.equals(str(session, "roomid")) ? str(session, "userid") : null;
            }

            @Override
            public String context(String roomId, Set<String> onlineSessions) {
                JsonArray users = new JsonArray();
                for (JsonElement e : s.table("roomSessions")) {
                    JsonObject session = e.getAsJsonObject();
                    if (roomId.equals(str(session, "roomid")) && onlineSessions.contains(str(session, "sessionid"))) {
                        users.add(asUser(session));
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("timestamp", CLOCK.incrementAndGet());
                out.add("onlineUsers", users);
                JsonObject room = Rows.find(s, "liveRooms", "roomId", roomId);
                if (room != null) out.add("setting", room.get("setting").deepCopy());
                return out.toString();
            }

            @Override
            public boolean isTeacher(String roomId, String sessionId) {
                JsonObject session = Rows.find(s, "roomSessions", "sessionid", sessionId);
                return session != null && roomId.equals(str(session, "roomid"))
                        && ("presenter".equals(str(session, "userrole")) || "assistant".equals(str(session, "userrole")));
            }

            @Override
            public String chatSender(String roomId, String sessionId) {
                JsonObject session = Rows.find(s, "roomSessions", "sessionid", sessionId);
                JsonObject room = Rows.find(s, "liveRooms", "roomId", roomId);
                if (session == null || room == null) return null;
                boolean talker = "talker".equals(str(session, "userrole"));
                if (talker && !room.getAsJsonObject("setting").get("allow_chat").getAsBoolean()) return null;
                JsonObject sender = new JsonObject();
                for (String f : new String[]{"userid", "username", "userrole"}) sender.add(f, session.get(f));
                sender.addProperty("useravatar", "");
                return sender.toString();
            }

            @Override
            public void record(String roomId, String event, String data) {
                JsonObject room = Rows.find(s, "liveRooms", "roomId", roomId);
                if (room == null) return;
                JsonObject row = new JsonObject();
                row.addProperty("roomid", roomId);
                row.addProperty("liveid", str(room, "liveId"));
                row.addProperty("event", event);
                String start = str(room, "liveTime");
                row.addProperty("time", start.isEmpty() ? 0 : (System.currentTimeMillis() - Long.parseLong(start)) / 1000);
                row.add("message", JsonParser.parseString(data));
                synchronized (s.table("docHistory")) {
                    s.table("docHistory").add(row);
                }
            }
        });

        // The media stand-in (the conference client) learns here which streams the other users of
        // the join token's room publish: those online whose speaking status is published (3).
        ConferenceClient.publishers = token -> {
            Map<String, HashMap<String, String>> streams = new HashMap<>();
            JsonObject own = Rows.find(s, "roomSessions", "sessionid", token);
            if (own == null) return streams;
            Set<String> online = socket.online(str(own, "roomid"));
            for (JsonElement e : s.table("roomSessions")) {
                JsonObject session = e.getAsJsonObject();
                if (session == own || !str(own, "roomid").equals(str(session, "roomid")) || session.has("left")
                        || !online.contains(str(session, "sessionid")) || !session.has("status") || session.get("status").getAsInt() != 3) continue;
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("userid", str(session, "userid"));
                attributes.put("name", str(session, "username"));
                attributes.put("video", "true");
                attributes.put("audio", "true");
                streams.put(str(session, "streamid"), attributes);
            }
            return streams;
        };

        // Where a room's service is: no region list here, so the default host stays.
        s.route("GET", "/api/dispatch/domain", false, call -> roomOk(new JsonArray()));

        // Login by role to a room: the role's password of the room is checked; the answer is a
        // new session of that user in that room.
        s.route("POST", "/api/room/login", false, call -> {
            JsonObject room = Rows.find(s, "liveRooms", "roomId", call.param("roomid"));
            if (room == null) return roomFail("room not found");
            String roleName = call.param("role") == null || !call.param("role").matches("[0-4]") ? null : ROLES[Integer.parseInt(call.param("role"))];
            if (roleName == null || !room.getAsJsonObject("passwords").has(roleName)) return roomFail("role not allowed");
            if (!str(room.getAsJsonObject("passwords"), roleName).equals(Rows.param(call, "password"))) return roomFail("wrong password");
            String userId = Rows.param(call, "userid");
            if (userId.isEmpty()) return roomFail("userid missing");
            JsonObject session = newSession(s, room, userId, Rows.param(call, "username"), roleName);
            JsonObject data = new JsonObject();
            data.addProperty("sessionid", str(session, "sessionid"));
            return roomOk(data);
        });

        // Joining with the session of the login: the room, the user, the chat (socket) server and
        // the room's state and settings.
        s.route("POST", "/api/room/join", false, call -> {
            JsonObject session = Rows.find(s, "roomSessions", "sessionid", call.param("sessionid"));
            if (session == null || session.has("left")) return roomFail("session not found");
            if (!str(session, "userid").equals(Rows.param(call, "userid"))) return roomFail("session of another user");
            return roomOk(joined(s, socket, session));
        });

        // An inspector's login and join in one step (the room, its password).
        s.route("POST", "/api/room/audit/login", false, call -> {
            JsonObject room = Rows.find(s, "liveRooms", "roomId", call.param("roomid"));
            if (room == null) return roomFail("room not found");
            if (!str(room.getAsJsonObject("passwords"), "inspector").equals(Rows.param(call, "password"))) return roomFail("wrong password");
            String userId = Rows.param(call, "userid");
            if (userId.isEmpty()) return roomFail("userid missing");
            JsonObject session = newSession(s, room, userId, Rows.param(call, "username"), "inspector");
            return roomOk(joined(s, socket, session));
        });

        // The teacher (or assistant) starts the class: the room is live, with a new live id, and
        // everyone in it hears publish_stream.
        s.route("POST", "/api/live/start", false, call -> {
            JsonObject session = teacherSession(s, call);
            if (session == null) return roomFail("only the teacher may start or stop the class");
            JsonObject room = Rows.find(s, "liveRooms", "roomId", str(session, "roomid"));
            if (room.get("liveStatus").getAsInt() != 1) {
                room.addProperty("liveStatus", 1);
                room.addProperty("liveId", BackendServer.newToken().substring(0, 12));
                room.addProperty("liveTime", String.valueOf(System.currentTimeMillis()));
            }
            JsonObject event = new JsonObject();
            event.addProperty("liveid", str(room, "liveId"));
            event.addProperty("time", str(room, "liveTime"));
            socket.send(str(room, "roomId"), "publish_stream", event.toString());
            JsonObject out = new JsonObject();
            out.addProperty("result", "OK");
            out.addProperty("liveId", str(room, "liveId"));
            out.add("data", event);
            return BackendServer.raw(200, out);
        });

        s.route("POST", "/api/live/stop", false, call -> {
            JsonObject session = teacherSession(s, call);
            if (session == null) return roomFail("only the teacher may start or stop the class");
            JsonObject room = Rows.find(s, "liveRooms", "roomId", str(session, "roomid"));
            if (room.get("liveStatus").getAsInt() != 1) return roomFail("the class has not started");
            JsonObject event = new JsonObject();
            event.addProperty("liveid", str(room, "liveId"));
            room.addProperty("liveStatus", 0);
            room.addProperty("liveId", "");
            room.addProperty("liveTime", "");
            socket.send(str(room, "roomId"), "end_stream", event.toString());
            return roomOk(event);
        });

        // Whether the room's class is live, and its live id.
        s.route("GET", "/api/live/status", false, call -> {
            JsonObject room = Rows.find(s, "liveRooms", "roomId", Rows.param(call, "roomid"));
            if (room == null) return roomFail("room not found");
            JsonObject out = new JsonObject();
            out.addProperty("result", "OK");
            out.addProperty("started", room.get("liveStatus").getAsInt() == 1);
            out.addProperty("liveid", str(room, "liveId"));
            return BackendServer.raw(200, out);
        });

        // The document as it stands in the room's current class, for a user of the room (key is the
        // session): its page changes, animation steps, and the drawings made since the last page change.
        s.route("GET", "/api/view/info", false, call -> {
            String roomId = Rows.param(call, "roomid");
            JsonObject session = Rows.find(s, "roomSessions", "sessionid", call.param("key"));
            if (session == null || session.has("left") || !roomId.equals(str(session, "roomid"))
                    || !str(session, "userid").equals(Rows.param(call, "userid"))) return roomFail("session not found");
            String liveId = str(Rows.find(s, "liveRooms", "roomId", roomId), "liveId");
            JsonArray pages = new JsonArray();
            JsonArray animations = new JsonArray();
            JsonArray draws = new JsonArray();
            synchronized (s.table("docHistory")) {
                for (JsonElement e : s.table("docHistory")) {
                    JsonObject row = e.getAsJsonObject();
                    if (!roomId.equals(str(row, "roomid")) || !liveId.equals(str(row, "liveid"))) continue;
                    JsonObject value = row.getAsJsonObject("message").getAsJsonObject("value");
                    JsonObject item = new JsonObject();
                    item.addProperty("docId", str(value, "docid"));
                    item.add("pageNum", value.get("page"));
                    item.add("time", row.get("time"));
                    if ("page_change".equals(str(row, "event"))) {
                        item.addProperty("docName", str(value, "fileName"));
                        item.add("docTotalPage", value.get("totalPage"));
                        for (String f : new String[]{"url", "useSDK", "mode", "width", "height"}) if (value.has(f)) item.add(f, value.get(f));
                        pages.add(item);
                        draws = new JsonArray();
                    } else if ("animation_change".equals(str(row, "event"))) {
                        item.add("step", value.get("step"));
                        animations.add(item);
                    } else {
                        draws.add(row.get("message"));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("pageChange", pages);
            data.add("animation", animations);
            data.add("draw", draws);
            return roomOk(data);
        });

        // The room's settings, changed by its teacher or assistant (userid, live_roomid and the
        // settings: allow_chat, allow_audio, video_mode, classtype, talker_bitrate, ...); everyone
        // in the room hears switch_settings with what changed.
        s.route("POST", "/own/api/room/update", false, call -> {
            String roomId = Rows.param(call, "live_roomid");
            JsonObject room = Rows.find(s, "liveRooms", "roomId", roomId);
            if (room == null) return roomFail("room not found");
            boolean teacher = !Rows.where(s, "roomSessions", r -> roomId.equals(str(r, "roomid"))
                    && Rows.param(call, "userid").equals(str(r, "userid"))
                    && ("presenter".equals(str(r, "userrole")) || "assistant".equals(str(r, "userrole")))).isEmpty();
            if (!teacher) return roomFail("only the teacher may change the room");
            JsonObject setting = room.getAsJsonObject("setting");
            JsonArray changed = new JsonArray();
            for (String key : setting.keySet().toArray(new String[0])) {
                String value = call.param(key);
                if (value == null) continue;
                JsonElement old = setting.get(key);
                if (old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) setting.addProperty(key, Boolean.parseBoolean(value));
                else if (old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) setting.addProperty(key, Integer.parseInt(value));
                else setting.addProperty(key, value);
                changed.add(key);
            }
            JsonObject event = new JsonObject();
            event.add("changed", changed);
            event.add("setting", setting.deepCopy());
            socket.send(roomId, "switch_settings", event.toString());
            return roomOk(setting.deepCopy());
        });

        // Speaking (lianmai): a user's status in the room is 0 (none), 1 (queued or hand raised),
        // 2 (going up), 3 (speaking, with its stream) or 4 (invited); each change is sent to the
        // room as speak_context with the users and their status.
        s.route("GET", "/api/user/speak/request", false, call -> speak(s, socket, call, "userid", null, 1));
        s.route("GET", "/api/user/speak/cancel", false, call -> speak(s, socket, call, "userid", null, 0));
        s.route("GET", "/api/user/speak/certain", false, call -> speak(s, socket, call, "talker", "presenter", 2));
        s.route("GET", "/api/user/speak/invite", false, call -> speak(s, socket, call, "talker", "presenter", 4));
        s.route("GET", "/api/user/speak/accept", false, call -> {
            // Only an invited user (status 4) may accept.
            JsonObject invited = inRoom(s, Rows.param(call, "roomid"), Rows.param(call, "userid"));
            if (invited != null && invited.get("status").getAsInt() != 4) return roomFail("no invitation to accept");
            return speak(s, socket, call, "userid", null, 2);
        });
        s.route("GET", "/api/user/speak/down", false, call -> speak(s, socket, call, "userid", null, 0));
        s.route("GET", "/api/user/speak/result", false, call ->
                speak(s, socket, call, "userid", null, "true".equals(call.param("published")) || "1".equals(call.param("published")) ? 3 : 0));
        // The client's own report once its stream is published (status "1", with the stream id) or not.
        s.route("POST", "/api/room/request", false, call -> speak(s, socket, call, "userid", null, "1".equals(call.param("status")) ? 3 : 0));
        // The client's reports of its media (a stream added, published, unpublished, ...), taken
        // from a session of the room; nothing here reads them back.
        s.route("POST", "/api/stream/{kind}", false, call -> {
            JsonObject session = Rows.find(s, "roomSessions", "sessionid", call.param("sessionid"));
            if (session == null || session.has("left")) return roomFail("session not found");
            JsonObject report = new JsonObject();
            report.addProperty("kind", call.param("kind"));
            for (String f : new String[]{"roomid", "userid"}) report.add(f, session.get(f));
            report.addProperty("streamid", Rows.param(call, "streamid"));
            return roomOk(report);
        });
        s.route("GET", "/api/room/speakcontext", false, call -> {
            String roomId = Rows.param(call, "roomid");
            return roomOk(JsonParser.parseString(speakContext(s, socket, roomId)));
        });

        // A chat picture's upload token for a user in the room: a policy (the folder and time it
        // allows) signed for the upload host, and the address the pictures are shown from.
        s.route("GET", "/api/oss/token", false, call -> {
            String roomId = Rows.param(call, "roomid");
            if (inRoom(s, roomId, Rows.param(call, "userid")) == null) return roomFail("user not in the room");
            JsonObject token = new JsonObject();
            token.addProperty("accessid", "room-" + BackendServer.newToken().substring(0, 10));
            token.addProperty("dir", "chatimg/" + roomId);
            token.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 600));
            token.addProperty("policy", java.util.Base64.getEncoder().encodeToString(
                    ("{\"dir\":\"chatimg/" + roomId + "\",\"expire\":" + str(token, "expire") + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            token.addProperty("signature", BackendServer.newToken());
            token.addProperty("callback", "");
            token.addProperty("host", UPLOAD_HOST);
            token.addProperty("media_cdnurl", PICTURE_HOST);
            s.table("pictureTokens").add(token.deepCopy());
            token.addProperty("result", "OK");
            return BackendServer.raw(200, token);
        });

        // The upload of a picture (a form: OSSAccessKeyId, policy, signature, key, file): the token
        // must be one issued, not expired, and the key inside its folder.
        s.route("POST", "/oss/upload", false, call -> {
            Map<String, byte[]> form = new java.util.HashMap<>();
            for (BackendServer.Part part : call.parts()) form.put(part.name, part.bytes);
            String accessId = text(form.get("OSSAccessKeyId"));
            JsonObject token = Rows.find(s, "pictureTokens", "accessid", accessId);
            String key = text(form.get("key"));
            if (token == null || !str(token, "policy").equals(text(form.get("policy")))
                    || !str(token, "signature").equals(text(form.get("signature")))) return new Reply(403, "<Error>signature</Error>");
            if (Long.parseLong(str(token, "expire")) * 1000 < System.currentTimeMillis()) return new Reply(403, "<Error>expired</Error>");
            if (!key.startsWith(str(token, "dir") + "/") || form.get("file") == null) return new Reply(400, "<Error>key</Error>");
            s.uploads.put(key, form.get("file"));
            return new Reply(200, "");
        });

        // An uploaded picture, at the address its token named.
        s.route("GET", "/chatimg/{room}/{name}", false, call -> {
            byte[] picture = s.uploads.get("chatimg/" + call.param("room") + "/" + call.param("name"));
            if (picture == null) return fail(404, "no such picture");
            Reply reply = new Reply(200, "");
            reply.bytes = picture;
            reply.type = "image/png";
            return reply;
        });

        // Leaving the room: the user's sessions in it end (their socket is closed).
        s.route("POST", "/api/room/leave/break", false, call -> {
            String roomId = Rows.param(call, "roomid");
            String userId = Rows.param(call, "userid");
            int left = 0;
            for (JsonElement e : s.table("roomSessions")) {
                JsonObject session = e.getAsJsonObject();
                if (roomId.equals(str(session, "roomid")) && userId.equals(str(session, "userid")) && !session.has("left")) {
                    session.addProperty("left", true);
                    socket.close(roomId, str(session, "sessionid"));
                    left++;
                }
            }
            return left == 0 ? roomFail("not in the room") : roomOk(new JsonObject());
        });

        // The room's warm-up (before class) and interlude videos: none is set for these rooms.
        s.route("GET", "/api/media/warmurl", false, call -> mediaUrl(s, call));
        s.route("GET", "/api/media/playurl", false, call -> mediaUrl(s, call));
    }

    static Reply roomOk(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "OK");
        o.add("data", data);
        return BackendServer.raw(200, o);
    }

    static Reply roomFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "FAIL");
        o.addProperty("errorMsg", message);
        return BackendServer.raw(200, o);
    }

    private static JsonObject newSession(BackendServer s, JsonObject room, String userId, String userName, String role) {
        JsonObject session = new JsonObject();
        session.addProperty("sessionid", BackendServer.newToken());
        session.addProperty("roomid", str(room, "roomId"));
        session.addProperty("userid", userId);
        session.addProperty("username", userName.isEmpty() ? userId : userName);
        session.addProperty("userrole", role);
        session.addProperty("status", 0);
        session.addProperty("aid", AID.incrementAndGet());
        s.table("roomSessions").add(session);
        return session;
    }

    /** A user as the room's events list them. */
    static JsonObject asUser(JsonObject session) {
        JsonObject user = new JsonObject();
        for (String f : new String[]{"userid", "username", "userrole", "status", "streamid", "requesttime"}) {
            if (session.has(f)) user.add(f, session.get(f));
        }
        user.addProperty("platform", 2);
        return user;
    }

    /** The join answer of a session; the room's socket is opened for it. */
    private static JsonObject joined(BackendServer s, RoomSocketServer socket, JsonObject session) {
        JsonObject room = Rows.find(s, "liveRooms", "roomId", str(session, "roomid"));
        String chat = socket.start();
        socket.openRoom(str(room, "roomId"));
        JsonObject data = new JsonObject();
        for (String f : new String[]{"userid", "username", "userrole", "sessionid", "roomid"}) data.add(f, session.get(f));
        data.addProperty("roomname", str(room, "roomName"));
        data.addProperty("chaturl", chat);
        data.addProperty("liveid", str(room, "liveId"));
        data.addProperty("livetime", str(room, "liveTime"));
        data.addProperty("livestatus", room.get("liveStatus").getAsInt());
        data.addProperty("livetoken", str(session, "sessionid"));
        data.addProperty("platform", 0);
        JsonObject agora = new JsonObject();
        agora.add("aid", session.get("aid"));
        data.add("agora", agora);
        // The room's MQTT server: the broker in stubs/room, which the app's setting points at.
        RoomMqttBroker.start();
        data.addProperty("mqserver", "mq.room.example");
        data.addProperty("mqtoken", str(session, "sessionid"));
        data.addProperty("max_streams", room.get("maxStreams").getAsInt());
        data.addProperty("template", room.get("template").getAsInt());
        data.add("setting", room.get("setting").deepCopy());
        return data;
    }

    /**
     * Sets the speaking status of the user named by userParam in the room; with teacherParam the
     * change is the teacher's (who must be in the room as presenter or assistant). Speaking needs
     * the class to be live.
     */
    private static Reply speak(BackendServer s, RoomSocketServer socket, Call call, String userParam, String teacherParam, int status) {
        String roomId = Rows.param(call, "roomid");
        JsonObject room = Rows.find(s, "liveRooms", "roomId", roomId);
        if (room == null) return roomFail("room not found");
        if (room.get("liveStatus").getAsInt() != 1) return roomFail("the class has not started");
        if (teacherParam != null) {
            JsonObject teacher = inRoom(s, roomId, Rows.param(call, teacherParam));
            String role = teacher == null ? "" : str(teacher, "userrole");
            if (!"presenter".equals(role) && !"assistant".equals(role)) return roomFail("only the teacher may do this");
        }
        JsonObject user = inRoom(s, roomId, Rows.param(call, userParam));
        if (user == null) return roomFail("user not in the room");
        user.addProperty("status", status);
        if (status == 1) user.addProperty("requesttime", String.valueOf(System.currentTimeMillis()));
        if (status == 3) user.addProperty("streamid", Rows.param(call, "streamid"));
        if (status == 0) user.remove("streamid");
        String context = speakContext(s, socket, roomId);
        socket.send(roomId, "speak_context", context);
        ConferenceClient.roomChanged();
        return roomOk(JsonParser.parseString(context));
    }

    static String text(byte[] value) {
        return value == null ? "" : new String(value, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The user's current (not left) session in the room, or null. */
    private static JsonObject inRoom(BackendServer s, String roomId, String userId) {
        JsonObject found = null;
        for (JsonElement e : s.table("roomSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (roomId.equals(str(session, "roomid")) && userId.equals(str(session, "userid")) && !session.has("left")) found = session;
        }
        return found;
    }

    /** The room's online users with their speaking status, as speak_context carries them. */
    private static String speakContext(BackendServer s, RoomSocketServer socket, String roomId) {
        Set<String> online = socket.online(roomId);
        JsonArray users = new JsonArray();
        for (JsonElement e : s.table("roomSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (roomId.equals(str(session, "roomid")) && online.contains(str(session, "sessionid"))) users.add(asUser(session));
        }
        JsonObject out = new JsonObject();
        out.addProperty("timestamp", CLOCK.incrementAndGet());
        out.add("onlineUsers", users);
        return out.toString();
    }

    /** The session of the request when it is the teacher's or the assistant's, else null. */
    private static JsonObject teacherSession(BackendServer s, Call call) {
        JsonObject session = Rows.find(s, "roomSessions", "sessionid", call.param("sessionid"));
        if (session == null) return null;
        String role = str(session, "userrole");
        return "presenter".equals(role) || "assistant".equals(role) ? session : null;
    }

    private static Reply mediaUrl(BackendServer s, Call call) {
        JsonObject session = Rows.find(s, "roomSessions", "sessionid", call.param("sessionid"));
        if (session == null) return roomFail("session not found");
        JsonObject room = Rows.find(s, "liveRooms", "roomId", str(session, "roomid"));
        JsonObject data = new JsonObject();
        data.add("app_playurl", room.get("warmVideoUrl"));
        return roomOk(data);
    }
}
