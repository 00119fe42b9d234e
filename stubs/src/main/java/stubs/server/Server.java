// Stand-in for the app's own HTTP server, which can't be had here. It answers the paths the app
// calls, in the envelope the app reads, from the JSON data under stubs/server and from the state
// that earlier requests stored.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * The server: a route table filled by endpoint groups ({@link Route}), the app's envelope
 * {code, msg, success, data}, the data files and the shared state. Each call of {@link #start}
 * gives a fresh server with empty state.
 */
public class Server {

    /** An endpoint. It returns a reply object (sent as JSON), a String or a byte[]. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** Thrown by a handler to answer with a failure envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int OK = 1;
    public static final int NOT_LOGGED_IN = 14004;
    public static final int ERROR = 0;

    /** The endpoint groups. A part adds its group here, one line each. */
    static final List<Supplier<Route>> GROUPS = List.of(
            AccountRoutes::new,
            HomeRoutes::new,
            AppRoutes::new,
            QuestionRoutes::new,
            ExerciseRoutes::new,
            MineRoutes::new,
            PayRoutes::new,
            CatalogueRoutes::new,
            StudyRoutes::new,
            LiveRoutes::new,
            DownloadRoutes::new,
            LegacyRoutes::new);

    static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Object> shared = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Accounts accounts = new Accounts();
    private final long startedAt = System.currentTimeMillis();
    private HttpServer http;

    public static Server start(int port) {
        Server s = new Server();
        for (Supplier<Route> g : GROUPS) g.get().register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.http.createContext("/", s::exchange);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        log("listening on " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public Accounts accounts() {
        return accounts;
    }

    /** Registers a handler. Path segments after the path become {@link Request#param}. */
    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    private void add(String method, String path, Handler h) {
        if (routes.put(method + " " + normalize(path), h) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    /**
     * State that several groups share, made on first use. "purchases" is a Map of userId to the
     * Set of course ids the user has bought; it starts empty, so every course starts unpaid.
     */
    @SuppressWarnings("unchecked")
    public <T> T shared(String key, Supplier<T> init) {
        return (T) shared.computeIfAbsent(key, k -> init.get());
    }

    /**
     * A data file from stubs/server/NAME.json on the classpath, read once. "@BASE@" in it stands
     * for this server's base URL, so that file and image links in the data reach this server.
     * Call it from handlers, not from register(): the port is known only once the server runs.
     */
    public JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            try (InputStream in = Server.class.getResourceAsStream("/stubs/server/" + n + ".json")) {
                if (in == null) throw new IllegalStateException("missing data file " + n + ".json");
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return JsonParser.parseString(text.replace("@BASE@", baseUrl()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }).deepCopy();
    }

    /** Puts content in place of a data file's: money, coupons and codes that the stand-in gives no user, a test may. */
    public void data(String name, JsonElement content) {
        data.put(name, content);
    }

    /** The time that many minutes after this server started: schedules in the data count from it. */
    public long at(int minutes) {
        return startedAt + minutes * 60_000L;
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static Map<String, Object> ok(Object payload) {
        return envelope(OK, "操作成功", payload);
    }

    public static Map<String, Object> envelope(int code, String msg, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("success", code == OK);
        m.put("data", payload);
        return m;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    /** Drops the base prefixes the app's hosts carry (/core, /api), repeated and trailing slashes. */
    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.startsWith("/core/") || p.startsWith("/api/")) p = p.substring(p.indexOf('/', 1));
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        // The raw target, not getPath(): a target such as //app/... would read as a host name.
        String target = ex.getRequestURI().toString().replaceFirst("^\\w+://[^/]*", "");
        String path = normalize(target.contains("?") ? target.substring(0, target.indexOf('?')) : target);
        Object reply;
        int status = 200;
        try {
            // The longest registered path that is the request path or a prefix of it by segments.
            String key = path;
            Handler h = null;
            while (h == null) {
                h = routes.get(method + " " + key);
                if (h != null || key.lastIndexOf('/') <= 0) break;
                key = key.substring(0, key.lastIndexOf('/'));
            }
            if (h == null) {
                status = 404;
                reply = envelope(404, "接口不存在: " + path, null);
            } else {
                Request r = new Request(this, ex, path, key.length() < path.length() ? path.substring(key.length() + 1) : "");
                reply = h.handle(r);
            }
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            reply = envelope(500, "服务器错误: " + e, null);
            e.printStackTrace();
        }
        byte[] bytes;
        if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            String text = reply instanceof String ? (String) reply : GSON.toJson(reply);
            bytes = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (reply instanceof String ? "text/plain" : "application/json") + ";charset=utf-8");
        }
        log(method + " " + ex.getRequestURI() + " -> " + status + (reply instanceof Map ? " code=" + ((Map<?, ?>) reply).get("code") : ""));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
