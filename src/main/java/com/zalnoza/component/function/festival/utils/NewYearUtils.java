/*
 * All three switches return the same FestivalUtils check at call time, so the page, the fireworks
 * and the vibration turn on and off together.
 */
package com.zalnoza.component.function.festival.utils;

import com.zalnoza.component.function.festival.dragon_boat.FestivalUtils;

/**
 * 节日皮肤开关：只在节日期间（FestivalUtils 配置的日期内）启用节日页面、烟花和底部导航震动
 */
public class NewYearUtils {

    public static boolean showNewYearFragment() {
        return FestivalUtils.getInstance().isFestival();
    }

    public static boolean showFireworks() {
        return FestivalUtils.getInstance().isFestival();
    }

    public static boolean enableVibrator() {
        return FestivalUtils.getInstance().isFestival();
    }
}
