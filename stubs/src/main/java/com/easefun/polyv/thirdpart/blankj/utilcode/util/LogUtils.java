// Stand-in for the Polyv live-class SDK (bundled blankj LogUtils): logs JSON text.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {}

    public static void json(String json) {
        Log.d("LogUtils", String.valueOf(json));
    }
}
