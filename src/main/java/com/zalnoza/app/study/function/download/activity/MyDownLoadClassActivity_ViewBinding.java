/*
 * Binds the activity's list, bottom bar and edit text to its fields, and sends clicks on edit,
 * back and delete-all to onViewClicked. Views are looked up by id under a root view, and a missing
 * view stops binding with an error naming the field or method. The clickable views are kept here
 * so unbind can detach their listeners, and unbind throws if it is called twice.
 */
package com.zalnoza.app.study.function.download.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MyDownLoadClassActivity_ViewBinding implements Unbinder {
    private MyDownLoadClassActivity target;

    private View tvEditView;
    private View ivBackView;
    private View tvAllDeleteView;

    public MyDownLoadClassActivity_ViewBinding(MyDownLoadClassActivity target) {
        // The decor view is used as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyDownLoadClassActivity_ViewBinding(final MyDownLoadClassActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The bar is cast to RelativeLayout to match the field type, so the layout's view must be
        // one.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);

        // tv_edit is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and delete-all have no fields; these references exist only for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'onViewClicked'");
        tvAllDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDownLoadClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat unbind call fail at the guard.
        this.target = null;

        target.recyclerView = null;
        target.ll_bottom = null;
        target.tv_edit = null;

        // The listeners capture target, so removing them releases the activity from the views.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllDeleteView.setOnClickListener(null);
        tvAllDeleteView = null;
    }
}
