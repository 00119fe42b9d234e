// Stand-in for the Polyv live-class SDK (foundationsdk.log.PolyvCommonLog): the SDK's log, written to logcat when debug is on.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public final class PolyvCommonLog {
    private static boolean sDebug;

    private PolyvCommonLog() {}

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void exception(Throwable t) {
        Log.e("PolyvCommonLog", String.valueOf(t), t);
    }
}
