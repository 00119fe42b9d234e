/*
 * Connects GetFreeCourseActivity's three view fields and its click handler to its layout. The
 * tv_copy view is both assigned to tvCopy and given a click listener, while the back, share and
 * confirm views only get listeners. All four listeners forward to onViewClicked through
 * DebouncingOnClickListener, which drops a click that follows the previous one too quickly. unbind
 * clears the three fields and removes the four listeners, and it throws if the bindings were
 * already cleared.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class GetFreeCourseActivity_ViewBinding implements Unbinder {
  private GetFreeCourseActivity target;

  /**
   * Keeps the tv_copy view so that unbind can remove its listener.
   */
  private View view7f0906c3;

  private View view7f090279;

  private View view7f090346;

  private View view7f0906b7;

  public GetFreeCourseActivity_ViewBinding(GetFreeCourseActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetFreeCourseActivity_ViewBinding(final GetFreeCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // One lookup serves both the field and the listener; castView checks that the view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0906c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etExchangeCode = Utils.findRequiredViewAsType(source, R.id.et_exchange_code, "field 'etExchangeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is bound only for clicks; its text is not read here.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetFreeCourseActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvCopy = null;
    target.etExchangeCode = null;

    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
  }
}
