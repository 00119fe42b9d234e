/*
 * Wires AddBranchActivity's views. It looks up required views under a root view, assigns the three
 * TextView fields, and routes clicks on them and on the back button to onViewClick. The routing
 * goes through debouncing listeners, which filter rapid repeat taps. unbind reverses this, and a
 * second call throws.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class AddBranchActivity_ViewBinding implements Unbinder {
  private AddBranchActivity target;

  /**
   * Views are kept here only so unbind can detach their listeners.
   */
  private View tvPhoneView;
  private View tvPhone1View;
  private View tvPhone2View;
  private View ivBackView;

  public AddBranchActivity_ViewBinding(AddBranchActivity target) {
    // Uses the window's decor view as the root, so it only finds views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AddBranchActivity_ViewBinding(final AddBranchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    // Every bound view sends its click to the same onViewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone1, "field 'tv_phone1' and method 'onViewClick'");
    target.tv_phone1 = Utils.castView(view, R.id.tv_phone1, "field 'tv_phone1'", TextView.class);
    tvPhone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tv_phone2' and method 'onViewClick'");
    target.tv_phone2 = Utils.castView(view, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
    tvPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back button has no field on the target, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBranchActivity target = this.target;
    // The target is cleared before the views are released, so any later call throws instead of
    // touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_phone1 = null;
    target.tv_phone2 = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPhone1View.setOnClickListener(null);
    tvPhone1View = null;
    tvPhone2View.setOnClickListener(null);
    tvPhone2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
