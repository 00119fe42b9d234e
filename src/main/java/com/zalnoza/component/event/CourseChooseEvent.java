/*
 * Event object describing the catalog resource the user picked. Every value is set in the
 * constructor and read back through getters. It bundles the ids, name, type and playback type with
 * teacher name, teacher header and the live start and end times, so a receiver gets all of them
 * from this one object.
 */
package com.zalnoza.component.event;

/**
 * 课程目录中选中的资源
 */
public class CourseChooseEvent {

    private int resourceId;
    private int resourceCourseId;
    private String resourceName;
    //1 视频 2 直播
    private int resourceType;
    private int playbackType;
    private String teacherName;
    private String teacherHeader;
    private String liveStartTime;
    private String liveEndTime;

    /**
     * The nine values are mapped by position only. resourceId and resourceCourseId are both ints,
     * and the four trailing Strings share a type too. Swapping any of them at a call site still
     * compiles, so check the order when adding a caller.
     */
    public CourseChooseEvent(int resourceId, int resourceCourseId, String resourceName, int resourceType, int playbackType,
                             String teacherName, String teacherHeader, String liveStartTime, String liveEndTime) {
        this.resourceId = resourceId;
        this.resourceCourseId = resourceCourseId;
        this.resourceName = resourceName;
        this.resourceType = resourceType;
        this.playbackType = playbackType;
        this.teacherName = teacherName;
        this.teacherHeader = teacherHeader;
        this.liveStartTime = liveStartTime;
        this.liveEndTime = liveEndTime;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceCourseId() {
        return resourceCourseId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherHeader() {
        return teacherHeader;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }
}
