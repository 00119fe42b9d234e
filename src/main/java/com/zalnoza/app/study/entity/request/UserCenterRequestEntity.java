package com.zalnoza.app.study.entity.request;

public class UserCenterRequestEntity {

    /**
     * nickName : string
     * fullName : string
     * province : 0
     * city : 0
     * birthday : string
     * gender : 0
     * district: 0
     * address : string
     * avatarKey : string
     */

    public String nickName;
    public String fullName;
    public int province;
    /**
     * Each region id is sent together with its display name.
     */
    public String provinceName;
    public int city;
    public String cityName;
    public int district;
    public String districtName;
    public String birthday;
    public int gender;
    public String address;
    public String avatarKey;
    public String idCardNumber;
    /**
     * educationType is boxed so it can stay null; the other ints default to 0.
     */
    public Integer educationType;
}
