/*
 * Fills MainActivity's view pager, bottom navigation bar and floating layout from a given layout,
 * and clears them again in unbind. No listeners are attached here.
 */
package com.zalnoza.component.function.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.component.widget.MainFloatLayoutNew;
import com.zalnoza.component.widget.navigationbar.MainBottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The one-argument form searches the whole window, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", MainBottomNavigationBar.class);
        target.layoutFloat = Utils.findRequiredViewAsType(source, R.id.layout_float, "field 'layoutFloat'", MainFloatLayoutNew.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.bottomNavigation = null;
        target.layoutFloat = null;
    }
}
