/*
 * Data holder for one recommended course in the trial player's list. The item click handler reads
 * courseId and courseAttributeType to choose which detail page to open.
 */
package com.zalnoza.component.function.home.audition;

import java.util.ArrayList;

public class AuditionRoomCommendBean {

    /**
     * Public and boxed, so it may hold null. getClassCourseType turns that null into 0.
     */
    public Integer classCourseType;
    private String beginTime;
    private int courseAttributeType;
    private int courseId;
    private String courseName;
    private String coverKey;
    /**
     * Public field. The getter returns this same list, so changes made through it affect the bean.
     */
    public ArrayList<String> teachingTypeList;
    private int outlineYear;
    private int saleType;
    /**
     * Boxed together with lessonNum. Unlike getClassCourseType, their getters return null
     * unchanged, so callers must handle a missing value.
     */
    private Integer courseNum;
    private Integer lessonNum;
    //销售人数
    private int buyNum;
    //现价
    private double coursePrice;
    //原价
    private double crossPrice;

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

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getOutlineYear() {
        return outlineYear;
    }

    public void setOutlineYear(int outlineYear) {
        this.outlineYear = outlineYear;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public Integer getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getLessonNum() {
        return lessonNum;
    }

    public void setLessonNum(Integer lessonNum) {
        this.lessonNum = lessonNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public double getCrossPrice() {
        return crossPrice;
    }

    public void setCrossPrice(double crossPrice) {
        this.crossPrice = crossPrice;
    }

    /**
     * Maps a null type to 0, so callers always get a number even when the field was never set.
     */
    public Integer getClassCourseType() {
        return classCourseType == null ? 0 : classCourseType;
    }

    public void setClassCourseType(Integer classCourseType) {
        this.classCourseType = classCourseType;
    }

    public ArrayList<String> getTeachingTypeList() {
        return teachingTypeList;
    }

    public void setTeachingTypeList(ArrayList<String> teachingTypeList) {
        this.teachingTypeList = teachingTypeList;
    }
}
