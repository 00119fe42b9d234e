// Stand-in for the app's own HTTP server: the question-bank hub - the centre's chapters, libraries
// and papers, high-frequency points, machine mock exams, practice records, favourites and wrong
// questions by set, course homework. Everything is counted from the user's stored work.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.QuestionBank.i;
import static stubs.server.QuestionBank.ints;
import static stubs.server.QuestionBank.m;
import static stubs.server.QuestionBank.objects;
import static stubs.server.QuestionBank.str;
import static stubs.server.Server.ok;

public class QuestionRoutes implements Route {

    @Override
    public void register(Server s) {
        s.get("/app/question/center/query", QuestionBank.with(s, (r, b) -> {
            int major = r.intParam(0), uid = uid(r);
            List<Object> chapters = new ArrayList<>(), libraries = new ArrayList<>(), papers = new ArrayList<>();
            for (JsonObject c : b.list("chapters")) {
                if (i(c, "majorId") != major) continue;
                int[] sum = new int[4];
                for (JsonObject sec : objects(c.getAsJsonArray("sections"))) {
                    QuestionBank.QSet set = b.set(QuestionBank.SECTION, i(sec, "sectionId"));
                    int[] p = b.progress(uid, set);
                    sum[0]++;
                    sum[1] += p[1];
                    sum[2] += b.leaves(set.ids).size();
                    sum[3] += p[0];
                }
                chapters.add(m("chapterId", i(c, "chapterId"), "chapterName", str(c, "chapterName"), "sectionNum", sum[0],
                        "doneSectionNum", sum[1], "questionNum", sum[2], "doneQuestionNum", sum[3]));
            }
            for (JsonObject l : b.list("libraries")) {
                if (i(l, "majorId") != major) continue;
                Map<String, Object> o = goods(s, b, l, uid, Wallet.LIBRARY, i(l, "libraryId"));
                int done = 0;
                for (JsonObject unit : objects(l.getAsJsonArray("units"))) done += b.progress(uid, b.set(QuestionBank.UNIT, i(unit, "unitId")))[1];
                o.putAll(m("libraryName", str(l, "libraryName"), "unitNum", l.getAsJsonArray("units").size(), "doneUnitNum", done,
                        "recordNumber", takers(b, QuestionBank.UNIT, unitIds(l))));
                libraries.add(o);
            }
            for (JsonObject p : b.list("papers")) {
                if (i(p, "majorId") != major) continue;
                int id = i(p, "examinationId");
                Map<String, Object> o = goods(s, b, p, uid, Wallet.PAPER, id);
                QuestionBank.Attempt a = b.attempt(uid, QuestionBank.PAPER, id);
                o.putAll(m("examinationName", str(p, "examinationName"), "completeExamFlag", a != null && a.submitted,
                        "examNum", b.results.stream().filter(x -> x.userId == uid && x.belongType == QuestionBank.PAPER && x.dataId == id).count()));
                papers.add(o);
            }
            return ok(m("chapterList", chapters, "libraryList", libraries, "examinationList", papers));
        }));
        s.post("/app/question/study/chapter/section/query", QuestionBank.with(s, (r, b) -> {
            JsonObject chapter = b.byId("chapters", "chapterId", r.integer("chapterId", 0));
            if (chapter == null) AccountRoutes.fail("章节不存在");
            return ok(children(b, r.user().userId, chapter.getAsJsonArray("sections"), QuestionBank.SECTION, "section"));
        }));
        s.post("/app/question/study/library/unit/query", QuestionBank.with(s, (r, b) -> {
            JsonObject library = b.byId("libraries", "libraryId", r.integer("libraryId", 0));
            if (library == null) AccountRoutes.fail("题库不存在");
            return ok(children(b, r.user().userId, library.getAsJsonArray("units"), QuestionBank.UNIT, "unit"));
        }));
        s.get("/app/question/library/detail", QuestionBank.with(s, (r, b) -> {
            JsonObject l = b.byId("libraries", "libraryId", r.intParam(0));
            if (l == null) AccountRoutes.fail("题库不存在");
            Accounts.User u = r.userOrNull();
            return ok(m("libraryId", i(l, "libraryId"), "libraryName", str(l, "libraryName"), "description", str(l, "description"),
                    "majorName", QuestionBank.majorName(s, i(l, "majorId")), "unitNum", l.getAsJsonArray("units").size(),
                    "sellPrice", l.get("sellPrice").getAsDouble(), "crossPrice", l.get("crossPrice").getAsDouble(),
                    "boughtFlag", u != null && Wallet.owns(s, u.userId, Wallet.LIBRARY, i(l, "libraryId"))));
        }));
        s.get("/app/question/point/queryChapter", QuestionBank.with(s, (r, b) -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : b.list("chapters")) {
                boolean has = b.list("points").stream().anyMatch(p -> i(p, "chapterId") == i(c, "chapterId"));
                if (i(c, "majorId") == r.intParam(0) && has) list.add(m("chapterId", i(c, "chapterId"), "chapterName", str(c, "chapterName")));
            }
            return ok(list);
        }));
        s.get("/app/question/point/query", QuestionBank.with(s, (r, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : b.list("points")) if (i(p, "chapterId") == r.intParam(0)) list.add(p);
            return ok(list);
        }));
        s.get("/app/point/select", QuestionBank.with(s, (r, b) -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : b.list("points")) {
                JsonObject c = b.byId("chapters", "chapterId", i(p, "chapterId"));
                if (i(c, "majorId") == r.intParam(0)) list.add(m("questionPointId", i(p, "questionPointId"), "pointTitle", str(p, "pointTitle")));
            }
            return ok(list);
        }));
        s.get("/app/exam/simulation/getMajorList", QuestionBank.with(s, (r, b) -> {
            Map<Integer, Map<String, Object>> tops = new java.util.LinkedHashMap<>();
            for (JsonObject sub : b.list("subjects")) {
                int major = i(sub, "majorId"), top = HomeRoutes.parentOf(s, major);
                Map<String, Object> t = tops.computeIfAbsent(top, k -> m("majorId", k, "majorName", QuestionBank.majorName(s, k), "children", new ArrayList<>()));
                @SuppressWarnings("unchecked") List<Object> kids = (List<Object>) t.get("children");
                Map<String, Object> kid = m("majorId", major, "majorName", QuestionBank.majorName(s, major));
                if (!kids.contains(kid)) kids.add(kid);
            }
            return ok(new ArrayList<>(tops.values()));
        }));
        s.get("/app/question/examination/subject/query", QuestionBank.with(s, (r, b) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sub : b.list("subjects")) {
                if (i(sub, "majorId") != r.intParam(0)) continue;
                sub.addProperty("shareQuestionRate", 0);
                sub.addProperty("shareOptionRate", 0);
                list.add(sub);
            }
            return ok(list);
        }));
        s.post("/app/examination/query/examination/random", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            JsonObject sub = b.byId("subjects", "subjectId", r.integer("subjectId", 0));
            if (sub == null) throw new Server.Fail(QuestionBank.NO_PAPER, "考试科目不存在");
            int id = b.draw(u.userId, sub, r.integer("examinationType", 1));
            QuestionBank.QSet set = b.set(QuestionBank.RANDOM, id);
            return ok(m("recordId", id, "subjectName", str(sub, "subjectName"), "majorName", QuestionBank.majorName(s, set.majorId),
                    "examTime", set.totalTime, "questionNumber", set.ids.size(), "examScore", b.totalPoints(set), "passStandardScore", set.passScore));
        }));
        s.post("/app/examination/query/record", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, major = r.integer("majorId", 0), type = r.integer("examinationType", 0);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : b.randoms.entrySet()) {
                QuestionBank.Attempt a = b.attempt(uid, QuestionBank.RANDOM, e.getKey());
                if (e.getValue()[0] != uid || a == null || !a.submitted || type != 0 && e.getValue()[2] != type || a.set.majorId != major) continue;
                long right = a.right.values().stream().filter(x -> x).count();
                list.add(0, m("recordId", e.getKey(), "dataId", e.getKey(), "recordTitle", a.set.name, "recordTime", Server.time(a.time),
                        "score", a.score, "rightRate", a.set.ids.isEmpty() ? 0 : Math.round(right * 1000f / a.set.ids.size()) / 10f));
            }
            return ok(MineRoutes.page(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        }));
        s.post("/app/examination/query/type/notBuy", QuestionBank.with(s, (r, b) -> {
            int uid = uid(r);
            List<Object> list = new ArrayList<>();
            for (JsonObject p : b.list("papers")) {
                if (i(p, "majorId") != r.integer("majorId", 0)) continue;
                int id = i(p, "examinationId");
                Map<String, Object> o = goods(s, b, p, uid, Wallet.PAPER, id);
                o.putAll(m("examinationName", str(p, "examinationName"), "recordNumber", takers(b, QuestionBank.PAPER, Set.of(id)),
                        "rankNumber", rank(b, uid, QuestionBank.PAPER, id)));
                list.add(o);
            }
            return ok(list);
        }));
        s.post("/app/user/learn/question/record/new/query", QuestionBank.with(s, (r, b) -> ok(records(b, r.user().userId, r.integer("majorId", 0)))));
        s.get("/app/user/learn/question/record/clear", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, major = r.intParam(0);
            b.attempts.values().removeIf(a -> a.userId == uid && a.set.majorId == major && a.set.belongType != QuestionBank.RANDOM);
            return ok(records(b, uid, major));
        }));
        s.get("/app/question/new/collect/chapter", QuestionBank.with(s, (r, b) -> ok(collected(b, r.user().userId, r.intParam(0), true))));
        s.get("/app/question/new/collect/library", QuestionBank.with(s, (r, b) -> ok(collected(b, r.user().userId, r.intParam(0), false))));
        s.get("/app/question/new/collect/examination", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId;
            Map<String, Integer> fav = QuestionBank.counts(b.favourites, uid), wrong = QuestionBank.counts(b.wrongs, uid);
            List<Object> list = new ArrayList<>();
            for (JsonObject p : b.list("papers")) {
                String key = QuestionBank.PAPER + "/" + i(p, "examinationId");
                if (i(p, "majorId") == r.intParam(0) && fav.containsKey(key)) {
                    list.add(m("examinationId", i(p, "examinationId"), "examinationName", str(p, "examinationName"), "collectNum", fav.get(key), "wrongNum", wrong.getOrDefault(key, 0)));
                }
            }
            return ok(list);
        }));
        s.post("/app/question/new/collect/homework", QuestionBank.with(s, (r, b) -> homeworkFavourites(s, b, r)));
        s.get("/app/question/user/wrong/catalog", QuestionBank.with(s, (r, b) -> ok(wrongCatalog(s, b, r.user().userId, r.intParam(0), r.intParam(1)))));
        s.get("/app/study/course/resource/question", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId;
            List<Object> list = new ArrayList<>();
            for (JsonObject p : b.list("coursePapers")) {
                JsonObject c = b.course(i(p, "courseId"));
                if (c != null && (i(c, "saleType") == 1 || Wallet.owns(s, uid, i(c, "courseAttributeType"), i(c, "courseId")))) list.add(paper(b, uid, p));
            }
            return ok(list);
        }));
        s.post("/app/study/course/new/question/query", QuestionBank.with(s, (r, b) -> {
            JsonObject c = b.course(r.integer("courseId", 0));
            if (c == null) AccountRoutes.fail("课程不存在");
            int uid = r.user().userId;
            List<Object> resources = new ArrayList<>(), papers = new ArrayList<>();
            int sort = 0;
            for (JsonObject l : objects(c.getAsJsonArray("lessons"))) {
                sort++;
                Map<String, Object> res = resource(b, uid, c, l, sort);
                if (res != null) resources.add(res);
                // The lessons' stage tests are listed apart, as the papers of the course.
                if (res != null && res.containsKey("questionPaper")) papers.add(res.get("questionPaper"));
            }
            return ok(m("courseList", List.of(m("courseId", i(c, "courseId"), "courseName", str(c, "courseName"), "resourceList", resources)),
                    "questionPaperList", papers));
        }));
        s.get("/app/study/course/resource/new/question", QuestionBank.with(s, (r, b) -> {
            int resourceId = r.intParam(1), uid = r.user().userId;
            for (JsonObject c : objects(s.data("courses").getAsJsonArray())) {
                int sort = 0;
                for (JsonObject l : objects(c.getAsJsonArray("lessons"))) {
                    sort++;
                    if (i(l, "resourceId") != resourceId) continue;
                    Map<String, Object> res = resource(b, uid, c, l, sort);
                    return ok(res != null ? res : m("resourceId", resourceId, "resourceTitle", str(l, "resourceTitle"), "sort", sort,
                            "resourceAttributeType", i(l, "resourceAttributeType"), "exerciseList", List.of()));
                }
            }
            throw new Server.Fail(Server.ERROR, "课程资源不存在");
        }));
    }

    static int uid(Request r) {
        Accounts.User u = r.userOrNull();
        return u == null ? 0 : u.userId;
    }

    /** The sale fields of a library or paper, with whether the user owns it. */
    private static Map<String, Object> goods(Server s, QuestionBank b, JsonObject o, int uid, int goodsType, int id) {
        return m(goodsType == Wallet.PAPER ? "examinationId" : "libraryId", id, "sellType", i(o, "sellType"),
                "sellPrice", o.get("sellPrice").getAsDouble(), "crossPrice", o.get("crossPrice").getAsDouble(),
                "buyFlag", uid != 0 && Wallet.owns(s, uid, goodsType, id));
    }

    private static Set<Integer> unitIds(JsonObject library) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject u : objects(library.getAsJsonArray("units"))) ids.add(i(u, "unitId"));
        return ids;
    }

    /** How many users have practised any of the sets. */
    private static long takers(QuestionBank b, int bt, Set<Integer> ids) {
        return b.attempts.values().stream().filter(a -> a.set.belongType == bt && ids.contains(a.set.dataId)).map(a -> a.userId).distinct().count();
    }

    private static int rank(QuestionBank b, int uid, int bt, int id) {
        return b.rank(uid, x -> x.belongType == bt && x.dataId == id);
    }

    /** Sections of a chapter or units of a library, with the user's progress. */
    private static List<Object> children(QuestionBank b, int uid, com.google.gson.JsonArray items, int bt, String kind) {
        List<Object> list = new ArrayList<>();
        for (JsonObject o : objects(items)) {
            int id = i(o, kind + "Id");
            QuestionBank.QSet set = b.set(bt, id);
            int[] p = b.progress(uid, set);
            Map<String, Object> m = m(kind + "Id", id, kind + "Name", str(o, kind + "Name"), "questionNum", b.leaves(set.ids).size(),
                    "completedNum", p[0], "finishFlag", p[1] == 1);
            if (bt == QuestionBank.UNIT) m.put("userRankNum", rank(b, uid, bt, id));
            list.add(m);
        }
        return list;
    }

    /** The user's practice records of the major, newest first (random mock exams have their own list). */
    private static List<Object> records(QuestionBank b, int uid, int major) {
        List<Object> list = new ArrayList<>();
        List<QuestionBank.Attempt> attempts = new ArrayList<>(b.attempts.values());
        attempts.sort((x, y) -> Long.compare(y.time, x.time));
        for (QuestionBank.Attempt a : attempts) {
            QuestionBank.QSet set = a.set;
            if (a.userId != uid || set.majorId != major || set.belongType == QuestionBank.RANDOM) continue;
            boolean course = set.courseId != 0;
            list.add(m("recordType", set.belongType, "dataId", set.dataId, "dataName", set.name, "parentDataName", set.parentName,
                    "questionNum", b.leaves(set.ids).size(), "userExamPosition", a.position, "recordTime", Server.time(a.time),
                    "submitFlag", a.submitted, "courseId", set.courseId, "courseAttributeType", course ? i(b.course(set.courseId), "courseAttributeType") : 0,
                    "resourceId", set.resourceId, "resourceAttributeType", set.resourceAttributeType));
        }
        return list;
    }

    /** Favourites by chapter and section, or by library and unit, of the major. */
    private static List<Object> collected(QuestionBank b, int uid, int major, boolean chapters) {
        Map<String, Integer> fav = QuestionBank.counts(b.favourites, uid), wrong = QuestionBank.counts(b.wrongs, uid);
        String kind = chapters ? "section" : "unit";
        int bt = chapters ? QuestionBank.SECTION : QuestionBank.UNIT;
        List<Object> list = new ArrayList<>();
        for (JsonObject p : b.list(chapters ? "chapters" : "libraries")) {
            if (i(p, "majorId") != major) continue;
            List<Object> kids = new ArrayList<>();
            int collect = 0, wrongs = 0;
            for (JsonObject c : objects(p.getAsJsonArray(chapters ? "sections" : "units"))) {
                String key = bt + "/" + i(c, kind + "Id");
                if (!fav.containsKey(key)) continue;
                int total = b.leaves(ints(c, "questions")).size();
                kids.add(m(kind + "Id", i(c, kind + "Id"), kind + "Name", str(c, kind + "Name"), "collectNum", fav.get(key),
                        "wrongNum", wrong.getOrDefault(key, 0), "questionNum", total, "totalCount", total, "currentPosition", 0));
                collect += fav.get(key);
                wrongs += wrong.getOrDefault(key, 0);
            }
            String parent = chapters ? "chapter" : "library";
            if (!kids.isEmpty()) {
                list.add(m(parent + "Id", i(p, parent + "Id"), parent + "Name", str(p, parent + "Name"), "collectNum", collect,
                        "wrongNum", wrongs, chapters ? "sectionList" : "unitList", kids));
            }
        }
        return list;
    }

    /** Favourites in course practice and course papers, for one course or all of the major. */
    private static Object homeworkFavourites(Server s, QuestionBank b, Request r) {
        int uid = r.user().userId, major = r.integer("majorId", 0), goodsId = r.integer("goodsId", 0);
        Map<String, Integer> fav = QuestionBank.counts(b.favourites, uid);
        List<Object> courses = new ArrayList<>(), papers = new ArrayList<>();
        for (JsonObject c : objects(s.data("courses").getAsJsonArray())) {
            int courseId = i(c, "courseId"), type = i(c, "courseAttributeType");
            if (goodsId != 0 ? courseId != goodsId : i(c, "majorId") != major) continue;
            List<Object> resources = new ArrayList<>();
            for (JsonObject p : b.list("coursePractice")) {
                Integer n = fav.get((type == 1 ? QuestionBank.COURSE_VIDEO : QuestionBank.COURSE_LIVE) + "/" + i(p, "resourceId"));
                if (i(p, "courseId") != courseId || n == null) continue;
                Map<String, Object> ex = m("courseId", courseId, "resourceId", i(p, "resourceId"), "resourceAttributeType", type, "collectNum", n);
                Map<String, Object> res = new java.util.LinkedHashMap<>(ex);
                ex.put("groupName", str(p, "groupName"));
                res.put("resourceName", QuestionBank.lessonTitle(c, i(p, "resourceId")));
                res.put("exerciseList", List.of(ex));
                resources.add(res);
            }
            if (!resources.isEmpty()) courses.add(m("courseId", courseId, "courseName", str(c, "courseName"), "courseAttributeType", type, "resourceList", resources));
            for (JsonObject p : b.list("coursePapers")) {
                Integer n = fav.get(QuestionBank.COURSE_PAPER + "/" + i(p, "questionPaperId"));
                if (i(p, "courseId") == courseId && n != null) {
                    papers.add(m("questionPaperId", i(p, "questionPaperId"), "paperName", str(p, "questionPaperName"), "resourceId", i(p, "resourceId"),
                            "resourceAttributeType", i(p, "resourceAttributeType"), "collectNum", n));
                }
            }
        }
        return ok(m("exerciseList", courses, "paperList", papers));
    }

    /** Wrong questions by set: 1 chapters, 2 papers, 3 libraries, 50 course practice, 7 course papers. */
    private static List<Object> wrongCatalog(Server s, QuestionBank b, int uid, int major, int bt) {
        Map<String, Integer> wrong = QuestionBank.counts(b.wrongs, uid);
        List<Object> list = new ArrayList<>();
        if (bt == QuestionBank.SECTION || bt == QuestionBank.UNIT) {
            boolean chapters = bt == QuestionBank.SECTION;
            String kind = chapters ? "section" : "unit", parent = chapters ? "chapter" : "library";
            for (JsonObject p : b.list(chapters ? "chapters" : "libraries")) {
                if (i(p, "majorId") != major) continue;
                List<Object> kids = new ArrayList<>();
                int sum = 0;
                for (JsonObject c : objects(p.getAsJsonArray(chapters ? "sections" : "units"))) {
                    Integer n = wrong.get(bt + "/" + i(c, kind + "Id"));
                    if (n == null) continue;
                    kids.add(m("id", i(c, kind + "Id"), "name", str(c, kind + "Name"), "wrongCount", n, "belongType", bt,
                            "totalCount", b.leaves(ints(c, "questions")).size(), "currentPosition", 0));
                    sum += n;
                }
                if (sum > 0) list.add(m("id", i(p, parent + "Id"), "name", str(p, parent + "Name"), "wrongCount", sum, "belongType", bt, "childList", kids));
            }
        } else if (bt == QuestionBank.PAPER) {
            for (JsonObject p : b.list("papers")) {
                Integer n = wrong.get(bt + "/" + i(p, "examinationId"));
                if (i(p, "majorId") == major && n != null) list.add(m("id", i(p, "examinationId"), "name", str(p, "examinationName"), "wrongCount", n, "belongType", bt));
            }
        } else if (bt == 50 || bt == QuestionBank.COURSE_PAPER) {
            for (JsonObject c : objects(s.data("courses").getAsJsonArray())) {
                if (i(c, "majorId") != major) continue;
                int courseId = i(c, "courseId"), type = i(c, "courseAttributeType") == 1 ? QuestionBank.COURSE_VIDEO : QuestionBank.COURSE_LIVE;
                List<Object> kids = new ArrayList<>();
                int sum = 0;
                for (JsonObject p : b.list(bt == 50 ? "coursePractice" : "coursePapers")) {
                    int id = i(p, bt == 50 ? "resourceId" : "questionPaperId");
                    Integer n = wrong.get((bt == 50 ? type : bt) + "/" + id);
                    if (i(p, "courseId") != courseId || n == null) continue;
                    String name = bt == 50 ? QuestionBank.lessonTitle(c, id) : str(p, "questionPaperName");
                    kids.add(m("id", id, "name", name, "wrongCount", n, "belongType", bt == 50 ? type : bt, "childList", List.of()));
                    sum += n;
                }
                if (bt == 50 && sum > 0) list.add(m("id", courseId, "name", str(c, "courseName"), "wrongCount", sum, "belongType", type, "childList", kids));
                if (bt != 50) list.addAll(kids);
            }
        }
        return list;
    }

    /** A course paper with the user's progress. */
    private static Map<String, Object> paper(QuestionBank b, int uid, JsonObject p) {
        QuestionBank.QSet set = b.set(QuestionBank.COURSE_PAPER, i(p, "questionPaperId"));
        QuestionBank.Attempt a = b.attempt(uid, QuestionBank.COURSE_PAPER, set.dataId);
        return m("questionPaperId", set.dataId, "questionPaperName", set.name, "questionNum", b.leaves(set.ids).size(),
                "resourceId", set.resourceId, "resourceAttributeType", set.resourceAttributeType, "resourceTitle", QuestionBank.lessonTitle(b.course(set.courseId), set.resourceId),
                "userPosition", a == null ? 0 : a.position, "completedFlag", a != null && a.submitted, "lastFlag", false,
                "wrongQuestionNum", QuestionBank.counts(b.wrongs, uid).getOrDefault(QuestionBank.COURSE_PAPER + "/" + set.dataId, 0));
    }

    /** A lesson's practice and paper with the user's progress, or null when it has neither. */
    private static Map<String, Object> resource(QuestionBank b, int uid, JsonObject c, JsonObject lesson, int sort) {
        int resourceId = i(lesson, "resourceId"), type = i(lesson, "resourceAttributeType"), courseId = i(c, "courseId");
        List<Object> exercises = new ArrayList<>();
        Object paper = null;
        for (JsonObject p : b.list("coursePractice")) {
            if (i(p, "resourceId") != resourceId) continue;
            QuestionBank.QSet set = b.set(i(c, "courseAttributeType") == 1 ? QuestionBank.COURSE_VIDEO : QuestionBank.COURSE_LIVE, resourceId);
            QuestionBank.Attempt a = b.attempt(uid, set.belongType, resourceId);
            exercises.add(m("groupId", resourceId, "groupName", str(p, "groupName"), "courseId", courseId, "resourceId", resourceId,
                    "resourceAttributeType", type, "questionNum", b.leaves(set.ids).size(), "userPosition", a == null ? 0 : a.position,
                    "completedFlag", a != null && a.submitted, "wrongQuestionNum", QuestionBank.counts(b.wrongs, uid).getOrDefault(set.belongType + "/" + resourceId, 0)));
        }
        for (JsonObject p : b.list("coursePapers")) if (i(p, "resourceId") == resourceId) paper = paper(b, uid, p);
        if (exercises.isEmpty() && paper == null) return null;
        Map<String, Object> m = m("courseId", courseId, "resourceId", resourceId, "resourceTitle", str(lesson, "resourceTitle"),
                "resourceAttributeType", type, "sort", sort, "exerciseList", exercises);
        if (paper != null) m.put("questionPaper", paper);
        return m;
    }
}
