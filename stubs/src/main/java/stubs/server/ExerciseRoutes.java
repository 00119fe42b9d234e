// Stand-in for the app's own HTTP server: the exercise engine - the questions of a set with their
// options' right flags (the app judges answers itself), each answer record and submitted result,
// rankings and answer reviews worked out from them, favourites, wrong questions, error reports,
// daily tests, random mock exams, course practice and the skill exam.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.AccountRoutes.fail;
import static stubs.server.QuestionBank.i;
import static stubs.server.QuestionBank.ints;
import static stubs.server.QuestionBank.m;
import static stubs.server.Server.ok;

public class ExerciseRoutes implements Route {

    /** The belongType of a chapter section's favourites opened for review. */
    static final int COLLECTED_SECTION = 102;

    @Override
    public void register(Server s) {
        s.post("/app/question/study/query/question", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            return ok(b.exam(b.open(u, r.integer("belongType", 0), r.integer("dataId", 0)), u.userId));
        }));
        s.get("/app/daily/test/fetch/question", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            QuestionBank.QSet set = b.set(QuestionBank.DAILY, QuestionBank.today() * 1000 + r.intParam(0));
            if (set == null) throw new Server.Fail(QuestionBank.NO_QUESTIONS, "暂无试题");
            return ok(b.exam(set, u.userId));
        }));
        s.post("/app/examination/query/question", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            QuestionBank.QSet set = b.open(u, QuestionBank.RANDOM, r.integer("recordId", 0));
            return ok(b.questions(set, u.userId, b.attempt(u.userId, QuestionBank.RANDOM, set.dataId)));
        }));
        s.post("/app/question/study/course/exercise", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            return ok(b.exam(b.open(u, courseType(r), r.integer("resourceId", 0)), u.userId));
        }));
        s.post("/app/question/study/course/wrong/exercise", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            QuestionBank.QSet set = b.open(u, courseType(r), r.integer("resourceId", 0));
            Map<String, Object> exam = b.exam(set, u.userId);
            JsonArray wrong = new JsonArray();
            for (QuestionBank.Mark w : b.wrongs) {
                if (w.userId == u.userId && w.belongType == set.belongType && w.dataId == set.dataId) wrong.add(b.question(w.questionId, u.userId, set, null));
            }
            exam.putAll(m("questionVOList", wrong, "questionNum", wrong.size(), "mainQuestionNum", wrong.size(), "userExamPosition", 0));
            return ok(exam);
        }));
        s.get("/app/question/skill/query", QuestionBank.with(s, (r, b) -> {
            int uid = QuestionRoutes.uid(r);
            List<Object> stages = new ArrayList<>();
            QuestionBank.QSet set = b.set(QuestionBank.SKILL, r.intParam(0));
            for (JsonObject g : b.list("skills")) {
                if (i(g, "majorId") != r.intParam(0)) continue;
                JsonArray qs = new JsonArray();
                for (int q : ints(g, "questions")) qs.add(b.question(q, uid, set, null));
                stages.add(m("groupName", g.get("groupName").getAsString(), "totalTime", i(g, "totalTime"), "questionNum", b.leaves(ints(g, "questions")).size(), "questionVOList", qs));
            }
            return ok(stages);
        }));
        s.post("/app/question/record/add", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            QuestionBank.QSet set = b.open(u, r.integer("belongType", 0), r.integer("dataId", 0));
            QuestionBank.Attempt a = b.attemptFor(u.userId, set);
            List<Integer> leaves = b.leaves(set.ids);
            if (r.body.has("recordSubAddDTOList") && r.body.get("recordSubAddDTOList").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("recordSubAddDTOList")) {
                    JsonObject sub = e.getAsJsonObject();
                    int qid = i(sub, "questionId");
                    if (!leaves.contains(qid)) fail("试题不属于该练习");
                    boolean right = sub.has("answerFlag") && sub.get("answerFlag").getAsBoolean();
                    a.answers.put(qid, sub.has("userAnswer") && !sub.get("userAnswer").isJsonNull() ? sub.get("userAnswer").getAsString() : "");
                    a.right.put(qid, right);
                    if (!right) b.mark(b.wrongs, u.userId, set.belongType, set.dataId, qid);
                }
            }
            int position = r.integer("userExamPosition", 0);
            if (position > 0) a.position = position;
            a.time = System.currentTimeMillis();
            return ok(null);
        }));
        s.post("/app/question/add/result", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            return submit(b, u, b.open(u, r.integer("belongType", 0), r.integer("dataId", 0)), r.integer("examUseTime", 0));
        }));
        s.post("/app/examination/add/record", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            return submit(b, u, b.open(u, QuestionBank.RANDOM, r.integer("recordId", 0)), r.integer("examUseTime", 0));
        }));
        s.get("/app/question/record/clear", QuestionBank.with(s, (r, b) -> {
            b.attempts.remove(QuestionBank.key(r.user().userId, r.intParam(0), r.intParam(1)));
            return ok(null);
        }));
        s.post("/app/examination/query/rank", QuestionBank.with(s, (r, b) -> {
            int bt = r.integer("belongType", 0), id = r.integer("dataId", 0);
            return ok(b.ranking(x -> x.belongType == bt && x.dataId == id, r.integer("showNum", 10)));
        }));
        s.post("/app/examination/random/query/rank", QuestionBank.with(s, (r, b) -> {
            int major = r.integer("majorId", 0);
            return ok(b.ranking(x -> x.belongType == QuestionBank.RANDOM && (major <= 0 || x.majorId == major), r.integer("showNum", 10)));
        }));
        s.get("/app/question/collect/add", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, qid = question(b, r.intParam(0));
            int section = 0;
            for (JsonObject c : b.list("chapters")) {
                for (JsonObject sec : QuestionBank.objects(c.getAsJsonArray("sections"))) if (ints(sec, "questions").contains(qid)) section = i(sec, "sectionId");
            }
            b.mark(b.favourites, uid, section == 0 ? 0 : QuestionBank.SECTION, section, qid);
            return ok(null);
        }));
        s.get("/app/question/collect/delete", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, qid = question(b, r.intParam(0));
            b.favourites.removeIf(f -> f.userId == uid && f.questionId == qid);
            return ok(null);
        }));
        s.post("/app/question/new/collect/add", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            int bt = r.integer("belongType", 0);
            QuestionBank.QSet set = b.open(u, bt == COLLECTED_SECTION ? QuestionBank.SECTION : bt, r.integer("dataId", 0));
            int qid = question(b, r.integer("questionId", 0));
            if (!set.ids.contains(qid)) fail("试题不属于该练习");
            b.mark(b.favourites, u.userId, set.belongType, set.dataId, qid);
            return ok(null);
        }));
        s.post("/app/question/new/collect/delete", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, qid = question(b, r.integer("questionId", 0)), bt = r.integer("belongType", 0), id = r.integer("dataId", 0);
            if (!b.favourites.removeIf(f -> f.userId == uid && f.questionId == qid && f.belongType == bt && f.dataId == id)) {
                b.favourites.removeIf(f -> f.userId == uid && f.questionId == qid);
            }
            return ok(null);
        }));
        s.post("/app/question/new/collect/question", QuestionBank.with(s, (r, b) -> ok(favourites(b, r.user().userId, r.integer("belongType", 0), r.integer("dataId", 0)))));
        s.get("/app/question/study/collect/question", QuestionBank.with(s, (r, b) -> ok(favourites(b, r.user().userId, QuestionBank.SECTION, r.intParam(0)))));
        s.post("/app/question/user/wrong/query", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, id = r.integer("dataId", 0);
            Set<Integer> types = new HashSet<>();
            if (r.body.has("belongTypeList") && r.body.get("belongTypeList").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("belongTypeList")) types.add(e.getAsInt());
            }
            JsonArray list = new JsonArray();
            for (QuestionBank.Mark w : b.wrongs) {
                if (w.userId == uid && w.dataId == id && (types.isEmpty() || types.contains(w.belongType))) {
                    list.add(b.question(w.questionId, uid, b.set(w.belongType, w.dataId), null));
                }
            }
            return ok(list);
        }));
        s.get("/app/question/user/wrong/del", QuestionBank.with(s, (r, b) -> {
            int uid = r.user().userId, id = r.intParam(0);
            if (!b.wrongs.removeIf(w -> w.userId == uid && w.id == id) && !b.wrongs.removeIf(w -> w.userId == uid && w.questionId == id)) fail("错题不存在");
            return ok(null);
        }));
        s.post("/app/question/error/add", QuestionBank.with(s, (r, b) -> {
            Accounts.User u = r.user();
            question(b, r.integer("questionId", 0));
            String content = r.str("errorContent");
            boolean types = r.body.has("errorTypeList") && r.body.get("errorTypeList").isJsonArray() && r.body.getAsJsonArray("errorTypeList").size() > 0;
            if (!types && (content == null || content.isBlank())) fail("请选择错误类型或填写错误描述");
            JsonObject report = r.body.deepCopy();
            int id = b.nextId();
            report.addProperty("errorId", id);
            report.addProperty("userId", u.userId);
            report.addProperty("createTime", Server.time(System.currentTimeMillis()));
            b.errorReports.add(report);
            Server.log("question error report: " + report);
            return ok(id);
        }));
    }

    /** belongType 5 for a recorded course's practice, 6 for any other, as the app maps it. */
    private static int courseType(Request r) {
        return r.integer("courseAttributeType", 0) == 1 ? QuestionBank.COURSE_VIDEO : QuestionBank.COURSE_LIVE;
    }

    private static int question(QuestionBank b, int qid) {
        if (!b.questions.containsKey(qid)) fail("试题不存在");
        return b.top(qid);
    }

    /** Submits the user's attempt: the score counts the points of the answers recorded right. */
    private static Object submit(QuestionBank b, Accounts.User u, QuestionBank.QSet set, int useTime) {
        QuestionBank.Attempt a = b.attemptFor(u.userId, set);
        int score = 0;
        for (int q : set.ids) {
            JsonObject src = b.questions.get(q);
            List<Integer> parts = src.has("children") ? ints(src, "children") : List.of(q);
            for (int p : parts) if (Boolean.TRUE.equals(a.right.get(p))) score += src.has("children") ? 1 : b.point(set, p);
        }
        a.submitted = true;
        a.score = score;
        a.useTime = Math.max(0, useTime);
        a.time = System.currentTimeMillis();
        QuestionBank.Result res = new QuestionBank.Result();
        res.userId = u.userId;
        res.belongType = set.belongType;
        res.dataId = set.dataId;
        res.majorId = set.majorId;
        res.score = score;
        res.total = b.totalPoints(set);
        res.useTime = a.useTime;
        res.time = a.time;
        b.results.add(res);
        return ok(null);
    }

    /** The user's favourite questions of a set (all sets when bt is 0), with the user's answers. */
    private static JsonArray favourites(QuestionBank b, int uid, int bt, int id) {
        JsonArray list = new JsonArray();
        for (QuestionBank.Mark f : b.favourites) {
            if (f.userId != uid || bt != 0 && (f.belongType != bt || f.dataId != id)) continue;
            QuestionBank.QSet set = f.belongType == 0 ? null : b.set(f.belongType, f.dataId);
            list.add(b.question(f.questionId, uid, set, set == null ? null : b.attempt(uid, f.belongType, f.dataId)));
        }
        return list;
    }
}
