/*
 * Tracks live activities through lifecycle callbacks. Creating an activity adds it to a map and
 * makes it the top, resuming makes it the top again, and destroying it removes it and clears the
 * top if it was that activity. The map fills only after the single instance is registered with the
 * Application. Other code reads the map, the top activity, or finishes every activity of one
 * class.
 */
package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.collection.ArrayMap;

/**
 * Activity 栈管理：Application 注册本类的生命周期回调后，记录所有存活的 Activity 和最上层的 Activity
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityStackManager sInstance;

    /** key 为 Activity 的类名加对象标识 */
    private final ArrayMap<String, Activity> mActivitySet = new ArrayMap<>();
    private Activity mTopActivity;

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    public ArrayMap<String, Activity> getActivitySet() {
        // Returns the live map itself, so callers see later changes, and any edits they make
        // change the tracking.
        return mActivitySet;
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    /**
     * 销毁指定类型的所有 Activity
     */
    public void finishSingleActivity(Class<? extends Activity> clazz) {
        // Loops over an array copy of the values, so the map can change during the loop without
        // disturbing it. Only an exact class match is finished, so subclasses stay open, and
        // activities already finishing are skipped.
        for (Activity activity : mActivitySet.values().toArray(new Activity[0])) {
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static String getKey(Activity activity) {
        // The key is the class name, "@" and the identity hash in hex, so two instances of one
        // class normally get separate entries.
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivitySet.put(getKey(activity), activity);
        mTopActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTopActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivitySet.remove(getKey(activity));
        // 返回到的下层页面已在 onResume 中成为栈顶，这里只处理最后一个页面被销毁的情况
        if (mTopActivity == activity) {
            mTopActivity = null;
        }
    }
}
