// Stand-in for the app's own HTTP server: course study - my courses and learning statistics, the
// study calendar, course detail and catalogue, claiming free courses, lesson play parameters for
// the player stand-in, watch progress and study time, course notes and Q&A with likes, the
// stage-test notice, picture upload, short links for sharing, the steps of skill lessons.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import stubs.server.Accounts.User;

import static stubs.server.CatalogueRoutes.CLASS;
import static stubs.server.CatalogueRoutes.fail;
import static stubs.server.CatalogueRoutes.ints;
import static stubs.server.CatalogueRoutes.list;
import static stubs.server.CatalogueRoutes.owned;
import static stubs.server.Server.ok;

public class StudyRoutes implements Route {

    /** A note (question false) or a question with its teacher's reply, as users wrote them. */
    static class Post {
        int id, userId, courseId, sourceId, type, position, baseLikes;
        String nickName, avatar, sourceName, content, pictures = "", reply = "", time;
        boolean share = true, question;
        final Set<Integer> likers = ConcurrentHashMap.newKeySet();
    }

    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> links = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> notified = new ConcurrentHashMap<>();

    @Override
    public void register(Server s) {
        s.get("/app/course/user/statistics", r -> {
            Map<String, Integer> days = days(s, r.user().userId);
            int total = 0, keep = 0;
            for (int v : days.values()) total += v;
            LocalDate d = LocalDate.now();
            if (!days.containsKey(d.toString())) d = d.minusDays(1);
            while (days.containsKey(d.toString())) {
                keep++;
                d = d.minusDays(1);
            }
            return ok(Map.of("todayLearnDuration", days.getOrDefault(LocalDate.now().toString(), 0) / 60, "keepLearnDay", keep, "totalLearnDuration", total / 3600));
        });
        s.get("/app/study/course/new/query", r -> ok(myCourses(s, r.user())));
        s.post("/app/course/live/calendar/query", r -> {
            User u = r.user();
            LocalDate from = LocalDate.parse(r.str("startDate").substring(0, 10)), to = LocalDate.parse(r.str("endDate").substring(0, 10));
            if (to.isBefore(from) || from.plusDays(62).isBefore(to)) fail("日期范围错误");
            List<Object> out = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                List<Object> lives = new ArrayList<>();
                for (JsonObject c : CatalogueRoutes.courses(s)) {
                    for (JsonObject l : list(c.get("lessons"))) {
                        if (!l.has("startInMinutes") || !Server.time(CatalogueRoutes.start(s, l)).startsWith(d.toString())) continue;
                        if (!owned(s, u, c.get("courseId").getAsInt()) && !CatalogueRoutes.reminders(s, u.userId).contains(l.get("resourceId").getAsInt())) continue;
                        Map<String, Object> m = CatalogueRoutes.liveItem(s, c, l, u);
                        int[] p = progress(s, u.userId).get(l.get("resourceId").getAsInt());
                        m.put("userWatchPosition", p == null ? 0 : p[0]);
                        m.put("completedFlag", p != null && p[0] * 10 >= (Integer) m.get("resourceDuration") * 9);
                        m.put("courseClassId", 0);
                        lives.add(m);
                    }
                }
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("liveDate", d.toString());
                day.put("liveCourseCount", lives.size());
                day.put("haveLiveCourseFlag", !lives.isEmpty());
                day.put("liveList", r.bool("queryDetailFlag") ? lives : List.of());
                out.add(day);
            }
            return ok(out);
        });
        s.post("/app/study/course/new/detail/query", r -> ok(detail(s, viewer(r), r.integer("courseId", 0), r.integer("courseAttributeType", 1))));
        s.post("/app/study/course/new/directory/query", r -> ok(directory(s, viewer(r), r.integer("courseId", 0), r.integer("courseAttributeType", 1))));
        s.get("/app/course/user/fetch/free", r -> {
            User u = r.user();
            int id = Integer.parseInt(r.query.getOrDefault("courseId", "0"));
            JsonObject g = CatalogueRoutes.anyGoods(s, id);
            if (g == null) fail("课程不存在");
            int sale = g.get("saleType").getAsInt();
            if (sale == 2 && !owned(s, u, id)) fail("该课程需购买后学习");
            if (sale == 3 && !owned(s, u, id)) fail("该课程需使用兑换码领取");
            if (sale == 1) CatalogueRoutes.claimed(s, u.userId).add(id);
            return ok(null);
        });
        s.post("/app/study/course/watch", r -> {
            int rid = r.integer("resourceId", 0);
            JsonObject[] cl = CatalogueRoutes.lesson(s, rid);
            if (cl == null) fail("课程资源不存在");
            return ok(playInfo(s, viewer(r), r.integer("sourceCourseAttributeType", CatalogueRoutes.type(cl[0])), r.integer("sourceCourseId", cl[0].get("courseId").getAsInt()), rid));
        });
        s.post("/app/course/record/log/add", r -> {
            User u = r.user();
            JsonObject[] cl = CatalogueRoutes.lesson(s, r.integer("resourceId", 0));
            if (cl == null) fail("课程资源不存在");
            int seconds = Math.max(0, Math.min(3600, r.integer("studySeconds", 0)));
            int[] p = progress(s, u.userId).computeIfAbsent(r.integer("resourceId", 0), k -> new int[4]);
            p[0] = Math.max(0, r.integer("playedPosition", p[0]));
            p[1] += seconds;
            p[2] = s.<AtomicInteger>shared("watchSeq", AtomicInteger::new).incrementAndGet();
            p[3] = (int) LocalDate.now().toEpochDay();
            days(s, u.userId).merge(LocalDate.now().toString(), seconds, Integer::sum);
            return ok(null);
        });
        // An empty reply means this device still holds the login; an ended login answers 14004.
        s.post("/app/user/watch/verify", r -> {
            r.user();
            return ok("");
        });
        s.get("/app/external/company/byMajor", r -> {
            JsonObject m = HomeRoutes.majorItem(s, r.intParam(0));
            if (m == null) fail("专业不存在");
            return ok(Map.of("companyId", m.getAsJsonObject("externalCompany").get("companyId").getAsInt(), "parentMajorId", HomeRoutes.parentOf(s, r.intParam(0)), "majorName", m.get("majorName").getAsString()));
        });
        s.get("/app/course/stageTestPaper/notify/query", r -> ok(stageNotice(s, r.user(), false)));
        s.get("/app/course/stageTestPaper/notify/read", r -> ok(stageNotice(s, r.user(), true)));
        // Notes: likeType 1 on notes, 2 on answered questions.
        s.post("/app/user/notes/add", r -> ok(add(s, r, false).id));
        s.post("/app/user/question/add", r -> ok(add(s, r, true).id));
        s.post("/app/user/notes/course/new/query", r -> courseList(s, r, false));
        s.post("/app/user/question/new/query", r -> courseList(s, r, true));
        s.post("/app/user/notes/likes", r -> {
            User u = r.user();
            Post p = post(s, r.integer("sourceId", 0), r.integer("likeType", 1) == 2);
            if (!p.likers.remove(u.userId)) p.likers.add(u.userId);
            return ok(p.baseLikes + p.likers.size());
        });
        s.get("/app/user/notes/delete", r -> ok(posts(s).remove(mine(s, r, false))));
        s.get("/app/user/question/new/delete", r -> ok(posts(s).remove(mine(s, r, true))));
        s.post("/app/user/notes/update", r -> {
            Post p = mine(s, r, false);
            p.content = content(r);
            return ok(null);
        });
        s.get("/app/user/notes/share", r -> {
            mine(s, r, false).share = true;
            return ok(null);
        });
        s.get("/app/user/notes/update/shareFlag", r -> {
            mine(s, r, false).share = Boolean.parseBoolean(r.param(1)) || "1".equals(r.param(1));
            return ok(null);
        });
        // The older note and answer lists: {list, total}.
        s.post("/app/user/notes/query", r -> {
            User u = r.user();
            int source = r.integer("sourceId", 0);
            return ok(page(s, u, false, p -> p.userId == u.userId && (source == 0 || p.sourceId == source) && matches(p, r.str("content")), r));
        });
        s.post("/app/user/notes/share/query", r -> {
            Set<Integer> ids = resourceIds(s, r.integer("courseId", 0), 0);
            return ok(page(s, viewer(r), false, p -> p.share && ids.contains(p.sourceId), r));
        });
        s.post("/app/user/question/query", r -> {
            User u = viewer(r);
            int source = r.integer("sourceId", 0);
            Set<Integer> ids = source != 0 ? Set.of(source) : resourceIds(s, r.integer("courseId", 0), 0);
            return ok(page(s, u, true, p -> ids.contains(p.sourceId) && (!r.bool("myOwn") || u != null && p.userId == u.userId), r));
        });
        s.post("/common/file/upload", r -> {
            r.user();
            Object[] file = multipartFile(r);
            String key = "upload/" + r.intParam(0) + "/" + (uploads.size() + 1) + "-" + file[0];
            uploads.put(key, (byte[]) file[1]);
            return ok(Map.of("fileKey", key, "fileUrl", s.baseUrl() + "/files/" + key));
        });
        s.get("/files/upload", r -> {
            byte[] b = uploads.get("upload/" + r.rest());
            if (b == null) throw new Server.Fail(404, "文件不存在");
            return b;
        });
        // The skills host: the steps of the skill lessons with where each starts in the video (s).
        s.get("/prod-3d-skill-practice-contents.json", r -> s.data("skills").toString());
        s.post("/common/shortUrl/generate", r -> {
            String url = r.str("longUrl");
            if (url == null || !url.matches("https?://.+")) fail("链接无效");
            String code = Integer.toString(Math.abs(url.hashCode()), 36);
            links.put(code, url);
            return ok(s.baseUrl() + "/s/" + code);
        });
        s.get("/s", r -> {
            String url = links.get(r.param(0));
            if (url == null) throw new Server.Fail(404, "链接不存在");
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + url + "\"></head><body><a href=\"" + url + "\">" + url + "</a></body></html>";
        });
    }

    // ---- state ----

    /** userId to (resourceId to {watched position s, study seconds, order of last report, its epoch day}). */
    static Map<Integer, Map<Integer, int[]>> progress(Server s) {
        return s.shared("watchProgress", ConcurrentHashMap::new);
    }

    static Map<Integer, int[]> progress(Server s, int userId) {
        return progress(s).computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
    }

    /** The user's study seconds per day (yyyy-MM-dd). */
    static Map<String, Integer> days(Server s, int userId) {
        Map<Integer, Map<String, Integer>> m = s.shared("studyDays", ConcurrentHashMap::new);
        return m.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
    }

    /** Notes and questions; other students' ones come from the data. */
    static List<Post> posts(Server s) {
        return s.shared("coursePosts", () -> {
            List<Post> l = new CopyOnWriteArrayList<>();
            int n = 0;
            for (String kind : new String[]{"notes", "answers"}) {
                for (JsonObject o : list(CatalogueRoutes.cat(s).get(kind))) {
                    Post p = new Post();
                    JsonObject[] cl = CatalogueRoutes.lesson(s, o.get("resourceId").getAsInt());
                    p.id = 100 + l.size();
                    p.question = kind.equals("answers");
                    p.nickName = o.get("nickName").getAsString();
                    p.avatar = s.baseUrl() + "/files/avatar-" + Math.abs(p.nickName.hashCode()) + ".png";
                    p.courseId = cl[0].get("courseId").getAsInt();
                    p.sourceId = o.get("resourceId").getAsInt();
                    p.sourceName = cl[1].get("resourceTitle").getAsString();
                    p.type = CatalogueRoutes.type(cl[0]);
                    p.position = o.get("position").getAsInt();
                    p.content = o.get("content").getAsString();
                    p.reply = p.question ? o.get("reply").getAsString() : "";
                    p.baseLikes = o.get("likes").getAsInt();
                    p.time = Server.time(s.at(-60 * 24 * ++n));
                    l.add(p);
                }
            }
            return l;
        });
    }

    static Post post(Server s, int id, boolean question) {
        for (Post p : posts(s)) if (p.id == id && p.question == question) return p;
        throw new Server.Fail(Server.ERROR, question ? "问题不存在" : "笔记不存在");
    }

    private static Post mine(Server s, Request r, boolean question) {
        User u = r.user();
        Post p = post(s, r.str("notesId") != null ? r.integer("notesId", 0) : r.intParam(0), question);
        if (p.userId != u.userId) fail("只能修改自己的" + (question ? "问题" : "笔记"));
        return p;
    }

    private static String content(Request r) {
        String c = r.str("content");
        if (c == null || c.isBlank()) fail("内容不能为空");
        if (c.length() > 500) fail("内容不能超过500字");
        return c.trim();
    }

    private static Post add(Server s, Request r, boolean question) {
        User u = r.user();
        JsonObject[] cl = CatalogueRoutes.lesson(s, r.integer("sourceId", 0));
        if (cl == null) fail("请选择课程资源");
        Post p = new Post();
        p.content = content(r);
        p.question = question;
        p.userId = u.userId;
        p.nickName = u.nickName;
        p.avatar = u.avatarUrl;
        p.courseId = cl[0].get("courseId").getAsInt();
        p.sourceId = cl[1].get("resourceId").getAsInt();
        p.sourceName = r.str("sourceName") == null || r.str("sourceName").isEmpty() ? cl[1].get("resourceTitle").getAsString() : r.str("sourceName");
        p.type = r.integer(question ? "userQuestionType" : "notesType", CatalogueRoutes.type(cl[0]));
        p.position = r.integer("playedPosition", 0);
        p.share = question || r.bool("shareFlag");
        List<String> pics = new ArrayList<>();
        if (r.body.has("questionPictureList") && r.body.get("questionPictureList").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("questionPictureList")) pics.add(s.baseUrl() + "/files/" + e.getAsString());
        }
        p.pictures = String.join(",", pics);
        p.time = Server.time(System.currentTimeMillis());
        synchronized (StudyRoutes.class) {
            p.id = 100 + posts(s).size();
            for (Post o : posts(s)) p.id = Math.max(p.id, o.id + 1);
            posts(s).add(p);
        }
        return p;
    }

    private static boolean matches(Post p, String content) {
        return content == null || content.isEmpty() || p.content.contains(content) || p.sourceName.contains(content);
    }

    static Map<String, Object> item(Post p, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(p.question ? "userQuestionId" : "notesId", p.id);
        m.put("userId", p.userId);
        m.put("nickName", p.nickName);
        m.put("avatarKey", p.avatar);
        m.put("content", p.content);
        m.put("createTime", p.time);
        m.put("courseId", p.courseId);
        m.put("sourceId", p.sourceId);
        m.put("sourceName", p.sourceName);
        m.put(p.question ? "userQuestionType" : "notesType", p.type);
        m.put("playedPosition", p.position);
        m.put("likesNumber", p.baseLikes + p.likers.size());
        m.put("likeFlag", u != null && p.likers.contains(u.userId));
        m.put("shareFlag", p.share);
        if (p.question) {
            m.put("questionPictures", p.pictures);
            m.put("replyContent", p.reply);
            m.put("replyPictures", "");
        }
        return m;
    }

    private static Map<String, Object> page(Server s, User u, boolean question, Predicate<Post> which, Request r) {
        List<Object> all = new ArrayList<>();
        List<Post> l = new ArrayList<>(posts(s));
        Collections.reverse(l);
        for (Post p : l) if (p.question == question && which.test(p)) all.add(item(p, u));
        return CatalogueRoutes.page(all, r.integer("pageNum", 1), r.integer("pageSize", 10));
    }

    /**
     * The course page's lists: {pageResultList, resourceNotesList | resourceQuestionList}. With a
     * sourceId the current lesson's posts come first and the page holds the rest of the course.
     * Without a course (the Mine pages) the user's own posts of all courses are listed.
     */
    private static Object courseList(Server s, Request r, boolean question) {
        User u = r.user();
        int courseId = r.integer("courseId", 0), source = r.integer("sourceId", 0);
        Set<Integer> ids = courseId == 0 ? null : resourceIds(s, courseId, r.integer("courseAttributeType", 0));
        boolean own = r.bool("myOwn") || courseId == 0;
        Predicate<Post> base = p -> (ids == null || ids.contains(p.sourceId)) && matches(p, r.str("content"))
                && (own ? p.userId == u.userId : question || p.share || p.userId == u.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageResultList", page(s, u, question, base.and(p -> p.sourceId != source || source == 0), r));
        List<Object> current = new ArrayList<>();
        for (Post p : posts(s)) if (source != 0 && p.question == question && p.sourceId == source && base.test(p)) current.add(item(p, u));
        m.put(question ? "resourceQuestionList" : "resourceNotesList", current);
        return ok(m);
    }

    // ---- courses ----

    /** A token that is sent must be valid; without one the caller is a guest. */
    static User viewer(Request r) {
        return r.token().isEmpty() ? null : r.user();
    }

    /** The course and lesson pairs of a course, or of every course of a class (type 3). */
    static List<JsonObject[]> lessons(Server s, int id, int type) {
        List<JsonObject[]> out = new ArrayList<>();
        List<Integer> courseIds = type == CLASS ? ints(CatalogueRoutes.goodsById(s, "classes", id), "courses") : List.of(id);
        for (int c : courseIds) {
            JsonObject course = CatalogueRoutes.course(s, c);
            if (course == null) fail("课程不存在");
            for (JsonObject l : list(course.get("lessons"))) out.add(new JsonObject[]{course, l});
        }
        return out;
    }

    static Set<Integer> resourceIds(Server s, int id, int type) {
        Set<Integer> out = new java.util.HashSet<>();
        JsonObject g = CatalogueRoutes.anyGoods(s, id);
        if (g == null) return out;
        for (JsonObject[] cl : lessons(s, id, g.has("courseClassId") ? CLASS : 1)) out.add(cl[1].get("resourceId").getAsInt());
        return out;
    }

    static int duration(JsonObject l) {
        return l.has("duration") ? l.get("duration").getAsInt() : l.get("minutes").getAsInt() * 60;
    }

    /** The lesson the user last reported on among these, or null. */
    static JsonObject[] lastWatched(Server s, User u, List<JsonObject[]> lessons) {
        JsonObject[] last = null;
        int seq = 0;
        for (JsonObject[] cl : lessons) {
            int[] p = u == null ? null : progress(s, u.userId).get(cl[1].get("resourceId").getAsInt());
            if (p != null && p[2] > seq) {
                seq = p[2];
                last = cl;
            }
        }
        return last;
    }

    static Map<String, Object> detail(Server s, User u, int id, int type) {
        JsonObject g = type == CLASS ? CatalogueRoutes.goodsById(s, "classes", id) : CatalogueRoutes.course(s, id);
        if (g == null || type != CLASS && !g.has("courseId")) fail("课程不存在");
        Map<String, Object> item = type == CLASS ? CatalogueRoutes.classItem(s, g, u) : CatalogueRoutes.courseItem(s, g, u);
        List<JsonObject[]> lessons = lessons(s, id, type);
        JsonObject[] last = lastWatched(s, u, lessons);
        JsonObject[] current = last != null ? last : lessons.isEmpty() ? null : lessons.get(0);
        List<Object> lecturers = new ArrayList<>();
        for (JsonObject[] cl : lessons) {
            Object l = CatalogueRoutes.lecturer(s, cl[0].get("lecturerName").getAsString());
            if (!lecturers.contains(l)) lecturers.add(l);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", id);
        m.put("courseName", CatalogueRoutes.name(g));
        m.put("saleType", g.get("saleType").getAsInt());
        m.put("coursePrice", g.get("price").getAsInt());
        m.put("crossPrice", g.get("crossPrice").getAsInt());
        m.put("buyFlag", item.get("buyFlag"));
        m.put("beginTime", item.get("beginTime"));
        m.put("coverKey", type == CLASS ? g.get("posterUrl").getAsString() : g.get("coverUrl").getAsString());
        m.put("courseIntro", g.get("intro").getAsString());
        m.put("description", "<p>" + g.get("intro").getAsString() + "</p>");
        // A course that is itself a stage test (flagged in the data) opens the stage exam page.
        m.put("testPaperFlag", g.has("testPaperFlag") && g.get("testPaperFlag").getAsBoolean());
        m.put("playbackType", current == null ? 2 : CatalogueRoutes.playbackType(current[1]));
        m.put("classCourseType", type == CLASS ? item.get("classCourseType") : 0);
        m.put("majorId", g.get("majorId").getAsInt());
        m.put("majorName", CatalogueRoutes.majorName(s, g.get("majorId").getAsInt()));
        m.put("outlineYear", CatalogueRoutes.year(s));
        m.put("offlineDay", 0);
        m.put("courseLecturerList", lecturers);
        m.put("userShareGoodsRecordList", List.of());
        m.put("firstResourceFlag", last == null);
        m.put("currentCourseId", current == null ? 0 : current[0].get("courseId").getAsInt());
        m.put("currentResourceId", current == null ? 0 : current[1].get("resourceId").getAsInt());
        m.put("currentResourceAttributeType", current == null ? 0 : current[1].get("resourceAttributeType").getAsInt());
        m.put("currentResourceTitle", current == null ? "" : current[1].get("resourceTitle").getAsString());
        m.put("courseSetting", Map.of("settingId", id, "sharePosterEnableFlag", true, "shareUnlockEnableFlag", false, "shareUnlockNum", 0,
                "sharePoster", m.get("coverKey"), "sharePosterUrl", m.get("coverKey")));
        return m;
    }

    /** The catalogue: one root per course (a class has several), lessons under it. */
    static List<Object> directory(Server s, User u, int id, int type) {
        boolean topOwned = owned(s, u, id);
        List<JsonObject[]> lessons = lessons(s, id, type);
        JsonObject[] last = lastWatched(s, u, lessons);
        Map<Integer, Map<String, Object>> roots = new LinkedHashMap<>();
        for (JsonObject[] cl : lessons) {
            JsonObject c = cl[0], l = cl[1];
            int courseId = c.get("courseId").getAsInt(), rid = l.get("resourceId").getAsInt();
            boolean live = l.has("startInMinutes"), bought = topOwned || owned(s, u, courseId);
            int[] p = u == null ? null : progress(s, u.userId).get(rid);
            boolean done = p != null && p[0] * 10 >= duration(l) * 9;
            Map<String, Object> root = roots.computeIfAbsent(courseId, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("courseId", courseId);
                m.put("courseName", c.get("courseName").getAsString());
                m.put("courseAttributeType", CatalogueRoutes.type(c));
                m.put("rootType", type);
                m.put("courseSort", roots.size() + 1);
                m.put("lecturerName", c.get("lecturerName").getAsString());
                m.put("resourceNum", 0);
                m.put("completedResourceNum", 0);
                m.put(live ? "liveDirectoryList" : "videoDirectoryList", new ArrayList<>());
                return m;
            });
            Map<String, Object> lec = CatalogueRoutes.lecturer(s, c.get("lecturerName").getAsString());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resourceId", rid);
            m.put("resourceTitle", l.get("resourceTitle").getAsString());
            m.put("resourceAttributeType", l.get("resourceAttributeType").getAsInt());
            m.put("resourceSelfType", l.get("resourceAttributeType").getAsInt());
            m.put("topCourseId", id);
            m.put("topCourseAttributeType", type);
            m.put("courseId", courseId);
            m.put("sort", ((List<?>) root.get(live ? "liveDirectoryList" : "videoDirectoryList")).size() + 1);
            m.put("videoId", live ? "pb" + rid : l.get("videoId").getAsString());
            m.put("lecturerName", lec.get("lecturerName"));
            m.put("lecturerHeadPic", lec.get("lecturerHeadPic"));
            m.put("lecturerDefaultPhoto", lec.get("lecturerDefaultPhoto"));
            m.put("duration", duration(l));
            m.put("auditionDuration", l.has("auditionDuration") ? l.get("auditionDuration").getAsInt() : 0);
            if (live) {
                m.put("liveStartTime", Server.time(CatalogueRoutes.start(s, l)));
                m.put("liveEndTime", Server.time(CatalogueRoutes.end(s, l)));
                m.put("courseLiveType", CatalogueRoutes.liveType(s, l));
                m.put("playbackStatus", CatalogueRoutes.liveType(s, l) == -1 ? 3 : 0);
            }
            m.put("playbackType", CatalogueRoutes.playbackType(l));
            m.put("saleType", c.get("saleType").getAsInt());
            m.put("auditionFlag", l.get("auditionFlag").getAsBoolean());
            m.put("publicFlag", false);
            m.put("buyFlag", bought);
            m.put("completedFlag", done);
            m.put("videoFlag", !live);
            m.put("lastWatchFlag", last != null && last[1] == l);
            JsonObject practice = courseSet(s, "coursePractice", rid), test = courseSet(s, "coursePapers", rid);
            m.put("exerciseFlag", practice != null);
            if (practice != null) m.put("exerciseList", List.of(exerciseGroup(practice)));
            if (test != null) m.put("questionPaper", paper(test));
            m.put("handoutFlag", l.has("handout"));
            if (l.has("handout")) m.put("handoutList", List.of(handout(l)));
            m.put("downloadStatus", 0);
            m.put("downloadProgress", 0);
            m.put("fileSize", Math.round(duration(l) * 5) / 100.0); // MB, as the downloader reads it
            @SuppressWarnings("unchecked") List<Object> items = (List<Object>) root.get(live ? "liveDirectoryList" : "videoDirectoryList");
            items.add(m);
            root.merge("resourceNum", 1, (a, b) -> (Integer) a + 1);
            if (done) root.merge("completedResourceNum", 1, (a, b) -> (Integer) a + 1);
        }
        for (Map<String, Object> root : roots.values()) root.put("learnProgress", (Integer) root.get("completedResourceNum") * 100 / Math.max(1, (Integer) root.get("resourceNum")));
        return new ArrayList<>(roots.values());
    }

    static Map<String, Object> handout(JsonObject l) {
        JsonObject h = l.getAsJsonObject("handout");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resourceFileId", h.get("resourceFileId").getAsInt());
        m.put("fileName", h.get("fileName").getAsString());
        m.put("originFileName", h.get("fileName").getAsString());
        m.put("fileUrl", h.get("fileUrl").getAsString());
        m.put("fileFormat", h.get("fileFormat").getAsString());
        m.put("fileSize", Math.round(h.get("fileSize").getAsDouble() / 10485.76) / 100.0);
        m.put("downloadStatus", 0);
        m.put("downloadProgress", 0);
        return m;
    }

    /**
     * A lesson's practice set and stage-test paper come from the question data ("coursePractice",
     * "coursePapers" by resource id), which the exercise engine also answers from; null if none.
     */
    static JsonObject courseSet(Server s, String kind, int resourceId) {
        JsonObject q = s.data("questions").getAsJsonObject();
        for (JsonObject o : list(q.get(kind))) if (o.get("resourceId").getAsInt() == resourceId) return o;
        return null;
    }

    static int practiceNum(Server s, int resourceId) {
        JsonObject p = courseSet(s, "coursePractice", resourceId);
        return p == null ? 0 : p.getAsJsonArray("questions").size();
    }

    static Map<String, Object> exerciseGroup(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", p.get("resourceId").getAsInt());
        m.put("groupName", p.get("groupName").getAsString());
        m.put("questionNum", p.getAsJsonArray("questions").size());
        m.put("completedFlag", false);
        return m;
    }

    static Map<String, Object> paper(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("questionPaperId", p.get("questionPaperId").getAsInt());
        m.put("questionPaperName", p.get("questionPaperName").getAsString());
        m.put("questionNum", p.getAsJsonArray("questions").size());
        m.put("resourceId", p.get("resourceId").getAsInt());
        m.put("resourceAttributeType", p.get("resourceAttributeType").getAsInt());
        m.put("completedFlag", false);
        m.put("userPosition", 0);
        return m;
    }

    /**
     * What the player needs to play a lesson (an empty playAuth plays playUrl). A lesson of a
     * course that must be bought or claimed plays only as a trial lesson; a live lesson only once
     * it is over, as its replay.
     */
    static Map<String, Object> playInfo(Server s, User u, int topType, int topId, int rid) {
        JsonObject[] cl = CatalogueRoutes.lesson(s, rid);
        if (cl == null) fail("课程资源不存在");
        JsonObject c = cl[0], l = cl[1];
        int courseId = c.get("courseId").getAsInt(), sale = c.get("saleType").getAsInt();
        boolean bought = owned(s, u, courseId) || owned(s, u, topId), audition = l.get("auditionFlag").getAsBoolean();
        if (!bought && sale != 1 && !audition) fail(sale == 3 ? "您未领取当前课程,领取后即可观看~" : "您未购买当前课程,购买后即可观看~");
        boolean live = l.has("startInMinutes");
        if (live && CatalogueRoutes.liveType(s, l) != -1) fail("直播尚未结束，暂无回放");
        List<JsonObject[]> order;
        try {
            order = lessons(s, topId, topType);
        } catch (Server.Fail f) {
            order = lessons(s, courseId, 1);
        }
        int next = 0;
        for (int i = 0; i < order.size() - 1; i++) if (order.get(i)[1].get("resourceId").getAsInt() == rid) next = order.get(i + 1)[1].get("resourceId").getAsInt();
        int[] p = u == null ? null : progress(s, u.userId).get(rid);
        Map<String, Object> lec = CatalogueRoutes.lecturer(s, c.get("lecturerName").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("playAuth", "");
        m.put("videoId", live ? "pb" + rid : l.get("videoId").getAsString());
        // A trial lesson of a course the user does not own plays only its trial part.
        int preview = !bought && sale != 1 && l.has("auditionDuration") ? l.get("auditionDuration").getAsInt() : 0;
        m.put("playUrl", l.get("playUrl").getAsString() + (preview > 0 ? "?preview=" + preview : ""));
        m.put("resourceId", rid);
        m.put("resourceAttributeType", l.get("resourceAttributeType").getAsInt());
        m.put("resourceTitle", l.get("resourceTitle").getAsString());
        m.put("resourceVideoPicUrl", c.get("coverUrl").getAsString());
        m.put("resourceDuration", duration(l));
        m.put("userWatchPosition", p == null ? 0 : p[0]);
        m.put("nextResourceId", next);
        m.put("courseId", courseId);
        m.put("courseName", c.get("courseName").getAsString());
        m.put("courseSaleType", sale);
        m.put("auditionFlag", audition);
        m.put("boughtFlag", bought);
        m.put("publicFlag", false);
        m.put("lecturerName", lec.get("lecturerName"));
        m.put("lecturerHeadPic", lec.get("lecturerHeadPic"));
        m.put("lecturerPhotoUrl", lec.get("lecturerHeadPic"));
        m.put("viewNum", CatalogueRoutes.viewers(s, rid));
        m.put("exerciseQuestionNum", practiceNum(s, rid));
        m.put("finishedExerciseQuestionNum", 0);
        m.put("resourceFileUrl", l.has("handout") ? l.getAsJsonObject("handout").get("fileUrl").getAsString() : "");
        m.put("liveStartTime", live ? Server.time(CatalogueRoutes.start(s, l)) : null);
        m.put("liveEndTime", live ? Server.time(CatalogueRoutes.end(s, l)) : null);
        return m;
    }

    /**
     * A lesson's media file tells the player its length (X-Content-Duration, seconds): the
     * lesson's duration, or the trial part of it that a trial play address names (?preview=).
     */
    static void mediaLength(Server s, Request r) {
        String url = s.baseUrl() + "/files/" + r.rest();
        for (JsonObject c : CatalogueRoutes.courses(s)) {
            for (JsonObject l : list(c.get("lessons"))) {
                if (!url.equals(l.get("playUrl").getAsString())) continue;
                int preview = Integer.parseInt(r.query.getOrDefault("preview", "0"));
                r.replyHeader("X-Content-Duration", String.valueOf(preview > 0 ? Math.min(preview, duration(l)) : duration(l)));
            }
        }
    }

    /** The user's goods (bought or claimed), with plans holding their classes and courses. */
    private static Map<String, Object> myCourses(Server s, User u) {
        Set<Integer> mine = new java.util.LinkedHashSet<>(HomeRoutes.bought(s, u.userId));
        mine.addAll(CatalogueRoutes.claimed(s, u.userId));
        List<Object> plans = new ArrayList<>(), classes = new ArrayList<>(), courses = new ArrayList<>();
        List<Map<String, Object>> entries = new ArrayList<>();
        for (int id : mine) {
            JsonObject g = CatalogueRoutes.anyGoods(s, id);
            if (g == null || g.has("courseOfflineId")) continue;
            if (g.has("coursePlanId")) {
                List<Object> pc = new ArrayList<>(), pk = new ArrayList<>();
                for (int c : ints(g, "classes")) pk.add(mineEntry(s, u, c, CLASS, entries));
                for (int c : ints(g, "courses")) pc.add(mineEntry(s, u, c, 1, entries));
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("coursePlanId", id);
                p.put("planName", CatalogueRoutes.name(g));
                p.put("majorId", g.get("majorId").getAsInt());
                p.put("majorName", CatalogueRoutes.majorName(s, g.get("majorId").getAsInt()));
                p.put("createTime", Server.time(s.at(0)));
                p.put("planClassList", pk);
                p.put("planCourseList", pc);
                plans.add(p);
            } else if (g.has("courseClassId")) {
                classes.add(mineEntry(s, u, id, CLASS, entries));
            } else {
                courses.add(mineEntry(s, u, id, 1, entries));
            }
        }
        int best = 0;
        for (Map<String, Object> e : entries) best = Math.max(best, (Integer) e.remove("seq"));
        for (Map<String, Object> e : entries) e.put("lastFlag", best > 0 && best == (Integer) e.getOrDefault("lastSeq", 0));
        for (Map<String, Object> e : entries) e.remove("lastSeq");
        return Map.of("planList", plans, "classList", classes, "courseList", courses);
    }

    private static Map<String, Object> mineEntry(Server s, User u, int id, int type, List<Map<String, Object>> entries) {
        JsonObject g = type == CLASS ? CatalogueRoutes.goodsById(s, "classes", id) : CatalogueRoutes.course(s, id);
        List<JsonObject[]> lessons = lessons(s, id, type);
        int done = 0, seq = 0;
        for (JsonObject[] cl : lessons) {
            int[] p = progress(s, u.userId).get(cl[1].get("resourceId").getAsInt());
            if (p != null && p[0] * 10 >= duration(cl[1]) * 9) done++;
            if (p != null) seq = Math.max(seq, p[2]);
        }
        JsonObject[] last = lastWatched(s, u, lessons);
        JsonObject[] current = last != null ? last : lessons.get(0);
        Map<String, Object> lec = CatalogueRoutes.lecturer(s, lessons.get(0)[0].get("lecturerName").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", id);
        m.put("courseName", CatalogueRoutes.name(g));
        m.put("courseAttributeType", type == CLASS ? CLASS : CatalogueRoutes.type(g));
        m.put("coverKey", type == CLASS ? g.get("posterUrl").getAsString() : g.get("coverUrl").getAsString());
        m.put("lecturerName", lec.get("lecturerName"));
        m.put("lecturerDefaultPhoto", lec.get("lecturerDefaultPhoto"));
        m.put("lessonNum", lessons.size());
        m.put("learnProgress", done * 100 / lessons.size());
        m.put("outlineYear", CatalogueRoutes.year(s));
        m.put("createTime", Server.time(s.at(0)));
        JsonObject cl = current[1];
        m.put("resource", Map.of("resourceId", cl.get("resourceId").getAsInt(), "resourceTitle", cl.get("resourceTitle").getAsString(),
                "resourceAttribute", cl.get("resourceAttributeType").getAsInt(), "courseLiveType", cl.has("startInMinutes") ? CatalogueRoutes.liveType(s, cl) : 0));
        m.put("seq", seq);
        m.put("lastSeq", seq);
        entries.add(m);
        return m;
    }

    /** An owned course with a stage-test paper the user was not yet told of; read marks it told. */
    private Object stageNotice(Server s, User u, boolean read) {
        Set<Integer> told = notified.computeIfAbsent(u.userId, k -> ConcurrentHashMap.newKeySet());
        for (JsonObject c : CatalogueRoutes.courses(s)) {
            int id = c.get("courseId").getAsInt();
            if (told.contains(id) || !owned(s, u, id)) continue;
            for (JsonObject l : list(c.get("lessons"))) {
                if (courseSet(s, "coursePapers", l.get("resourceId").getAsInt()) == null) continue;
                if (read) told.add(id);
                return Map.of("courseId", id, "courseAttributeType", CatalogueRoutes.type(c));
            }
        }
        return null;
    }

    /** The part named "file" of a multipart body: {file name, bytes}. */
    private static Object[] multipartFile(Request r) {
        String type = String.valueOf(r.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) fail("请选择上传的文件");
        byte[] raw = r.raw, sep = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String marker = new String(sep, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(marker))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).matches("(?s).*name=\"file\".*")) continue;
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String name = fn.find() ? fn.group(1).replaceAll("[^\\w.-]", "_") : "file";
            String body = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (body.isEmpty()) fail("文件为空");
            return new Object[]{name.isEmpty() ? "file" : name, body.getBytes(StandardCharsets.ISO_8859_1)};
        }
        fail("请选择上传的文件");
        return null;
    }
}
