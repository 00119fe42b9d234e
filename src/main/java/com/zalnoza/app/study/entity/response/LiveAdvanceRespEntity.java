/*
 * Holds a response whose data is a list of DataEntity entries, each describing one live entry of a
 * course: ids, course and live type codes, the lecturer's name and picture, start time, title,
 * counts and a sort value. Fields are reached through getters and setters that pass values through
 * unchanged. getCourseTypeText is the only derived value, turning the stored courseType into text
 * through CourseTypeConst.getType.
 */
package com.zalnoza.app.study.entity.response;

import com.zalnoza.app.study.common.CourseTypeConst;

import java.util.List;

public class LiveAdvanceRespEntity {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData runs, and the getter returns the stored list itself, not a copy.
     */
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One entry of data. Its int and boolean fields read 0 or false until they are set.
     */
    public static class DataEntity {

        private boolean buyFlag;
        private int courseId;
        private int courseLiveType;
        private int courseType;
        private String courseName;
        private String lecturerHeadPic;
        private String lecturerName;
        private int liveCourseResourceId;
        /**
         * Kept as the raw String with no parsing, so any format check or time comparison falls to
         * the reader.
         */
        private String liveStartTime;
        private String liveTitle;
        private int resourceNum;
        private int saleType;
        /**
         * Only stored here: nothing in this class orders entries by sort, so any ordering of data
         * is up to the caller.
         */
        private int sort;

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseLiveType() {
            return courseLiveType;
        }

        public void setCourseLiveType(int courseLiveType) {
            this.courseLiveType = courseLiveType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        /**
         * Looks up the stored courseType with CourseTypeConst.getType, so the text follows that
         * mapping, and courseLiveType plays no part in it. A courseType that was never set is
         * looked up as 0.
         */
        public String getCourseTypeText() {
            return CourseTypeConst.getType(courseType);
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public void setLecturerHeadPic(String lecturerHeadPic) {
            this.lecturerHeadPic = lecturerHeadPic;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public int getLiveCourseResourceId() {
            return liveCourseResourceId;
        }

        public void setLiveCourseResourceId(int liveCourseResourceId) {
            this.liveCourseResourceId = liveCourseResourceId;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public int getResourceNum() {
            return resourceNum;
        }

        public void setResourceNum(int resourceNum) {
            this.resourceNum = resourceNum;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

    }
}
