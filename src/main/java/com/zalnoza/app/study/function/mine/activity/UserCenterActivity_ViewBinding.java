/*
 * Connects UserCenterActivity to its layout with butterknife helpers. Ten display and input views
 * are found by id, cast and stored in the activity's fields. Eight clickable views get debounced
 * listeners that all forward to one onViewClicked method. Of these, only the major row is also
 * stored as a field; the other seven are kept here only so unbind can detach their listeners.
 * unbind clears the fields and listeners, and only once.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it serves as the guard against unbinding twice.
   */
  private UserCenterActivity target;

  /**
   * One View per click source, held so unbind can remove each listener.
   */
  private View llMajorView;
  private View ivBackView;
  private View flHeaderView;
  private View flGenderView;
  private View flAddressView;
  private View tvSaveView;
  private View flBirthdayView;
  private View flEducationView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // The default root is the window decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // Cast to EditText, so the views at these ids must be EditText or a subclass, or construction
    // fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.rvMajor = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'rvMajor'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The major row needs both a field and a click handler, so it is found as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_major, "field 'llMajor' and method 'onViewClicked'");
    target.llMajor = Utils.castView(view, R.id.ll_major, "field 'llMajor'", LinearLayout.class);
    llMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only click sources and are not stored in the activity;
    // onViewClicked receives the tapped view and can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'onViewClicked'");
    flHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gender, "method 'onViewClicked'");
    flGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_address, "method 'onViewClicked'");
    flAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save goes through the same debounced route, which drops a rapid second tap.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_birthday, "method 'onViewClicked'");
    flBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_education, "method 'onViewClicked'");
    flEducationView = view;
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
    UserCenterActivity target = this.target;
    // The guard stops a second unbind: target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clearing list mirrors the lookups in the constructor; a field bound there needs a
    // matching null here.
    target.ivHeader = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvBirthday = null;
    target.tvGender = null;
    target.tvSchool = null;
    target.tvEducation = null;
    target.etIdCard = null;
    target.rvMajor = null;
    target.tvAddress = null;
    target.llMajor = null;

    // Each click source has its listener removed and its reference dropped, in the order they were
    // bound.
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flHeaderView.setOnClickListener(null);
    flHeaderView = null;
    flGenderView.setOnClickListener(null);
    flGenderView = null;
    flAddressView.setOnClickListener(null);
    flAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    flBirthdayView.setOnClickListener(null);
    flBirthdayView = null;
    flEducationView.setOnClickListener(null);
    flEducationView = null;
  }
}
