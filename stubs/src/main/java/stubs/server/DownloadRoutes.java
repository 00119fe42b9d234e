// Stand-in for the app's own HTTP server: downloads - the download catalogue of a course, play
// credentials and STS tokens for the video downloader stand-ins, the VOD play info that the old download
// manager asks with those STS tokens, the bought check, the older video course page that the older download
// screens read. The files themselves are served under /files.
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Accounts.User;

import static stubs.server.CatalogueRoutes.fail;
import static stubs.server.CatalogueRoutes.owned;
import static stubs.server.Server.ok;

public class DownloadRoutes implements Route {

    private static final long VALID_MS = 60 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    /** STS security token to the user it was given to and its expiry time. */
    private final Map<String, long[]> vodSts = new ConcurrentHashMap<>();

    @Override
    public void register(Server s) {
        // The catalogue with only what the user may download: lessons open to them whose video
        // exists (a live lesson once it is over), and handouts.
        s.post("/app/study/course/new/download/directory/query", r -> {
            User u = r.user();
            int id = r.integer("courseId", 0), type = r.integer("courseAttributeType", 1);
            List<Object> out = new ArrayList<>();
            for (Object root : StudyRoutes.directory(s, u, id, type)) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) root;
                for (String key : new String[]{"videoDirectoryList", "liveDirectoryList"}) {
                    if (!m.containsKey(key)) continue;
                    @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) m.get(key);
                    items.removeIf(i -> !(Boolean) i.get("buyFlag") && (Integer) i.get("saleType") != 1 && !(Boolean) i.get("auditionFlag")
                            || i.containsKey("courseLiveType") && (Integer) i.get("courseLiveType") != -1);
                    if (!items.isEmpty()) out.add(m);
                }
            }
            return ok(out);
        });
        s.get("/app/course/playAuth", r -> ok(playAuth(s, r, false)));
        s.get("/app/course/live/playAuth", r -> ok(playAuth(s, r, true)));
        s.post("/app/course/query/vod/sts", r -> {
            User u = r.user();
            int seconds = Math.max(900, Math.min(3600, r.integer("durationSeconds", 3600)));
            Map<String, Object> m = new LinkedHashMap<>();
            long expires = System.currentTimeMillis() + seconds * 1000L;
            String securityToken = token(32);
            vodSts.put(securityToken, new long[]{u.userId, expires});
            m.put("accessKeyId", "STS.stub" + u.userId);
            m.put("accessKeySecret", token(16));
            m.put("securityToken", securityToken);
            m.put("expiration", Server.time(expires));
            m.put("mtsHlsUriToken", token(16));
            m.put("playDomain", s.baseUrl());
            return ok(m);
        });
        // The VOD service's play info of a vid for the STS credentials given by the route above: the
        // lesson's media address, for a user who may play the lesson.
        s.get("/vod/playInfo", r -> {
            long[] sts = vodSts.get(String.valueOf(r.query.get("SecurityToken")));
            if (sts == null || sts[1] < System.currentTimeMillis() || !("STS.stub" + sts[0]).equals(r.query.get("AccessKeyId"))) fail("STS凭证无效或已过期");
            JsonObject[] found = lesson(s, r.param(0));
            if (found == null) fail("视频不存在");
            Map<String, Object> play = StudyRoutes.playInfo(s, s.accounts().byId((int) sts[0]), CatalogueRoutes.type(found[0]), found[0].get("courseId").getAsInt(), found[1].get("resourceId").getAsInt());
            return ok(Map.of("videoId", play.get("videoId"), "title", play.get("resourceTitle"), "playUrl", play.get("playUrl")));
        });
        s.post("/app/course/queryBought", r -> {
            User u = r.user();
            int id = r.integer("courseId", 0);
            JsonObject g = CatalogueRoutes.anyGoods(s, id);
            if (g == null) fail("课程不存在");
            return ok(owned(s, u, id) || g.get("saleType").getAsInt() == 1);
        });
        s.post("/app/study/course/detail", r -> {
            User u = StudyRoutes.viewer(r);
            int id = r.integer("courseId", 0);
            Map<String, Object> info = StudyRoutes.detail(s, u, id, 1);
            JsonObject c = CatalogueRoutes.course(s, id);
            Map<String, Object> lec = CatalogueRoutes.lecturer(s, c.get("lecturerName").getAsString());
            List<Object> videos = new ArrayList<>();
            int done = 0;
            for (JsonObject[] cl : StudyRoutes.lessons(s, id, 1)) {
                JsonObject l = cl[1];
                int[] p = u == null ? null : StudyRoutes.progress(s, u.userId).get(l.get("resourceId").getAsInt());
                if (p != null && p[0] * 10 >= StudyRoutes.duration(l) * 9) done++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("videoCourseResourceId", l.get("resourceId").getAsInt());
                m.put("courseResourceTitle", l.get("resourceTitle").getAsString());
                m.put("videoSerialNumberName", "第" + (videos.size() + 1) + "节");
                m.put("videoId", l.has("videoId") ? l.get("videoId").getAsString() : "pb" + l.get("resourceId").getAsInt());
                m.put("duration", StudyRoutes.duration(l));
                m.put("fileSize", StudyRoutes.duration(l) * 52_000L);
                m.put("auditionFlag", l.get("auditionFlag").getAsBoolean());
                m.put("videoFlag", l.has("videoId"));
                m.put("handoutFlag", l.has("handout"));
                m.put("exerciseNum", StudyRoutes.practiceNum(s, l.get("resourceId").getAsInt()));
                m.put("userExerciseNum", 0);
                m.put("userWatchDuration", p == null ? 0 : p[1]);
                videos.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("courseId", id);
            m.put("courseName", info.get("courseName"));
            m.put("courseIntro", info.get("courseIntro"));
            m.put("coursePrice", info.get("coursePrice"));
            m.put("saleType", info.get("saleType"));
            m.put("buyFlag", info.get("buyFlag"));
            m.put("lecturerName", lec.get("lecturerName"));
            m.put("lecturerIntro", lec.get("lecturerIntro"));
            m.put("lecturerPhotoUrl", lec.get("lecturerHeadPic"));
            m.put("learningProgress", done * 100 / Math.max(1, videos.size()));
            m.put("userCurrentResourceId", info.get("currentResourceId"));
            m.put("userCurrentResourceTitle", info.get("currentResourceTitle"));
            m.put("videoResourceAppVOList", videos);
            return ok(m);
        });
    }

    /**
     * Credentials for the video downloader and player stand-ins. The path names the lesson by its
     * videoId or resource id. The playAuth is base64 of JSON {videoId, playUrl, expireTime}: the
     * stand-in reads the media address from it.
     */
    private Map<String, Object> playAuth(Server s, Request r, boolean live) {
        User u = r.user();
        JsonObject[] found = lesson(s, r.param(0));
        if (found == null || live != found[1].has("startInMinutes")) fail("视频不存在");
        Map<String, Object> play = StudyRoutes.playInfo(s, u, CatalogueRoutes.type(found[0]), found[0].get("courseId").getAsInt(), found[1].get("resourceId").getAsInt());
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("videoId", play.get("videoId"));
        meta.put("title", play.get("resourceTitle"));
        meta.put("duration", play.get("resourceDuration"));
        meta.put("coverURL", play.get("resourceVideoPicUrl"));
        String auth = Server.GSON.toJson(Map.of("videoId", play.get("videoId"), "playUrl", play.get("playUrl"), "expireTime", System.currentTimeMillis() + VALID_MS));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("playAuth", Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)));
        m.put("playDomain", s.baseUrl());
        m.put("mtsHlsUriToken", token(16));
        m.put("videoMeta", meta);
        return m;
    }

    /** The course and the lesson whose videoId or resource id is key, or null. */
    private static JsonObject[] lesson(Server s, String key) {
        JsonObject[] found = null;
        for (JsonObject c : CatalogueRoutes.courses(s)) {
            for (JsonObject l : CatalogueRoutes.list(c.get("lessons"))) {
                String vid = l.has("videoId") ? l.get("videoId").getAsString() : "pb" + l.get("resourceId").getAsInt();
                if (vid.equals(key) || l.get("resourceId").getAsString().equals(key)) found = new JsonObject[]{c, l};
            }
        }
        return found;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
