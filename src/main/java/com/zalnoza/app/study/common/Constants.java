/*
 * Mutable static settings read across the app: debug flags taken from BuildConfig, a login-check
 * flag, two timer periods in milliseconds (60,000 is one minute, 30,000 is 30 seconds), the last
 * location and the API base URL. getBaseUrl and setBaseUrl read and write the static Urls.BASE_URL
 * directly.
 */
package com.zalnoza.app.study.common;

import com.zalnoza.app.study.BuildConfig;

/**
 * 全局配置
 */
public class Constants {

    /**
     * 是否为调试包（控制各 SDK 的日志）
     */
    public static boolean isDebug = BuildConfig.IS_DEBUG;

    /**
     * 是否打开阿里云播放器的控制台日志
     */
    public static boolean enableAliVideoLog = BuildConfig.IS_DEBUG;

    /**
     * 播放页是否已在检查登录状态（被挤下线的提示只弹一次）
     */
    public static boolean checkLoginStatus = false;

    /**
     * 定时提交学习记录的间隔（毫秒）
     */
    public static long submitStudyRecordPeriod = 60 * 1000L;

    /**
     * 定时检查课程观看权限的间隔（毫秒）
     */
    public static long checkCourseWatchStatusPeriod = 30 * 1000L;

    /**
     * 最近一次定位的结果
     */
    public static double LOCATION_LATITUDE;
    /**
     * Starts as 0.0 until code assigns it.
     */
    public static double LOCATION_LONGITUDE;
    /**
     * Starts as null until code assigns it.
     */
    public static String LOCATION_ADDRESS;

    /**
     * 接口域名：即 RxHttp 的默认域名 Urls.BASE_URL
     */
    public static String getBaseUrl() {
        return Urls.BASE_URL;
    }

    /**
     * 切换接口域名：之后的请求立即使用
     */
    public static void setBaseUrl(String baseUrl) {
        // A static write, so every later getBaseUrl caller sees the new value.
        Urls.BASE_URL = baseUrl;
    }
}
