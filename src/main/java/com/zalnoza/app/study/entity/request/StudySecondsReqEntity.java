/*
 * Records study progress for one resource in a course: the playback position, seconds studied,
 * course and resource type codes and a polling flag, all through plain getters and setters.
 */
package com.zalnoza.app.study.entity.request;

public class StudySecondsReqEntity {
        //课程id 播放时必传
    private int courseId;
    //上次播放时间
    private int playedPosition;
    //资源id
    private int resourceId;
    //时长 秒
    private int studySeconds;
    //课程类别 1-录播课程，2-面授班，3-直播课 4-题单
    private int courseAttributeType;
    //资源类别 1-讲义，2-作业，3-录播，6-问答, 7-直播
    private int resourceAttributeType;
    //是否需要轮询
    private Boolean pollingFlag;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getPlayedPosition() {
        return playedPosition;
    }

    public void setPlayedPosition(int playedPosition) {
        this.playedPosition = playedPosition;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getStudySeconds() {
        return studySeconds;
    }

    /**
     * Takes a whole number of seconds, so any fraction must be rounded by the caller; no negative
     * check is made.
     */
    public void setStudySeconds(int studySeconds) {
        this.studySeconds = studySeconds;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public int getResourceAttributeType() {
        return resourceAttributeType;
    }

    /**
     * Stores any int without checking it against the codes listed on the field.
     */
    public void setResourceAttributeType(int resourceAttributeType) {
        this.resourceAttributeType = resourceAttributeType;
    }

    /**
     * pollingFlag is a boxed Boolean, so it stays null unless set, and unboxing it in a condition
     * would then throw.
     */
    public Boolean getPollingFlag() {
        return pollingFlag;
    }

    public void setPollingFlag(Boolean pollingFlag) {
        this.pollingFlag = pollingFlag;
    }
}
