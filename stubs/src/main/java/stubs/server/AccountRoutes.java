// Stand-in for the app's own HTTP server: accounts - SMS codes, register, the logins, password,
// profile, third-party binding, branch schools.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Accounts.User;

import static stubs.server.Server.ERROR;
import static stubs.server.Server.ok;

/**
 * Registers the account endpoints on the Server, keeping its Accounts, and answers each with
 * ok(...) or by throwing Server.Fail, with ERROR through fail or with THIRD_NOT_REGISTERED and
 * THIRD_ALREADY_BOUND for third-party cases. Flows that need a code call checkSms with the same
 * phone and actionType that sendSms accepted, and a matching code is used up; sendSms first checks
 * the purpose against whether the phone is registered. Each successful login, register or
 * third-party sign-in returns through login, which refuses disabled users and issues a fresh
 * token. Schools come from the server's data, and majors are checked through HomeRoutes.majorItem.
 */
public class AccountRoutes implements Route {

    /** SMS purposes (actionType) as the app's screens send them. */
    static final int SMS_THIRD_BIND = 1, SMS_LOGIN = 2, SMS_RESET = 3, SMS_REGISTER = 4, SMS_NEW_PHONE = 5;
    static final int THIRD_NOT_REGISTERED = 14018, THIRD_ALREADY_BOUND = 14029;

    private Accounts accounts;

    @Override
    public void register(Server s) {
        accounts = s.accounts();
        s.post("/common/sms/send/verify", this::sendSms);
        s.post("/app/user/register", this::register);
        s.post("/app/user/login", r -> {
            User u = known(r.str("phone"));
            if (u.password == null || !u.password.equals(r.str("password"))) fail("账号或密码错误");
            return login(r, u);
        });
        s.post("/app/user/login/sms", r -> {
            User u = known(r.str("phone"));
            checkSms(r, u.phone, SMS_LOGIN);
            return login(r, u);
        });
        // One-tap login trades the carrier SDK's token for the phone number at the carrier, a
        // sign-in service that can't be had here.
        s.post("/app/user/login/phone", r -> {
            throw new Server.Fail(ERROR, "本机号码一键登录暂不可用，请使用验证码登录");
        });
        s.post("/app/user/third/login", r -> {
            User u = accounts.byThird(r.integer("thirdType", 0), unionId(r));
            if (u == null) throw new Server.Fail(THIRD_NOT_REGISTERED, "该第三方账号未注册，请绑定手机号");
            return login(r, u);
        });
        s.post("/app/user/third/register", this::thirdRegister);
        s.post("/app/user/reset/password", r -> {
            User u = known(r.str("phone"));
            checkSms(r, u.phone, SMS_RESET);
            u.password = password(r);
            return ok("");
        });
        s.get("/app/user/logout", r -> {
            accounts.logout(r.user());
            return ok(null);
        });
        s.get("/app/user/profile/perfect/new", r -> ok(Map.of("bindSchoolFlag", r.user().schoolId != null)));
        s.post("/app/user/detail", r -> ok(detail(s, r.user())));
        s.post("/app/user/update/profile", this::updateProfile);
        s.post("/app/user/major/update", r -> {
            User u = r.user();
            List<Integer> ids = new ArrayList<>();
            if (r.body.has("majorIdList") && r.body.get("majorIdList").isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray("majorIdList")) ids.add(major(s, e.getAsInt()));
            }
            u.majorIds = ids;
            return ok(null);
        });
        s.get("/app/user/major/update/select", r -> {
            r.user().selectMajorId = major(s, r.intParam(0));
            return ok(null);
        });
        s.post("/app/user/checkPassword", r -> {
            User u = r.user();
            if (u.password == null || !u.password.equals(r.str("password"))) fail("密码错误");
            return ok(null);
        });
        s.post("/app/user/update/phone", r -> {
            User u = r.user();
            String phone = phone(r);
            if (accounts.byPhone(phone) != null) fail("该手机号已被使用");
            checkSms(r, phone, SMS_NEW_PHONE);
            u.phone = phone;
            return ok(phone);
        });
        s.post("/app/user/third/bind", r -> {
            User u = r.user();
            int type = r.integer("thirdType", 0);
            String unionId = unionId(r);
            User other = accounts.byThird(type, unionId);
            if (other != null && other != u) fail("该第三方账号已绑定其他账号");
            u.third.put(type, unionId);
            return ok(null);
        });
        s.get("/app/user/third/bind/status", r -> ok(new ArrayList<>(r.user().third.keySet())));
        s.get("/app/user/third/unbind", r -> {
            User u = r.user();
            if (u.third.remove(r.intParam(0)) == null) fail("未绑定该账号");
            return ok(new ArrayList<>(u.third.keySet()));
        });
        s.post("/app/resource/school/drainage", r -> {
            List<JsonObject> list = new ArrayList<>();
            int city = r.integer("city", 0);
            for (JsonElement e : s.data("schools").getAsJsonArray()) {
                JsonObject school = e.getAsJsonObject();
                if (city == 0 || school.get("city").getAsInt() == city) list.add(school);
            }
            return ok(list);
        });
        s.post("/app/resource/school/query", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.data("schools").getAsJsonArray()) {
                JsonObject school = e.getAsJsonObject();
                school.addProperty("distanceText", school.get("cityName").getAsString());
                all.add(school);
            }
            int size = 10, page = Math.max(1, r.integer("pageNum", 1));
            List<JsonObject> list = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
            return ok(Map.of("list", list, "total", all.size(), "pageNum", page));
        });
        s.get("/app/user/update/school", r -> {
            User u = r.user();
            int id = r.intParam(0);
            JsonObject school = id == 0 ? null : school(s, id);
            if (id != 0 && school == null) fail("分校不存在");
            u.schoolId = id;
            u.schoolName = school == null ? "" : school.get("schoolName").getAsString();
            return ok(null);
        });
    }

    private Object sendSms(Request r) {
        String phone = phone(r);
        int action = r.integer("actionType", 0);
        User u = accounts.byPhone(phone);
        switch (action) {
            case SMS_REGISTER:
                if (u != null) fail("该手机号已注册，请直接登录");
                break;
            case SMS_LOGIN:
            case SMS_RESET:
                if (u == null) fail("该手机号未注册");
                break;
            case SMS_NEW_PHONE:
                if (u != null) fail("该手机号已被使用");
                break;
            case SMS_THIRD_BIND:
                JsonObject check = r.body.has("checkData") && r.body.get("checkData").isJsonObject() ? r.body.getAsJsonObject("checkData") : null;
                if (u != null && check != null && check.has("thirdType") && u.third.containsKey(check.get("thirdType").getAsInt())) {
                    throw new Server.Fail(THIRD_ALREADY_BOUND, "该手机号已绑定其他第三方账号");
                }
                break;
            default:
                fail("未知的验证码类型");
        }
        accounts.sendSms(phone, action);
        return ok(null);
    }

    private Object register(Request r) {
        String phone = phone(r);
        if (accounts.byPhone(phone) != null) fail("该手机号已注册，请直接登录");
        String password = password(r);
        checkSms(r, phone, SMS_REGISTER);
        User u = accounts.create(phone, password);
        String name = r.str("userName");
        if (name != null && !name.isBlank()) u.userName = name;
        return login(r, u);
    }

    private Object thirdRegister(Request r) {
        String phone = phone(r);
        int type = r.integer("thirdType", 0);
        String unionId = unionId(r);
        if (accounts.byThird(type, unionId) != null) fail("该第三方账号已注册，请直接登录");
        checkSms(r, phone, SMS_THIRD_BIND);
        User u = accounts.byPhone(phone);
        if (u != null && u.third.containsKey(type)) {
            throw new Server.Fail(THIRD_ALREADY_BOUND, "该手机号已绑定其他第三方账号");
        }
        if (u == null) {
            String password = r.str("password");
            u = accounts.create(phone, password == null || password.isEmpty() ? null : password);
            if (r.str("nickName") != null) u.nickName = r.str("nickName");
            if (r.str("avatar") != null) u.avatarUrl = r.str("avatar");
            u.gender = r.integer("gender", 0);
        }
        u.third.put(type, unionId);
        return login(r, u);
    }

    private Object updateProfile(Request r) {
        User u = r.user();
        JsonObject b = r.body;
        if (b.has("nickName") && !b.get("nickName").isJsonNull()) u.nickName = r.str("nickName");
        if (b.has("fullName") && !b.get("fullName").isJsonNull()) u.fullName = r.str("fullName");
        if (b.has("avatarKey") && !b.get("avatarKey").isJsonNull()) {
            u.avatarKey = r.str("avatarKey");
            u.avatarUrl = r.server.baseUrl() + "/files/" + u.avatarKey;
        }
        if (b.has("gender")) u.gender = r.integer("gender", u.gender);
        if (b.has("province")) u.province = r.integer("province", u.province);
        if (b.has("city")) u.city = r.integer("city", u.city);
        if (b.has("district")) u.district = r.integer("district", u.district);
        if (r.str("provinceName") != null) u.provinceName = r.str("provinceName");
        if (r.str("cityName") != null) u.cityName = r.str("cityName");
        if (r.str("districtName") != null) u.districtName = r.str("districtName");
        if (r.str("birthday") != null) u.birthday = r.str("birthday");
        if (r.str("address") != null) u.address = r.str("address");
        if (r.str("idCardNumber") != null) u.idCardNumber = r.str("idCardNumber");
        if (r.str("educationType") != null) u.educationType = r.integer("educationType", 0);
        return ok(null);
    }

    /** The profile as the user centre reads it, with the user's majors as major items. */
    static Map<String, Object> detail(Server s, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("fullName", u.fullName);
        m.put("avatarKey", u.avatarKey);
        m.put("avatarUrl", u.avatarUrl);
        m.put("gender", u.gender);
        m.put("birthday", u.birthday);
        m.put("province", u.province);
        m.put("provinceName", u.provinceName);
        m.put("city", u.city);
        m.put("cityName", u.cityName);
        m.put("district", u.district);
        m.put("districtName", u.districtName);
        m.put("address", u.address);
        m.put("idCardNumber", u.idCardNumber);
        m.put("educationType", u.educationType);
        m.put("schoolName", u.schoolName);
        List<JsonObject> majors = new ArrayList<>();
        for (int id : u.majorIds) majors.add(HomeRoutes.majorItem(s, id));
        m.put("userMajor", majors);
        return m;
    }

    /** The reply of every login: a fresh token and the profile fields the app caches. */
    private Object login(Request r, User u) {
        if (u.disabledFlag) fail("账号已被禁用");
        String token = accounts.login(u, r.remoteIp());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("userId", u.userId);
        m.put("userName", u.userName);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("fullName", u.fullName);
        m.put("avatarKey", u.avatarKey);
        m.put("avatarUrl", u.avatarUrl);
        m.put("gender", u.gender);
        m.put("levelName", u.levelName);
        m.put("bindSchoolFlag", u.schoolId != null);
        m.put("schoolId", u.schoolId);
        m.put("disabledFlag", u.disabledFlag);
        m.put("lastLoginIp", u.lastLoginIp);
        m.put("lastLoginTime", u.lastLoginTime);
        return ok(m);
    }

    private User known(String phone) {
        User u = phone == null ? null : accounts.byPhone(phone);
        if (u == null) fail("该手机号未注册");
        return u;
    }

    private void checkSms(Request r, String phone, int action) {
        String code = r.str("smsCode");
        if (code == null || code.isEmpty()) fail("请输入验证码");
        if (!accounts.useSms(phone, action, code)) fail("验证码错误或已过期");
    }

    private static String phone(Request r) {
        String phone = r.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) fail("请输入正确的手机号");
        return phone;
    }

    private static String password(Request r) {
        String password = r.str("password");
        if (password == null || password.length() < 6) fail("密码至少6位");
        return password;
    }

    private static String unionId(Request r) {
        String unionId = r.str("unionId");
        if (unionId == null || unionId.isEmpty()) fail("第三方授权信息无效");
        return unionId;
    }

    private static int major(Server s, int id) {
        if (HomeRoutes.majorItem(s, id) == null) fail("专业不存在");
        return id;
    }

    static JsonObject school(Server s, int id) {
        for (JsonElement e : s.data("schools").getAsJsonArray()) {
            if (e.getAsJsonObject().get("schoolId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static void fail(String msg) {
        throw new Server.Fail(ERROR, msg);
    }
}
