/*
 * Puts an activity window, or a given view, into immersive modes by setting system UI visibility
 * flags that hide the status bar and/or navigation bar. setSystemUiVisibility replaces the view's
 * whole flag set on each call rather than adding to it, so the last call made decides which bars
 * stay hidden. The class holds no state.
 */
package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class FullScreenHelper {
    /**
     * 设置屏幕全屏
     *
     * @param fullScreen
     * @param activity
     */
    public static void fullScreen(boolean fullScreen, Activity activity) {
        // Passing false does nothing at all; the bars are not restored.
        if (fullScreen) {
            // IMMERSIVE_STICKY, used in this flag set, exists only from API 19, which this check
            // guards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //全屏并隐藏状态栏和导航栏
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            }
        }
    }

    /**
     * 隐藏底部导航栏
     *
     * @param activity
     */
    public static void hideBottomUIMenu(Activity activity) {
        //隐藏虚拟按键
        if (activity == null) {
            // A null activity returns early; the two-argument overload below has no such check.
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // addFlags adds the translucent-navigation window flag to the existing window flags,
        // unlike the visibility flags that follow, which replace the decor view's earlier set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 隐藏底部导航栏
     *
     * @param activity
     */
    public static void hideBottomUIMenu(Activity activity, ViewGroup group) {
        //隐藏虚拟按键
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // The flags go on the passed group instead of the decor view, and without FULLSCREEN, so
        // the status bar is left visible.
        group.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 隐藏状态栏以及虚拟按键
     * @param v
     */
    public static void hideBottomUiMenu(View v) {
        // Unlike the hideBottomUIMenu overloads, this also hides the status bar via FULLSCREEN and
        // leaves the window flags unchanged.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
