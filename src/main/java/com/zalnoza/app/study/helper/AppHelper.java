/*
 * Reports whether the activity stack still holds any activity, and opens a URL through a browsable
 * ACTION_VIEW intent.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * 应用状态、外部跳转
 */
public final class AppHelper {

    /**
     * 应用是否在运行（还有存活的页面）
     */
    public static boolean isAppAlive(Context context) {
        return !ActivityStackManager.getInstance().getActivitySet().isEmpty();
    }

    /**
     * 用系统浏览器打开链接
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Any exception from startActivity, such as no app that can handle the link, ends in a
        // toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("未找到可用的浏览器");
        }
    }
}
