/*
 * Connects ThirdLoginActivity to its layout: it finds the two input fields and the two text views
 * in the given root and stores them in the activity's fields. The back, confirm and countdown
 * views all send clicks to onViewClicked, through listeners that filter out rapid repeat taps.
 * unbind clears those fields and detaches every listener, and it can run only once.
 */
package com.zalnoza.app.study.function.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  private ThirdLoginActivity target;

  private View viewTvCountDown;

  private View viewTvConfirm;

  private View viewIvBack;

  /**
   * Looks up views in the window's decor view, so the content view must already be set when this
   * runs.
   */
  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // One lookup serves both the tvCountDown field and the click handler; the view is kept in
    // viewTvCountDown so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    viewTvCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back view is only wired to a click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.tvCountDown = null;
    target.tvConfirm = null;

    viewTvCountDown.setOnClickListener(null);
    viewTvCountDown = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
