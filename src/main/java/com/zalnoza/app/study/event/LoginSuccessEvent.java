/*
 * Carries one isLogin flag, which is set by the constructor.
 */
package com.zalnoza.app.study.event;

public class LoginSuccessEvent {

    public boolean isLogin;

    public LoginSuccessEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
