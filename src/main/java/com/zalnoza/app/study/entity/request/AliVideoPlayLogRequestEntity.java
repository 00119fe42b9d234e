/*
 * Gathers one player log report: the app, device, network and player details plus the course,
 * resource and video it concerns. Fields are set one by one, with no getters.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 阿里播放器日志上报
 */
public class AliVideoPlayLogRequestEntity {
    private String appVersion;
    private String deviceInfo;
    private String log;
    private String network;
    private String playerVersion;
    /**
     * The int ids read 0 if never set, and the string fields read null.
     */
    private int courseId;
    private int resourceId;
    private String videoId;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
