/*
 * Maps the two course-type codes, live and video, to display labels with a switch that keeps no
 * state.
 */
package com.zalnoza.app.study.common;

/**
 * 课程类型（courseType），与搜索页的课程筛选顺序一致
 */
public class CourseTypeConst {

    //直播课
    public static final int LIVE = 1;
    //视频课
    public static final int VIDEO = 2;

    /**
     * 未知类型返回空字符串
     */
    public static String getType(int type) {
        // Example: getType(1) returns 直播课, while 0 or 3 return the empty string.
        switch (type) {
            case LIVE:
                return "直播课";
            case VIDEO:
                return "视频课";
            default:
                return "";
        }
    }
}
