/*
 * Binds MyAccountDetailActivity to its layout. rvList and smartRefresh are looked up by id and
 * must exist, and the back view gets a debounced listener that forwards to onViewClicked. unbind
 * clears the two fields, detaches that listener and throws if the bindings were already cleared.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class MyAccountDetailActivity_ViewBinding implements Unbinder {
  private MyAccountDetailActivity target;

  private View view7f090279;

  @UiThread
  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target) {
    // The ids are searched for in the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountDetailActivity_ViewBinding(final MyAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    MyAccountDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
