/*
 * Mutable holder pairing a link status string with a message string; both start null and change
 * only through their plain setters.
 */
package com.zalnoza.app.study.function.live.model;

public class LivePopStatusVo {

    private String linkStatus;
    private String message;

    public String getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(String linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
