/*
 * Stand-in for the live-classroom room service's socket (the chat server whose address a room join
 * answers as "chaturl"): a Socket.IO server (netty-socketio) on this machine, one namespace per
 * room ("/<roomId>"), as socket.io-client 1.0.0 connects to "<chaturl>/<roomId>?sessionid=..".
 * A connection is accepted only for a session of that room; a chat message (text or picture) goes
 * to everyone in the room with its sender named, unless the sender is gagged; a kick out, only
 * from the teacher, goes to the kicked user; a roll call the teacher starts is answered to the teacher
 * with its list (rollcall_list: allowed, and the user ids of the room's other clients); a vote (router send_vote, reply_vote, end_vote) is
 * counted: the teacher's end_vote goes out with the number of voters and each option's votes; each other event a
 * client emits is passed on to the room's other clients as it was sent (text), the document's
 * (page changes, animations, drawings) also kept for the room's history; room_user_count is
 * answered to the asker; and the room's users are sent to everyone as room_context whenever one
 * comes or goes. The room
 * service's HTTP side (backend/LiveRoutes) sends the events its calls cause through send(..).
 * The media servers the real service commands are not rebuilt; the media stand-in (com.intel.webrtc's
 * conference client) is told when a user goes, so that the streams the user published end.
 */
package room;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import com.google.gson.JsonArray;
import com.intel.webrtc.conference.ConferenceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RoomSocketServer {

    /** What the room service knows: whose a session is, and a room's users as room_context. */
    public interface Rooms {
        /** The user id of the session when it belongs to the room, else null. */
        String userOf(String roomId, String sessionId);

        /** The room_context event of the room for its online sessions. */
        String context(String roomId, Set<String> onlineSessions);

        /** Whether the session is the room's teacher or assistant. */
        boolean isTeacher(String roomId, String sessionId);

        /**
         * The sender of a chat message, as chat events name it ({userid, username, userrole,
         * useravatar}), or null when the session may not chat now (gagged).
         */
        String chatSender(String roomId, String sessionId);

        /** Keeps a document event (DOCUMENT) that a client of the room sent, as sent. */
        void record(String roomId, String event, String data);
    }

    /** Chat events: the server names the sender and sends them to everyone in the room. */
    public static final String[] CHAT = {"chat_message", "media_chat"};

    /** Events a client emits that go on to the room's other clients. */
    public static final String[] RELAYED = {
            "draw", "page_change", "animation_change", "start_rollcall",
            "answer_rollcall", "reply_vote", "warn_teacher_selfdown", "switch_user_settings",
            "room_timer", "broadcast_msg"};

    /** Relayed events that make the room's document history (answered by backend/LiveRoutes). */
    public static final List<String> DOCUMENT = Arrays.asList("draw", "page_change", "animation_change");

    private final Rooms rooms;
    private final Map<String, SocketIONamespace> namespaces = new ConcurrentHashMap<>();
    /** room id -> session id -> client */
    private final Map<String, Map<String, SocketIOClient>> online = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "room-socket-later");
        t.setDaemon(true);
        return t;
    });
    private static volatile RoomSocketServer current;
    private SocketIOServer server;
    private int port;

    public RoomSocketServer(Rooms rooms) {
        this.rooms = rooms;
    }

    /** Starts on a free local port (once) and returns its base URL, e.g. http://127.0.0.1:40123 */
    public synchronized String start() {
        if (server == null) {
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(port);
            server = new SocketIOServer(config);
            server.start();
            current = this;
        }
        return "http://127.0.0.1:" + port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
            namespaces.clear();
            online.clear();
        }
    }

    /** Makes the room's namespace, so its sessions can connect. */
    public synchronized void openRoom(final String roomId) {
        if (namespaces.containsKey(roomId)) return;
        final SocketIONamespace ns = server.addNamespace("/" + roomId);
        final Map<String, SocketIOClient> clients = online.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
        ns.addConnectListener(client -> {
            String session = client.getHandshakeData().getSingleUrlParam("sessionid");
            if (session == null || rooms.userOf(roomId, session) == null) {
                client.disconnect();
                return;
            }
            client.set("sessionid", session);
            clients.put(session, client);
            // The server acknowledges the namespace only after this listener; socket.io-client
            // 1.0.0 hands events that come before that to its listeners with the event name as
            // first argument, so the room's users go out a moment later.
            LATER.schedule(() -> send(roomId, "room_context", rooms.context(roomId, clients.keySet())), 150, TimeUnit.MILLISECONDS);
        });
        ns.addDisconnectListener(client -> {
            String session = client.get("sessionid");
            if (session != null && clients.remove(session, client)) {
                send(roomId, "room_context", rooms.context(roomId, clients.keySet()));
                ConferenceClient.roomChanged();
            }
        });
        for (final String event : RELAYED) {
            ns.addEventListener(event, String.class, (client, data, ack) -> {
                if (DOCUMENT.contains(event)) rooms.record(roomId, event, data);
                for (SocketIOClient other : clients.values()) {
                    if (!other.getSessionId().equals(client.getSessionId())) other.sendEvent(event, data);
                }
            });
        }
        for (final String event : CHAT) {
            ns.addEventListener(event, String.class, (client, data, ack) -> {
                String sender = rooms.chatSender(roomId, client.get("sessionid"));
                if (sender == null) return;
                String message = sender.substring(0, sender.length() - 1) + ",\"msg\":" + quote(data)
                        + ",\"time\":\"" + System.currentTimeMillis() + "\"}";
                for (SocketIOClient other : clients.values()) other.sendEvent(event, message);
            });
        }
        // A kick out ({"userId"}) comes from the teacher and goes to the sessions of that user only.
        ns.addEventListener("kick_out", String.class, (client, data, ack) -> {
            if (!rooms.isTeacher(roomId, client.get("sessionid"))) return;
            String userId = com.google.gson.JsonParser.parseString(data).getAsJsonObject().get("userId").getAsString();
            for (Map.Entry<String, SocketIOClient> other : clients.entrySet()) {
                if (userId.equals(rooms.userOf(roomId, other.getKey()))) other.getValue().sendEvent("kick_out", data);
            }
        });
        // A roll call the teacher starts is answered to the teacher with its list: the users of the
        // room's other clients, whom it was passed on to.
        ns.addEventListener("start_rollcall", String.class, (client, data, ack) -> {
            if (!rooms.isTeacher(roomId, client.get("sessionid"))) return;
            JsonArray asked = new JsonArray();
            for (Map.Entry<String, SocketIOClient> other : clients.entrySet()) {
                String userId = rooms.userOf(roomId, other.getKey());
                if (userId != null && !other.getValue().getSessionId().equals(client.getSessionId())) asked.add(userId);
            }
            client.sendEvent("rollcall_list", "{\"allow\":true,\"userIds\":" + asked + "}");
        });
        // Router messages ({"action", "data"}) go to the room's other clients; votes are counted here.
        final Map<String, JsonObject> votes = new ConcurrentHashMap<>();
        ns.addEventListener("router", String.class, (client, data, ack) -> {
            JsonObject message = JsonParser.parseString(data).getAsJsonObject();
            String action = message.has("action") ? message.get("action").getAsString() : "";
            JsonObject body = message.has("data") && message.get("data").isJsonObject() ? message.getAsJsonObject("data") : new JsonObject();
            String voteId = body.has("id") ? body.get("id").getAsString() : "";
            if (action.endsWith("_vote") && !"reply_vote".equals(action) && !rooms.isTeacher(roomId, client.get("sessionid"))) return;
            if ("send_vote".equals(action)) {
                JsonObject vote = new JsonObject();
                vote.add("options", body.getAsJsonArray("options"));
                vote.add("voters", new JsonObject());
                votes.put(voteId, vote);
            } else if ("reply_vote".equals(action)) {
                JsonObject vote = votes.get(voteId);
                if (vote == null) return;
                vote.getAsJsonObject("voters").add(client.get("sessionid"), body.getAsJsonArray("choices"));
            } else if ("end_vote".equals(action)) {
                JsonObject vote = votes.remove(voteId);
                if (vote == null) return;
                JsonArray statistics = new JsonArray();
                for (JsonElement option : vote.getAsJsonArray("options")) {
                    JsonObject item = new JsonObject();
                    item.add("content", option);
                    item.addProperty("count", 0);
                    statistics.add(item);
                }
                for (Map.Entry<String, JsonElement> voter : vote.getAsJsonObject("voters").entrySet()) {
                    for (JsonElement choice : voter.getValue().getAsJsonArray()) {
                        JsonObject item = statistics.get(choice.getAsInt()).getAsJsonObject();
                        item.addProperty("count", item.get("count").getAsInt() + 1);
                    }
                }
                body.addProperty("count", vote.getAsJsonObject("voters").size());
                body.add("statistics", statistics);
                data = message.toString();
            }
            for (SocketIOClient other : clients.values()) {
                if (!other.getSessionId().equals(client.getSessionId())) other.sendEvent("router", data);
            }
        });
        ns.addEventListener("room_user_count", Object.class, (client, data, ack) ->
                client.sendEvent("room_user_count", "{\"classCount\":" + clients.size() + ",\"audienceCount\":0}"));
        namespaces.put(roomId, ns);
    }

    /** data as a JSON string literal. */
    static String quote(String data) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : data.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    /** Sends an event with a text payload to every client of the room. */
    public void send(String roomId, String event, String payload) {
        Map<String, SocketIOClient> clients = online.get(roomId);
        if (clients == null) return;
        for (SocketIOClient client : clients.values()) client.sendEvent(event, payload);
    }

    /** Sends an event to one session of the room, if it is online. */
    public void sendTo(String roomId, String sessionId, String event, String payload) {
        Map<String, SocketIOClient> clients = online.get(roomId);
        SocketIOClient client = clients == null ? null : clients.get(sessionId);
        if (client != null) client.sendEvent(event, payload);
    }

    /** Closes a session's socket (kick out, leave). */
    public void close(String roomId, String sessionId) {
        Map<String, SocketIOClient> clients = online.get(roomId);
        SocketIOClient client = clients == null ? null : clients.get(sessionId);
        if (client != null) client.disconnect();
    }

    /** The sessions of the room whose socket is connected. */
    public Set<String> online(String roomId) {
        Map<String, SocketIOClient> clients = online.get(roomId);
        return clients == null ? java.util.Collections.emptySet() : clients.keySet();
    }

    /** The server started last in this JVM (what a test looks at), or null. */
    public static RoomSocketServer current() {
        return current;
    }
}
