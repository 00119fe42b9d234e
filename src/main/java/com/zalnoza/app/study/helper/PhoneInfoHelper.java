/*
 * Builds the User-Agent string from the app version name, Android release, brand and model.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息，作为请求的 User-Agent
 */
public final class PhoneInfoHelper {

    /**
     * 例：zalnoza-study/2.3.0 (Android 13; Xiaomi 2201123C)
     */
    public static String getPhoneInfo(Context context) {
        // An unknown version name leaves nothing after the slash.
        String info = "zalnoza-study/" + ApiHelper.getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + " " + Build.MODEL + ")";
        // 请求头只能是可见 ASCII 字符
        return info.replaceAll("[^\\x20-\\x7e]", "");
    }
}
