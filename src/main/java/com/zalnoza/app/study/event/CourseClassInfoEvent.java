/*
 * Wraps the DataEntity part of a course class info response, which is passed in at construction.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;

public class CourseClassInfoEvent {

    public CourseClassInfoRespEntity.DataEntity data;

    public CourseClassInfoEvent(CourseClassInfoRespEntity.DataEntity data){
        this.data = data;
    }

}
