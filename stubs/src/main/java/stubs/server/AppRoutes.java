// Stand-in for the app's own HTTP server: app-wide endpoints - settings switches, version and patch
// checks, the user-action report, files. Also the plain answers for the other hosts the app calls
// (handout preview, live-room likes and rewards), which the HTTP client's host setting routes here.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubs.server.Server.ok;

public class AppRoutes implements Route {

    /** userId to (setting type to the user's own switch value). */
    private final Map<Integer, Map<Integer, Boolean>> switches = new HashMap<>();
    /** The user-action reports received, as sent. */
    final List<JsonObject> reports = new ArrayList<>();
    /** Live-room channel id to its like count. */
    private final Map<String, Integer> likes = new HashMap<>();

    @Override
    public void register(Server s) {
        s.get("/app/appSetting/query", r -> {
            int userId = r.user().userId, group = r.intParam(0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.data("settings").getAsJsonObject().getAsJsonArray("switches")) {
                if (e.getAsJsonObject().get("group").getAsInt() == group) list.add(setting(e.getAsJsonObject(), userId));
            }
            return ok(list);
        });
        s.get("/app/appSetting/getByType", r -> ok(setting(switchOf(s, r.intParam(0)), r.user().userId)));
        s.post("/app/appSetting/setting", r -> {
            int userId = r.user().userId, type = switchOf(s, r.integer("type", 0)).get("type").getAsInt();
            synchronized (switches) {
                switches.computeIfAbsent(userId, k -> new HashMap<>()).put(type, r.bool("switchFlag"));
            }
            return ok(null);
        });
        s.get("/app/app/version/newest", r -> {
            JsonObject latest = latest(s, r.intParam(0));
            return ok(Map.of("version", "v" + latest.get("versionNo").getAsString(), "forceUpdateFlag", latest.get("force").getAsBoolean()));
        });
        s.post("/app/version/record/query", r -> {
            String current = r.str("versionNo") == null ? "0" : r.str("versionNo");
            int platform = r.integer("platformType", 1);
            JsonObject latest = latest(s, platform);
            // 1 up to date, 2 offer the update, 3 force it: a forced version lies above the current one.
            int type = 1;
            for (JsonElement e : s.data("versions").getAsJsonObject().getAsJsonArray("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("platformType").getAsInt() != platform || compare(v.get("versionNo").getAsString(), current) <= 0) continue;
                type = Math.max(type, v.get("force").getAsBoolean() ? 3 : 2);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appUserUpdateType", type);
            m.put("currentVersionNo", current);
            m.put("newVersionNo", latest.get("versionNo").getAsString());
            m.put("newVersionFileSize", latest.get("size").getAsLong());
            m.put("updateDate", latest.get("date").getAsString());
            m.put("updateDesc", latest.get("desc").getAsString());
            m.put("updateUrl", s.baseUrl() + "/files/" + latest.get("file").getAsString());
            return ok(m);
        });
        s.post("/app/version/patch/query", r -> {
            String current = r.str("currentVersion") == null ? "" : r.str("currentVersion");
            String newest = "";
            for (JsonElement e : s.data("versions").getAsJsonObject().getAsJsonArray("patches")) {
                if (compare(e.getAsString(), newest) > 0) newest = e.getAsString();
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("currentVersion", current);
            m.put("needFinishedVersion", newest);
            m.put("needUpgradeFlag", compare(newest, current) > 0);
            return ok(m);
        });
        s.post("/app/bury/point/report", r -> {
            synchronized (reports) {
                reports.add(r.body);
            }
            Server.log("user action: " + r.body);
            return ok(null);
        });
        s.get("/files", r -> {
            StudyRoutes.mediaLength(s, r);
            return file(r.rest());
        });
        // The handout preview host: a handout's pages as images, pageSize at a time.
        s.post("/preview", r -> {
            String url = r.str("fileUrl") != null ? r.str("fileUrl") : r.str("url");
            JsonObject handout = url == null ? null : find(s.data("courses"), url);
            int total = handout == null ? 0 : handout.get("pages").getAsInt();
            int size = Math.max(1, r.integer("pageSize", 10)), page = Math.max(1, r.integer("pageNum", 1));
            List<String> list = new ArrayList<>();
            String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1).replaceAll("\\.\\w+$", "");
            for (int i = (page - 1) * size + 1; i <= Math.min(total, page * size); i++) list.add(s.baseUrl() + "/files/" + name + "-p" + i + ".png");
            return ok(Map.of("list", list, "total", total));
        });
        // The live-room host: like counts per channel, likes sent, rewards. It answers code 200.
        s.post("/live/v2/channels/live-likes", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : String.valueOf(r.str("channelIds")).split(",")) {
                synchronized (likes) {
                    list.add(Map.of("channelId", id, "likes", likes.getOrDefault(id, 0)));
                }
            }
            return polyv(list);
        });
        s.post("/live/v2/channels", r -> {
            String id = r.param(0);
            if (!"like".equals(r.param(1))) throw new Server.Fail(404, "接口不存在");
            synchronized (likes) {
                return polyv(likes.merge(id, Math.max(1, r.integer("times", 1)), Integer::sum));
            }
        });
        // A channel's live status ("status,scene") and details, status by its lesson's schedule: waiting, live, end.
        s.get("/live/v2/channels", r -> {
            JsonObject l = LiveRoutes.channel(s, r.param(0));
            String status = new String[]{"end", "waiting", "live"}[CatalogueRoutes.liveType(s, l) + 1];
            if ("live-status".equals(r.param(1))) return polyv(status + "," + LiveRoutes.SCENE);
            if (!"detail".equals(r.param(1))) throw new Server.Fail(404, "接口不存在");
            return polyv(Map.of("watchStatus", status, "startTime", Server.time(CatalogueRoutes.start(s, l))));
        });
        s.post("/live/v3/channel/chat/send-reward-msg", r -> {
            Server.log("reward in channel " + r.str("channelId") + " from " + r.str("nickname") + ": " + r.str("content"));
            return polyv("success");
        });
    }

    private Map<String, Object> setting(JsonObject sw, int userId) {
        int type = sw.get("type").getAsInt();
        Boolean own;
        synchronized (switches) {
            own = switches.getOrDefault(userId, Map.of()).get(type);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("typeDesc", sw.get("typeDesc").getAsString());
        m.put("switchFlag", own != null ? own : sw.get("switchFlag").getAsBoolean());
        return m;
    }

    private static JsonObject switchOf(Server s, int type) {
        for (JsonElement e : s.data("settings").getAsJsonObject().getAsJsonArray("switches")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        throw new Server.Fail(Server.ERROR, "设置项不存在");
    }

    private static JsonObject latest(Server s, int platform) {
        JsonObject latest = null;
        for (JsonElement e : s.data("versions").getAsJsonObject().getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("platformType").getAsInt() == platform
                    && (latest == null || compare(v.get("versionNo").getAsString(), latest.get("versionNo").getAsString()) > 0)) latest = v;
        }
        if (latest == null) throw new Server.Fail(Server.ERROR, "暂无版本信息");
        return latest;
    }

    /** Compares dotted version numbers part by part as numbers: 1.10.0 is above 1.9.2. */
    static int compare(String a, String b) {
        String[] x = a.isEmpty() ? new String[0] : a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return Integer.compare(x.length, y.length);
    }

    private static int num(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The object in the data whose fileUrl is the given one, searched at any depth. */
    private static JsonObject find(JsonElement e, String fileUrl) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonObject hit = find(c, fileUrl);
                if (hit != null) return hit;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("fileUrl") && fileUrl.equals(o.get("fileUrl").getAsString()) && o.has("pages")) return o;
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonObject hit = find(c.getValue(), fileUrl);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * A file the data links to: images are one solid colour that follows from the name, other
     * files a line of text naming them.
     */
    private static Object file(String name) throws Exception {
        if (!name.matches(".*\\.(png|jpg|jpeg)")) {
            return ("stand-in file " + name + "\n").getBytes(StandardCharsets.UTF_8);
        }
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, Object> polyv(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("status", "success");
        m.put("data", data);
        return m;
    }
}
