/*
 * Stand-in for the app's backend (the api.*.example gateways and the company sign-on's token
 * service): a small HTTP server on this machine. It keeps an in-memory store seeded from
 * stubs/backend/seed.json and the seed-<part>.json files beside it, answers the gateway's
 * `/api_gateway/<svc>_msa/v0.x/...` paths with the envelope {status, msg, data} (status 1 is
 * success), checks passwords, issues and requires tokens, stores what is posted and lists it back,
 * and serves the static files under stubs/backend/static.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams = new HashMap<>();
        public final String body;
        /** The body as sent. */
        public byte[] bytes = new byte[0];
        public final String userId;

        Call(String method, String path, Map<String, String> query, String body, String userId) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.userId = userId;
        }

        public JsonObject json() {
            JsonElement e = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : pathParams.get(name);
        }

        /** The parts of a multipart body, in order; none for another body. */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            // One char per byte, so that a file's bytes come back as they were sent.
            String latin = new String(bytes, StandardCharsets.ISO_8859_1);
            int eol = latin.indexOf("\r\n");
            if (!latin.startsWith("--") || eol < 0) return parts;
            String boundary = latin.substring(0, eol);
            for (int start = 0, next; (next = latin.indexOf("\r\n" + boundary, start + boundary.length())) >= 0; start = next + 2) {
                String part = latin.substring(start + boundary.length() + 2, next);
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) continue;
                String headers = part.substring(0, headersEnd);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                parts.add(new Part(name.find() ? name.group(1) : "", fileName.find() ? fileName.group(1) : null,
                        part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }
    }

    /** One part of a multipart body: its field name, file name (null for a plain field) and bytes. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** What a handler answers: an HTTP code and a body. */
    public static final class Reply {
        final int code;
        final String body;
        /** A file's bytes and type, sent instead of body when set. */
        byte[] bytes;
        String type;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject store;
    final Path staticRoot;
    private final List<Route> routes = new ArrayList<>();
    /** access token -> account id */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** captcha key -> code shown in its picture */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** e-mail address or mobile number -> the messages sent to it, oldest first */
    final Map<String, List<String>> outbox = new ConcurrentHashMap<>();
    /** path under the server's root -> the bytes of a file uploaded there (file service, chat pictures) */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(Path seed, Path staticRoot) throws IOException {
        this.store = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each part of the app may keep its rows in a seed-<part>.json beside seed.json: its tables
        // are added to the store's (rows appended where a table exists).
        try (java.util.stream.Stream<Path> parts = Files.list(seed.toAbsolutePath().getParent())) {
            for (Path part : (Iterable<Path>) parts.filter(f -> f.getFileName().toString().matches("seed-.+\\.json")).sorted()::iterator) {
                JsonObject more = JsonParser.parseString(new String(Files.readAllBytes(part), StandardCharsets.UTF_8)).getAsJsonObject();
                if ("seed-faceclass.json".equals(part.getFileName().toString())) FaceClassRoutes.addPastClasses(more);
                for (Map.Entry<String, JsonElement> t : more.entrySet()) {
                    if (store.has(t.getKey()) && t.getValue().isJsonArray()) store.getAsJsonArray(t.getKey()).addAll(t.getValue().getAsJsonArray());
                    else store.add(t.getKey(), t.getValue());
                }
            }
        }
        this.staticRoot = staticRoot;
        SeedDates.resolve(store);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        LearningRoutes.register(this);
        MyLearningRoutes.register(this);
        TeacherRoutes.register(this);
        UserRoutes.register(this);
        ActivationRoutes.register(this);
        FaceClassRoutes.register(this);
        BuyingRoutes.register(this);
        UserCentreRoutes.register(this);
        LiveRoutes.register(this);
        CourseRoutes.register(this);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL, e.g. http://127.0.0.1:8080 */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The messages (mails, SMS) sent to an address, as a mailbox would show them. */
    public List<String> messagesTo(String address) {
        return outbox.getOrDefault(address, new ArrayList<>());
    }

    void route(String method, String pattern, boolean needsUser, Handler handler) {
        routes.add(new Route(method, pattern, needsUser, handler));
    }

    void send(String address, String message) {
        outbox.computeIfAbsent(address, k -> new ArrayList<>()).add(message);
    }

    // ----- replies

    static Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return new Reply(200, o.toString());
    }

    static Reply fail(int httpCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(httpCode, o.toString());
    }

    static Reply raw(int httpCode, JsonElement body) {
        return new Reply(httpCode, body.toString());
    }

    /** A page of a list: pageNo (or pageNum) from 1, pageSize, as {list, total, pageNo, pageSize}. */
    static Reply page(Call call, JsonArray all) {
        int pageNo = intParam(call, 1, "pageNo", "pageNum", "page", "curPage");
        int pageSize = intParam(call, 10, "pageSize", "size", "limit");
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", pageSize);
        return ok(data);
    }

    static int intParam(Call call, int fallback, String... names) {
        JsonObject json = call.json();
        for (String name : names) {
            String v = call.param(name);
            if (v == null && json.has(name) && !json.get(name).isJsonNull()) v = json.get(name).getAsString();
            if (v != null) {
                try {
                    return Math.max(1, Integer.parseInt(v));
                } catch (NumberFormatException ignored) {
                    // the next name may hold it
                }
            }
        }
        return fallback;
    }

    public JsonArray table(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** A new captcha: the key and a PNG (base64) that shows its code. */
    JsonObject newCaptcha() {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String key = UUID.randomUUID().toString();
        captchas.put(key, code);
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8F0FE));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1E3A8A));
        g.drawString(code, 40, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("imageCode", Base64.getEncoder().encodeToString(png.toByteArray()));
        data.addProperty("imageKey", key);
        return data;
    }

    static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ----- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String body = new String(bytes, StandardCharsets.UTF_8);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(body));
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.replaceFirst("^(?i)bearer\\s+", "").trim();
            String userId = token == null ? null : tokens.get(token);
            String[] parts = path.split("/");
            for (Route route : routes) {
                Map<String, String> params = new HashMap<>();
                if (route.matches(method, parts, params)) {
                    Reply reply;
                    if (route.needsUser && userId == null) {
                        reply = fail(401, "unauthorized");
                    } else {
                        Call call = new Call(method, path, query, body, userId);
                        call.pathParams.putAll(params);
                        call.bytes = bytes;
                        reply = route.handler.handle(call);
                    }
                    write(exchange, reply.code, reply.type != null ? reply.type : "application/json; charset=utf-8", reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            byte[] uploaded = uploads.get(path.substring(1));
            if ("GET".equals(method) && uploaded != null) {
                write(exchange, 200, "application/octet-stream", uploaded);
                return;
            }
            Path file = staticRoot.resolve(path.substring(1)).normalize();
            if ("GET".equals(method) && file.startsWith(staticRoot) && Files.isRegularFile(file)) {
                write(exchange, 200, contentTypeOf(file), Files.readAllBytes(file));
                return;
            }
            byte[] notFound = fail(404, "not found: " + method + " " + path).body.getBytes(StandardCharsets.UTF_8);
            write(exchange, 404, "application/json; charset=utf-8", notFound);
        } catch (RuntimeException e) {
            write(exchange, 500, "application/json; charset=utf-8", fail(500, String.valueOf(e)).body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentTypeOf(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void write(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Starts the server from the project root and waits: `BackendServer [port]`. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(Paths.get("stubs/backend/seed.json"), Paths.get("stubs/backend/static").toAbsolutePath());
        System.out.println("backend stand-in at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }
}
