/*
 * Carries one success flag, which is set by the constructor.
 */
package com.zalnoza.app.study.event;

public class WxBindSuccessEvent {

    public boolean success;

    public WxBindSuccessEvent(boolean success) {
        this.success = success;
    }
}
