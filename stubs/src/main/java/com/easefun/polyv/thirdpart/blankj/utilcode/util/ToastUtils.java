// Stand-in for the Polyv live-class SDK (bundled blankj ToastUtils): toasts from the application, on the main thread.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {}

    private static void show(String text, int duration) {
        if (text == null) return;
        HANDLER.post(() -> Toast.makeText(ActivityThread.currentApplication(), text, duration).show());
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }
}
