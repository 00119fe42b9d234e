/*
 * Connects MachineMockExamActivity's record list and refresh layout to their views, and routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears these links
 * once.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class MachineMockExamActivity_ViewBinding implements Unbinder {
  private MachineMockExamActivity target;

  private View view7f090279;

  @UiThread
  public MachineMockExamActivity_ViewBinding(MachineMockExamActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineMockExamActivity_ViewBinding(final MachineMockExamActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineMockExamActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.smartRefresh = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
