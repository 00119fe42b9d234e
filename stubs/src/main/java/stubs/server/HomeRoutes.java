// Stand-in for the app's own HTTP server: start screens - majors and their choice, banners, the
// class that is live now, home news (the news host is routed here), the distribution switch.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Server.ok;

public class HomeRoutes implements Route {

    @Override
    public void register(Server s) {
        s.post("/app/home/v3/major/query", r -> {
            int parentMajorId = r.integer("parentMajorId", 0), parentGroupId = r.integer("parentGroupId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data("majors").getAsJsonArray()) {
                JsonObject parent = e.getAsJsonObject();
                if (parentMajorId != 0 && parent.get("majorId").getAsInt() != parentMajorId) continue;
                JsonArray groups = new JsonArray();
                for (JsonElement g : parent.getAsJsonArray("groups")) {
                    JsonObject group = g.getAsJsonObject();
                    if (parentGroupId != 0 && group.get("groupId").getAsInt() != parentGroupId) continue;
                    JsonObject out = new JsonObject();
                    out.add("groupId", group.get("groupId"));
                    out.add("groupName", group.get("groupName"));
                    JsonArray majors = new JsonArray();
                    for (JsonElement m : group.getAsJsonArray("majors")) majors.add(item(m.getAsJsonObject(), new JsonArray()));
                    out.add("majorList", majors);
                    groups.add(out);
                }
                if (groups.size() > 0) list.add(item(parent, groups));
            }
            return ok(list);
        });
        s.post("/app/resource/major/list", r -> {
            String content = r.str("content") == null ? "" : r.str("content");
            int majorId = r.integer("majorId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data("majors").getAsJsonArray()) {
                JsonObject parent = e.getAsJsonObject();
                if (majorId != 0 && parent.get("majorId").getAsInt() != majorId) continue;
                JsonArray groups = new JsonArray();
                for (JsonElement g : parent.getAsJsonArray("groups")) {
                    JsonObject group = g.getAsJsonObject();
                    JsonArray majors = new JsonArray();
                    for (JsonElement m : group.getAsJsonArray("majors")) {
                        if (m.getAsJsonObject().get("majorName").getAsString().contains(content)) majors.add(m);
                    }
                    if (majors.size() == 0) continue;
                    group.remove("majors");
                    group.add("majorList", majors);
                    group.add("majorId", parent.get("majorId"));
                    groups.add(group);
                }
                if (groups.size() == 0) continue;
                parent.remove("groups");
                parent.add("majorList", new JsonArray());
                parent.add("majorGroupList", groups);
                list.add(parent);
            }
            return ok(list);
        });
        s.post("/common/pic", r -> {
            int location = r.integer("locationId", 0), majorId = r.integer("majorId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data("banners").getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                JsonArray majors = b.getAsJsonArray("majorIds");
                boolean forMajor = majors.size() == 0 || majors.contains(new com.google.gson.JsonPrimitive(majorId))
                        || majors.contains(new com.google.gson.JsonPrimitive(parentOf(s, majorId)));
                if (b.get("locationId").getAsInt() == location && forMajor) {
                    b.remove("locationId");
                    b.remove("majorIds");
                    list.add(b);
                }
            }
            return ok(list);
        });
        // Live lessons of the major's courses whose time (counted from the server's start) is now.
        s.get("/app/index/living/query", r -> {
            int majorId = r.intParam(0);
            Accounts.User u = r.userOrNull();
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement c : s.data("courses").getAsJsonArray()) {
                JsonObject course = c.getAsJsonObject();
                if (course.get("majorId").getAsInt() != majorId) continue;
                int courseId = course.get("courseId").getAsInt(), saleType = course.get("saleType").getAsInt();
                boolean bought = u != null && bought(s, u.userId).contains(courseId);
                for (JsonElement l : course.getAsJsonArray("lessons")) {
                    JsonObject live = l.getAsJsonObject();
                    if (!live.has("startInMinutes")) continue;
                    long start = s.at(live.get("startInMinutes").getAsInt()), end = start + live.get("minutes").getAsLong() * 60_000;
                    if (now < start || now >= end) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("liveCourseResourceId", live.get("resourceId").getAsInt());
                    m.put("courseId", courseId);
                    m.put("liveTitle", live.get("resourceTitle").getAsString());
                    m.put("lecturerName", course.get("lecturerName").getAsString());
                    m.put("lecturerHeadPic", course.get("lecturerHeadPic").getAsString());
                    m.put("liveStartTime", Server.time(start));
                    m.put("liveEndTime", Server.time(end));
                    m.put("saleType", saleType);
                    m.put("buyFlag", bought);
                    m.put("powerType", saleType == 1 || bought);
                    list.add(m);
                }
            }
            return ok(list);
        });
        Server.Handler news = r -> {
            int parent = r.integer("newsParentTypeId", 0), num = r.integer("num", 3);
            boolean boutique = r.bool("boutiqueFlag");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data("news").getAsJsonArray()) {
                JsonObject type = e.getAsJsonObject();
                int typeParent = type.get("parentTypeId").getAsInt();
                if (typeParent != 0 && typeParent != parent) continue;
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement n : type.getAsJsonArray("news")) {
                    JsonObject item = n.getAsJsonObject();
                    if (!boutique || item.get("boutiqueFlag").getAsBoolean()) items.add(item);
                }
                items.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
                type.remove("news");
                type.add("newsList", Server.GSON.toJsonTree(items.subList(0, Math.min(num, items.size()))));
                if (!items.isEmpty()) list.add(type);
            }
            return ok(list);
        };
        s.post("/app/news/type/query", news);
        s.post("/app/news/query", news);
        s.get("/app/systemConfig/distribution/entrance",
                r -> ok(s.data("settings").getAsJsonObject().get("distributionEntrance").getAsBoolean()));
    }

    /** A major in the app's MajorItemEntity form. */
    private static JsonObject item(JsonObject major, JsonArray groups) {
        JsonObject o = new JsonObject();
        o.add("majorId", major.get("majorId"));
        o.add("majorName", major.get("majorName"));
        o.add("majorAlias", major.get("majorName"));
        int company = major.has("companyId") ? major.get("companyId").getAsInt() : 1;
        o.add("externalCompany", Server.GSON.toJsonTree(Map.of("companyId", company, "companyName", company == 2 ? "健康学院" : "学习平台")));
        o.add("majorList", new JsonArray());
        o.add("groupList", groups);
        return o;
    }

    /** The major (a top one or a chosen one) as a MajorItemEntity, or null. */
    static JsonObject majorItem(Server s, int id) {
        for (JsonElement e : s.data("majors").getAsJsonArray()) {
            JsonObject parent = e.getAsJsonObject();
            if (parent.get("majorId").getAsInt() == id) return item(parent, new JsonArray());
            for (JsonElement g : parent.getAsJsonArray("groups")) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("majors")) {
                    if (m.getAsJsonObject().get("majorId").getAsInt() == id) return item(m.getAsJsonObject(), new JsonArray());
                }
            }
        }
        return null;
    }

    /** The top major that holds the major, or 0. */
    static int parentOf(Server s, int id) {
        for (JsonElement e : s.data("majors").getAsJsonArray()) {
            JsonObject parent = e.getAsJsonObject();
            for (JsonElement g : parent.getAsJsonArray("groups")) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("majors")) {
                    if (m.getAsJsonObject().get("majorId").getAsInt() == id) return parent.get("majorId").getAsInt();
                }
            }
        }
        return 0;
    }

    /** The course ids the user has bought. Purchases start empty: every course is unpaid. */
    static Set<Integer> bought(Server s, int userId) {
        Map<Integer, Set<Integer>> purchases = s.shared("purchases", java.util.concurrent.ConcurrentHashMap::new);
        return purchases.getOrDefault(userId, Collections.emptySet());
    }
}
