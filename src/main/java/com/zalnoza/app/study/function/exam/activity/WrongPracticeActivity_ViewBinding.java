/*
 * Connects the activity's views and clicks. The constructor looks up vp_exam, tv_next and
 * fl_lottie into the target's fields and gives tv_next, iv_back and fl_answer_card a debouncing
 * listener that forwards each click to onViewClicked. unbind reverses this by clearing the fields,
 * detaching the listeners and dropping the kept view references.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class WrongPracticeActivity_ViewBinding implements Unbinder {
  private WrongPracticeActivity target;

  private View view7f090279;

  private View view7f0901b1;

  private View view7f0907b1;

  @UiThread
  public WrongPracticeActivity_ViewBinding(WrongPracticeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongPracticeActivity_ViewBinding(final WrongPracticeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field or method when the layout lacks
    // that view.
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    view7f0907b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "method 'onViewClicked'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongPracticeActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.tvNext = null;
    target.flLottie = null;

    view7f0907b1.setOnClickListener(null);
    view7f0907b1 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
