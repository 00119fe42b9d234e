package com.zalnoza.app.study.entity.request;

import java.io.Serializable;

/**
 * Serializable, so an instance can go through Java serialization, for example as a Bundle extra.
 */
public class ThirdRegisterRequestEntity implements Serializable {

    /**
     accessToken	第三方账号授权码	string	true
     unionId	第三方账户唯一码	string	true
     nickName	用户昵称	string	true
     avatar	用户头像	string	false
     registerDeviceType	注册设备类型：0-web,1-android,2-ios 有默认值	integer value [0 1 2]	true
     phone	手机号	string	false
     smsCode	验证码	string	false
     password	密码	string	false
     email	电子邮箱	string	false
     terminalIdentity	用户登录设备唯一标识	string	false
     thirdType	第三方平台   注	integer value [1 2 3]	true
     userTerminalType	用户来源，前台用户：0，踢课机用户：1，面授机用户2有默认值	integer value [0 1 2]	true
     gender	性别(0:男 1：女)有默认值	integer value [0 1]	true
     latitude	纬度有默认值	number	true
     longitude	经度有默认值	number	true
     */
    public String accessToken;
    public String unionId;
    public String nickName;
    public String avatar;
    /**
     * Unset ints stay 0, which the table reads as a web device, a front-end user and male.
     */
    public int registerDeviceType;
    public String phone;
    public String smsCode;
    public String password;
    public String email;
    public String terminalIdentity;
    public int thirdType;
    public int userTerminalType;
    public int gender;
    public double latitude;
    public double longitude;
}
