/*
 * Connects SettingAccountActivity's view fields and its click handler to views in the activity's
 * layout, and later undoes that. The constructor looks up five views into the target's fields and
 * gives six clickable views a debouncing listener that forwards to onViewClicked. Those six views
 * are kept in fields so unbind can detach their listeners, and unbind may succeed only once per
 * binding.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
  private SettingAccountActivity target;

  private View view7f090279;

  private View view7f090529;

  private View view7f090511;

  private View view7f090510;

  private View view7f09050a;

  private View view7f0904eb;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the id is missing or has
    // another view type.
    target.iv_wx_isBinding = Utils.findRequiredViewAsType(source, R.id.iv_wx_isBinding, "field 'iv_wx_isBinding'", ImageView.class);
    target.tv_wx_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_status, "field 'tv_wx_bind_status'", TextView.class);
    target.iv_qq_isBinding = Utils.findRequiredViewAsType(source, R.id.iv_qq_isBinding, "field 'iv_qq_isBinding'", ImageView.class);
    target.tv_qq_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind_status, "field 'tv_qq_bind_status'", TextView.class);
    target.tv_phone_bind_status = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind_status, "field 'tv_phone_bind_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not open
    // two dialogs or start two authorizations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_bind, "method 'onViewClicked'");
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_bind, "method 'onViewClicked'");
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_bind, "method 'onViewClicked'");
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_bind, "method 'onViewClicked'");
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel_account, "method 'onViewClicked'");
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; onMessageEvent checks for that before
    // touching them.
    target.iv_wx_isBinding = null;
    target.tv_wx_bind_status = null;
    target.iv_qq_isBinding = null;
    target.tv_qq_bind_status = null;
    target.tv_phone_bind_status = null;

    // Detaching listeners drops each view's reference to the activity held by the anonymous
    // listeners.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
  }
}
