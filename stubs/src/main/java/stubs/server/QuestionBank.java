// Stand-in for the app's own HTTP server: the question bank. Questions and the sets that hold them
// (chapter sections, library units, papers, random mock exams, course practice and papers, daily
// tests, skill stages) come from questions.json; each user's answers, results, favourites and wrong
// questions are kept in memory, and every list and count is worked out from them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class QuestionBank {

    /** belongType values as the app sends them. */
    static final int SECTION = 1, PAPER = 2, UNIT = 3, RANDOM = 4, COURSE_VIDEO = 5, COURSE_LIVE = 6, COURSE_PAPER = 7, DAILY = 9, SKILL = 10;
    static final int NO_QUESTIONS = 16030, NO_PAPER = 16001;
    private static final String[] MEDIA = {"titleAudioList", "titleVideoList", "resolutionAudioList", "resolutionVideoList", "thirdLevelResolutionList", "titleImageList"};

    /** A set of questions as the app opens it, by belongType and dataId. */
    static class QSet {
        int belongType, dataId, majorId, totalTime, passScore, courseId, resourceId, resourceAttributeType, point;
        String name, parentName = "";
        int parentId;
        List<Integer> ids = new ArrayList<>();
    }

    /** One user's work on one set: answers as the app sent them, the position and the result. */
    static class Attempt {
        final Map<Integer, String> answers = new LinkedHashMap<>();
        final Map<Integer, Boolean> right = new HashMap<>();
        int userId, position, score, useTime;
        boolean submitted;
        long time;
        QSet set;
    }

    /** A favourite or a wrong question of a user, in the set where it was marked. */
    static class Mark {
        int id, userId, belongType, dataId, questionId;
        long time;
    }

    /** A submitted result, kept for rankings and counts. */
    static class Result {
        int userId, belongType, dataId, majorId, score, total, useTime;
        long time;
    }

    interface BankHandler {
        Object handle(Request r, QuestionBank b) throws Exception;
    }

    final Server s;
    final JsonObject data;
    final Map<Integer, JsonObject> questions = new HashMap<>();
    final Map<String, Attempt> attempts = new LinkedHashMap<>();
    final List<Result> results = new ArrayList<>();
    final List<Mark> favourites = new ArrayList<>(), wrongs = new ArrayList<>();
    /** Random mock exams: recordId to {userId, subjectId, examinationType, question ids...}. */
    final Map<Integer, int[]> randoms = new LinkedHashMap<>();
    final List<JsonObject> errorReports = new ArrayList<>();
    private int nextId = 1;

    private QuestionBank(Server s) {
        this.s = s;
        this.data = s.data("questions").getAsJsonObject();
        for (JsonObject q : list("questions")) questions.put(q.get("questionId").getAsInt(), q);
    }

    /** A handler that runs with the server's question bank, one request at a time. */
    static Server.Handler with(Server s, BankHandler h) {
        return r -> {
            QuestionBank b = s.shared("questionBank", () -> new QuestionBank(s));
            synchronized (b) {
                return h.handle(r, b);
            }
        };
    }

    int nextId() {
        return nextId++;
    }

    List<JsonObject> list(String key) {
        return objects(data.getAsJsonArray(key));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsInt());
        return l;
    }

    /** A reply object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static int i(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    JsonObject byId(String key, String idKey, int id) {
        for (JsonObject o : list(key)) if (i(o, idKey) == id) return o;
        return null;
    }

    JsonObject course(int courseId) {
        for (JsonObject c : objects(s.data("courses").getAsJsonArray())) if (i(c, "courseId") == courseId) return c;
        return null;
    }

    static String majorName(Server s, int majorId) {
        JsonObject m = HomeRoutes.majorItem(s, majorId);
        return m == null ? "" : m.get("majorName").getAsString();
    }

    /** The top-level question ids of a major's chapters, without shared-stem groups. */
    List<Integer> pool(int majorId, boolean plain) {
        List<Integer> l = new ArrayList<>();
        for (JsonObject c : list("chapters")) {
            if (i(c, "majorId") != majorId) continue;
            for (JsonObject sec : objects(c.getAsJsonArray("sections"))) {
                for (int q : ints(sec, "questions")) if (!plain || !questions.get(q).has("children")) l.add(q);
            }
        }
        return l;
    }

    static int today() {
        return (int) LocalDate.now().toEpochDay();
    }

    /** The set the app names by belongType and dataId, or null. */
    QSet set(int bt, int id) {
        QSet q = new QSet();
        q.belongType = bt;
        q.dataId = id;
        switch (bt) {
            case SECTION:
            case UNIT:
                boolean section = bt == SECTION;
                for (JsonObject p : list(section ? "chapters" : "libraries")) {
                    for (JsonObject c : objects(p.getAsJsonArray(section ? "sections" : "units"))) {
                        if (i(c, section ? "sectionId" : "unitId") != id) continue;
                        q.name = str(c, section ? "sectionName" : "unitName");
                        q.parentName = str(p, section ? "chapterName" : "libraryName");
                        q.parentId = i(p, section ? "chapterId" : "libraryId");
                        q.majorId = i(p, "majorId");
                        q.ids = ints(c, "questions");
                        return q;
                    }
                }
                return null;
            case PAPER:
                JsonObject paper = byId("papers", "examinationId", id);
                if (paper == null) return null;
                q.name = str(paper, "examinationName");
                q.majorId = i(paper, "majorId");
                q.totalTime = i(paper, "totalTime");
                q.passScore = i(paper, "passStandardScore");
                q.ids = ints(paper, "questions");
                return q;
            case RANDOM:
                int[] rec = randoms.get(id);
                JsonObject subject = rec == null ? null : byId("subjects", "subjectId", rec[1]);
                if (subject == null) return null;
                q.name = str(subject, "subjectName") + " 机考模拟";
                q.majorId = i(subject, "majorId");
                q.totalTime = i(subject, "examTime");
                q.passScore = i(subject, "passStandardScore");
                q.point = i(subject, "examScore") / i(subject, "examNum");
                for (int k = 3; k < rec.length; k++) q.ids.add(rec[k]);
                return q;
            case COURSE_VIDEO:
            case COURSE_LIVE:
            case COURSE_PAPER:
                JsonObject src = bt == COURSE_PAPER ? byId("coursePapers", "questionPaperId", id) : byId("coursePractice", "resourceId", id);
                JsonObject course = src == null ? null : course(i(src, "courseId"));
                if (course == null) return null;
                q.courseId = i(course, "courseId");
                q.majorId = i(course, "majorId");
                q.parentName = str(course, "courseName");
                q.resourceId = i(src, "resourceId");
                q.resourceAttributeType = bt == COURSE_PAPER ? i(src, "resourceAttributeType") : bt == COURSE_VIDEO ? 1 : 2;
                q.name = bt == COURSE_PAPER ? str(src, "questionPaperName") : lessonTitle(course, q.resourceId);
                q.ids = ints(src, "questions");
                return q;
            case DAILY:
                int day = id / 1000, major = id % 1000;
                List<Integer> pool = pool(major, true);
                if (day != today() || pool.isEmpty()) return null;
                q.name = "每日一测 " + LocalDate.ofEpochDay(day);
                q.majorId = major;
                for (int k = 0; k < Math.min(i(data.getAsJsonObject("daily"), "questionNum"), pool.size()); k++) q.ids.add(pool.get((day + k) % pool.size()));
                return q;
            case SKILL:
                for (JsonObject g : list("skills")) if (i(g, "majorId") == id) q.ids.addAll(ints(g, "questions"));
                q.majorId = id;
                q.name = "技能考试";
                return q.ids.isEmpty() ? null : q;
            default:
                return null;
        }
    }

    static String lessonTitle(JsonObject course, int resourceId) {
        for (JsonObject l : objects(course.getAsJsonArray("lessons"))) if (i(l, "resourceId") == resourceId) return str(l, "resourceTitle");
        return "";
    }

    /** A set the user may open: known, with questions, and owned when it is sold. */
    QSet open(Accounts.User u, int bt, int id) {
        QSet q = set(bt, id);
        if (q == null) throw new Server.Fail(bt == PAPER || bt == RANDOM ? NO_PAPER : NO_QUESTIONS, "试题筹备中，敬请期待");
        if (bt == RANDOM && randoms.get(id)[0] != u.userId) throw new Server.Fail(NO_PAPER, "考试记录不存在");
        int goodsType = 0, goodsId = 0, sellType = 1;
        if (bt == PAPER) {
            goodsType = 6;
            goodsId = id;
            sellType = i(byId("papers", "examinationId", id), "sellType");
        } else if (bt == UNIT) {
            goodsType = 7;
            goodsId = q.parentId;
            sellType = i(byId("libraries", "libraryId", goodsId), "sellType");
        } else if (q.courseId != 0) {
            JsonObject c = course(q.courseId);
            goodsType = i(c, "courseAttributeType");
            goodsId = q.courseId;
            sellType = i(c, "saleType");
        }
        if (sellType != 1 && !Wallet.owns(s, u.userId, goodsType, goodsId)) throw new Server.Fail(Server.ERROR, "请先购买后再做题");
        return q;
    }

    /** Question ids with each shared-stem group replaced by its sub-questions, as the app answers them. */
    List<Integer> leaves(List<Integer> ids) {
        List<Integer> l = new ArrayList<>();
        for (int q : ids) {
            JsonObject src = questions.get(q);
            if (src.has("children")) l.addAll(ints(src, "children"));
            else l.add(q);
        }
        return l;
    }

    /** The question a favourite is kept on: a sub-question's group, else the question itself. */
    int top(int qid) {
        JsonObject q = questions.get(qid);
        return q != null && q.has("parent") ? i(q, "parent") : qid;
    }

    int point(QSet set, int qid) {
        if (set != null && set.point > 0) return set.point;
        JsonObject q = questions.get(qid);
        if (q.has("children")) return leaves(List.of(qid)).size();
        return i(q, "questionType") == 2 ? 2 : 1;
    }

    int totalPoints(QSet set) {
        int sum = 0;
        for (int q : set.ids) sum += point(set, q);
        return sum;
    }

    /** A question in the app's ExercisesResponseEntity form, with the user's answer and marks. */
    JsonObject question(int qid, int userId, QSet set, Attempt a) {
        JsonObject src = questions.get(qid), o = new JsonObject();
        int type = i(src, "questionType");
        String title = str(src, "questionTitle"), res = str(src, "questionResolution");
        o.addProperty("questionId", qid);
        o.addProperty("questionType", type);
        o.addProperty("singleFlag", type != 2);
        o.addProperty("questionKindType", src.has("judge") ? 3 : type);
        o.addProperty("questionMediaType", 1);
        o.addProperty("point", point(set, qid));
        o.addProperty("questionTitle", title);
        JsonArray images = new JsonArray();
        if (src.has("image")) {
            JsonObject img = new JsonObject();
            img.addProperty("fileUrl", s.baseUrl() + "/files/" + str(src, "image"));
            images.add(img);
        }
        o.addProperty("questionHtmlTitle", "<p>" + title + "</p>" + (src.has("image") ? "<img src=\"" + images.get(0).getAsJsonObject().get("fileUrl").getAsString() + "\"/>" : ""));
        o.addProperty("questionResolution", res);
        o.addProperty("questionHtmlResolution", "<p>" + res + "</p>");
        JsonArray options = new JsonArray(), children = new JsonArray();
        if (src.has("options")) {
            List<Integer> answer = ints(src, "answer");
            JsonArray names = src.getAsJsonArray("options");
            for (int k = 0; k < names.size(); k++) {
                JsonObject opt = new JsonObject();
                opt.addProperty("optionId", qid * 10 + k);
                opt.addProperty("optionName", names.get(k).getAsString());
                opt.addProperty("rightFlag", answer.contains(k));
                options.add(opt);
            }
        }
        if (src.has("children")) for (int c : ints(src, "children")) children.add(question(c, userId, set, a));
        o.add("optionList", options);
        o.add("questionList", children);
        o.addProperty("userHistoryAnswer", a == null ? "" : a.answers.getOrDefault(qid, ""));
        o.addProperty("collectFlag", marked(favourites, userId, 0, 0, top(qid)) != null);
        int right = 0, wrong = 0;
        for (Attempt t : attempts.values()) {
            Boolean r = t.right.get(qid);
            if (r != null && r) right++;
            else if (r != null) wrong++;
        }
        o.addProperty("answerRightNum", right);
        o.addProperty("answerWrongNum", wrong);
        o.addProperty("sectionId", set != null && set.belongType == SECTION ? set.dataId : 0);
        o.addProperty("parentQuestionId", i(src, "parent"));
        Mark w = marked(wrongs, userId, 0, 0, qid);
        o.addProperty("wrongId", w == null ? 0 : w.id);
        for (String k : MEDIA) o.add(k, k.equals("titleImageList") ? images : src.has(k) ? src.get(k) : new JsonArray());
        return o;
    }

    JsonArray questions(QSet set, int userId, Attempt a) {
        JsonArray l = new JsonArray();
        for (int q : set.ids) l.add(question(q, userId, set, a));
        return l;
    }

    /** The ExamResponseEntity.DataBean of a set for the user. */
    Map<String, Object> exam(QSet set, int userId) {
        Attempt a = attempt(userId, set.belongType, set.dataId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataId", set.dataId);
        m.put("recordId", set.belongType == RANDOM ? set.dataId : 0);
        m.put("questionPaperName", set.name);
        m.put("mainQuestionNum", set.ids.size());
        m.put("questionNum", leaves(set.ids).size());
        m.put("totalTime", set.totalTime);
        m.put("passStandardScore", set.passScore);
        m.put("userExamPosition", a == null ? 0 : a.position);
        m.put("examUseTime", a == null ? 0 : a.useTime);
        m.put("submitFlag", a != null && a.submitted);
        m.put("majorId", set.majorId);
        m.put("majorName", majorName(s, set.majorId));
        m.put("questionVOList", questions(set, userId, a));
        return m;
    }

    static String key(int userId, int bt, int dataId) {
        return userId + "/" + bt + "/" + dataId;
    }

    Attempt attempt(int userId, int bt, int dataId) {
        return attempts.get(key(userId, bt, dataId));
    }

    Attempt attemptFor(int userId, QSet set) {
        return attempts.computeIfAbsent(key(userId, set.belongType, set.dataId), k -> {
            Attempt a = new Attempt();
            a.userId = userId;
            a.set = set;
            return a;
        });
    }

    /** Counts {answered, submitted} of a set for the user. */
    int[] progress(int userId, QSet set) {
        Attempt a = attempt(userId, set.belongType, set.dataId);
        return a == null ? new int[]{0, 0} : new int[]{a.answers.size(), a.submitted ? 1 : 0};
    }

    /** The user's mark of the question (in the set, when bt is not 0), or null. */
    static Mark marked(List<Mark> marks, int userId, int bt, int dataId, int qid) {
        for (Mark m : marks) {
            if (m.userId == userId && m.questionId == qid && (bt == 0 || m.belongType == bt && m.dataId == dataId)) return m;
        }
        return null;
    }

    Mark mark(List<Mark> marks, int userId, int bt, int dataId, int qid) {
        Mark m = marked(marks, userId, bt, dataId, qid);
        if (m != null) return m;
        m = new Mark();
        m.id = nextId();
        m.userId = userId;
        m.belongType = bt;
        m.dataId = dataId;
        m.questionId = qid;
        m.time = System.currentTimeMillis();
        marks.add(m);
        return m;
    }

    /** Counts the user's marks per set: "bt/dataId" to count. */
    static Map<String, Integer> counts(List<Mark> marks, int userId) {
        Map<String, Integer> m = new HashMap<>();
        for (Mark k : marks) if (k.userId == userId) m.merge(k.belongType + "/" + k.dataId, 1, Integer::sum);
        return m;
    }

    /** Draws a random mock exam of the subject for the user. */
    int draw(int userId, JsonObject subject, int examinationType) {
        List<Integer> pool = pool(i(subject, "majorId"), true);
        int id = 9000 + nextId();
        Collections.shuffle(pool, new Random(id));
        int n = Math.min(i(subject, "examNum"), pool.size());
        int[] rec = new int[3 + n];
        rec[0] = userId;
        rec[1] = i(subject, "subjectId");
        rec[2] = examinationType;
        for (int k = 0; k < n; k++) rec[3 + k] = pool.get(k);
        randoms.put(id, rec);
        return id;
    }

    /** The best result per user among the results that pass the filter, best first. */
    List<Result> ranked(java.util.function.Predicate<Result> filter) {
        Map<Integer, Result> best = new LinkedHashMap<>();
        for (Result r : results) {
            if (!filter.test(r)) continue;
            Result b = best.get(r.userId);
            if (b == null || r.score > b.score || r.score == b.score && r.useTime < b.useTime) best.put(r.userId, r);
        }
        List<Result> sorted = new ArrayList<>(best.values());
        sorted.sort((x, y) -> x.score != y.score ? y.score - x.score : x.useTime - y.useTime);
        return sorted;
    }

    /** The ranking in the app's RankingResponseEntity.DataBean form, showNum places at most (0: all). */
    List<Map<String, Object>> ranking(java.util.function.Predicate<Result> filter, int showNum) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<Result> sorted = ranked(filter);
        for (int k = 0; k < sorted.size() && (showNum <= 0 || k < showNum); k++) {
            Result r = sorted.get(k);
            Accounts.User u = s.accounts().byId(r.userId);
            l.add(m("userRankNum", k + 1, "dataId", r.dataId, "nickName", u == null ? "" : u.nickName, "avatarKey", u == null ? "" : u.avatarUrl,
                    "userScore", r.score, "totalScore", r.total, "examUseTime", String.valueOf(r.useTime)));
        }
        return l;
    }

    /** The user's place in the ranking, 0 without a result. */
    int rank(int userId, java.util.function.Predicate<Result> filter) {
        List<Result> sorted = ranked(filter);
        for (int k = 0; k < sorted.size(); k++) if (sorted.get(k).userId == userId) return k + 1;
        return 0;
    }
}
