package com.zalnoza.app.study.function.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

/**
 * Binds the two major lists and the back button for SelectMajorActivity. The back button's clicks
 * go through ButterKnife's debouncing listener to onViewClicked, so rapid repeated taps do not
 * each close the screen.
 */
public class SelectMajorActivity_ViewBinding implements Unbinder {

    private SelectMajorActivity target;
    private View ivBackView;

    public SelectMajorActivity_ViewBinding(SelectMajorActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectMajorActivity_ViewBinding(final SelectMajorActivity target, View source) {
        this.target = target;

        View view;
        target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
        target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);

        // The back view is kept in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }


    @Override
    public void unbind() {
        SelectMajorActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvParent = null;
        target.rvChild = null;


        // Removing the listener stops a late tap from calling onViewClicked on an unbound
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
