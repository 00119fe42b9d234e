package com.zalnoza.app.study.entity.request;

/**
 * All three strings start null until the caller fills phone, smsCode and password.
 */
public class ForgetPasswordRequestEntity {

    /**
     * phone : string
     * smsCode : string
     * password : string
     */

    public String phone;
    public String smsCode;
    public String password;
}
