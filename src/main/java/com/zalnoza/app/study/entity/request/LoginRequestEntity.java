package com.zalnoza.app.study.entity.request;

public class LoginRequestEntity {

    /**
     * phone : string
     * password : string
     * userTerminalType : 0
     */

    public String phone;
    public String password;
    /**
     * userTerminalType defaults to 0 when the caller does not set it.
     */
    public int userTerminalType;
}
