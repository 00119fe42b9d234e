// Stand-in for the app's own HTTP server: the Mine tab - counters, delivery addresses, feedback,
// balance and its records, exchange codes, in-app messages and the watch history.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.AccountRoutes.fail;
import static stubs.server.QuestionBank.i;
import static stubs.server.QuestionBank.str;
import static stubs.server.Server.ok;

public class MineRoutes implements Route {

    static final int MAX_ADDRESSES = 20;

    /** userId to the user's addresses, in the order added. */
    private final Map<Integer, List<Map<String, Object>>> addresses = new HashMap<>();
    /** userId to (exchange code to the time it was redeemed). */
    private final Map<Integer, Map<String, Long>> redeemed = new HashMap<>();
    private int nextAddressId = 1;

    @Override
    public void register(Server s) {
        s.get("/app/receive/address/list", r -> {
            synchronized (addresses) {
                return ok(addresses.getOrDefault(r.user().userId, List.of()));
            }
        });
        s.post("/app/receive/address/addOrUpdate", r -> saveAddress(s, r));
        s.get("/app/receive/address/delete", r -> {
            synchronized (addresses) {
                List<Map<String, Object>> list = addresses.getOrDefault(r.user().userId, new ArrayList<>());
                Map<String, Object> a = find(list, r.intParam(0));
                list.remove(a);
                if (Boolean.TRUE.equals(a.get("defaultFlag")) && !list.isEmpty()) list.get(0).put("defaultFlag", true);
                return ok(null);
            }
        });
        s.post("/app/operate/feedback/add", r -> {
            Accounts.User u = r.user();
            String content = r.str("feedbackContent");
            if (content == null || content.isBlank()) fail("请填写反馈内容");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.userId);
            m.put("feedbackType", r.integer("feedbackType", 1));
            m.put("feedbackContent", content);
            m.put("contactMode", r.str("contactMode"));
            m.put("imageList", r.body.has("imageList") ? r.body.get("imageList") : List.of());
            m.put("createTime", Server.time(System.currentTimeMillis()));
            // The feedback received, as sent, with the user and time.
            List<Map<String, Object>> feedback = s.shared("feedback", ArrayList::new);
            synchronized (feedback) {
                feedback.add(m);
            }
            Server.log("feedback from user " + u.userId + ": " + m);
            notify(s, u.userId, "反馈已收到", "感谢您的反馈，我们会尽快处理：" + (content.length() > 20 ? content.substring(0, 20) + "…" : content), 0, "");
            return ok(null);
        });
        s.get("/app/user/balance", Wallet.with(s, (r, w) -> {
            Wallet.Account a = w.account(r.user().userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balanceAmount", a.balance);
            m.put("totalIncomeAmount", a.income);
            m.put("totalExpendAmount", a.expend);
            m.put("updateTime", Server.time(a.updated));
            return ok(m);
        }));
        s.post("/app/user/balance/query", Wallet.with(s, (r, w) -> {
            int type = r.integer("changeType", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : w.account(r.user().userId).records) if (type == 0 || m.get("changeType").equals(type)) list.add(m);
            return ok(page(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        }));
        s.get("/app/exchange/fetch", Wallet.with(s, (r, w) -> redeem(s, w, r.user(), r.param(0).trim())));
        s.post("/app/exchange/product/query", Wallet.with(s, (r, w) -> {
            JsonObject g = w.goodsOrFail(r.integer("productType", 0), r.integer("productId", 0));
            return ok(Map.of("productId", i(g, "goodsId"), "productName", str(g, "goodsName"), "saleWeChat", str(w.data, "saleWeChat")));
        }));
        Server.Handler records = Wallet.with(s, (r, w) -> {
            Accounts.User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (redeemed) {
                for (Map.Entry<String, Long> e : redeemed.getOrDefault(u.userId, Map.of()).entrySet()) {
                    JsonObject code = code(w, e.getKey()), g = w.goods(i(code, "productType"), i(code, "productId"));
                    if (g == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("goodsId", i(g, "goodsId"));
                    m.put("goodsType", i(g, "goodsType"));
                    m.put("goodsName", str(g, "goodsName"));
                    m.put("majorName", str(g, "majorName"));
                    m.put("createTime", Server.time(e.getValue()));
                    m.put("buyFlag", Wallet.owns(s, u.userId, i(g, "goodsType"), i(g, "goodsId")));
                    list.add(0, m);
                }
            }
            return ok(list);
        });
        s.get("/app/exchange/record/new/query", records);
        s.post("/app/exchange/record/new/query", records);
        s.post("/app/notify/query", r -> {
            List<Map<String, Object>> list = messages(s, r.user().userId);
            synchronized (list) {
                return ok(page(new ArrayList<>(list), r.integer("pageNum", 1), r.integer("pageSize", 10)));
            }
        });
        s.get("/app/notify/readAll", r -> {
            List<Map<String, Object>> list = messages(s, r.user().userId);
            synchronized (list) {
                for (Map<String, Object> m : list) m.put("readFlag", true);
            }
            return ok(null);
        });
        Server.Handler unread = r -> {
            List<Map<String, Object>> list = messages(s, r.user().userId);
            synchronized (list) {
                return ok((int) list.stream().filter(m -> !Boolean.TRUE.equals(m.get("readFlag"))).count());
            }
        };
        s.get("/app/notify/queryUnreadCount", unread);
        s.post("/app/notify/queryUnreadCount", unread);
        // Earnings come from friends buying through the user's share link, which needs the H5
        // distribution pages; none are recorded here, so the sum is over an empty list.
        Server.Handler profit = r -> {
            Map<Integer, List<Double>> profits = s.shared("profits", HashMap::new);
            synchronized (profits) {
                double total = profits.getOrDefault(r.user().userId, List.of()).stream().mapToDouble(Double::doubleValue).sum();
                return ok(QuestionBank.m("userId", r.user().userId, "userType", 1, "balance", total, "predictProfitAmount", 0.0,
                        "totalProfitAmount", total, "totalWithDrawAmount", 0.0));
            }
        };
        s.get("/app/distribution/user/total/info", profit);
        s.post("/app/distribution/user/total/info", profit);
        Server.Handler recent = r -> ok(watched(s, r.user().userId, true));
        s.get("/app/course/record/query", recent);
        s.post("/app/course/record/query", recent);
        Server.Handler all = r -> ok(watched(s, r.user().userId, false));
        s.get("/app/course/record/all/query", all);
        s.post("/app/course/record/all/query", all);
        Server.Handler clear = r -> {
            clearWatched(s, r.user().userId);
            return ok(null);
        };
        s.get("/app/course/record/clear", clear);
        s.post("/app/course/record/clear", clear);
    }

    private Object saveAddress(Server s, Request r) {
        Accounts.User u = r.user();
        String name = r.str("receiveName"), phone = r.str("receivePhone"), detail = r.str("addressDetail");
        if (name == null || name.isBlank()) fail("请填写收货人");
        if (phone == null || !phone.matches("1\\d{10}")) fail("请输入正确的手机号");
        if (detail == null || detail.isBlank()) fail("请填写详细地址");
        int areaCode = r.integer("areaCode", 0);
        String area = areaName(s, areaCode);
        if (area == null) fail("请选择所在地区");
        synchronized (addresses) {
            List<Map<String, Object>> list = addresses.computeIfAbsent(u.userId, k -> new ArrayList<>());
            int id = r.integer("receiveAddressId", 0);
            Map<String, Object> a;
            if (id == 0) {
                if (list.size() >= MAX_ADDRESSES) fail("最多添加" + MAX_ADDRESSES + "个收货地址");
                a = new LinkedHashMap<>();
                a.put("receiveAddressId", nextAddressId++);
                list.add(a);
            } else {
                a = find(list, id);
            }
            a.put("receiveName", name);
            a.put("receivePhone", phone);
            a.put("areaCode", areaCode);
            a.put("areaName", area);
            a.put("addressDetail", detail);
            boolean isDefault = r.bool("defaultFlag") || list.size() == 1;
            if (isDefault) for (Map<String, Object> o : list) o.put("defaultFlag", false);
            a.put("defaultFlag", isDefault || Boolean.TRUE.equals(a.get("defaultFlag")));
            if (isDefault) {
                list.remove(a);
                list.add(0, a);
            }
            return ok(a.get("receiveAddressId"));
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> a : list) if (a.get("receiveAddressId").equals(id)) return a;
        throw new Server.Fail(Server.ERROR, "收货地址不存在");
    }

    /**
     * Province, city and district names of a district code from the data's area table; a code the
     * table doesn't know is named by its number. Null for no code.
     */
    static String areaName(Server s, int code) {
        if (code <= 0) return null;
        JsonObject areas = s.data("mine").getAsJsonObject().getAsJsonObject("areas");
        String c = String.valueOf(code);
        StringBuilder b = new StringBuilder();
        for (String part : new String[]{c.substring(0, Math.min(2, c.length())), c.substring(0, Math.min(4, c.length())), c}) {
            if (areas.has(part) && b.indexOf(areas.get(part).getAsString()) < 0) b.append(areas.get(part).getAsString());
        }
        return b.length() == 0 ? "地区" + c : b.toString();
    }

    private JsonObject code(Wallet w, String code) {
        for (JsonElement e : w.data.getAsJsonArray("exchangeCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Redeems an exchange code: each code once per user, for goods the user doesn't own yet. */
    private Object redeem(Server s, Wallet w, Accounts.User u, String text) {
        JsonObject code = text.isEmpty() ? null : code(w, text);
        if (code == null) fail("兑换码无效，请核对后重新输入");
        String key = code.get("code").getAsString();
        JsonObject g = w.goodsOrFail(i(code, "productType"), i(code, "productId"));
        synchronized (redeemed) {
            if (redeemed.getOrDefault(u.userId, Map.of()).containsKey(key)) fail("该兑换码已使用");
            if (Wallet.owns(s, u.userId, i(g, "goodsType"), i(g, "goodsId"))) fail("您已拥有该商品，无需兑换");
            long now = System.currentTimeMillis();
            redeemed.computeIfAbsent(u.userId, k -> new LinkedHashMap<>()).put(key, now);
            w.grant(u.userId, g);
            notify(s, u.userId, "兑换成功", "您已成功兑换「" + str(g, "goodsName") + "」。",
                    i(g, "goodsType") <= 3 ? 19 + i(g, "goodsType") : 0, String.valueOf(i(g, "goodsId")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", i(g, "goodsId"));
            m.put("productType", i(g, "goodsType"));
            m.put("productName", str(g, "goodsName"));
            m.put("expireDate", Server.time(now + i(code, "validDays") * 86_400_000L).substring(0, 10));
            return ok(m);
        }
    }

    /** A page of a list in the app's {list, total, pageNum, pageSize, pages, emptyFlag} form. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int size = Math.max(1, pageSize), num = Math.max(1, pageNum);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size)));
        m.put("total", all.size());
        m.put("pageNum", num);
        m.put("pageSize", size);
        m.put("pages", (all.size() + size - 1) / size);
        m.put("emptyFlag", all.isEmpty());
        return m;
    }

    /** The user's in-app messages, newest first; a user starts with the notices of the data. */
    static List<Map<String, Object>> messages(Server s, int userId) {
        Map<Integer, List<Map<String, Object>>> all = s.shared("messages", HashMap::new);
        synchronized (all) {
            return all.computeIfAbsent(userId, k -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject n : QuestionBank.objects(s.data("mine").getAsJsonObject().getAsJsonArray("notices"))) {
                    list.add(0, message(str(n, "title"), str(n, "content"), System.currentTimeMillis() - i(n, "minutesAgo") * 60_000L, i(n, "moduleType"), str(n, "moduleParams")));
                }
                return list;
            });
        }
    }

    /** A message; moduleType (the app's NotificationMessageTypeConst, 0 system) and moduleParams tell what a tap opens. */
    private static Map<String, Object> message(String title, String content, long time, int moduleType, String moduleParams) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("moduleType", moduleType);
        m.put("moduleParams", moduleParams);
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", Server.time(time));
        m.put("readFlag", false);
        return m;
    }

    /** Adds an in-app message for the user, as the server's own events do. */
    static void notify(Server s, int userId, String title, String content, int moduleType, String moduleParams) {
        List<Map<String, Object>> list = messages(s, userId);
        synchronized (list) {
            list.add(0, message(title, content, System.currentTimeMillis(), moduleType, moduleParams));
        }
    }

    /**
     * The watch history from the study log's shared "watchProgress" (userId to resourceId to
     * {position, seconds, order and day of the last report}), less what the user cleared: the
     * latest courses, or all lessons grouped by the day they were last watched, newest first.
     */
    static List<Map<String, Object>> watched(Server s, int userId, boolean latest) {
        Map<Integer, Map<Integer, int[]>> progress = s.shared("watchProgress", java.util.concurrent.ConcurrentHashMap::new);
        Map<Integer, Integer> cleared = s.shared("watchCleared", java.util.concurrent.ConcurrentHashMap::new);
        List<Map.Entry<Integer, int[]>> seen = new ArrayList<>(progress.getOrDefault(userId, Map.of()).entrySet());
        seen.removeIf(e -> e.getValue()[2] <= cleared.getOrDefault(userId, 0));
        seen.sort((a, b) -> b.getValue()[2] - a.getValue()[2]);
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, List<Map<String, Object>>> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        List<Integer> courses = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : seen) {
            for (JsonObject c : QuestionBank.objects(s.data("courses").getAsJsonArray())) {
                String title = QuestionBank.lessonTitle(c, e.getKey());
                if (title.isEmpty()) continue;
                Map<String, Object> m = QuestionBank.m("courseId", i(c, "courseId"), "courseAttributeType", i(c, "courseAttributeType"), "courseName", str(c, "courseName"),
                        "posterKey", str(c, "coverUrl"), "majorName", QuestionBank.majorName(s, i(c, "majorId")), "resource", Map.of("resourceTitle", title));
                if (latest && !courses.contains(i(c, "courseId"))) out.add(m);
                courses.add(i(c, "courseId"));
                days.computeIfAbsent(java.time.LocalDate.ofEpochDay(e.getValue()[3]).toString(), k -> new ArrayList<>()).add(m);
            }
        }
        if (!latest) days.forEach((day, lessons) -> out.add(QuestionBank.m("recordDate", day, "courseRecordList", lessons)));
        return out;
    }

    /** Hides the history up to now; the watch positions stay for resuming. */
    static void clearWatched(Server s, int userId) {
        Map<Integer, Map<Integer, int[]>> progress = s.shared("watchProgress", java.util.concurrent.ConcurrentHashMap::new);
        int last = progress.getOrDefault(userId, Map.of()).values().stream().mapToInt(p -> p[2]).max().orElse(0);
        Map<Integer, Integer> cleared = s.shared("watchCleared", java.util.concurrent.ConcurrentHashMap::new);
        cleared.put(userId, last);
    }
}
