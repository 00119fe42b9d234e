/*
 * Holds a duration in seconds and a session name behind plain getters and setters, with no checks
 * on either value.
 */
package com.zalnoza.app.study.entity.request;

public class AliGetStsTokenReqEntity {
    private int durationSeconds;

    private String sessionName;

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
