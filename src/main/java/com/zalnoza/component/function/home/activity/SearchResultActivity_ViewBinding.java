/*
 * Connects SearchResultActivity's @BindView fields and its onMenuClick handler to the views under
 * a root view, and undoes that in unbind. The constructor looks up each view by id, and Utils
 * throws if a required view is missing or has the wrong type. It gives the four menu cells click
 * listeners that forward to onMenuClick. The one-argument constructor uses the window's decor view
 * as root, so the activity's layout must already be set.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.widget.TitleViewSearchTextView;

/**
 * SearchResultActivity view绑定事件
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null value marks the bindings as already released.
     */
    private SearchResultActivity target;
    /**
     * The four clickable menu cells, kept so unbind can remove their listeners.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // This local shadows the field of the same name. Each cell is looked up into it, then
        // stored in this.view, view2, view3 or view4.
        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewSearchTextView.class);
        target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
        // The description string only appears in the exception message when the view is not found.
        view = Utils.findRequiredView(source, R.id.fl_menu_category, "field 'flMenuCategory' and method 'onMenuClick'");
        target.flMenuCategory = Utils.castView(view, R.id.fl_menu_category, "field 'flMenuCategory'", FrameLayout.class);
        this.view = view;
        // A debouncing listener drops a tap that arrives before the previous one has been handled,
        // so a quick double tap cannot open two popups or flip a flag straight back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuCategory = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'tvMenuCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_menu_type, "field 'flMenuType' and method 'onMenuClick'");
        target.flMenuType = Utils.castView(view, R.id.fl_menu_type, "field 'flMenuType'", FrameLayout.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'tvMenuType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_menu_try, "field 'flMenuTry' and method 'onMenuClick'");
        target.flMenuTry = Utils.castView(view, R.id.fl_menu_try, "field 'flMenuTry'", FrameLayout.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuTry = Utils.findRequiredViewAsType(source, R.id.tv_menu_try, "field 'tvMenuTry'", CheckableTextView.class);
        view = Utils.findRequiredView(source, R.id.fl_menu_free, "field 'flMenuFree' and method 'onMenuClick'");
        target.flMenuFree = Utils.castView(view, R.id.fl_menu_free, "field 'flMenuFree'", FrameLayout.class);
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuClick(p0);
            }
        });
        target.tvMenuFree = Utils.findRequiredViewAsType(source, R.id.tv_menu_free, "field 'tvMenuFree'", CheckableTextView.class);
        target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.titleView = null;
        target.clMenu = null;
        target.flMenuCategory = null;
        target.tvMenuCategory = null;
        target.flMenuType = null;
        target.tvMenuType = null;
        target.flMenuTry = null;
        target.tvMenuTry = null;
        target.flMenuFree = null;
        target.tvMenuFree = null;
        target.srlResult = null;
        target.rvResult = null;

        // No local shadows the field here, so this clears the category cell's listener.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
