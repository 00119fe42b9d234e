package com.zalnoza.app.study.common;

/**
 * 支付来源的类型
 */
//支付来源（1: 视频课，2: 直播课，3: 课程班，4: 面授班，5: 课程计划，6: 考试，7: 题库，8:书籍）
public class ProductTypeConst {

    //视频课
    public static final int VIDEO = 1;
    //直播课
    public static final int LIVE = 2;
    //课程班
    public static final int COURSE_CLASS = 3;
    //面授班
    public static final int OFFLINE_CLASS = 4;
    //课程计划
    public static final int COURSE_PLAN = 5;
    //考试
    public static final int EXAMINATION = 6;
    //题库
    public static final int QUESTION = 7;
    //书籍
    public static final int BOOK = 8;


}
