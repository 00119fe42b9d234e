package com.zalnoza.app.study.entity.request;

public class LoginSmsRequestEntity {

    /**
     * phone : string
     * smsCode : string
     * userTerminalType : 0
     */

    public String phone;
    public String smsCode;
    /**
     * Same terminal field as LoginRequestEntity, with smsCode in place of the password.
     */
    public int userTerminalType;
}
