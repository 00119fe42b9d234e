/*
 * Generated ButterKnife binding for MainFloatLayout. It finds each required child by id under the
 * source view, casts it to the field's type and stores it on the target. unbind clears those
 * fields and can be called only once.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MainFloatLayout_ViewBinding implements Unbinder {
  private MainFloatLayout target;

  public MainFloatLayout_ViewBinding(MainFloatLayout target) {
    // The target view is also the root that is searched, as with ButterKnife.bind(this).
    this(target, target);
  }

  public MainFloatLayout_ViewBinding(MainFloatLayout target, View source) {
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or holds a different view type there.
    // Every subclass layout bound this way needs all seven ids.
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.imCloseBtn = Utils.findRequiredViewAsType(source, R.id.im_closeBtn, "field 'imCloseBtn'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_playState, "field 'ivPlayState'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFloatLayout target = this.target;
    // A second unbind throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatLayout = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivClose = null;
    target.imCloseBtn = null;
    target.ivAvatar = null;
    target.ivPlayState = null;
  }
}
