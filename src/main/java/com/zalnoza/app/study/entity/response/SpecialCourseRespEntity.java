/*
 * Response listing courses as a plain list with no total. Each entry extends the face-info course
 * entry without additions, so all its fields come from there.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 专项课程列表
 */
public class SpecialCourseRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * 课程，字段同 FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity
     */
    public static class DataEntity extends FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity {
    }
}
