/*
 * Connects NationalBranchActivity to its layout. It looks up the list and refresh views under a
 * root view and stores them in the activity's fields. It routes clicks on the back and add views
 * to onViewClicked through debounced listeners. unbind reverses all of this once.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class NationalBranchActivity_ViewBinding implements Unbinder {
  private NationalBranchActivity target;

  /**
   * The click views are kept so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View ivBackView;

  private View tvAddView;

  public NationalBranchActivity_ViewBinding(NationalBranchActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NationalBranchActivity_ViewBinding(final NationalBranchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has another type. The quoted text names
    // the member in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Butter Knife's debouncing listener drops a rapid repeat click, so one tap can't run the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NationalBranchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
