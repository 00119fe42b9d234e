// Stand-in for the Polyv live-class SDK (bundled blankj ActivityUtils): starts an activity from the application.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static void startActivity(Intent intent) {
        Context app = ActivityThread.currentApplication();
        app.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(ActivityThread.currentApplication(), activity));
    }
}
