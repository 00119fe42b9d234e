/*
 * NestedScrollView whose touch handling can be switched off from outside. While the public
 * isScroll flag is true, dispatchTouchEvent reports each event as consumed without passing it on,
 * so neither this view nor its children react. The interception override simply defers to the
 * superclass.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    public boolean isScroll = false;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        return isScroll || super.dispatchTouchEvent(ev);
    }
}
