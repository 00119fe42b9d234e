/*
 * Connects DownLoadCourseActivity's annotated view fields and its onViewClicked method to views in
 * its layout. The constructor looks up each required view by id and casts it to the field's type.
 * It then puts debouncing click listeners on three views, each of which forwards the click to
 * onViewClicked. unbind() clears the fields and detaches those listeners, and it throws if called
 * again.
 */
package com.zalnoza.app.study.function.download.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class DownLoadCourseActivity_ViewBinding implements Unbinder {
    private DownLoadCourseActivity target;

    /**
     * These three views are kept only so that unbind() can detach their click listeners.
     */
    private View view7f0907ab;
    private View view7f090279;
    private View view7f09065e;

    public DownLoadCourseActivity_ViewBinding(DownLoadCourseActivity target) {
        // The window's decor view is the root that all ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public DownLoadCourseActivity_ViewBinding(final DownLoadCourseActivity target, View source) {
        this.target = target;

        View view;
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // tv_my_down is both a bound field and a click source, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_my_down, "field 'tv_my_down' and method 'onViewClicked'");
        target.tv_my_down = Utils.castView(view, R.id.tv_my_down, "field 'tv_my_down'", TextView.class);
        view7f0907ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // iv_back and tv_all_down only forward clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_down, "method 'onViewClicked'");
        view7f09065e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownLoadCourseActivity target = this.target;
        // Setting target to null first makes a second unbind() call fail instead of clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_class_name = null;
        target.recyclerView = null;
        target.tv_my_down = null;
        target.ll_bottom = null;

        view7f0907ab.setOnClickListener(null);
        view7f0907ab = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f09065e.setOnClickListener(null);
        view7f09065e = null;
    }
}
