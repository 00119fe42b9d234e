/*
 * Connects CollectionPracticeActivity to its layout using ButterKnife. The constructor finds each
 * required view in the source view, stores it in the activity's fields, and sends clicks on the
 * back, delete, answer-card and next views to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CollectionPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private CollectionPracticeActivity target;

  /**
   * The clickable views are kept so unbind can remove their click listeners.
   */
  private View view7f0902a7;

  private View view7f0901b1;

  private View view7f0907b1;

  private View view7f090279;

  @UiThread
  public CollectionPracticeActivity_ViewBinding(CollectionPracticeActivity target) {
    // Uses the window's decor view as the root to search for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionPracticeActivity_ViewBinding(final CollectionPracticeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks the id.
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
    target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0907b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    // The back view is bound only for its click method, so no activity field is assigned.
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
  @CallSuper
  public void unbind() {
    CollectionPracticeActivity target = this.target;
    // Throws IllegalStateException if the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the views after unbinding.
    target.vpExam = null;
    target.ivDelete = null;
    target.flAnswerCard = null;
    target.tvNext = null;
    target.flLottie = null;

    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0907b1.setOnClickListener(null);
    view7f0907b1 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
