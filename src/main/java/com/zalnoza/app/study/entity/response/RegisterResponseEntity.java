/*
 * Plain holder for a response envelope (code, msg, success) and a single DataBean of user account
 * fields, filled by direct field assignment.
 */
package com.zalnoza.app.study.entity.response;

public class RegisterResponseEntity {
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
         * A boxed Integer, unlike the int fields, so it can hold null when no value is set.
         */
        public Integer schoolId;
        public String token;
        public int userId;
        public String userName;
        public boolean bindSchoolFlag;
    }
}
