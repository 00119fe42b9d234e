package com.zalnoza.app.study.entity.request;

/**
 * All three are int, so an unset courseId or resourceId is sent as 0, not null.
 */
public class CoursePracticeRequestEntity {

    /**
     * courseAttributeType : 1
     * courseId : null
     * resourceId : null
     */

    public int courseAttributeType;
    public int courseId;
    public int resourceId;
}
