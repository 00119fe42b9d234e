package com.zalnoza.component.common;

/**
 *   @message：首页顺序配置
 */
public class HomeDisplayConfigConst {
    /**
     * 首页轮播、综合课程、视频课程、精品班、旗舰班、面授班、综合题库、精品题库
     */
    public static final int HOME_TYPE_1 = 1;

    /**
     * 首页轮播、专项课程、精品班课程、旗舰班课程、试卷模拟、精品题库、综合题库
     */
    public static final int HOME_TYPE_2 = 2;

    /**
     *  首页轮播、直播课、双师班、高端班、试卷
     */
    public static final int HOME_TYPE_3 = 3;
}
