/*
 * Generated ButterKnife binding for MainFloatLayoutNew. The constructor looks up each required
 * child under the source view by id and stores it in the target's public fields. unbind clears
 * those fields and can be called only once.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MainFloatLayoutNew_ViewBinding implements Unbinder {
  private MainFloatLayoutNew target;

  public MainFloatLayoutNew_ViewBinding(MainFloatLayoutNew target) {
    // Uses the view itself as the root to search, which is what ButterKnife.bind(this) in the view
    // relies on.
    this(target, target);
  }

  public MainFloatLayoutNew_ViewBinding(MainFloatLayoutNew target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The description string names the
    // field in that error.
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivPlayBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlayBtn'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFloatLayoutNew target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind call is caught by
    // the check above.
    this.target = null;

    target.floatLayout = null;
    target.ivAvatar = null;
    target.ivPlayStatus = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivPlayBtn = null;
    target.ivClose = null;
  }
}
