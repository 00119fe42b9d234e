/*
 * Binds TitleViewCommon's four views and releases them. The constructor finds each view by id
 * under a root view. unbind nulls the four fields and the target, and throws if called twice.
 * ButterKnife.bind in TitleViewCommon.init creates this with the view as both target and root.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class TitleViewCommon_ViewBinding implements Unbinder {
  private TitleViewCommon target;

  @UiThread
  public TitleViewCommon_ViewBinding(TitleViewCommon target) {
    this(target, target);
  }

  @UiThread
  public TitleViewCommon_ViewBinding(TitleViewCommon target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing, so layout_title_common must contain all four
    // ids.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleViewCommon target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vDivider = null;
  }
}
