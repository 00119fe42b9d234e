/*
 * Request body asking the home screen for a count of items per section, scoped by majorId.
 */
package com.zalnoza.component.entity.request;

public class HomeRequestEntity {

    /**
     * showCourseClassNum : 0
     * showCourseOfflineNum : 0
     * showFreeCourseNum : 0
     * showLiveCourseNum : 0
     * showLiveResourceNum : 0
     * showVideoCourseNum : 0
     */

    public int showCourseClassNum;
    public int showCourseOfflineNum;
    public int showFreeCourseNum;
    public int showLiveCourseNum;
    public int showLiveResourceNum;
    public int showVideoCourseNum;
    public int majorId;
}
