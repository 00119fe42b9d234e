/*
 * Connects ExercisesInformationActivity to its layout. The constructor looks up each view by id
 * under a root view, stores the views in the activity's fields, and gives five of them click
 * listeners that forward to onViewClicked. unbind undoes this by nulling the fields and removing
 * the listeners, and it may be called only once.
 */
package com.zalnoza.app.study.function.exercises;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class ExercisesInformationActivity_ViewBinding implements Unbinder {
    private ExercisesInformationActivity target;

    /**
     * Each clickable view is kept here only so that unbind can remove its listener later.
     */
    private View view7f090693;
    private View view7f090279;
    private View view7f090692;
    private View view7f0907ad;
    private View view7f090694;

    @UiThread
    public ExercisesInformationActivity_ViewBinding(ExercisesInformationActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExercisesInformationActivity_ViewBinding(final ExercisesInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // tv_center3 is looked up once and serves as both a field and a click target, so its
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_center3, "field 'tv_center3' and method 'onViewClicked'");
        target.tv_center3 = Utils.castView(view, R.id.tv_center3, "field 'tv_center3'", RTextView.class);
        view7f090693 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick
        // passes the clicked view on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are click targets only and are not stored in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_exercises, "method 'onViewClicked'");
        view7f0907ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center1, "method 'onViewClicked'");
        view7f090692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center4, "method 'onViewClicked'");
        view7f090694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExercisesInformationActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why refreshBanner checks banner
        // for null.
        target.banner = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.smartRefresh = null;
        target.tv_center3 = null;

        // Removing each listener drops the view's reference to the activity held through the
        // anonymous listener.
        view7f090693.setOnClickListener(null);
        view7f090693 = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f0907ad.setOnClickListener(null);
        view7f0907ad = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f090694.setOnClickListener(null);
        view7f090694 = null;
    }
}
