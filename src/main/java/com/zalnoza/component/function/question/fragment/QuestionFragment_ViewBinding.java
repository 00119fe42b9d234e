/*
 * Connects QuestionFragment's annotated fields to views in the inflated layout and undoes that
 * connection. The constructor looks up each view by id in source, casts it to the field's type,
 * and assigns it to the fragment. It also routes clicks on the major label to onViewClicked.
 * unbind clears every field and detaches that click listener, and it can run only once per
 * binding.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    /**
     * The clickable view is kept so that unbind can remove its listener after the fragment field
     * is cleared.
     */
    private View tvSelectedMajorView;

    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so the error raised for a missing or wrongly
        // typed view points at it.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_selected_major, "field 'tvSelectedMajor' and method 'onViewClicked'");
        target.tvSelectedMajor = Utils.castView(view, R.id.tv_selected_major, "field 'tvSelectedMajor'", TextView.class);
        tvSelectedMajorView = view;
        // The debouncing listener drops rapid repeat taps, so the major picker is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.clExpand = Utils.findRequiredViewAsType(source, R.id.cl_expand, "field 'clExpand'", ConstraintLayout.class);
        target.tvCollapse = Utils.findRequiredViewAsType(source, R.id.tv_collapse, "field 'tvCollapse'", TextView.class);
        // The toolbar is looked up with an id from a library's R class, matching the annotation on
        // the fragment field.
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionFragment target = this.target;
        // A null target means unbind has already run, so a second call fails instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvSelectedMajor = null;
        target.clExpand = null;
        target.tvCollapse = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.smartRefresh = null;
        target.vpContent = null;
        target.tvText1 = null;

        // The listener is detached here because the view itself may outlive the binding.
        tvSelectedMajorView.setOnClickListener(null);
        tvSelectedMajorView = null;
    }
}
