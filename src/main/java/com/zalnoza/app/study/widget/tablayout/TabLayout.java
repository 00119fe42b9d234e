/*
 * Subclasses the Material TabLayout with just the two standard constructors and adds no behavior,
 * so it works from both code and XML.
 */
package com.zalnoza.app.study.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内使用的 TabLayout，即 Material 的 TabLayout（Tab、OnTabSelectedListener 沿用其嵌套类型）
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
