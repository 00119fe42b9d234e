/*
 * Integer codes for the business type a question belongs to, with getBelongString turning a code
 * into its display label and getTitle returning the same label. The three after-class codes 5, 6
 * and 7 share one label, and there is no code 8.
 */
package com.zalnoza.app.study.common;

import com.zalnoza.component.common.CourseAttributeTypeConst;

/**
 * 题目所属的业务类型（belongType）
 */
public class BelongTypeConst {

    //章节练习
    public static final int CHAPTER = 1;
    //试卷模拟
    public static final int EXAM = 2;
    //精品题库
    public static final int LIBRARY = 3;
    //随机组卷
    public static final int RANDOM = 4;
    //课后练习：录播课
    public static final int COURSE_VIDEO = 5;
    //课后练习：其他课程
    public static final int COURSE_OTHER = 6;
    //课后练习：课程资源试卷
    public static final int COURSE_PAPER = 7;
    //每日一练
    public static final int DAILY = 9;
    //技能考试
    public static final int SKILL = 10;

    public static String getBelongString(int belongType) {
        switch (belongType) {
            case CHAPTER:
                return "章节练习";
            case EXAM:
                return "试卷模拟";
            case LIBRARY:
                return "精品题库";
            case RANDOM:
                return "随机组卷";
            case COURSE_VIDEO:
            case COURSE_OTHER:
            case COURSE_PAPER:
                return "课后练习";
            case DAILY:
                return "每日一练";
            case SKILL:
                return "技能考试";
            default:
                // Any code without a constant, such as 0 or 8, gives an empty string.
                return "";
        }
    }

    /**
     * 做题页的标题
     */
    public static String getTitle(int belongType) {
        return getBelongString(belongType);
    }

    /**
     * 课程的课后练习：录播课为 5，其余课程为 6
     */
    public static int getBelongType(int courseAttributeType) {
        // Only VIDEO maps to 5; every other attribute type, unknown ones included, gives 6, so 7
        // never comes from here.
        return courseAttributeType == CourseAttributeTypeConst.VIDEO ? COURSE_VIDEO : COURSE_OTHER;
    }
}
