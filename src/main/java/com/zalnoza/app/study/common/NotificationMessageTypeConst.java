/*
 * Holds integer codes for the type field of notification message records and turns a code into a
 * Chinese display label through getType. Callers read the int constants directly; getType keeps no
 * state and switches over only some of them.
 */
package com.zalnoza.app.study.common;

/**
 * 类名:按照消息记录的type区分
 */

public class NotificationMessageTypeConst {
    public static final int NONE = 0;

    public static final int ORDER = 10;//订单
    public static final int COURSE_VIDEO = 20;//视频课
    public static final int COURSE_LIVE = 21;//直播课
    public static final int COURSE_CLASS = 22;//课程班
    public static final int COURSE_OFFLINE = 23;//面授班
    public static final int COURSE_PLAN = 24;//课程计划
    public static final int EXAM = 25;//考试

    public static final int ACTIVE = 45;//活动
    public static final int LIVE = 50;//直播
    public static final int NOTEs=65;//笔记
    public static final int ANSWER = 60;//答疑


    public static final int FREE_COURSE=30;//免费课程

    public static final int BOOK = 27;//书籍


    /**
     * SYSTEM has the same value 0 as NONE, so getType gives it the label "无", since a switch can
     * hold only one case per value.
     */
    public static final int SYSTEM = 0;//系统
    public static final int REN_MIN_YI_XUE_HELPER=1;
    public static final int LEARNING_SECRETARY = 2;//系统通知
    public static final int LIBRARY = 26;//题库

    /**
     * Never returns null, because every path, including default, assigns string before the return.
     */
    public static String getType(int type){
        String string;
        switch (type){
            case NONE:
                string = "无";
                break;
            case ORDER:
                string = "订单";
                break;
            case COURSE_VIDEO:
                string = "视频课";
                break;
            case COURSE_LIVE:
                string = "直播课";
                break;
            case COURSE_CLASS:
                string = "课程班";
                break;
            case COURSE_OFFLINE:
                string = "面授班";
                break;
            case COURSE_PLAN:
                string = "课程计划";
                break;
            case ACTIVE:
                string = "活动";
                break;
            case LIVE:
                string = "直播";
                break;
            case FREE_COURSE:
                string = "免费课程";
                break;
            case NOTEs:
                string = "笔记";
                break;
            case ANSWER:
                string = "答疑";
                break;
            // Every code without its own case ends up here and shows as "基础", including EXAM (25),
            // LIBRARY (26), BOOK (27) and the values 1 and 2.
            default:
                string = "基础";
                break;
        }

        return string;
    }
}
