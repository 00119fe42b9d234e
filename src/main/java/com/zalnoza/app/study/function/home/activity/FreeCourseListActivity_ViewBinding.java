/*
 * Connects FreeCourseListActivity's fields and its click handler to views in its layout. The
 * constructor finds the list view and the refresh view by id and assigns them to the target's
 * fields. It then puts listeners on the back view and the share view, and both listeners forward
 * to onViewClicked. Each listener is a DebouncingOnClickListener, which drops a second click that
 * comes too soon after the first. unbind undoes all of this: it clears the fields and the
 * listeners, and it throws if it is called a second time.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class FreeCourseListActivity_ViewBinding implements Unbinder {
  private FreeCourseListActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener.
   */
  private View view7f090279;

  /**
   * Keeps the share view so that unbind can remove its listener.
   */
  private View view7f090346;

  public FreeCourseListActivity_ViewBinding(FreeCourseListActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FreeCourseListActivity_ViewBinding(final FreeCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreeCourseListActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
  }
}
