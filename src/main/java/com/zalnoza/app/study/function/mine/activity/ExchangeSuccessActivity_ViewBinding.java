/*
 * Binds ExchangeSuccessActivity's name, time and study text views into its fields. It routes
 * clicks on the study text and the back icon to the activity's onViewClicked through debounced
 * listeners. The clickable views are remembered so unbind can remove their listeners along with
 * the field references. A second unbind throws.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  private View view7f090884;

  private View view7f090279;

  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // One lookup serves both the tvStudy field and its click listener; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onViewClicked'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    view7f090884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field and is bound only for its click.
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
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means any repeated unbind fails the check above.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvStudy = null;

    // Removing the listeners releases the anonymous listeners that capture the old activity.
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
