/*
 * Carries user data between the app and an H5 page; the app reads login and sets the profile
 * fields through setters.
 */
package com.zalnoza.app.study.entity.response;

/**
 * 与 H5 交互的用户信息：H5 传来 coursePlanId / login，App 回传用户与专业信息
 */
public class H5GetUserEntity {
    /**
     * coursePlanId and majorName are public and have no accessors, so callers read and write them
     * directly.
     */
    public int coursePlanId;
    public String majorName;
    private boolean login;
    private String nickname;
    private String headImg;
    private String token;
    private int userId;
    private int majorId;
    private String phone;

    public boolean isLogin() {
        return login;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
