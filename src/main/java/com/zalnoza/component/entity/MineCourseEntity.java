/*
 * Data holder for one course in the user's course list, with a nested resource record; fields are
 * private behind getters and setters, and only the progress getter adds logic.
 */
package com.zalnoza.component.entity;

import java.math.BigDecimal;

public class MineCourseEntity {

    /**
     * courseAttributeType : 0
     * courseId : 0
     * courseName : 测试数据
     * coverKey : 图片地址
     * learnProgress : 0.00
     * lecturerName : 测试数据
     * lessonNum : 0
     * resource : {"resourceAttribute":0,"resourceId":0,"resourceTitle":"","courseLiveType":1}
     */

    private int courseAttributeType;
    private int courseId;
    private String courseName;
    private String coverKey;
    /**
     * BigDecimal keeps a progress value such as 0.00 with its exact decimal digits; it may be null
     * when the value is absent.
     */
    private BigDecimal learnProgress;
    private String lecturerName;
    private int lessonNum;
    /**
     * May be null; getResource returns it unchanged, so callers reading its ids must check first.
     */
    private ResourceEntity resource;
    /**
     * Not in the sample payload above; like the other strings it stays null unless set.
     */
    private String lecturerDefaultPhoto;



    public String getLecturerDefaultPhoto() {
        return lecturerDefaultPhoto;
    }

    public void setLecturerDefaultPhoto(String lecturerDefaultPhoto) {
        this.lecturerDefaultPhoto = lecturerDefaultPhoto;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverKey() {
        return coverKey;
    }

    public void setCoverKey(String coverKey) {
        this.coverKey = coverKey;
    }

    public BigDecimal getLearnProgress() {
        // Null progress reads as zero so callers can compare or format without a null check; new
        // BigDecimal(0) has scale 0 and prints as 0, not 0.00 as a received value would.
        return learnProgress==null?new BigDecimal(0): learnProgress;
    }

    public void setLearnProgress(BigDecimal learnProgress) {
        this.learnProgress = learnProgress;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public ResourceEntity getResource() {
        return resource;
    }

    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }

    /**
     * Nested resource record; its int fields default to 0 when never set, which cannot be told
     * apart from a real 0.
     */
    public static class ResourceEntity {
        /**
         * resourceAttribute : 0
         * resourceId : 0
         * resourceTitle :
         * courseLiveType : 1
         */

        private int resourceAttribute;
        private int resourceId;
        private String resourceTitle;
        private int courseLiveType;

        public int getResourceAttribute() {
            return resourceAttribute;
        }

        public void setResourceAttribute(int resourceAttribute) {
            this.resourceAttribute = resourceAttribute;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public void setResourceTitle(String resourceTitle) {
            this.resourceTitle = resourceTitle;
        }

        public int getCourseLiveType() {
            return courseLiveType;
        }

        public void setCourseLiveType(int courseLiveType) {
            this.courseLiveType = courseLiveType;
        }
    }
}
