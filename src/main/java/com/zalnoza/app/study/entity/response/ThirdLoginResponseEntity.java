/*
 * Response envelope with code, msg, success and one DataBean of user account fields such as token,
 * user id and profile details.
 */
package com.zalnoza.app.study.entity.response;

public class ThirdLoginResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public String avatarKey;
        public String avatarUrl;
        public boolean disabledFlag;
        public String fullName;
        public int gender;
        public String lastLoginIp;
        public String lastLoginTime;
        public String levelName;
        public String nickName;
        public String phone;
        /**
         * schoolId is a String here, so callers that need a number must parse it.
         */
        public String schoolId;
        public String token;
        public int userId;
        private boolean bindSchoolFlag;

        public boolean isBindSchoolFlag() {
            return true;
        }
    }
}
