/*
 * Wires PaymentResultActivity's views and click handler with ButterKnife. The constructor finds
 * both views by id, assigns them to the activity's fields and routes debounced clicks on the
 * course button to onViewClicked. unbind clears those fields and the listener and may run only
 * once.
 */
package com.zalnoza.component.function.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  private View tvCheckCourseView;

  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Missing views make findRequiredView throw; the description text goes into that error.
    view = Utils.findRequiredView(source, R.id.tv_check_course, "field 'tvCheckCourse' and method 'onViewClicked'");
    target.tvCheckCourse = Utils.castView(view, R.id.tv_check_course, "field 'tvCheckCourse'", TextView.class);
    tvCheckCourseView = view;
    // Debouncing drops rapid repeat clicks, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCheckCourse = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    tvCheckCourseView.setOnClickListener(null);
    tvCheckCourseView = null;
  }
}
