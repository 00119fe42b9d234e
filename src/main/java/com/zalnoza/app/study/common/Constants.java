package com.zalnoza.app.study.common;

import com.zalnoza.app.study.BuildConfig;
import com.zalnoza.app.study.helper.SPHelper;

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
    public static double LOCATION_LONGITUDE;
    public static String LOCATION_ADDRESS;

    private static final String KEY_BASE_URL = "base_url";

    /**
     * 接口域名：未切换过时为构建配置中的域名
     */
    public static String getBaseUrl() {
        return SPHelper.getString(KEY_BASE_URL, BuildConfig.BASE_URL);
    }

    /**
     * 切换接口域名，保存后立即用于之后的请求
     */
    public static void setBaseUrl(String baseUrl) {
        SPHelper.putString(KEY_BASE_URL, baseUrl);
        applyBaseUrl();
    }

    /**
     * 把当前域名交给 RxHttp 作为相对路径请求的默认域名
     */
    public static void applyBaseUrl() {
        // TODO hand getBaseUrl() to the rxhttp stand-in
    }
}
