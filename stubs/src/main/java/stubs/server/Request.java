// Stand-in for the app's own HTTP server: one request as the handlers see it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Body (JSON or form fields), query, path segments after the route, and the caller's token. */
public class Request {
    public final Server server;
    public final String path;
    public final JsonObject body;
    /** The body as sent, e.g. a multipart upload. */
    public final byte[] raw;
    public final Map<String, String> query = new HashMap<>();
    private final String[] params;
    private final HttpExchange ex;

    Request(Server server, HttpExchange ex, String path, String rest) throws IOException {
        this.server = server;
        this.ex = ex;
        this.path = path;
        this.params = rest.isEmpty() ? new String[0] : rest.split("/");
        for (int i = 0; i < params.length; i++) params[i] = URLDecoder.decode(params[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        parseForm(ex.getRequestURI().getRawQuery(), query);
        this.raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject b = new JsonObject();
        if (type.contains("x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(text, form);
            form.forEach(b::addProperty);
        } else if (!text.isBlank() && !type.contains("multipart")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) b = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: handlers see an empty body
            }
        }
        this.body = b;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Path segment i after the route's own path, e.g. the 5 in /app/index/living/query/5. */
    public String param(int i) {
        return i < params.length ? params[i] : "";
    }

    /** All path segments after the route's own path, e.g. a file name with folders. */
    public String rest() {
        return String.join("/", params);
    }

    public int intParam(int i) {
        try {
            return Integer.parseInt(param(i));
        } catch (NumberFormatException e) {
            throw new Server.Fail(Server.ERROR, "参数错误: " + param(i));
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** Sets a header of the reply, e.g. the length of a media file. */
    public void replyHeader(String name, String value) {
        ex.getResponseHeaders().set(name, value);
    }

    public String remoteIp() {
        return ex.getRemoteAddress().getAddress().getHostAddress();
    }

    /** A body field as text; null when absent or JSON null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A body field as a number; numbers sent as strings ("7") count, "" and absent give def. */
    public int integer(String key, int def) {
        String s = str(key);
        if (s == null || s.isBlank()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean bool(String key) {
        return "true".equals(str(key));
    }

    /** The token from the x-access-token header, or from the query form the app also uses. */
    public String token() {
        String t = header("x-access-token");
        if (t == null || t.isEmpty()) t = query.get("x-access-token");
        return t == null ? "" : t;
    }

    /** The logged-in user, or null. */
    public Accounts.User userOrNull() {
        return server.accounts().byToken(token());
    }

    /** The logged-in user; without a valid token the reply is 14004, which sends the app to login. */
    public Accounts.User user() {
        Accounts.User u = userOrNull();
        if (u == null) {
            throw new Server.Fail(Server.NOT_LOGGED_IN, server.accounts().replaced(token()) ? "账号已在其他设备登录" : "请先登录");
        }
        return u;
    }
}
