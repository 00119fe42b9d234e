/*
 * Translates the four integer class-type codes into their Chinese display labels with one static
 * switch lookup that keeps no state.
 */
package com.zalnoza.app.study.common;

/**
 * 班型（classCourseType），与搜索页的班型筛选顺序一致
 */
public class CourseClassTypeConst {

    //旗舰班
    public static final int FLAGSHIP = 1;
    //精品班
    public static final int QUALITY = 2;
    //专项课
    public static final int SPECIAL = 3;
    //面授班
    public static final int FACE_TO_FACE = 4;

    /**
     * 未知类型返回空字符串
     */
    public static String getType(int type) {
        // Example: getType(2) matches QUALITY and returns 精品班, while 0 or 5 match no case and take
        // the default.
        switch (type) {
            case FLAGSHIP:
                return "旗舰班";
            case QUALITY:
                return "精品班";
            case SPECIAL:
                return "专项课";
            case FACE_TO_FACE:
                return "面授班";
            default:
                return "";
        }
    }
}
