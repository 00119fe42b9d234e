// Stand-in for the app's own HTTP server: the older course pages of app.study - the course-class
// page with its courses grouped into recorded and live lessons.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Accounts.User;

import static stubs.server.CatalogueRoutes.list;
import static stubs.server.Server.ok;

public class LegacyRoutes implements Route {

    @Override
    public void register(Server s) {
        // A class's courses in two groups, recorded then live, each course with its lessons.
        s.post("/app/index/classes/detail", r -> {
            User u = StudyRoutes.viewer(r);
            JsonObject cl = CatalogueRoutes.goodsById(s, "classes", r.integer("courseId", 0));
            Map<String, Object> item = CatalogueRoutes.classItem(s, cl, u);
            List<Object> videos = new ArrayList<>(), lives = new ArrayList<>();
            int all = 0, done = 0;
            for (int id : CatalogueRoutes.ints(cl, "courses")) {
                JsonObject c = CatalogueRoutes.course(s, id);
                boolean live = CatalogueRoutes.type(c) == CatalogueRoutes.LIVE;
                Map<String, Object> lec = CatalogueRoutes.lecturer(s, c.get("lecturerName").getAsString());
                List<Object> lessons = new ArrayList<>();
                int courseDone = 0;
                for (JsonObject l : list(c.get("lessons"))) {
                    Map<String, Object> m = live ? liveLesson(s, u, c, l, lessons.size() + 1) : videoLesson(s, u, l, lessons.size() + 1);
                    if (watched(s, u, l)) courseDone++;
                    lessons.add(m);
                }
                all += lessons.size();
                done += courseDone;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("courseId", id);
                m.put("courseName", c.get("courseName").getAsString());
                m.put("courseType", CatalogueRoutes.type(c));
                m.put("lecturerName", lec.get("lecturerName"));
                m.put("lecturerIntro", lec.get("lecturerIntro"));
                m.put("lecturerHeadKey", lec.get("lecturerHeadPic"));
                m.put("studyProgress", courseDone * 100 / lessons.size());
                m.put("totalNum", lessons.size());
                m.put(live ? "liveResourceList" : "videoResourceList", lessons);
                (live ? lives : videos).add(m);
            }
            List<Object> groups = new ArrayList<>();
            if (!videos.isEmpty()) groups.add(Map.of("groupId", 1, "groupName", "录播课", "courseAttributeType", 1, "videoList", videos, "liveList", List.of()));
            if (!lives.isEmpty()) groups.add(Map.of("groupId", 2, "groupName", "直播课", "courseAttributeType", 2, "videoList", List.of(), "liveList", lives));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("courseClassId", item.get("courseClassId"));
            m.put("className", item.get("className"));
            m.put("classPrice", item.get("classPrice"));
            m.put("classIntro", item.get("classIntro"));
            m.put("description", "<p>" + item.get("classIntro") + "</p>");
            m.put("posterKey", item.get("posterKey"));
            m.put("saleType", item.get("saleType"));
            m.put("buyFlag", item.get("buyFlag"));
            m.put("studyProgress", done * 100 / Math.max(1, all));
            m.put("groupAppVOList", groups);
            return ok(m);
        });
    }

    /** Watched to nine tenths by the user. */
    static boolean watched(Server s, User u, JsonObject l) {
        int[] p = u == null ? null : StudyRoutes.progress(s, u.userId).get(l.get("resourceId").getAsInt());
        return p != null && p[0] * 10 >= StudyRoutes.duration(l) * 9;
    }

    /** A recorded lesson in the older pages' form. */
    static Map<String, Object> videoLesson(Server s, User u, JsonObject l, int n) {
        int rid = l.get("resourceId").getAsInt();
        int[] p = u == null ? null : StudyRoutes.progress(s, u.userId).get(rid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoCourseResourceId", rid);
        m.put("courseResourceTitle", l.get("resourceTitle").getAsString());
        m.put("videoSerialNumberName", "第" + n + "节");
        m.put("videoId", l.get("videoId").getAsString());
        m.put("duration", StudyRoutes.duration(l));
        m.put("fileSize", Math.round(StudyRoutes.duration(l) * 5) / 100.0);
        m.put("auditionFlag", l.get("auditionFlag").getAsBoolean());
        m.put("videoFlag", true);
        m.put("handoutFlag", l.has("handout"));
        m.put("exerciseNum", StudyRoutes.practiceNum(s, rid));
        m.put("userExerciseNum", 0);
        m.put("userWatchDuration", p == null ? 0 : p[0]);
        return m;
    }

    /** A live lesson in the older pages' form. */
    static Map<String, Object> liveLesson(Server s, User u, JsonObject c, JsonObject l, int n) {
        Map<String, Object> m = CatalogueRoutes.liveItem(s, c, l, u);
        int[] p = u == null ? null : StudyRoutes.progress(s, u.userId).get(l.get("resourceId").getAsInt());
        m.put("sort", n);
        m.put("liveDuration", l.get("minutes").getAsInt());
        m.put("liveEndFlag", CatalogueRoutes.liveType(s, l) == -1);
        m.put("exerciseNum", StudyRoutes.practiceNum(s, l.get("resourceId").getAsInt()));
        m.put("userExerciseNum", 0);
        m.put("userWatchDuration", p == null ? 0 : p[0]);
        return m;
    }
}
