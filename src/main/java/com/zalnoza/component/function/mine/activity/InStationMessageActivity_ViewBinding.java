/*
 * Connects InStationMessageActivity's view fields and its back-button click to views looked up by
 * id under a root view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as that root. Butter Knife's findRequired lookups throw if an id is missing or has
 * the wrong type, so construction fails instead of leaving null fields.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class InStationMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private InStationMessageActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View ivBack;

  public InStationMessageActivity_ViewBinding(InStationMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InStationMessageActivity_ViewBinding(final InStationMessageActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InStationMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.smartRefresh = null;
    target.appBarLayout = null;

    // Removing the listener stops the back view from holding the activity after unbinding.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
