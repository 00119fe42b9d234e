// Stand-in for the Aliyun player demo module (utils.ThreadUtils): runs code on the main thread.
package com.aliyun.vodplayerview.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {}

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else HANDLER.post(runnable);
    }
}
