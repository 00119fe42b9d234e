// Stand-in for the app's own HTTP server: live classes - a lesson's live parameters and rights, the
// one trial per lesson, replay parameters, the live course page, recommended goods and the course
// cards pushed into the live room. (A lesson's exercises are the question bank group's.)
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Accounts.User;

import static stubs.server.CatalogueRoutes.fail;
import static stubs.server.CatalogueRoutes.list;
import static stubs.server.CatalogueRoutes.owned;
import static stubs.server.Server.ok;

public class LiveRoutes implements Route {
    /** The scene of every live channel: a PPT beside the teacher's video. */
    static final String SCENE = "ppt";

    /** userId to the live lessons whose trial the user has used. */
    private final Map<Integer, Set<Integer>> auditioned = new ConcurrentHashMap<>();

    @Override
    public void register(Server s) {
        s.post("/app/live/course/resource/query/detail", r -> {
            User u = StudyRoutes.viewer(r);
            JsonObject[] cl = live(s, r.integer("resourceId", 0));
            JsonObject c = cl[0], l = cl[1];
            int courseId = c.get("courseId").getAsInt(), rid = l.get("resourceId").getAsInt(), type = CatalogueRoutes.liveType(s, l);
            Map<String, Object> item = CatalogueRoutes.liveItem(s, c, l, u);
            Map<String, Object> lec = CatalogueRoutes.lecturer(s, c.get("lecturerName").getAsString());
            int[] p = u == null ? null : StudyRoutes.progress(s, u.userId).get(rid);
            List<JsonObject> holders = CatalogueRoutes.holders(s, "classes", courseId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resourceId", rid);
            m.put("liveTitle", l.get("resourceTitle").getAsString());
            m.put("courseId", courseId);
            m.put("courseName", c.get("courseName").getAsString());
            m.put("courseSaleType", c.get("saleType").getAsInt());
            m.put("buyFlag", owned(s, u, courseId) || owned(s, u, r.integer("sourceCourseId", 0)) || c.get("saleType").getAsInt() == 1);
            m.put("publicFlag", false);
            m.put("canAuditionFlag", u != null && !auditioned.getOrDefault(u.userId, Set.of()).contains(rid));
            m.put("channelId", Integer.parseInt(l.get("channelId").getAsString()));
            m.put("channelAccount", "stub-" + l.get("channelId").getAsString());
            m.put("liveScene", SCENE);
            m.put("courseLiveType", type);
            m.put("liveStartTime", item.get("liveStartTime"));
            m.put("liveEndTime", item.get("liveEndTime"));
            m.put("resourceDuration", item.get("resourceDuration"));
            m.put("liveCount", c.getAsJsonArray("lessons").size());
            m.put("playbackFlag", type == -1);
            m.put("playbackType", item.get("playbackType"));
            m.put("playbackStatus", item.get("playbackStatus"));
            m.put("playbackName", type == -1 ? l.get("resourceTitle").getAsString() + " 回放" : "");
            m.put("playbackVideoId", item.get("playbackVideoId"));
            m.put("oldPlaybackVideoId", item.get("oldPlaybackVideoId"));
            m.put("playUrl", type == -1 ? l.get("playUrl").getAsString() : "");
            m.put("userWatchPosition", p == null ? 0 : p[0]);
            m.put("lecturerName", lec.get("lecturerName"));
            m.put("lecturerHeadPic", lec.get("lecturerHeadPic"));
            m.put("lecturerPhotoUrl", lec.get("lecturerHeadPic"));
            m.put("lecturerIntro", lec.get("lecturerIntro"));
            m.put("resourceFileUrl", l.has("handout") ? l.getAsJsonObject("handout").get("fileUrl").getAsString() : "");
            m.put("totalExerciseNum", StudyRoutes.practiceNum(s, rid));
            m.put("finishExerciseNum", 0);
            m.put("recommendCourseId", holders.isEmpty() ? 0 : CatalogueRoutes.id(holders.get(0)));
            m.put("recommendCourseAttributeType", holders.isEmpty() ? 0 : CatalogueRoutes.CLASS);
            return ok(m);
        });
        // Replays of lessons that are over, and older video lessons, play from the video parameters.
        s.post("/app/study/course/live/watch", r -> {
            JsonObject[] cl = CatalogueRoutes.lesson(s, r.integer("resourceId", 0));
            if (cl == null) fail("课程资源不存在");
            return ok(StudyRoutes.playInfo(s, StudyRoutes.viewer(r), r.integer("sourceCourseAttributeType", CatalogueRoutes.type(cl[0])),
                    r.integer("sourceCourseId", cl[0].get("courseId").getAsInt()), r.integer("resourceId", 0)));
        });
        s.post("/app/course/live/play/url", r -> {
            Map<String, Object> play = StudyRoutes.playInfo(s, StudyRoutes.viewer(r), r.integer("sourceCourseAttributeType", CatalogueRoutes.LIVE),
                    r.integer("sourceCourseId", 0), live(s, r.integer("resourceId", 0))[1].get("resourceId").getAsInt());
            return ok(s.baseUrl() + "/files/playback-" + play.get("resourceId") + ".html?viewer=" + (r.str("visitorUserId") == null ? "" : r.str("visitorUserId")));
        });
        // The app sends the lesson's id here when a 15-minute trial starts; a lesson has one trial.
        s.get("/app/live/course/audition/save", r -> {
            User u = r.user();
            live(s, r.intParam(0));
            auditioned.computeIfAbsent(u.userId, k -> ConcurrentHashMap.newKeySet()).add(r.intParam(0));
            return ok(null);
        });
        s.post("/app/live/course/detail", r -> {
            User u = StudyRoutes.viewer(r);
            JsonObject c = CatalogueRoutes.course(s, r.integer("courseId", 0));
            if (c == null || CatalogueRoutes.type(c) != CatalogueRoutes.LIVE) fail("直播课程不存在");
            Map<String, Object> lec = CatalogueRoutes.lecturer(s, c.get("lecturerName").getAsString());
            List<Object> lessons = new ArrayList<>();
            int done = 0;
            for (JsonObject l : list(c.get("lessons"))) {
                Map<String, Object> item = CatalogueRoutes.liveItem(s, c, l, u);
                int[] p = u == null ? null : StudyRoutes.progress(s, u.userId).get(l.get("resourceId").getAsInt());
                if (p != null && p[0] * 10 >= StudyRoutes.duration(l) * 9) done++;
                item.put("sort", lessons.size() + 1);
                item.put("liveDuration", l.get("minutes").getAsInt());
                item.put("liveEndFlag", CatalogueRoutes.liveType(s, l) == -1);
                item.put("exerciseNum", StudyRoutes.practiceNum(s, l.get("resourceId").getAsInt()));
                item.put("userExerciseNum", 0);
                item.put("userWatchDuration", p == null ? 0 : p[1]);
                lessons.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("courseId", c.get("courseId").getAsInt());
            m.put("courseName", c.get("courseName").getAsString());
            m.put("courseIntro", c.get("intro").getAsString());
            m.put("coverKey", c.get("coverUrl").getAsString());
            m.put("coursePrice", c.get("price").getAsInt());
            m.put("saleType", c.get("saleType").getAsInt());
            m.put("buyFlag", owned(s, u, c.get("courseId").getAsInt()));
            m.put("learningProgress", done * 100 / lessons.size());
            m.put("lecturerId", lec.get("lecturerId"));
            m.put("lecturerName", lec.get("lecturerName"));
            m.put("lecturerIntro", lec.get("lecturerIntro"));
            m.put("lecturerPhotoUrl", lec.get("lecturerHeadPic"));
            m.put("liveResourceList", lessons);
            return ok(m);
        });
        // Goods to recommend during a live lesson: the classes that hold its course, then the
        // major's other courses.
        s.get("/app/index/live/recommend", r -> {
            JsonObject[] cl = CatalogueRoutes.lesson(s, r.intParam(0));
            if (cl == null) fail("课程资源不存在");
            User u = StudyRoutes.viewer(r);
            int courseId = cl[0].get("courseId").getAsInt();
            List<Object> out = new ArrayList<>();
            for (JsonObject g : CatalogueRoutes.goods(s, "classes", cl[0].get("majorId").getAsInt())) {
                Map<String, Object> m = CatalogueRoutes.classItem(s, g, u);
                out.add(product(m, CatalogueRoutes.CLASS, "className", "classPrice", "posterKey"));
            }
            for (JsonObject c : CatalogueRoutes.courses(s)) {
                if (c.get("majorId").getAsInt() != cl[0].get("majorId").getAsInt() || c.get("courseId").getAsInt() == courseId) continue;
                out.add(product(CatalogueRoutes.courseItem(s, c, u), CatalogueRoutes.type(c), "courseName", "coursePrice", "coverKey"));
            }
            return ok(out);
        });
        s.get("/common/liveMsg", r -> {
            for (JsonObject push : list(CatalogueRoutes.cat(s).get("pushes"))) {
                if (!push.get("msgId").getAsString().equals(r.param(0))) continue;
                JsonObject c = CatalogueRoutes.course(s, push.get("courseId").getAsInt());
                Map<String, Object> item = CatalogueRoutes.courseItem(s, c, StudyRoutes.viewer(r));
                int replays = 0;
                for (JsonObject l : list(c.get("lessons"))) if (l.has("startInMinutes") && CatalogueRoutes.liveType(s, l) == -1) replays++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productId", item.get("courseId"));
                m.put("productName", item.get("courseName"));
                m.put("productDesc", push.get("productDesc").getAsString());
                m.put("productPicUrl", item.get("coverKey"));
                m.put("productPrice", item.get("coursePrice"));
                m.put("crossPrice", item.get("crossPrice"));
                m.put("belongType", item.get("courseAttributeType"));
                m.put("saleType", item.get("saleType"));
                m.put("buyFlag", item.get("buyFlag"));
                m.put("boughtNum", item.get("buyNum"));
                m.put("lessonNum", item.get("lessonNum"));
                m.put("recordNum", replays);
                m.put("classCourseType", 0);
                m.put("examinationType", 0);
                m.put("unitNum", 0);
                m.put("beginTime", item.get("beginTime"));
                m.put("outlineYear", item.get("outlineYear"));
                m.put("lecturerName", item.get("lecturerName"));
                m.put("lecturerHeadPic", ((Map<?, ?>) item.get("lecturer")).get("lecturerHeadPic"));
                m.put("lecturerVOList", List.of(item.get("lecturer")));
                return ok(Map.of("msgType", push.get("msgType").getAsInt(), "data", m));
            }
            throw new Server.Fail(Server.ERROR, "推送消息不存在");
        });
    }

    /** The course and live lesson with this resource id. */
    private static JsonObject[] live(Server s, int resourceId) {
        JsonObject[] cl = CatalogueRoutes.lesson(s, resourceId);
        if (cl == null || !cl[1].has("startInMinutes")) fail("直播不存在");
        return cl;
    }

    /** The live lesson of this channel id. */
    static JsonObject channel(Server s, String channelId) {
        for (JsonObject c : CatalogueRoutes.courses(s)) {
            for (JsonObject l : list(c.get("lessons"))) if (l.has("channelId") && l.get("channelId").getAsString().equals(channelId)) return l;
        }
        throw new Server.Fail(404, "频道不存在");
    }

    private static Map<String, Object> product(Map<String, Object> item, int type, String nameKey, String priceKey, String picKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", CatalogueRoutes.CLASS == type ? item.get("courseClassId") : item.get("courseId"));
        m.put("productType", type);
        m.put("productName", item.get(nameKey));
        m.put("price", item.get(priceKey));
        m.put("crossPrice", item.get("crossPrice"));
        m.put("saleType", item.get("saleType"));
        m.put("buyFlag", item.get("buyFlag"));
        m.put("beginTime", item.get("beginTime"));
        m.put("outlineYear", item.get("outlineYear"));
        m.put("courseNum", item.getOrDefault("courseNum", 1));
        m.put("lessonNum", item.get("lessonNum"));
        m.put("buyNum", item.get("buyNum"));
        m.put("pictureUrl", item.get(picKey));
        m.put("classCourseType", item.getOrDefault("classCourseType", 0));
        return m;
    }
}
