/*
 * Captures where a view sits into a TransitionParam: its measured size, the visible rectangle from
 * getGlobalVisibleRect, and its top-left position on screen.
 */
package com.zalnoza.app.study.widget.transition;

import android.graphics.Rect;
import android.view.View;

public class TransitionUtils {
    /**
     * 获取当前被点击view数据
     *
     * @param sourceView 获取的View
     * @return TransitionParam 返回的数据
     */
    public static TransitionParam getSourceViewParam(View sourceView) {
        if (sourceView == null) throw new NullPointerException("source view is null");
        int measuredWidth = sourceView.getMeasuredWidth();
        int measuredHeight = sourceView.getMeasuredHeight();
        // A view that is not yet measured, or has zero size, gives null rather than a param, so
        // callers must check for null. A null view throws instead.
        if (measuredWidth <= 0 || measuredHeight <= 0) return null;
        TransitionParam transitionParam = new TransitionParam();
        transitionParam.width = measuredWidth;
        transitionParam.height = measuredHeight;
        Rect rect = new Rect();
        sourceView.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        sourceView.getLocationOnScreen(location);
        // Bounds cover only the visible part: a 200px-tall view that is half scrolled off keeps
        // height 200, while bottom minus top is 100.
        transitionParam.left = rect.left;
        transitionParam.right = rect.right;
        transitionParam.top = rect.top;
        transitionParam.bottom = rect.bottom;
        // The array holds the view's top-left on screen, x at index 0 and y at index 1, not a
        // midpoint.
        transitionParam.center = location;
        return transitionParam;
    }
}
