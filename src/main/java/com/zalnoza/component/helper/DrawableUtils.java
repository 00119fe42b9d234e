/*
 * Builds solid-colour GradientDrawable shapes in code: a rounded rectangle, an oval, and a rounded
 * rectangle whose colour is parsed from a string. Each call returns a new drawable, so changing
 * one does not affect another.
 */
package com.zalnoza.component.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成纯色形状，用作骨架屏占位
 */
public final class DrawableUtils {

    /**
     * 圆角矩形，radius 为像素
     */
    public static GradientDrawable createRectangleDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // A radius of 0 gives square corners; the same radius applies to all four corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The oval fills whatever bounds it gets, so it is a circle only when those bounds are
        // square.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 颜色为 #RRGGBB 字符串的圆角矩形
     */
    public static GradientDrawable createShapeDrawable(String color, float radius) {
        // Color.parseColor throws IllegalArgumentException for a malformed string such as
        // "#12345".
        return createRectangleDrawable(Color.parseColor(color), radius);
    }
}
