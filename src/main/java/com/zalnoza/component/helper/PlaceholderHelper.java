/*
 * Builds Broccoli placeholder parameters for skeleton loading views, chosen by the view's id. One
 * id gets a static rounded light-grey shape. A listed set of ids gets a light-grey rectangle that
 * pulses horizontally. A null view or any other id yields null, which callers must handle.
 */
package com.zalnoza.component.helper;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zalnoza.app.study.R;

import me.samlss.broccoli.PlaceholderParameter;

/**
 * 占位效果
 */
public class PlaceholderHelper {

    /**
     * Throwing stops instantiation even through reflection.
     */
    private PlaceholderHelper(){
        throw new UnsupportedOperationException("Can not be instantiated.");
    }
    public static PlaceholderParameter getParameter(View view) {
        if (view == null) {
            return null;
        }
        // Scales x from 30% to full width with y fixed; 600 ms per pass, reversing endlessly, so
        // the bar keeps growing and shrinking. A new animation is built on every call.
        Animation scaleAnimation = new ScaleAnimation(0.3f, 1f, 1f, 1f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        int color = Color.parseColor("#F7F7F7");
        switch (view.getId()) {
            // The only id whose placeholder has no animation.
            case  R.id.rtv_earn_money:
                return new PlaceholderParameter.Builder()
                        .setView(view)
                        .setDrawable(DrawableUtils.createShapeDrawable("#F7F7F7", 5))
                        .build();
            case R.id.tv_tags:
            case R.id.v:
            case R.id.iv_time:
            case R.id.tv_outline:
            case R.id.tv_course_hint:
            case R.id.tv_course_info:
            case R.id.tv_teacher_hint:
            case R.id.tv_teacher_name:
            case R.id.tv_course_name:
            case R.id.tv_price:
            case R.id.tv_cross_price:
            case R.id.tv_address:
            case R.id.tv_address_value:
            case R.id.iv_to_map:
            case R.id.tv_start_time:
            case R.id.video_time:
            case R.id.tv:
            case R.id.tv_money:
            case R.id.tv_money_unit:
            case R.id.tv_top_title:
            case R.id.tv_count:
            case R.id.tv_brief:
            case R.id.play_count:
            // An id from another library's R class, matched alongside the app's own ids.
            case com.lihang.R.id.title:
                return new PlaceholderParameter.Builder()
                        .setView(view)
                        .setAnimation(scaleAnimation)
                        .setDrawable(DrawableUtils.createRectangleDrawable(color, 5))
                        .build();
            default:
                return null;
        }
    }
}
