/*
 * Binds MyAccountActivity to its layout. tvPrice is looked up by id, and the back and record views
 * get debounced listeners that forward to onViewClicked. Those two views are kept here so that
 * unbind can remove their listeners; unbind also clears tvPrice and throws if it is called a
 * second time.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View view7f090279;

  private View view7f090827;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // The search runs from the window's decor view, so the ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view7f090827 = view;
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
    MyAccountActivity target = this.target;
    // The first unbind sets target to null, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;

    // Removing each listener drops its hold on the activity before the view reference is cleared.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090827.setOnClickListener(null);
    view7f090827 = null;
  }
}
