/*
 * Connects MineNoteActivity to its layout. The constructor finds the refresh layout, root view,
 * list and search box for the activity's fields, and routes clicks on both the back and search
 * buttons to onViewClicked through debouncing listeners. unbind nulls those fields and detaches
 * both click listeners, and it throws if called a second time. The view ids and field names here
 * must match the activity's annotations, because every lookup is required and fails with the
 * quoted field or method name when a view is missing.
 */
package com.zalnoza.app.study.function.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class MineNoteActivity_ViewBinding implements Unbinder {
  private MineNoteActivity target;

  /**
   * Both clickable views are held so unbind can clear their listeners.
   */
  private View view7f090279;

  private View view7f090340;

  @UiThread
  public MineNoteActivity_ViewBinding(MineNoteActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNoteActivity_ViewBinding(final MineNoteActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f090340 = view;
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
    MineNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the exception above.
    this.target = null;

    target.smartRefresh = null;
    target.rootView = null;
    target.rvList = null;
    target.et_search = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
  }
}
