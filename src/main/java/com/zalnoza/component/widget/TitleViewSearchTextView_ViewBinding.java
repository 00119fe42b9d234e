/*
 * Assigns TitleViewSearchTextView's five view fields from the children with matching ids and later
 * clears them. The one-argument constructor uses the view itself as the lookup root. Unbinding may
 * happen only once.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class TitleViewSearchTextView_ViewBinding implements Unbinder {
  private TitleViewSearchTextView target;

  public TitleViewSearchTextView_ViewBinding(TitleViewSearchTextView target) {
    this(target, target);
  }

  public TitleViewSearchTextView_ViewBinding(TitleViewSearchTextView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // The divider is declared as a plain View, so no cast is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    TitleViewSearchTextView target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCancle = null;
    target.vDivider = null;
  }
}
