/*
 * Binds BranchOpenClassInfoActivity's root layout, list and sign-up button. Clicks on the sign-up
 * button and the back button go to onViewClicked. Clicks pass through debouncing listeners, which
 * filter rapid repeat taps. unbind clears the fields and listeners, and it throws if called twice.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class BranchOpenClassInfoActivity_ViewBinding implements Unbinder {
  private BranchOpenClassInfoActivity target;

  private View tvSignUpView;
  private View ivBackView;

  public BranchOpenClassInfoActivity_ViewBinding(BranchOpenClassInfoActivity target) {
    // Uses the window's decor view as the root, so it has to run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public BranchOpenClassInfoActivity_ViewBinding(final BranchOpenClassInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not of the requested type, naming the field in the message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field on the target; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchOpenClassInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
    target.tv_sign_up = null;

    // Removing listeners drops the views' references to the activity.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
