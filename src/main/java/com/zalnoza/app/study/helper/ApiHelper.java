/*
 * Reads the Android level and brand, and this app's version name and code from the package
 * manager. Every version lookup goes through one private helper that turns a missing package into
 * null, which the public getters map to an empty string or 0.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalnoza.component.function.app.ZalnoZaApplication;

/**
 * 系统版本、应用版本相关
 */
public final class ApiHelper {

    /**
     * 是否为 6.0 以下系统（无运行时权限）
     */
    public static boolean preM() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * 应用版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前安装包的版本名，用于补丁查询和设置页展示
     */
    public static String getPathVersionName() {
        // Uses the application instance, so callers need no context of their own.
        return getVersionName(ZalnoZaApplication.getInstance());
    }

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 requests only the basic PackageInfo; NameNotFoundException for the app's own
            // package becomes null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
