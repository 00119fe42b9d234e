// Stand-in for the app's own HTTP server: checkout, orders and coupons. WeChat Pay and Alipay get
// their order strings, but their SDK stand-ins answer unpaid, so such orders stay unpaid; a balance
// payment pays for real from the user's balance.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubs.server.AccountRoutes.fail;
import static stubs.server.QuestionBank.i;
import static stubs.server.QuestionBank.str;
import static stubs.server.Server.ok;

public class PayRoutes implements Route {

    /** paymentType values the order detail shows. */
    static final int PAY_BALANCE = 8;

    @Override
    public void register(Server s) {
        s.post("/app/course/goods/detail", Wallet.with(s, (r, w) -> {
            JsonObject g = w.goodsOrFail(r.integer("goodsType", 0), r.integer("goodsId", 0));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsId", i(g, "goodsId"));
            m.put("goodsName", str(g, "goodsName"));
            m.put("productPrice", g.get("price").getAsDouble());
            m.put("posterKey", str(g, "poster"));
            m.put("courseType", i(g, "goodsType"));
            m.put("courseTypes", List.of(i(g, "goodsType")));
            m.put("examinationType", i(g, "goodsType") == Wallet.PAPER ? 2 : 0);
            m.put("subjectName", str(g, "majorName"));
            m.put("unitNum", i(g, "unitNum"));
            m.put("expireTime", Server.time(System.currentTimeMillis() + 365 * 86_400_000L).substring(0, 10));
            m.put("contractId", i(g, "goodsType") <= 5 ? 1 : 0);
            m.put("contractHtml", i(g, "goodsType") <= 5 ? "<h3>购课协议</h3><p>甲方（学员）购买「" + str(g, "goodsName")
                    + "」，乙方提供相应课程服务。课程有效期内可反复学习，付款后" + i(w.data, "refundDays") + "天内可申请退款。</p>" : "");
            return ok(m);
        }));
        s.post("/app/coupon/user/goods/query", Wallet.with(s, (r, w) -> {
            JsonObject g = w.goodsOrFail(r.integer("goodsType", 0), r.integer("goodsId", 0));
            List<Map<String, Object>> available = new ArrayList<>(), unavailable = new ArrayList<>();
            for (Wallet.Coupon c : w.account(r.user().userId).coupons) {
                if (c.used || System.currentTimeMillis() > c.end) continue;
                String why = w.unusable(c, g, null);
                Map<String, Object> m = w.coupon(c);
                m.put("remark", why == null ? m.get("remark") : why);
                (why == null ? available : unavailable).add(m);
            }
            return ok(Map.of("availableList", available, "unavailableList", unavailable));
        }));
        s.post("/app/order/create", Wallet.with(s, (r, w) -> create(s, w, r)));
        s.get("/app/order/pay/balance", Wallet.with(s, (r, w) -> {
            Accounts.User u = r.user();
            Wallet.Order o = unpaid(w, u, r.param(0));
            Wallet.Account a = w.account(u.userId);
            if (a.balance < o.pay) fail("余额不足");
            w.change(a, -o.pay, 20, o.orderId);
            w.paid(o, PAY_BALANCE);
            return ok(null);
        }));
        s.post("/app/order/pay/query/wx", Wallet.with(s, (r, w) -> {
            Wallet.Order o = unpaid(w, r.user(), r.str("orderId"));
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", str(w.data, "wxAppId").isEmpty() ? "wx" + hash("app").substring(0, 16) : str(w.data, "wxAppId"));
            pay.put("partnerid", "1" + hash("mch").replaceAll("\\D", "").substring(0, 9));
            pay.put("prepayid", "wx" + o.orderId + hash(o.orderId).substring(0, 8));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", hash(o.orderId + System.nanoTime()).substring(0, 32));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", hash(query(pay)).toUpperCase());
            w.operate(o, 4, "发起微信支付", pay.get("prepayid"));
            return ok(Map.of("payData", pay));
        }));
        s.post("/app/order/pay/query/aliPay", Wallet.with(s, (r, w) -> {
            Wallet.Order o = unpaid(w, r.user(), r.str("orderId"));
            int recordId = w.nextId();
            w.payRecords.put(recordId, o.orderId);
            Map<String, String> pay = new TreeMap<>();
            pay.put("app_id", "2021" + hash("app").replaceAll("\\D", "").substring(0, 12));
            pay.put("method", "alipay.trade.app.pay");
            pay.put("charset", "utf-8");
            pay.put("timestamp", Server.time(System.currentTimeMillis()));
            pay.put("biz_content", "{\"out_trade_no\":\"" + o.orderId + "\",\"total_amount\":\"" + String.format("%.2f", o.pay)
                    + "\",\"subject\":\"" + str(o.goods, "goodsName") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            pay.put("sign", hash(query(pay)));
            w.operate(o, 4, "发起支付宝支付", String.valueOf(recordId));
            return ok(Map.of("recordId", recordId, "result", query(pay)));
        }));
        s.get("/common/pay/ali/result", Wallet.with(s, (r, w) -> {
            String orderId = w.payRecords.get(r.intParam(0));
            if (orderId == null) fail("支付记录不存在");
            return ok(w.order(r.user().userId, orderId).paid != 0);
        }));
        s.post("/app/order/query", Wallet.with(s, (r, w) -> {
            int userId = r.user().userId;
            String status = r.str("orderStatus"), word = r.str("searchWord"), id = r.str("orderId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Wallet.Order o : w.orders.values()) {
                if (o.userId != userId) continue;
                w.expire(o);
                if (status != null && !status.isEmpty() && o.status != r.integer("orderStatus", -1)) continue;
                if (word != null && !word.isEmpty() && !str(o.goods, "goodsName").contains(word) && !o.orderId.contains(word)) continue;
                if (id != null && !id.isEmpty() && !o.orderId.equals(id)) continue;
                list.add(0, w.json(o, false));
            }
            return ok(MineRoutes.page(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        }));
        s.get("/app/order", Wallet.with(s, (r, w) -> ok(w.json(w.order(r.user().userId, r.param(0)), true))));
        s.post("/app/order/cancel", Wallet.with(s, (r, w) -> {
            Wallet.Order o = unpaid(w, r.user(), r.str("orderId"));
            w.close(o, r.str("remark") == null || r.str("remark").isEmpty() ? "用户取消订单" : r.str("remark"));
            return ok(null);
        }));
        s.post("/app/order/refund/apply", Wallet.with(s, (r, w) -> {
            Wallet.Order o = w.order(r.user().userId, r.str("orderId"));
            if (o.status != 20 || o.stage != 20) fail("当前订单状态不能申请退款");
            if (System.currentTimeMillis() > o.paid + i(w.data, "refundDays") * 86_400_000L) fail("已超过退款申请期限");
            if (o.pay <= 0) fail("该订单无需退款");
            o.stage = 50;
            w.operate(o, 30, "申请退款", r.str("remark") == null ? "" : r.str("remark"));
            MineRoutes.notify(s, o.userId, "退款申请已提交", "订单" + o.orderId + "的退款申请已提交，请等待审核。", 10, "");
            return ok(null);
        }));
        s.post("/app/order/refund/cancel", Wallet.with(s, (r, w) -> {
            Wallet.Order o = w.order(r.user().userId, r.str("orderId"));
            if (o.stage != 50) fail("该订单没有待审核的退款申请");
            o.stage = 20;
            w.operate(o, 33, "撤销退款", r.str("remark") == null ? "" : r.str("remark"));
            return ok(null);
        }));
        String[] kinds = {"enabled", "used", "expired"};
        for (int k = 0; k < kinds.length; k++) {
            s.get("/app/coupon/user/" + kinds[k] + "/query", coupons(s, k));
            s.post("/app/coupon/user/" + kinds[k] + "/query", coupons(s, k));
        }
        Server.Handler number = Wallet.with(s, (r, w) -> ok(usable(w, w.account(r.user().userId)).size()));
        s.get("/app/coupon/user/number/query", number);
        s.post("/app/coupon/user/number/query", number);
        // Where a coupon can be used: the majors, by group, whose goods on sale take it.
        Server.Handler majors = Wallet.with(s, (r, w) -> {
            String id = r.param(0);
            Wallet.Coupon c = w.account(r.user().userId).coupons.stream().filter(x -> String.valueOf(x.userCouponId).equals(id)).findFirst().orElse(null);
            Set<Integer> usable = new HashSet<>();
            for (JsonObject course : QuestionBank.objects(s.data("courses").getAsJsonArray())) usable(w, c, i(course, "courseAttributeType"), i(course, "courseId"), usable);
            JsonObject q = s.data("questions").getAsJsonObject();
            for (JsonObject p : QuestionBank.objects(q.getAsJsonArray("papers"))) usable(w, c, Wallet.PAPER, i(p, "examinationId"), usable);
            for (JsonObject l : QuestionBank.objects(q.getAsJsonArray("libraries"))) usable(w, c, Wallet.LIBRARY, i(l, "libraryId"), usable);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject top : QuestionBank.objects(s.data("majors").getAsJsonArray())) {
                List<Object> groups = new ArrayList<>();
                for (JsonObject group : QuestionBank.objects(top.getAsJsonArray("groups"))) {
                    List<Object> items = new ArrayList<>();
                    for (JsonObject major : QuestionBank.objects(group.getAsJsonArray("majors"))) {
                        if (usable.contains(i(major, "majorId"))) items.add(HomeRoutes.majorItem(s, i(major, "majorId")));
                    }
                    if (!items.isEmpty()) groups.add(QuestionBank.m("groupId", i(group, "groupId"), "groupName", str(group, "groupName"), "majorList", items));
                }
                if (groups.isEmpty()) continue;
                JsonObject item = HomeRoutes.majorItem(s, i(top, "majorId"));
                item.add("groupList", Server.GSON.toJsonTree(groups));
                list.add(item);
            }
            return ok(list);
        });
        s.get("/app/coupon/course/major", majors);
        s.post("/app/coupon/course/major", majors);
        // The goods on sale whose names hold the word and that take the coupon, in the search reply's form.
        s.post("/app/coupon/course/search", Wallet.with(s, (r, w) -> {
            String word = r.str("searchWord") == null ? "" : r.str("searchWord");
            int majorId = r.integer("majorId", 0);
            Accounts.User u = r.user();
            Wallet.Coupon c = w.account(u.userId).coupons.stream().filter(x -> x.userCouponId == r.integer("couponId", 0)).findFirst().orElse(null);
            List<Object> plans = new ArrayList<>(), classes = new ArrayList<>(), courses = new ArrayList<>(), offline = new ArrayList<>();
            for (JsonObject top : QuestionBank.objects(s.data("majors").getAsJsonArray())) {
                for (JsonObject group : QuestionBank.objects(top.getAsJsonArray("groups"))) {
                    for (JsonObject major : QuestionBank.objects(group.getAsJsonArray("majors"))) {
                        if (majorId != 0 && i(major, "majorId") != majorId) continue;
                        for (JsonObject g : CatalogueRoutes.searchable(s, i(major, "majorId"))) {
                            int type = g.has("coursePlanId") ? 5 : g.has("courseClassId") ? 3 : g.has("courseOfflineId") ? 4 : i(g, "courseAttributeType");
                            JsonObject goods = w.goods(type, i(g, type == 5 ? "coursePlanId" : type == 3 ? "courseClassId" : type == 4 ? "courseOfflineId" : "courseId"));
                            if (!CatalogueRoutes.name(g).contains(word) || goods == null || i(goods, "sellType") != 2 || c != null && w.unusable(c, goods, null) != null) continue;
                            if (type == 5) plans.add(CatalogueRoutes.planItem(s, g, u));
                            else if (type == 3) classes.add(CatalogueRoutes.classItem(s, g, u));
                            else if (type == 4) offline.add(CatalogueRoutes.offlineItem(s, g, u, null));
                            else courses.add(CatalogueRoutes.courseItem(s, g, u));
                        }
                    }
                }
            }
            return ok(QuestionBank.m("majorId", majorId, "majorName", majorId == 0 ? "" : QuestionBank.majorName(s, majorId),
                    "planList", plans, "classList", classes, "courseList", courses, "offlineList", offline));
        }));
        s.post("/app/distribution/query/goodsProfitRatio", Wallet.with(s, (r, w) -> {
            JsonObject g = w.goodsOrFail(r.integer("goodsType", 0), r.integer("goodsId", 0)), ratio = w.data.getAsJsonObject("profitRatio");
            int buyers = 0;
            for (Wallet.Order o : w.orders.values()) if (o.paid != 0 && o.goods.get("goodsId").equals(g.get("goodsId")) && o.goods.get("goodsType").equals(g.get("goodsType"))) buyers++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsType", i(g, "goodsType"));
            m.put("directRatio", ratio.get("directRatio").getAsDouble());
            m.put("indirectRatio", ratio.get("indirectRatio").getAsDouble());
            m.put("profitUserCount", buyers);
            m.put("remark", str(ratio, "remark"));
            return ok(m);
        }));
        s.get("/app/activity/singleDay/v202011111", r -> {
            JsonObject a = s.data("mine").getAsJsonObject().getAsJsonObject("activity");
            long start = s.at(i(a, "startInMinutes"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("start", start);
            m.put("end", start + i(a, "minutes") * 60_000L);
            m.put("url", str(a, "url"));
            m.put("goodsList", a.get("goods"));
            return ok(m);
        });
    }

    private static Object create(Server s, Wallet w, Request r) {
        Accounts.User u = r.user();
        if (!r.body.has("itemList") || r.body.getAsJsonArray("itemList").size() != 1) fail("请选择一件商品下单");
        JsonObject item = r.body.getAsJsonArray("itemList").get(0).getAsJsonObject();
        JsonObject g = w.goodsOrFail(i(item, "goodsType"), i(item, "goodsId"));
        if (Wallet.owns(s, u.userId, i(g, "goodsType"), i(g, "goodsId"))) fail("您已购买该商品，无需重复购买");
        if (i(g, "sellType") != 2) fail(i(g, "sellType") == 1 ? "免费商品无需购买" : "该商品请添加老师微信领取");
        Wallet.Account a = w.account(u.userId);
        Wallet.Order o = new Wallet.Order();
        o.orderId = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", w.nextId());
        if (r.body.has("userCouponIdList") && r.body.get("userCouponIdList").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("userCouponIdList")) {
                Wallet.Coupon c = a.coupons.stream().filter(x -> x.userCouponId == e.getAsInt()).findFirst().orElse(null);
                if (c == null) fail("优惠券不存在");
                String why = w.unusable(c, g, null);
                if (why != null) fail(str(c.tpl, "couponName") + "：" + why);
                o.coupons.add(c);
            }
        }
        if (o.coupons.size() > 1) {
            for (Wallet.Coupon c : o.coupons) {
                if (!c.tpl.get("allowWithOtherUseFlag").getAsBoolean() || o.coupons.stream().filter(x -> i(x.tpl, "couponType") == i(c.tpl, "couponType")).count() > 1) {
                    fail(str(c.tpl, "couponName") + "不能与其他优惠券同时使用");
                }
            }
        }
        long now = System.currentTimeMillis();
        o.userId = u.userId;
        o.goods = g;
        o.buyerRemark = r.str("buyerRemark") == null ? "" : r.str("buyerRemark");
        o.total = g.get("price").getAsDouble();
        o.couponPrice = Wallet.saving(o.total, o.coupons);
        o.pay = Math.max(0, Math.round((o.total - o.couponPrice) * 100) / 100.0);
        o.created = now;
        o.payEnd = now + i(w.data, "orderPayMinutes") * 60_000L;
        for (Wallet.Coupon c : o.coupons) c.orderId = o.orderId;
        w.orders.put(o.orderId, o);
        w.operate(o, 1, "提交订单", o.buyerRemark);
        return ok(Map.of("orderId", o.orderId, "orderStatus", o.status, "orderStage", o.stage));
    }

    /** Adds the goods' major when the goods are on sale and take the coupon (any coupon when null). */
    private static void usable(Wallet w, Wallet.Coupon c, int type, int id, Set<Integer> majors) {
        JsonObject g = w.goods(type, id);
        if (g != null && i(g, "sellType") == 2 && (c == null || w.unusable(c, g, null) == null)) majors.add(i(g, "majorId"));
    }

    private static Wallet.Order unpaid(Wallet w, Accounts.User u, String orderId) {
        Wallet.Order o = w.order(u.userId, orderId == null ? "" : orderId);
        if (o.stage != 10) fail(o.stage == 91 ? "订单已关闭" : "订单已支付");
        return o;
    }

    private static List<Wallet.Coupon> usable(Wallet w, Wallet.Account a) {
        List<Wallet.Coupon> l = new ArrayList<>();
        for (Wallet.Coupon c : a.coupons) if (!c.used && System.currentTimeMillis() <= c.end) l.add(c);
        return l;
    }

    /** The user's coupons, a page at a time: 0 usable, 1 used, 2 expired. */
    private static Server.Handler coupons(Server s, int kind) {
        return Wallet.with(s, (r, w) -> {
            Wallet.Account a = w.account(r.user().userId);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Wallet.Coupon> ok = usable(w, a);
            for (Wallet.Coupon c : a.coupons) {
                if (kind == 0 ? ok.contains(c) : kind == 1 ? c.used : !c.used && !ok.contains(c)) list.add(w.coupon(c));
            }
            return ok(MineRoutes.page(list, r.integer("pageNum", 1), r.integer("pageSize", 10)));
        });
    }

    private static String query(Map<String, String> m) {
        StringBuilder b = new StringBuilder();
        m.forEach((k, v) -> b.append(b.length() == 0 ? "" : "&").append(k).append('=').append(v));
        return b.toString();
    }

    private static String hash(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
