/*
 * Flat public-field holder that combines class-level and course-level values in one object, plus a
 * list of lecturers. No field is computed from another.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CourseDetailBannerEntity {

    public String beginTime;
    public int classCourseType;
    public String classIntro;
    public String className;
    public boolean completedFlag;
    public int courseAttributeType;
    public int courseClassId;
    public int courseCount;
    public int courseHours;
    public int courseId;
    public String courseIntro;
    public String courseName;
    public int courseType;
    public String headPicKey;
    public int lecturerId;
    public int outlineYear;
    public String stageName;
    public List<LecturerListBean> lecturerList;

    /**
     * Lecturer entry holding a head picture URL string rather than the picture key used in
     * LecturerVOListEntity.
     */
    public static class LecturerListBean {

        public String fullName;
        public String headPicUrl;
        public int lecturerId;
        public String stageName;
    }
}
