/*
 * Butterknife binding for LiveHandoutFragment. The constructor finds the title text, the loading
 * overlay, the refresh layout and the list by id in the inflated view and assigns them to the
 * fragment, failing if a view is missing or of the wrong type. unbind nulls the same four fields
 * and throws if the binding was already cleared.
 */
package com.zalnoza.component.function.live.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class LiveHandoutFragment_ViewBinding implements Unbinder {
  private LiveHandoutFragment target;

  @UiThread
  public LiveHandoutFragment_ViewBinding(LiveHandoutFragment target, View source) {
    this.target = target;

    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    target.srlViewHandout = Utils.findRequiredViewAsType(source, R.id.srl_view_handout, "field 'srlViewHandout'", SmartRefreshLayout.class);
    target.recyclerViewHandout = Utils.findRequiredViewAsType(source, R.id.recycler_view_handout, "field 'recyclerViewHandout'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveHandoutFragment target = this.target;
    // target is cleared before the fields, so any second unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.flLottie = null;
    target.srlViewHandout = null;
    target.recyclerViewHandout = null;
  }
}
