// Stand-in for the app's own HTTP server: its users, login tokens and SMS codes, kept in memory.
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Users as registration and profile requests left them. A login issues a new token and ends the
 * user's previous one, as a login on another device does. SMS codes are written to the log, which
 * stands in for the SMS gateway, and are good for one use within five minutes.
 */
public class Accounts {

    /** A user; field names are the ones the app reads in login and profile replies. */
    public static class User {
        public int userId;
        public String phone, password, userName, nickName, fullName = "", avatarKey = "", avatarUrl = "";
        public int gender;
        public String levelName = "普通学员";
        public Integer schoolId;
        public String schoolName = "";
        public int selectMajorId;
        public List<Integer> majorIds = new ArrayList<>();
        /** thirdType (1 QQ, 2 WeChat) to unionId. */
        public Map<Integer, String> third = new TreeMap<>();
        public int province, city, district;
        public String provinceName = "", cityName = "", districtName = "", birthday = "", address = "", idCardNumber = "";
        public Integer educationType;
        public String lastLoginIp = "", lastLoginTime = "";
        public boolean disabledFlag;
        transient String token;
    }

    private static final long SMS_VALID_MS = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Tokens ended by a later login of the same user. */
    private final Set<String> replaced = new HashSet<>();
    /** "phone/actionType" to {code, time sent}. */
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();

    public synchronized User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User byId(int userId) {
        for (User u : users) if (u.userId == userId) return u;
        return null;
    }

    public synchronized User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized User byThird(int thirdType, String unionId) {
        for (User u : users) if (unionId.equals(u.third.get(thirdType))) return u;
        return null;
    }

    public synchronized User create(String phone, String password) {
        User u = new User();
        u.userId = 10001 + users.size();
        u.phone = phone;
        u.password = password;
        u.userName = phone;
        u.nickName = "学员" + phone.substring(phone.length() - 4);
        users.add(u);
        Server.log("user " + u.userId + " registered with phone " + phone);
        return u;
    }

    /** Issues a new token for the user; the previous one stops working. */
    public synchronized String login(User u, String ip) {
        if (u.token != null && tokens.remove(u.token) != null) replaced.add(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(u.token, u);
        u.lastLoginIp = ip;
        u.lastLoginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return u.token;
    }

    /** True for a token that a later login on another device ended. */
    public synchronized boolean replaced(String token) {
        return replaced.contains(token);
    }

    public synchronized void logout(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = null;
    }

    /** Makes a 6-digit code for the phone and purpose, and "sends" it by writing it to the log. */
    public synchronized String sendSms(String phone, int actionType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone + "/" + actionType, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        Server.log("SMS to " + phone + " (actionType " + actionType + "): verification code " + code);
        return code;
    }

    /** True when the code is the one last sent for this phone and purpose and is still fresh; it is used up. */
    public synchronized boolean useSms(String phone, int actionType, String code) {
        String[] sent = sms.get(phone + "/" + actionType);
        if (sent == null || code == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) return false;
        sms.remove(phone + "/" + actionType);
        return true;
    }

    /** The SMS gateway's outbox: the last code sent to the phone, or null. */
    public synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }
}
