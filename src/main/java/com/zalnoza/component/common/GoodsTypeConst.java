/*
 * Goods type codes 1 to 8 with a name lookup. The class also holds three status codes, 101 to 103,
 * which are separate from the goods codes.
 */
package com.zalnoza.component.common;

/**
 * @message：商品类型类型
 */
public class GoodsTypeConst {

    /**
     * 视频
     */
    public static final int VIDEO = 1;

    /**
     * 直播
     */
    public static final int LIVE = 2;

    /**
     * 课程班
     */
    public static final int COURSE_CLASS = 3;

    /**
     * 线下班
     */
    public static final int OFFLINE_CLASS = 4;

    /**
     * 中途班
     */
    public static final int COURSE_PLAN = 5;

    /**
     * 测试
     */
    public static final int EXAMINATION = 6;

    /**
     * 精品题库
     */
    public static final int QUESTION = 7;

    /**
     * 卖品
     */
    public static final int MALL_GOODS = 8;

    /**
     * 通过type获取商品类型名称
     */
    public static String getType(int type) {
        // VIDEO and LIVE share one label. OFFLINE_CLASS (4), MALL_GOODS (8) and any other code
        // without a case fall to the default and return an empty string.
        switch (type) {
            case VIDEO:
                return "专项课";
            case LIVE:
                return "专项课";
            case COURSE_CLASS:
                return "精品班";
            case COURSE_PLAN:
                return "旗舰班";
            case EXAMINATION:
                return"试卷模拟";
            case QUESTION:
                return "精品题库";
            default:
                return "";
        }
    }

    /**
     * 成功
     */
    public static final int SUCCESS = 102;

    /**
     * 警告(提示)
     */
    public static final int WARNING = 101;

    /**
     * 错误
     */
    public static final int ERROR = 103;

}
