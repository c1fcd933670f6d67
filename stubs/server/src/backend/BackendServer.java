// Stand-in for the app's shop backend (the remote server at EnvUtil's base URL): a small working
// replacement on the JDK's HTTP server, with in-memory state seeded from backend-seed.json. It serves
// the MainApis paths the app's jobs call, in the BaseResponse envelope {"code":1,"status":true,"msg":..,"data":..}
// (status: code is 1; the web pages' raw calls read it) (code 1 = success, 41007 = not logged in / token invalid). The SMS gateway is stood in for by an
// inbox that prints each code on the console. Payments go to billing providers: answered unpaid.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final int OK = 1;
    public static final int FAIL = 0;
    public static final int NOT_LOGGED_IN = 41007;

    /** A request as the handlers see it: form, query, multipart text parts and a JSON body merged. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement json;
        public JsonObject user;
        /** Multipart file parts: field name -> bytes. */
        public final Map<String, byte[]> files = new HashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Thrown by a handler to answer with an error envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpServer http;
    final ExecutorService executor;
    final JsonObject db;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Handler> authRoutes = new HashMap<>();
    final Map<String, Handler> rawRoutes = new HashMap<>();
    /** Files kept by the stand-in (uploads, generated posters), served under /files/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** SMS gateway stand-in: mobile + "/" + event -> last code sent. */
    final Map<String, String> smsInbox = new ConcurrentHashMap<>();
    /** token -> user_id */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();

    BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = loadSeed(host());
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        Routes.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        System.out.println("[backend] listening on " + server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Scheme, host and port of this server: the seed's "{host}" (its pictures and pages). */
    public String host() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for the app's base_host setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/userapi.php/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    /** The last code the SMS gateway stand-in sent to this mobile for this event, or null. */
    public String lastSms(String mobile, String event) {
        return smsInbox.get(mobile + "/" + event);
    }

    public JsonObject db() {
        return db;
    }

    /**
     * The driver app's next step on a designated-driving order (stand-in for the driver side):
     * accepted -> arrived -> trip started -> trip ended (unpaid, fee computed).
     */
    public void driverStep(String orderId) {
        synchronized (db) {
            DrivingRoutes.driverStep(this, Db.need(this, "valet_orders", "id", orderId, "订单"));
        }
    }

    /**
     * Alipay's notice to the shop that the payment of this order string (the pay request the app
     * handed to Alipay) was made. No route receives it: only tests call it, in the provider's place.
     */
    public void alipayNotice(String orderString) {
        synchronized (db) {
            Payments.paid(this, orderString);
        }
    }

    /** A route open to everybody. Paths are matched case-insensitively, without the /userapi(.php)/ prefix. */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** A route that needs a valid token header; req.user is the logged-in user. */
    public void authRoute(String path, Handler handler) {
        authRoutes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** A route answered with the handler's result itself, without the envelope (the upload host's answer). */
    public void rawRoute(String path, Handler handler) {
        rawRoutes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Keeps a file and answers its URL on this server. */
    String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] b = files.get(name);
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    String newToken(String userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), userId);
        return sb.toString();
    }

    String newSmsCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) return null;
        for (JsonElement u : db.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("user_id").getAsString().equals(id)) return u.getAsJsonObject();
        }
        return null;
    }

    static JsonObject loadSeed(String host) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (in == null) {
            in = new java.io.FileInputStream("stubs/server/data/backend-seed.json");
        }
        try (InputStream seed = in) {
            return JsonParser.parseString(new String(readAll(seed), StandardCharsets.UTF_8).replace("{host}", host)).getAsJsonObject();
        }
    }

    static String routeKey(String rawPath) {
        String p = rawPath;
        int i = p.indexOf("/userapi.php/");
        if (i >= 0) {
            p = p.substring(i + "/userapi.php/".length());
        } else if (p.startsWith("/userapi/")) {
            p = p.substring("/userapi/".length());
        } else if (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    void serve(HttpExchange ex) throws IOException {
        String key = routeKey(ex.getRequestURI().getPath());
        Req req = new Req(ex.getRequestMethod(), key);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (req.json.isJsonObject()) {
                req.json.getAsJsonObject().entrySet().forEach(e -> req.params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Handler h = routes.get(key);
            boolean raw = h == null && rawRoutes.containsKey(key);
            if (raw) h = rawRoutes.get(key);
            if (h == null && !authRoutes.containsKey(key)) {
                status = 404;
                throw new Fail(FAIL, "no such api: " + key);
            }
            Object data;
            synchronized (db) {
                if (h == null) {
                    req.user = userByToken(req.headers.get("token"));
                    if (req.user == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
                    h = authRoutes.get(key);
                }
                data = h.handle(req);
            }
            JsonElement d = data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
            if (raw && d.isJsonObject()) {
                envelope = d.getAsJsonObject();
            } else {
                envelope.addProperty("code", OK);
                envelope.addProperty("status", true);
                envelope.addProperty("msg", "success");
                envelope.add("data", d);
            }
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("status", false);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", FAIL);
            envelope.addProperty("status", false);
            envelope.addProperty("msg", "server error: " + e);
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }

    /** Runs the server alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    static JsonArray array(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }
}
