/*
 * Response envelope with one DataBean of user profile fields. Region fields come in pairs of an
 * int code and a name string, such as province and provinceName.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.component.entity.response.MajorItemEntity;

import java.util.ArrayList;

public class UserCenterResponseEntity {
    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public String address;
        public String avatarKey;
        public String avatarUrl;
        public String birthday;
        public int city;
        public String cityName;
        public int district;
        public String districtName;
        public int educationType;
        public String fullName;
        public int gender;
        public String idCardNumber;
        public String nickName;
        public String phone;
        public int province;
        public String provinceName;
        public String schoolName;
        public int userId;
        /**
         * Declared as an ArrayList of MajorItemEntity, a type from the shared component package,
         * so callers get the concrete list type rather than List.
         */
        public ArrayList<MajorItemEntity> userMajor;
    }
}
