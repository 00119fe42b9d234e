// Stand-in for the app's own HTTP server: each user's wallet - balance and its records, coupons,
// orders and the goods the user owns - kept in memory. Courses that are paid for or redeemed go to
// the shared "purchases"; papers and libraries are kept here.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.QuestionBank.i;
import static stubs.server.QuestionBank.str;

public class Wallet {

    /** Goods types as the app sends them: 1 video course, 2 live course, 3 class, 4 face-to-face, 5 plan, 6 paper, 7 library. */
    static final int PAPER = 6, LIBRARY = 7;
    /** Coupon types and the range that only a branch school may use. */
    static final int REDUCE = 1, DISCOUNT = 2, EXCHANGE = 3, SCHOOL_ONLY = 4;

    static class Coupon {
        int userCouponId;
        JsonObject tpl;
        long start, end;
        String orderId;
        boolean used;
    }

    static class Order {
        String orderId, buyerRemark = "", closeRemark = "";
        int userId, status = 10, stage = 10, paymentType;
        double total, couponPrice, pay;
        long created, payEnd, paid;
        JsonObject goods;
        List<Coupon> coupons = new ArrayList<>();
        final List<Map<String, Object>> operations = new ArrayList<>();
    }

    static class Account {
        double balance, income, expend;
        long updated;
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
    }

    interface WalletHandler {
        Object handle(Request r, Wallet w) throws Exception;
    }

    final Server s;
    final JsonObject data;
    final Map<Integer, Account> accounts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Set<String>> owned = new HashMap<>();
    /** Alipay request records: recordId to orderId. */
    final Map<Integer, String> payRecords = new HashMap<>();
    private int nextId = 1;

    private Wallet(Server s) {
        this.s = s;
        this.data = s.data("mine").getAsJsonObject();
    }

    static Wallet of(Server s) {
        return s.shared("wallet", () -> new Wallet(s));
    }

    static Server.Handler with(Server s, WalletHandler h) {
        return r -> {
            Wallet w = of(s);
            synchronized (w) {
                return h.handle(r, w);
            }
        };
    }

    int nextId() {
        return nextId++;
    }

    /** The user's account; a new one gets the opening balance and the coupons of the data (none but what a test gives). */
    Account account(int userId) {
        return accounts.computeIfAbsent(userId, k -> {
            Account a = new Account();
            if (data.get("openingBalance").getAsDouble() > 0) change(a, data.get("openingBalance").getAsDouble(), 10, "开户赠送");
            for (JsonObject t : QuestionBank.objects(data.getAsJsonArray("coupons"))) {
                Coupon c = new Coupon();
                c.userCouponId = nextId();
                c.tpl = t;
                java.time.LocalDate today = java.time.LocalDate.now();
                c.start = millis(today.plusDays(i(t, "fromDays")).atStartOfDay());
                c.end = millis(today.plusDays(i(t, "toDays")).atTime(23, 59, 59));
                a.coupons.add(c);
            }
            return a;
        });
    }

    static long millis(java.time.LocalDateTime t) {
        return t.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Changes the balance and records it: changeType 10 money in, 20 money out. */
    void change(Account a, double amount, int changeType, String businessId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recordId", nextId());
        m.put("beforeAmount", a.balance);
        a.balance = Math.round((a.balance + amount) * 100) / 100.0;
        if (amount > 0) a.income += amount;
        else a.expend -= amount;
        a.updated = System.currentTimeMillis();
        m.put("afterAmount", a.balance);
        m.put("changeAmount", Math.abs(amount));
        m.put("changeType", changeType);
        m.put("businessId", businessId);
        m.put("createTime", Server.time(a.updated));
        a.records.add(0, m);
    }

    /**
     * Whether the user owns the goods. Course-like goods (1-5) are in the shared "purchases" or the
     * free courses claimed ("claimedCourses"); a course or class also counts when a class or plan
     * that holds it is owned. Papers and libraries are kept here.
     */
    static boolean owns(Server s, int userId, int goodsType, int goodsId) {
        if (goodsType <= 5) {
            Set<Integer> have = new java.util.HashSet<>(HomeRoutes.bought(s, userId));
            Map<Integer, Set<Integer>> claimed = s.shared("claimedCourses", ConcurrentHashMap::new);
            have.addAll(claimed.getOrDefault(userId, Set.of()));
            if (have.contains(goodsId)) return true;
            JsonObject cat = catalogue(s);
            if (cat == null) return false;
            Map<Integer, JsonObject> classes = new HashMap<>();
            for (JsonObject c : QuestionBank.objects(cat.getAsJsonArray("classes"))) classes.put(i(c, "courseClassId"), c);
            for (String kind : new String[]{"classes", "plans"}) {
                for (JsonObject g : QuestionBank.objects(cat.getAsJsonArray(kind))) {
                    if (!have.contains(i(g, kind.equals("classes") ? "courseClassId" : "coursePlanId"))) continue;
                    if (holds(g, "courses", goodsId) || holds(g, "classes", goodsId) || holds(g, "offline", goodsId)) return true;
                    if (g.has("classes")) for (int c : QuestionBank.ints(g, "classes")) if (classes.containsKey(c) && holds(classes.get(c), "courses", goodsId)) return true;
                }
            }
            return false;
        }
        Wallet w = of(s);
        synchronized (w) {
            return w.owned.getOrDefault(userId, Set.of()).contains(goodsType + "/" + goodsId);
        }
    }

    private static boolean holds(JsonObject g, String key, int id) {
        return g.has(key) && QuestionBank.ints(g, key).contains(id);
    }

    /** Gives the user the goods: course-like goods go to the shared "purchases". */
    void grant(int userId, JsonObject goods) {
        int type = i(goods, "goodsType"), id = i(goods, "goodsId");
        if (type <= 5) {
            Map<Integer, Set<Integer>> purchases = s.shared("purchases", ConcurrentHashMap::new);
            purchases.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(id);
        } else {
            owned.computeIfAbsent(userId, k -> new java.util.HashSet<>()).add(type + "/" + id);
        }
    }

    /** The catalogue of classes, face-to-face courses and plans, or null where it isn't shipped. */
    static JsonObject catalogue(Server s) {
        try {
            return s.data("catalogue").getAsJsonObject();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Goods the app can buy or redeem, in one form: id, type, name, prices, cover, major, sell type. */
    JsonObject goods(int type, int id) {
        JsonObject g = new JsonObject(), src = null;
        if (type == 1 || type == 2) {
            for (JsonObject c : QuestionBank.objects(s.data("courses").getAsJsonArray())) {
                if (i(c, "courseId") == id && i(c, "courseAttributeType") == type) src = c;
            }
            if (src == null) return null;
            g.addProperty("goodsName", str(src, "courseName"));
            g.addProperty("price", src.get("price").getAsDouble());
            g.addProperty("sellType", i(src, "saleType"));
            g.addProperty("poster", str(src, "coverUrl"));
            g.addProperty("desc", str(src, "intro"));
        } else if (type >= 3 && type <= 5) {
            String[] keys = type == 3 ? new String[]{"classes", "courseClassId", "className", "posterUrl", "intro"}
                    : type == 4 ? new String[]{"offline", "courseOfflineId", "offlineName", "posterUrl", "brief"}
                    : new String[]{"plans", "coursePlanId", "planName", "coverUrl", "brief"};
            JsonObject cat = catalogue(s);
            if (cat != null) for (JsonObject o : QuestionBank.objects(cat.getAsJsonArray(keys[0]))) if (i(o, keys[1]) == id) src = o;
            if (src == null) return null;
            g.addProperty("goodsName", str(src, keys[2]));
            g.addProperty("price", src.get("price").getAsDouble());
            g.addProperty("sellType", i(src, "saleType"));
            g.addProperty("poster", str(src, keys[3]));
            g.addProperty("desc", str(src, keys[4]));
        } else if (type == PAPER || type == LIBRARY) {
            JsonObject q = s.data("questions").getAsJsonObject();
            for (JsonObject o : QuestionBank.objects(q.getAsJsonArray(type == PAPER ? "papers" : "libraries"))) {
                if (i(o, type == PAPER ? "examinationId" : "libraryId") == id) src = o;
            }
            if (src == null) return null;
            g.addProperty("goodsName", str(src, type == PAPER ? "examinationName" : "libraryName"));
            g.addProperty("price", src.get("sellPrice").getAsDouble());
            g.addProperty("sellType", i(src, "sellType"));
            g.addProperty("poster", s.baseUrl() + "/files/goods-" + type + "-" + id + ".png");
            g.addProperty("desc", type == PAPER ? i(src, "totalTime") + "分钟 · " + src.getAsJsonArray("questions").size() + "题" : str(src, "description"));
            if (type == LIBRARY) g.addProperty("unitNum", src.getAsJsonArray("units").size());
        } else {
            return null;
        }
        g.addProperty("goodsId", id);
        g.addProperty("goodsType", type);
        g.addProperty("crossPrice", src.get("crossPrice").getAsDouble());
        g.addProperty("majorId", i(src, "majorId"));
        g.addProperty("majorName", QuestionBank.majorName(s, i(src, "majorId")));
        return g;
    }

    JsonObject goodsOrFail(int type, int id) {
        JsonObject g = goods(type, id);
        if (g == null) throw new Server.Fail(Server.ERROR, "商品不存在");
        return g;
    }

    /** Why the coupon can't be used on the goods now, or null when it can. */
    String unusable(Coupon c, JsonObject goods, String forOrder) {
        long now = System.currentTimeMillis();
        JsonObject t = c.tpl;
        if (c.used) return "优惠券已使用";
        if (c.orderId != null && !c.orderId.equals(forOrder)) return "优惠券已用于待支付的订单";
        if (now < c.start || now > c.end) return "不在优惠券有效期内";
        if (i(t, "useRange") == SCHOOL_ONLY) return "仅限线下分校使用";
        if (i(t, "useRange") == 2 && !t.getAsJsonArray("goodsTypes").contains(goods.get("goodsType"))) return "该商品不可使用此优惠券";
        if (i(t, "conditionType") != 1 && goods.get("price").getAsDouble() < i(t, "conditionValue")) return "未满" + i(t, "conditionValue") + "元";
        return null;
    }

    /** What the coupons take off the price, by the app's own rule: one exchange coupon sets the price. */
    static double saving(double price, List<Coupon> coupons) {
        if (coupons.size() == 1 && i(coupons.get(0).tpl, "couponType") == EXCHANGE) return price - coupons.get(0).tpl.get("exchangePrice").getAsDouble();
        double reduce = 0, ratio = 0;
        for (Coupon c : coupons) {
            if (i(c.tpl, "couponType") == DISCOUNT) ratio = c.tpl.get("discountRatio").getAsDouble();
            else reduce += c.tpl.has("reducePrice") ? c.tpl.get("reducePrice").getAsDouble() : 0;
        }
        if (ratio > 0) reduce += price - price * ratio / 10;
        return Math.min(price, Math.round(reduce * 100) / 100.0);
    }

    Map<String, Object> coupon(Coupon c) {
        JsonObject t = c.tpl;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCouponId", c.userCouponId);
        m.put("couponId", c.userCouponId);
        for (String k : new String[]{"couponName", "couponType", "conditionType", "conditionValue", "useRange", "allowWithOtherUseFlag", "remark"}) {
            m.put(k, t.get(k));
        }
        m.put("reducePrice", t.has("reducePrice") ? t.get("reducePrice").getAsDouble() : 0);
        m.put("discountRatio", t.has("discountRatio") ? t.get("discountRatio").getAsDouble() : 0);
        m.put("exchangePrice", t.has("exchangePrice") ? t.get("exchangePrice").getAsDouble() : 0);
        m.put("useStartTime", Server.time(c.start));
        m.put("useEndTime", Server.time(c.end));
        m.put("usedFlag", c.used);
        return m;
    }

    Order order(int userId, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.userId != userId) throw new Server.Fail(Server.ERROR, "订单不存在");
        expire(o);
        return o;
    }

    /**
     * Closes an unpaid order whose time to pay is over, and frees its coupons; a paid order is
     * complete once its time to ask for a refund is over.
     */
    void expire(Order o) {
        long now = System.currentTimeMillis();
        if (o.stage == 10 && now > o.payEnd) close(o, "超时未支付，订单自动关闭");
        if (o.status == 20 && o.stage == 20 && now > o.paid + i(data, "refundDays") * 86_400_000L) {
            o.status = 60;
            o.stage = 90;
            operate(o, 5, "订单完成", "");
        }
    }

    void close(Order o, String remark) {
        o.status = 0;
        o.stage = 91;
        o.closeRemark = remark;
        for (Coupon c : o.coupons) c.orderId = null;
        operate(o, 3, "取消订单", remark);
    }

    void operate(Order o, int type, String desc, String extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recordId", nextId());
        m.put("operateType", type);
        m.put("operateTypeDesc", desc);
        m.put("extraData", extra);
        m.put("operatorId", o.userId);
        m.put("operatorName", "学员");
        m.put("operatorType", 1);
        m.put("createTime", Server.time(System.currentTimeMillis()));
        o.operations.add(0, m);
    }

    /** Marks the order paid: its coupons are spent and the user gets the goods. */
    void paid(Order o, int paymentType) {
        o.status = 20;
        o.stage = 20;
        o.paymentType = paymentType;
        o.paid = System.currentTimeMillis();
        for (Coupon c : o.coupons) c.used = true;
        grant(o.userId, o.goods);
        operate(o, 2, "支付订单", "");
        MineRoutes.notify(s, o.userId, "购买成功", "您已成功购买「" + str(o.goods, "goodsName") + "」，快去学习吧。", 10, "");
    }

    Map<String, Object> json(Order o, boolean detail) {
        Accounts.User u = s.accounts().byId(o.userId);
        Map<String, Object> item = new LinkedHashMap<>(), m = new LinkedHashMap<>();
        JsonObject g = o.goods;
        item.put("goodsId", i(g, "goodsId"));
        item.put("goodsType", i(g, "goodsType"));
        item.put("goodsName", str(g, "goodsName"));
        item.put("goodsDesc", str(g, "desc"));
        item.put("goodsPic", str(g, "poster"));
        item.put("goodsPicUrl", str(g, "poster"));
        item.put("majorId", i(g, "majorId"));
        item.put("majorName", str(g, "majorName"));
        item.put("officialPrice", o.total);
        item.put("actualSalePrice", o.pay);
        item.put("actualTotalSalePrice", o.pay);
        item.put("count", 1);
        m.put("orderId", o.orderId);
        m.put("orderType", i(g, "goodsType"));
        m.put("orderStatus", o.status);
        m.put("orderStage", o.stage);
        m.put("orderTerminalType", 1);
        m.put("orderTransactionType", 1);
        m.put("buyChannelType", 1);
        m.put("paymentType", o.paymentType);
        m.put("totalPrice", o.total);
        m.put("couponPrice", o.couponPrice);
        m.put("discountPrice", o.couponPrice);
        m.put("actualPayPrice", o.pay);
        m.put("actualRefundAmount", 0);
        m.put("createTime", Server.time(o.created));
        m.put("payEndTime", Server.time(o.payEnd));
        m.put("countdownTime", Math.max(0, o.payEnd - System.currentTimeMillis()));
        m.put("applyRefundEndTime", o.paid == 0 ? "" : Server.time(o.paid + i(data, "refundDays") * 86_400_000L));
        m.put("closeRemark", o.closeRemark);
        m.put("buyerRemark", o.buyerRemark);
        m.put("sellerRemark", "");
        m.put("userId", o.userId);
        m.put("userName", u == null ? "" : u.nickName);
        m.put("userPhone", u == null ? "" : u.phone);
        m.put("schoolCreateEmployeeId", 0);
        m.put("schoolCreateEmployeeName", "");
        m.put("preUpgradeOrderId", "");
        m.put("afterUpgradeOrderId", "");
        m.put("itemList", List.of(item));
        if (detail) m.put("operateList", o.operations);
        return m;
    }
}
