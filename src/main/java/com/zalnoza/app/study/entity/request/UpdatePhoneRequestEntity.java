package com.zalnoza.app.study.entity.request;

/**
 * Same three string fields as ForgetPasswordRequestEntity; all start null.
 */
public class UpdatePhoneRequestEntity {

    /**
     * phone : string
     * smsCode : string
     * password : string
     */

    public String phone;
    public String smsCode;
    public String password;
}
