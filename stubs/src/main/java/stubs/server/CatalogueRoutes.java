// Stand-in for the app's own HTTP server: the home page sections, the course catalogue and search,
// course plans, face-to-face classes, the live schedule with reminders, free audition. Also the
// goods lookups and ownership rules that the study, live and download groups share.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Accounts.User;

import static stubs.server.Server.ok;

public class CatalogueRoutes implements Route {

    /** Goods types as the app numbers them: video course, live course, class, face-to-face, plan. */
    static final int VIDEO = 1, LIVE = 2, CLASS = 3, OFFLINE = 4, PLAN = 5;

    @Override
    public void register(Server s) {
        s.post("/app/home/v3/major/home", r -> {
            int majorId = r.integer("majorId", 0);
            User u = r.userOrNull();
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> display = new LinkedHashMap<>();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement p : s.data("majors").getAsJsonArray()) {
                if (p.getAsJsonObject().get("majorId").getAsInt() != HomeRoutes.parentOf(s, majorId)) continue;
                for (JsonObject g : list(p.getAsJsonObject().get("groups"))) {
                    groups.add(Map.of("majorGroupId", g.get("groupId").getAsLong(), "majorGroupName", g.get("groupName").getAsString(),
                            "icon", s.baseUrl() + "/files/group-" + g.get("groupId").getAsInt() + ".png", "hotFlag", groups.isEmpty()));
                }
            }
            display.put("displayModel", 1);
            display.put("module2List", groups);
            display.put("module5List", cat(s).get("menus"));
            m.put("displayConfig", display);
            m.put("liveResourceList", limit(liveResources(s, majorId, u), r.integer("showLiveResourceNum", 2)));
            List<Object> plans = new ArrayList<>(), classes = new ArrayList<>(), offline = new ArrayList<>();
            for (JsonObject p : goods(s, "plans", majorId)) plans.add(planItem(s, p, u));
            for (JsonObject c : goods(s, "classes", majorId)) classes.add(classItem(s, c, u));
            for (JsonObject o : goods(s, "offline", majorId)) offline.add(offlineItem(s, o, u, null));
            List<Object> live = new ArrayList<>(), video = new ArrayList<>(), free = new ArrayList<>();
            for (JsonObject c : courses(s)) {
                if (c.get("majorId").getAsInt() != majorId) continue;
                if (c.get("saleType").getAsInt() == 1) free.add(courseItem(s, c, u));
                else (type(c) == LIVE ? live : video).add(courseItem(s, c, u));
            }
            m.put("planList", plans);
            m.put("classList", limit(classes, r.integer("showCourseClassNum", 3)));
            m.put("liveList", limit(live, r.integer("showLiveCourseNum", 3)));
            m.put("videoList", limit(video, r.integer("showVideoCourseNum", 3)));
            m.put("freeList", limit(free, r.integer("showFreeCourseNum", 4)));
            m.put("offlineList", limit(offline, r.integer("showCourseOfflineNum", 3)));
            m.put("schoolNum", s.data("schools").getAsJsonArray().size());
            return ok(m);
        });
        s.post("/app/lecturer/page/query", r -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject l : list(cat(s).get("lecturers"))) all.add(lecturer(s, l.get("lecturerId").getAsInt()));
            return ok(page(all, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        });
        s.get("/app/course/live/resource/remind", r -> {
            User u = r.user();
            JsonObject[] cl = lesson(s, r.intParam(0));
            if (cl == null || !cl[1].has("startInMinutes")) fail("直播不存在");
            if (liveType(s, cl[1]) == -1) fail("直播已结束");
            Set<Integer> mine = reminders(s, u.userId);
            if (Boolean.parseBoolean(r.param(1))) mine.add(r.intParam(0));
            else mine.remove(r.intParam(0));
            return ok(null);
        });
        s.get("/app/course/live/resource/prepare", r -> {
            List<Map<String, Object>> all = liveResources(s, r.intParam(0), r.userOrNull());
            Map<String, List<Object>> days = new LinkedHashMap<>();
            days.put("全部", new ArrayList<>(all));
            String today = Server.time(System.currentTimeMillis()).substring(0, 10), tomorrow = Server.time(System.currentTimeMillis() + 86_400_000).substring(0, 10);
            for (Map<String, Object> l : all) {
                String day = ((String) l.get("liveStartTime")).substring(0, 10);
                days.computeIfAbsent(day.equals(today) ? "今天" : day.equals(tomorrow) ? "明天" : day.substring(5), k -> new ArrayList<>()).add(l);
            }
            List<Object> out = new ArrayList<>();
            if (!all.isEmpty()) days.forEach((k, v) -> out.add(Map.of("categoryName", k, "resourceList", v)));
            return ok(out);
        });
        s.post("/app/course/resource/audition/query", r -> {
            int majorId = r.integer("majorId", 0);
            List<Object> all = new ArrayList<>();
            for (JsonObject c : courses(s)) {
                if (c.get("majorId").getAsInt() != majorId) continue;
                for (JsonObject l : list(c.get("lessons"))) {
                    if (l.has("startInMinutes") || !l.get("auditionFlag").getAsBoolean()) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("resourceId", l.get("resourceId").getAsInt());
                    m.put("courseId", c.get("courseId").getAsInt());
                    m.put("resourceTitle", l.get("resourceTitle").getAsString());
                    m.put("coverUrl", c.get("coverUrl").getAsString());
                    m.put("viewNum", viewers(s, l.get("resourceId").getAsInt()));
                    m.put("outlineYear", year(s));
                    all.add(m);
                }
            }
            return ok(page(all, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        });
        // Goods that hold the trial lesson's course: the course, its classes and plans.
        s.get("/app/course/resource/audition/recommend", r -> {
            JsonObject[] cl = lesson(s, r.intParam(0));
            if (cl == null) fail("课程资源不存在");
            int courseId = cl[0].get("courseId").getAsInt();
            User u = r.userOrNull();
            List<Object> out = new ArrayList<>();
            out.add(recommendItem(courseItem(s, cl[0], u), type(cl[0]), courseId, "courseName", "coursePrice"));
            for (JsonObject c : holders(s, "classes", courseId)) out.add(recommendItem(classItem(s, c, u), CLASS, id(c), "className", "classPrice"));
            for (JsonObject p : holders(s, "plans", courseId)) out.add(recommendItem(planItem(s, p, u), PLAN, id(p), "planName", "coursePrice"));
            return ok(out);
        });
        s.get("/app/index/new/search", r -> {
            String word = r.param(0);
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject g : searchable(s, r.intParam(1))) {
                String name = name(g);
                if (!word.isEmpty() && name.contains(word)) out.add(name);
            }
            return ok(new ArrayList<>(out).subList(0, Math.min(10, out.size())));
        });
        s.post("/app/index/new/search/result", r -> {
            String word = r.str("searchWord") == null ? "" : r.str("searchWord");
            int majorId = r.integer("majorId", 0), group = r.integer("majorGroupId", 0);
            User u = r.userOrNull();
            List<Integer> majors = new ArrayList<>();
            for (JsonElement p : s.data("majors").getAsJsonArray()) {
                for (JsonObject g : list(p.getAsJsonObject().get("groups"))) {
                    for (JsonObject m : list(g.get("majors"))) {
                        if (group != 0 ? g.get("groupId").getAsInt() == group : majorId == 0 || m.get("majorId").getAsInt() == majorId) majors.add(m.get("majorId").getAsInt());
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("majorId", majorId);
            m.put("majorName", majorId == 0 ? "" : majorName(s, majorId));
            List<Object> plans = new ArrayList<>(), classes = new ArrayList<>(), courses = new ArrayList<>(), offline = new ArrayList<>();
            for (int id : majors) {
                for (JsonObject g : searchable(s, id)) {
                    if (!(name(g) + text(g, "intro") + text(g, "brief") + text(g, "lecturerName")).contains(word)) continue;
                    if (g.has("coursePlanId")) plans.add(planItem(s, g, u));
                    else if (g.has("courseClassId")) classes.add(classItem(s, g, u));
                    else if (g.has("courseOfflineId")) offline.add(offlineItem(s, g, u, null));
                    else courses.add(courseItem(s, g, u));
                }
            }
            m.put("planList", plans);
            m.put("classList", classes);
            m.put("courseList", courses);
            m.put("offlineList", offline);
            return ok(m);
        });
        s.post("/app/course/class/more/query", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : goods(s, "classes", r.integer("majorId", 0))) out.add(classItem(s, c, r.userOrNull()));
            return ok(out);
        });
        // courseSearchType: absent all, 1 video, 2 live, 3 with audio (none here), 4 free.
        s.post("/app/course/common/query", r -> {
            int majorId = r.integer("majorId", 0), kind = r.integer("courseSearchType", 0);
            List<Object> all = new ArrayList<>();
            for (JsonObject c : courses(s)) {
                if (c.get("majorId").getAsInt() != majorId) continue;
                if (kind == 1 || kind == 2 ? type(c) != kind : kind == 3 || kind == 4 && c.get("saleType").getAsInt() != 1) continue;
                all.add(courseItem(s, c, r.userOrNull()));
            }
            return ok(page(all, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        });
        s.post("/app/course/free/list", r -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject c : courses(s)) {
                if (c.get("majorId").getAsInt() != r.integer("majorId", 0) || c.get("saleType").getAsInt() != 1) continue;
                Map<String, Object> m = courseItem(s, c, r.userOrNull());
                m.put("courseCount", m.get("lessonNum"));
                m.put("courseTypeName", type(c) == LIVE ? "直播课" : "录播课");
                m.put("stageName", m.get("lecturerName"));
                m.put("lecturerHeadPic", m.get("lecturerPicKey"));
                m.put("displaySignUpFlag", !(Boolean) m.get("buyFlag"));
                all.add(m);
            }
            return ok(page(all, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        });
        s.post("/app/course/offline/new/query", r -> {
            String area = r.str("areaCode");
            int type = r.integer("offlineType", 0);
            double[] at = r.str("latitude") == null ? null : new double[]{Double.parseDouble(r.str("latitude")), Double.parseDouble(r.str("longitude"))};
            List<Object> all = new ArrayList<>();
            for (JsonObject o : goods(s, "offline", r.integer("majorId", 0))) {
                if ((type == 0 || o.get("offlineType").getAsInt() == type) && (area == null || area.equals(o.get("areaCode").getAsString()))) all.add(offlineItem(s, o, r.userOrNull(), at));
            }
            return ok(page(all, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        });
        s.post("/app/course/offline/query/area", r -> {
            int type = r.integer("offlineType", 0);
            Map<String, Object> areas = new LinkedHashMap<>();
            for (JsonObject o : list(cat(s).get("offline"))) {
                if (type == 0 || o.get("offlineType").getAsInt() == type) areas.putIfAbsent(o.get("areaCode").getAsString(), Map.of("areaCode", o.get("areaCode").getAsString(), "areaName", o.get("areaName").getAsString()));
            }
            return ok(new ArrayList<>(areas.values()));
        });
        s.get("/app/course/offline/detail", r -> {
            JsonObject o = goodsById(s, "offline", r.intParam(0));
            User u = r.userOrNull();
            Map<String, Object> m = offlineItem(s, o, u, null);
            List<Object> courses = new ArrayList<>(), classes = new ArrayList<>();
            for (int id : ints(o, "courses")) courses.add(courseItem(s, course(s, id), u));
            for (int id : ints(o, "classes")) classes.add(classItem(s, goodsById(s, "classes", id), u));
            m.put("courseList", courses);
            m.put("courseClassList", classes);
            m.put("courseAppIndexVOList", courses);
            m.put("courseClassAppIndexVOList", classes);
            m.put("detailUrl", s.baseUrl() + "/files/offline-" + id(o) + ".html");
            return ok(m);
        });
        s.get("/app/course/offline/teach", r -> {
            JsonObject o = goodsById(s, "offline", r.intParam(0));
            List<Object> out = new ArrayList<>();
            for (JsonObject t : list(o.get("teach"))) {
                Map<String, Object> l = lecturer(s, t.get("lecturer").getAsInt());
                out.add(Map.of("courseName", t.get("courseName").getAsString(), "lecturerName", l.get("lecturerName"), "lecturerHeadPic", l.get("lecturerHeadPic"),
                        "courseTime", Server.time(s.at((o.get("startInDays").getAsInt() + t.get("day").getAsInt() - 1) * 1440)).substring(0, 10)));
            }
            return ok(out);
        });
        s.get("/app/course/plan/new/details", r -> {
            JsonObject p = goodsById(s, "plans", r.intParam(0));
            User u = r.userOrNull();
            Map<String, Object> m = planItem(s, p, u);
            m.put("description", p.get("description").getAsString());
            List<Object> classes = new ArrayList<>(), courses = new ArrayList<>(), offline = new ArrayList<>();
            for (int id : ints(p, "classes")) classes.add(classItem(s, goodsById(s, "classes", id), u));
            for (int id : ints(p, "courses")) courses.add(courseItem(s, course(s, id), u));
            for (int id : ints(p, "offline")) offline.add(offlineItem(s, goodsById(s, "offline", id), u, null));
            m.put("classList", classes);
            m.put("courseList", courses);
            m.put("offlineList", offline);
            m.put("promiseList", p.get("promises"));
            List<String> promises = new ArrayList<>();
            for (JsonObject pr : list(p.get("promises"))) promises.add(pr.get("promiseTypeDesc").getAsString());
            m.put("planPromiseTypeList", promises);
            JsonObject a = p.getAsJsonObject("audition");
            JsonObject[] cl = lesson(s, a.get("resourceId").getAsInt());
            m.put("auditionResource", Map.of("relationResourceId", a.get("resourceId").getAsInt(), "relationCourseId", a.get("courseId").getAsInt(),
                    "resourceName", cl[1].get("resourceTitle").getAsString(), "resourceVideoId", cl[1].get("videoId").getAsString(), "resourceVideoCover", cl[0].get("coverUrl").getAsString()));
            return ok(m);
        });
        s.get("/app/course/plan/new/subject", r -> {
            int majorId = r.intParam(0);
            List<Object> plans = new ArrayList<>();
            StringBuilder names = new StringBuilder();
            for (JsonObject p : goods(s, "plans", majorId)) {
                plans.add(planItem(s, p, r.userOrNull()));
                names.append("<p>").append(name(p)).append("：").append(p.get("brief").getAsString()).append("</p>");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("planBrief", majorName(s, majorId) + "课程体系，共" + plans.size() + "个计划");
            m.put("description", names.toString());
            m.put("planList", plans);
            return ok(m);
        });
        // The old course-system page: the major's plans with their classes and courses; a major without plans is disabled.
        s.get("/app/course/plan/subject", r -> {
            int majorId = r.intParam(0);
            User u = r.userOrNull();
            List<Object> plans = new ArrayList<>();
            for (JsonObject p : goods(s, "plans", majorId)) {
                Map<String, Object> m = planItem(s, p, u);
                m.put("planSubjectId", majorId);
                m.put("description", p.get("description").getAsString());
                List<Object> classes = new ArrayList<>(), courses = new ArrayList<>();
                for (int id : ints(p, "classes")) {
                    Map<String, Object> c = classItem(s, goodsById(s, "classes", id), u);
                    c.put("coursePlanId", id(p));
                    c.put("courseCount", c.get("courseNum"));
                    c.put("courseHours", c.get("lessonNum"));
                    c.put("courseTypeList", c.get("teachingTypeList"));
                    classes.add(c);
                }
                for (int id : ints(p, "courses")) {
                    Map<String, Object> c = courseItem(s, course(s, id), u);
                    c.put("coursePlanId", id(p));
                    c.put("stageName", c.get("lecturerName"));
                    c.put("courseCount", c.get("lessonNum"));
                    courses.add(c);
                }
                m.put("courseClassList", classes);
                m.put("courseList", courses);
                plans.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("planSubjectId", majorId);
            m.put("majorId", majorId);
            m.put("subjectTitle", majorName(s, majorId) + "课程体系");
            m.put("subjectBrief", "共" + plans.size() + "个课程计划");
            m.put("description", "<p>" + majorName(s, majorId) + "从入门到通关的全部课程计划。</p>");
            m.put("enabledFlag", !plans.isEmpty());
            m.put("coursePlanList", plans);
            return ok(m);
        });
    }

    // ---- data and ownership, shared by the study, live and download groups ----

    static JsonObject cat(Server s) {
        return s.data("catalogue").getAsJsonObject();
    }

    static List<JsonObject> list(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsInt());
        return out;
    }

    static List<JsonObject> courses(Server s) {
        return list(s.data("courses"));
    }

    static JsonObject course(Server s, int id) {
        for (JsonObject c : courses(s)) if (c.get("courseId").getAsInt() == id) return c;
        return null;
    }

    /** The course and the lesson with this resource id, or null. */
    static JsonObject[] lesson(Server s, int resourceId) {
        for (JsonObject c : courses(s)) {
            for (JsonObject l : list(c.get("lessons"))) if (l.get("resourceId").getAsInt() == resourceId) return new JsonObject[]{c, l};
        }
        return null;
    }

    static int type(JsonObject course) {
        return course.get("courseAttributeType").getAsInt();
    }

    static int id(JsonObject g) {
        for (String k : new String[]{"courseId", "courseClassId", "courseOfflineId", "coursePlanId"}) if (g.has(k)) return g.get(k).getAsInt();
        return 0;
    }

    static String name(JsonObject g) {
        for (String k : new String[]{"courseName", "className", "offlineName", "planName"}) if (g.has(k)) return g.get(k).getAsString();
        return "";
    }

    /** Goods of a kind ("classes", "offline", "plans") for the major. */
    static List<JsonObject> goods(Server s, String kind, int majorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list(cat(s).get(kind))) if (g.get("majorId").getAsInt() == majorId) out.add(g);
        return out;
    }

    static JsonObject goodsById(Server s, String kind, int id) {
        for (JsonObject g : list(cat(s).get(kind))) if (id(g) == id) return g;
        throw new Server.Fail(Server.ERROR, "商品不存在");
    }

    /** Any goods (course, class, face-to-face, plan) by id, or null; the ids do not overlap. */
    static JsonObject anyGoods(Server s, int id) {
        JsonObject c = course(s, id);
        if (c != null) return c;
        for (String kind : new String[]{"classes", "offline", "plans"}) for (JsonObject g : list(cat(s).get(kind))) if (id(g) == id) return g;
        return null;
    }

    /** Classes or plans that hold the goods, directly or (plans) through one of their classes. */
    static List<JsonObject> holders(Server s, String kind, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list(cat(s).get(kind))) {
            boolean holds = ints(g, "courses").contains(id) || ints(g, "classes").contains(id) || ints(g, "offline").contains(id);
            for (int c : ints(g, "classes")) holds |= kind.equals("plans") && ints(goodsById(s, "classes", c), "courses").contains(id);
            if (holds) out.add(g);
        }
        return out;
    }

    /** Free goods the user has claimed: userId to goods ids. */
    static Set<Integer> claimed(Server s, int userId) {
        Map<Integer, Set<Integer>> m = s.shared("claimedCourses", ConcurrentHashMap::new);
        return m.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** Bought or claimed, itself or through a class or plan that holds it. */
    static boolean owned(Server s, User u, int id) {
        if (u == null) return false;
        Set<Integer> bought = HomeRoutes.bought(s, u.userId), free = claimed(s, u.userId);
        if (bought.contains(id) || free.contains(id)) return true;
        for (String kind : new String[]{"classes", "plans"}) {
            for (JsonObject g : holders(s, kind, id)) if (bought.contains(id(g)) || free.contains(id(g))) return true;
        }
        return false;
    }

    static Set<Integer> reminders(Server s, int userId) {
        Map<Integer, Set<Integer>> m = s.shared("liveReminders", ConcurrentHashMap::new);
        return m.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** Users who have watched the lesson (progress kept by the study group). */
    static int viewers(Server s, int resourceId) {
        int n = 0;
        for (Map<Integer, int[]> p : StudyRoutes.progress(s).values()) if (p.containsKey(resourceId)) n++;
        return n;
    }

    static long start(Server s, JsonObject live) {
        return s.at(live.get("startInMinutes").getAsInt());
    }

    static long end(Server s, JsonObject live) {
        return start(s, live) + live.get("minutes").getAsLong() * 60_000;
    }

    /** 0 not started, 1 live now, -1 over. */
    static int liveType(Server s, JsonObject live) {
        long now = System.currentTimeMillis();
        return now < start(s, live) ? 0 : now < end(s, live) ? 1 : -1;
    }

    /** Where a lesson's replay is kept: 1 on the live service (flagged in the data), 2 as an older video. */
    static int playbackType(JsonObject live) {
        return live.has("liveReplay") && live.get("liveReplay").getAsBoolean() ? 1 : 2;
    }

    static int year(Server s) {
        return cat(s).get("outlineYear").getAsInt();
    }

    static String majorName(Server s, int majorId) {
        JsonObject m = HomeRoutes.majorItem(s, majorId);
        return m == null ? "" : m.get("majorName").getAsString();
    }

    static Map<String, Object> major(Server s, int majorId) {
        return Map.of("majorId", majorId, "majorName", majorName(s, majorId));
    }

    /** A lecturer in every field form the app's entities use. */
    static Map<String, Object> lecturer(Server s, Object idOrName) {
        for (JsonObject l : list(cat(s).get("lecturers"))) {
            if (!idOrName.equals(l.get("lecturerId").getAsInt()) && !idOrName.equals(l.get("name").getAsString())) continue;
            String name = l.get("name").getAsString(), pic = l.get("pic").getAsString(), intro = l.get("intro").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lecturerId", l.get("lecturerId").getAsInt());
            m.put("lecturerName", name);
            m.put("stageName", name);
            m.put("fullName", name);
            m.put("lecturerHeadPic", pic);
            m.put("lecturerDefaultPhoto", pic);
            m.put("headPicKey", pic);
            m.put("headPicUrl", pic);
            m.put("photoKey", pic);
            m.put("lecturerIntro", intro);
            m.put("intro", intro);
            return m;
        }
        throw new Server.Fail(Server.ERROR, "讲师不存在: " + idOrName);
    }

    static String beginTime(Server s, JsonObject course) {
        long t = Long.MAX_VALUE;
        for (JsonObject l : list(course.get("lessons"))) if (l.has("startInMinutes")) t = Math.min(t, start(s, l));
        return Server.time(t == Long.MAX_VALUE ? s.at(-30 * 1440) : t);
    }

    static Map<String, Object> courseItem(Server s, JsonObject c, User u) {
        int id = c.get("courseId").getAsInt(), lessons = c.getAsJsonArray("lessons").size();
        boolean audition = false;
        for (JsonObject l : list(c.get("lessons"))) audition |= l.get("auditionFlag").getAsBoolean();
        Map<String, Object> l = lecturer(s, c.get("lecturerName").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", id);
        m.put("courseName", c.get("courseName").getAsString());
        m.put("courseAttributeType", type(c));
        m.put("courseType", type(c));
        m.put("saleType", c.get("saleType").getAsInt());
        m.put("coursePrice", c.get("price").getAsInt());
        m.put("crossPrice", c.get("crossPrice").getAsInt());
        m.put("buyFlag", owned(s, u, id));
        m.put("buyNum", c.get("buyNum").getAsInt());
        m.put("boughtNum", c.get("buyNum").getAsInt());
        m.put("enrollment", c.get("buyNum").getAsInt());
        m.put("lessonNum", lessons);
        m.put("resourceNum", lessons);
        m.put("beginTime", beginTime(s, c));
        m.put("outlineYear", year(s));
        m.put("auditionFlag", audition);
        m.put("recommendFlag", c.get("buyNum").getAsInt() >= 1000);
        m.put("shelvesFlag", true); // every goods in the data is on sale
        m.put("coverKey", c.get("coverUrl").getAsString());
        m.put("courseIntro", c.get("intro").getAsString());
        m.put("lecturer", l);
        m.put("lecturerName", l.get("lecturerName"));
        m.put("lecturerPicKey", l.get("lecturerHeadPic"));
        m.put("major", major(s, c.get("majorId").getAsInt()));
        return m;
    }

    /** 1 live and recorded, 2 recorded only, 3 live only. */
    static int teaching(Server s, List<Integer> courseIds) {
        Set<Integer> types = new LinkedHashSet<>();
        for (int id : courseIds) types.add(type(course(s, id)));
        return types.size() > 1 ? 1 : types.contains(LIVE) ? 3 : 2;
    }

    static Map<String, Object> classItem(Server s, JsonObject cl, User u) {
        int lessons = 0;
        boolean audition = false;
        Set<Object> lecturers = new LinkedHashSet<>();
        Set<Integer> types = new LinkedHashSet<>();
        for (int id : ints(cl, "courses")) {
            JsonObject c = course(s, id);
            lessons += c.getAsJsonArray("lessons").size();
            for (JsonObject l : list(c.get("lessons"))) audition |= l.get("auditionFlag").getAsBoolean();
            lecturers.add(lecturer(s, c.get("lecturerName").getAsString()));
            types.add(type(c));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseClassId", id(cl));
        m.put("className", name(cl));
        m.put("classPrice", cl.get("price").getAsInt());
        m.put("crossPrice", cl.get("crossPrice").getAsInt());
        m.put("saleType", cl.get("saleType").getAsInt());
        m.put("buyFlag", owned(s, u, id(cl)));
        m.put("buyNum", cl.get("buyNum").getAsInt());
        m.put("enrollment", cl.get("buyNum").getAsInt());
        m.put("enrollmentFlag", false);
        m.put("courseNum", ints(cl, "courses").size());
        m.put("lessonNum", lessons);
        m.put("courseResourceNum", lessons);
        m.put("beginTime", Server.time(s.at(cl.get("startInDays").getAsInt() * 1440)));
        m.put("posterKey", cl.get("posterUrl").getAsString());
        m.put("classIntro", cl.get("intro").getAsString());
        m.put("outlineYear", year(s));
        m.put("classCourseType", teaching(s, ints(cl, "courses")));
        m.put("courseClassType", teaching(s, ints(cl, "courses")));
        m.put("auditionFlag", audition);
        m.put("recommendFlag", cl.get("buyNum").getAsInt() >= 300);
        m.put("shelvesFlag", true);
        m.put("teachingTypeList", cl.get("teachingTypes"));
        m.put("teachingType", String.join("+", Server.GSON.fromJson(cl.get("teachingTypes"), String[].class)));
        m.put("courseTypes", types);
        m.put("lecturerList", lecturers);
        m.put("lecturerVOList", lecturers);
        m.put("major", major(s, cl.get("majorId").getAsInt()));
        return m;
    }

    static Map<String, Object> planItem(Server s, JsonObject p, User u) {
        List<Integer> courses = new ArrayList<>(ints(p, "courses"));
        for (int c : ints(p, "classes")) courses.addAll(ints(goodsById(s, "classes", c), "courses"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coursePlanId", id(p));
        m.put("planName", name(p));
        m.put("planBrief", p.get("brief").getAsString());
        m.put("coursePrice", p.get("price").getAsInt());
        m.put("crossPrice", p.get("crossPrice").getAsInt());
        m.put("saleType", p.get("saleType").getAsInt());
        m.put("buyFlag", owned(s, u, id(p)));
        m.put("buyNum", p.get("buyNum").getAsInt());
        m.put("enrollment", p.get("buyNum").getAsInt());
        m.put("coverKey", p.get("coverUrl").getAsString());
        m.put("pictureKey", p.get("pictureUrl").getAsString());
        m.put("classNum", ints(p, "classes").size());
        m.put("courseNum", courses.size());
        m.put("classCourseType", teaching(s, courses));
        m.put("courseIconType", p.get("serviceType").getAsInt());
        m.put("serviceType", p.get("serviceType").getAsInt());
        m.put("passingRate", p.get("passingRate").getAsDouble());
        m.put("outlineYear", year(s));
        m.put("auditionFlag", p.has("audition"));
        m.put("teachingTypeList", p.get("teachingTypes"));
        m.put("majorId", p.get("majorId").getAsInt());
        m.put("major", major(s, p.get("majorId").getAsInt()));
        return m;
    }

    /** A face-to-face class; with the user's position [lat, lng] the distance is given in km. */
    static Map<String, Object> offlineItem(Server s, JsonObject o, User u, double[] at) {
        List<Object> lecturers = new ArrayList<>();
        for (int id : ints(o, "lecturers")) lecturers.add(lecturer(s, id));
        double lat = o.get("latitude").getAsDouble(), lng = o.get("longitude").getAsDouble();
        boolean bought = owned(s, u, id(o));
        int seats = o.get("seatNum").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseOfflineId", id(o));
        m.put("offlineName", name(o));
        m.put("offlineIntro", o.get("intro").getAsString());
        m.put("offlineBrief", o.get("brief").getAsString());
        m.put("description", "<p>" + o.get("intro").getAsString() + "</p>");
        m.put("offlineType", o.get("offlineType").getAsInt());
        m.put("offlineTypeName", o.get("offlineType").getAsInt() == 1 ? "高端面授" : "双师面授");
        m.put("offlineDay", o.get("offlineDay").getAsInt());
        m.put("offlineStartTime", Server.time(s.at(o.get("startInDays").getAsInt() * 1440)));
        m.put("offlineAddress", o.get("address").getAsString());
        m.put("posterKey", o.get("posterUrl").getAsString());
        m.put("classPrice", o.get("price").getAsInt());
        m.put("crossPrice", o.get("crossPrice").getAsInt());
        m.put("saleType", o.get("saleType").getAsInt());
        m.put("buyNum", o.get("buyNum").getAsInt());
        m.put("buyFlag", bought);
        m.put("enrollmentFlag", bought);
        m.put("seatNum", seats);
        m.put("allowBuyFlag", !bought && seats > o.get("buyNum").getAsInt());
        m.put("auditionFlag", false);
        m.put("classCourseType", teaching(s, ints(o, "courses")));
        m.put("servicePromiseTypeList", o.get("promises"));
        m.put("servicePromiseType", String.join(",", Server.GSON.fromJson(o.get("promises"), String[].class)));
        m.put("latitude", lat);
        m.put("longitude", lng);
        double km = at == null ? -1 : 111.2 * Math.hypot(lat - at[0], (lng - at[1]) * Math.cos(Math.toRadians(lat)));
        m.put("distance", km < 0 ? null : Math.round(km * 10) / 10.0);
        m.put("distanceText", km < 0 ? o.get("areaName").getAsString() : String.format("%.1fkm", km));
        m.put("lecturerList", lecturers);
        m.put("lecturerAppVOList", lecturers);
        m.put("major", major(s, o.get("majorId").getAsInt()));
        return m;
    }

    /** A live lesson as the home, schedule and calendar lists show it. */
    static Map<String, Object> liveItem(Server s, JsonObject c, JsonObject l, User u) {
        int rid = l.get("resourceId").getAsInt(), courseId = c.get("courseId").getAsInt();
        boolean owned = owned(s, u, courseId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resourceId", rid);
        m.put("liveCourseResourceId", rid);
        m.put("resourceTitle", l.get("resourceTitle").getAsString());
        m.put("liveTitle", l.get("resourceTitle").getAsString());
        m.put("courseId", courseId);
        m.put("courseName", c.get("courseName").getAsString());
        m.put("courseAttributeType", LIVE);
        m.put("liveStartTime", Server.time(start(s, l)));
        m.put("liveEndTime", Server.time(end(s, l)));
        m.put("resourceDuration", l.get("minutes").getAsInt() * 60);
        m.put("lecturerName", c.get("lecturerName").getAsString());
        m.put("lecturerHeadPic", c.get("lecturerHeadPic").getAsString());
        m.put("courseLiveType", liveType(s, l));
        m.put("playbackType", playbackType(l));
        m.put("playbackStatus", liveType(s, l) == -1 ? 3 : 0);
        m.put("playbackVideoId", liveType(s, l) == -1 ? "pb" + rid : "");
        m.put("oldPlaybackVideoId", liveType(s, l) == -1 && playbackType(l) == 2 ? "pb" + rid : "");
        m.put("channelId", Integer.parseInt(l.get("channelId").getAsString()));
        m.put("remindFlag", u != null && reminders(s, u.userId).contains(rid));
        m.put("saleType", c.get("saleType").getAsInt());
        m.put("powerType", owned || c.get("saleType").getAsInt() == 1 ? 1 : 2);
        m.put("courseBuyFlag", owned);
        m.put("buyFlag", owned);
        m.put("viewerNum", viewers(s, rid));
        m.put("majorId", c.get("majorId").getAsInt());
        m.put("majorName", majorName(s, c.get("majorId").getAsInt()));
        return m;
    }

    /** Live lessons of the major that are on now or to come, soonest first. */
    static List<Map<String, Object>> liveResources(Server s, int majorId, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : courses(s)) {
            if (c.get("majorId").getAsInt() != majorId) continue;
            for (JsonObject l : list(c.get("lessons"))) if (l.has("startInMinutes") && liveType(s, l) != -1) out.add(liveItem(s, c, l, u));
        }
        out.sort(Comparator.comparing(m -> (String) m.get("liveStartTime")));
        return out;
    }

    private static Map<String, Object> recommendItem(Map<String, Object> item, int type, int id, String nameKey, String priceKey) {
        Map<String, Object> m = new LinkedHashMap<>(item);
        m.put("courseAttributeType", type);
        m.put("courseId", id);
        m.put("courseName", item.get(nameKey));
        m.put("coursePrice", item.get(priceKey));
        m.putIfAbsent("coverKey", item.getOrDefault("posterKey", ""));
        m.putIfAbsent("beginTime", "");
        m.putIfAbsent("classCourseType", 0);
        m.putIfAbsent("courseNum", 1);
        m.putIfAbsent("lessonNum", 0);
        m.putIfAbsent("teachingTypeList", List.of());
        return m;
    }

    /** Courses, classes, face-to-face classes and plans of the major. */
    static List<JsonObject> searchable(Server s, int majorId) {
        List<JsonObject> out = new ArrayList<>(goods(s, "plans", majorId));
        out.addAll(goods(s, "classes", majorId));
        for (JsonObject c : courses(s)) if (c.get("majorId").getAsInt() == majorId) out.add(c);
        out.addAll(goods(s, "offline", majorId));
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static <T> List<T> limit(List<T> l, int n) {
        return n <= 0 ? l : l.subList(0, Math.min(n, l.size()));
    }

    /** The app's page form: {total, pages, pageNum, pageSize, emptyFlag, list}. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize, num = Math.max(1, pageNum);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("pages", (all.size() + size - 1) / size);
        m.put("pageNum", num);
        m.put("pageSize", size);
        m.put("emptyFlag", all.isEmpty());
        m.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
        return m;
    }

    static void fail(String msg) {
        throw new Server.Fail(Server.ERROR, msg);
    }
}
