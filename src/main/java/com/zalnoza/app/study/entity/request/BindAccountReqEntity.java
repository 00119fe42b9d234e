/*
 * Request body for binding a third-party account, set only through setters; thirdType is an int
 * and reads 0 if never set, which matches neither listed type.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 绑定第三方账号，thirdType 1-QQ 2-微信
 */
public class BindAccountReqEntity {
    private String accessToken;
    private String unionId;
    private int thirdType;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }
}
