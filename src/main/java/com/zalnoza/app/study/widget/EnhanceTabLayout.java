/*
 * Extends TabLayout with title-only tabs and a pager hookup that only moves the tab selection as
 * pages change.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 按标题逐个添加 Tab 的 TabLayout；和 ViewPager 联动时保留已添加的 Tab（不从适配器取标题）
 */
public class EnhanceTabLayout extends TabLayout {

    public EnhanceTabLayout(Context context) {
        super(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(String title) {
        addTab(newTab().setText(title));
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // super is not called, so existing tabs are kept and only page changes update the tabs. A
        // null pager is ignored.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        }
    }
}
