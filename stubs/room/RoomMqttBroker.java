/*
 * Stand-in for the live-classroom room service's MQTT server (the "mqserver" of a room join): an
 * MQTT broker (moquette) on this machine, started once with the first join. Each room's clients
 * publish and subscribe on "yunclass/<roomId>" and the broker passes the messages on (document
 * and user-list syncs); a client's "$SYS/uploadToken" ({"token", "type"}) is kept as the token of
 * that client, which is the room session it was issued for. The app reaches it through the
 * "learningcloud.mqtt" setting (see MqttManager), as the backend through LocalBackendInterceptor.
 */
package room;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomMqttBroker {

    private static Server server;
    private static String uri;
    /** client id -> the token it uploaded */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private RoomMqttBroker() {
    }

    /** Starts the broker on a free local port (once) and returns its address, e.g. tcp://127.0.0.1:40123 */
    public static synchronized String start() {
        if (server == null) {
            int port;
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", String.valueOf(port));
            config.setProperty("websocket_port", "disabled");
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("netty.epoll", "false");
            config.setProperty("immediate_buffer_flush", "true");
            Server broker = new Server();
            try {
                broker.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
                    @Override
                    public String getID() {
                        return "room-tokens";
                    }

                    @Override
                    public void onPublish(InterceptPublishMessage message) {
                        try {
                            if ("$SYS/uploadToken".equals(message.getTopicName())) {
                                JsonObject token = JsonParser.parseString(message.getPayload().toString(StandardCharsets.UTF_8)).getAsJsonObject();
                                TOKENS.put(message.getClientID(), token.get("token").getAsString());
                            }
                        } finally {
                            super.onPublish(message);
                        }
                    }

                    @Override
                    public void onSessionLoopError(Throwable error) {
                    }
                }));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server = broker;
            uri = "tcp://127.0.0.1:" + port;
        }
        return uri;
    }

    /** The tokens the connected clients uploaded, by client id. */
    public static Map<String, String> tokens() {
        return TOKENS;
    }
}
