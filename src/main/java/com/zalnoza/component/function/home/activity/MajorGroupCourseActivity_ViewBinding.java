/*
 * Connects MajorGroupCourseActivity's two view fields and its click handler to views found under a
 * root view, and undoes those links in unbind. The one-argument constructor uses the window's
 * decor view as that root. The back and search icons both call the same onViewClicked, which tells
 * them apart by view id, and their listeners debounce quick repeated taps. The icon views are kept
 * here only so unbind can clear their listeners.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public class MajorGroupCourseActivity_ViewBinding implements Unbinder {

    private MajorGroupCourseActivity target;
    private View ivBackView;
    private View ivSearchView;

    @UiThread
    public MajorGroupCourseActivity_ViewBinding(MajorGroupCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MajorGroupCourseActivity_ViewBinding(final MajorGroupCourseActivity target, View source) {
        this.target = target;
        // These lookups throw at bind time when the id is missing or the view has the wrong type,
        // instead of leaving a null field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        View viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View viewSearch = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        this.ivSearchView = viewSearch;
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        MajorGroupCourseActivity target = this.target;
        // The target is cleared first, so a second unbind finds null and throws instead of
        // clearing twice.
        if (target != null) {
            this.target = null;
            target.tabLayout = null;
            target.vpContent = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.ivSearchView.setOnClickListener(null);
            this.ivSearchView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
