package com.zalnoza.app.study.entity.request;

public class RegisterRequestEntity {

    /**
     * userName : string
     * phone : string
     * smsCode : string
     * password : string
     * userTerminalType : 0
     * latitude : 0.0
     * longitude : 0.0
     * registerDeviceType : 0
     */

    public String userName;
    public String phone;
    public String smsCode;
    public String password;
    public int userTerminalType;
    public double latitude;
    public double longitude;
    /**
     * Unset coordinates and device type go out as 0; terminalIdentity is not in the sample.
     */
    public int registerDeviceType;
    //设备号
    public String terminalIdentity;
}
