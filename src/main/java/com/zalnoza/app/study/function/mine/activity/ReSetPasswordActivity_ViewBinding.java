/*
 * Connects ReSetPasswordActivity's @BindView fields to views found under a root view, and sends
 * clicks on its four @OnClick views to onViewClicked. The constructor looks up each view and casts
 * it to its field type. It keeps every clicked view in its own field so unbind can later remove
 * the listeners. unbind clears the fields and works only once.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class ReSetPasswordActivity_ViewBinding implements Unbinder {
  private ReSetPasswordActivity target;

  private View view7f0906c6;

  private View view7f090315;

  private View view7f090279;

  private View view7f0906b7;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public ReSetPasswordActivity_ViewBinding(ReSetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPasswordActivity_ViewBinding(final ReSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // A required lookup throws when the id is missing, and the quoted description names the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view7f0906c6 = view;
    // DebouncingOnClickListener ignores clicks that follow a handled one until it re-enables
    // itself, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field on the activity, so this stored view is the only reference kept for it.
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
    ReSetPasswordActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.etSms = null;
    target.tvCountDown = null;
    target.etPassword = null;
    target.ivPasswordVisible = null;
    target.tvConfirm = null;

    // Removing the listeners lets the views stop holding a reference to the activity.
    view7f0906c6.setOnClickListener(null);
    view7f0906c6 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
