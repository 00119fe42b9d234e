/*
 * Holds a third-party access token and union ID, a device identity and two type codes for login.
 */
package com.zalnoza.app.study.entity.request;

public class ThirdLoginRequestEntity {

    /**
     * accessToken : string
     * unionId : string
     * thirdType : 1
     * userTerminalType : 1
     */

    public String accessToken;
    public String unionId;
    public String terminalIdentity;
    public int thirdType;
    public int userTerminalType;


}
