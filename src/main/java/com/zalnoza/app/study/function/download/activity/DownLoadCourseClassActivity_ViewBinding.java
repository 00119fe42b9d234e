/*
 * Binds the activity's title text, course list, my-downloads text and bottom bar to its fields,
 * and sends clicks on my-downloads, back and download-all to its onViewClicked method. Each
 * required view is looked up by id under a root view, and a missing view stops binding with an
 * error naming the field or method. The clickable views are kept in this object so unbind can
 * remove their listeners. Bind once and unbind once; a second unbind throws.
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

public class DownLoadCourseClassActivity_ViewBinding implements Unbinder {
    private DownLoadCourseClassActivity target;

    private View tvMyDownView;
    private View ivBackView;
    private View tvAllDownView;

    public DownLoadCourseClassActivity_ViewBinding(DownLoadCourseClassActivity target) {
        // The search starts at the window's decor view, so the content view must already be set,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DownLoadCourseClassActivity_ViewBinding(final DownLoadCourseClassActivity target, View source) {
        this.target = target;

        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // tv_my_down is both a field and a click target, so it is found once as a plain View and
        // then cast, and the description names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_my_down, "field 'tv_my_down' and method 'onViewClicked'");
        target.tv_my_down = Utils.castView(view, R.id.tv_my_down, "field 'tv_my_down'", TextView.class);
        tvMyDownView = view;
        // The debouncing listener ignores further clicks until a re-enable message posted to the
        // main thread runs, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);

        // Back has no field, so ivBackView holds its only reference for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_all_down, "method 'onViewClicked'");
        tvAllDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownLoadCourseClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind call hit the guard
        // above.
        this.target = null;

        target.tv_class_name = null;
        target.recyclerView = null;
        target.tv_my_down = null;
        target.ll_bottom = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        tvMyDownView.setOnClickListener(null);
        tvMyDownView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllDownView.setOnClickListener(null);
        tvAllDownView = null;
    }
}
