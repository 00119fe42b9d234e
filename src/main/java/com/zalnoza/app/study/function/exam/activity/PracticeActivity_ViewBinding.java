/*
 * Connects PracticeActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners. Every listener
 * forwards to the activity's single onViewClicked, which has to tell the views apart by id. Each
 * clickable view is also kept here so unbind can detach its listener later. Binding must happen
 * before the activity reads these fields. unbind may run only once; a second call throws.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeat call.
   */
  private PracticeActivity target;

  /**
   * Clickable views are kept apart from the activity's fields. This lets unbind remove their
   * listeners after it has already cleared the activity's references.
   */
  private View tvAnswerCardView;
  private View tvFavoriteView;
  private View tvNextView;
  private View tvSettingView;
  private View flAnswerCardView;
  private View ivBackView;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content. The window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbExam = Utils.findRequiredViewAsType(source, R.id.pb_exam, "field 'pbExam'", ProgressBar.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    // The view is looked up once and then cast because it is needed both as a typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", RTextView.class);
    tvAnswerCardView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the first. A fast double tap on a view therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", RTextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
    target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
    flAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAnswerCardContainer = Utils.findRequiredViewAsType(source, R.id.rl_answer_card_container, "field 'rlAnswerCardContainer'", RelativeLayout.class);
    // The back icon has no field on the activity; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    PracticeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views. Any activity code that runs
    // afterwards must expect null.
    target.tvTitle = null;
    target.pbExam = null;
    target.vpExam = null;
    target.tvAnswerCard = null;
    target.tvFavorite = null;
    target.tvNext = null;
    target.tvSetting = null;
    target.flLottie = null;
    target.flAnswerCard = null;
    target.rlAnswerCardContainer = null;

    // Removing each listener breaks the reference that the view's anonymous listener holds on the
    // activity.
    tvAnswerCardView.setOnClickListener(null);
    tvAnswerCardView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    flAnswerCardView.setOnClickListener(null);
    flAnswerCardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
