/*
 * Binds UserAddressDetailActivity's views and click handling by resource id. The constructor looks
 * up each required view in the source, assigns the activity's fields, and sets a
 * DebouncingOnClickListener on the back, address, delete and save views that forwards the tapped
 * view to onViewClicked. It keeps those four views so unbind can remove their listeners. unbind
 * nulls every bound field and listener and may run only once per binding.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class UserAddressDetailActivity_ViewBinding implements Unbinder {
  private UserAddressDetailActivity target;

  private View tvAddressView;

  private View tvDeleteView;

  private View ivBackView;

  private View tvSaveView;

  public UserAddressDetailActivity_ViewBinding(UserAddressDetailActivity target) {
    // By default the views are looked up in the window's decor view, so the layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserAddressDetailActivity_ViewBinding(final UserAddressDetailActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // The description string names both the field and the method, so a missing view is reported
    // with both uses.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Every click listener forwards to the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    target.groupDefault = Utils.findRequiredViewAsType(source, R.id.group_default, "field 'groupDefault'", Group.class);
    // iv_back and tv_save are bound only for clicks and have no matching field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressDetailActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.etAddressDetail = null;
    target.switchButton = null;
    target.groupDefault = null;

    // Removing the listeners drops their captured reference to the activity before the view fields
    // are cleared.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
