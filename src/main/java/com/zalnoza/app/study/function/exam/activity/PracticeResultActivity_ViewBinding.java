/*
 * Connects PracticeResultActivity to its layout. The constructor finds each required view by id
 * and assigns the twelve @BindView fields. It attaches debounced click listeners to exactly the
 * eight ids in the activity's @OnClick annotation, each forwarding to onViewClicked, whose switch
 * covers all eight. Clickable views are kept here so unbind can detach their listeners. The ids
 * and view classes must stay in step with the activity's annotations and layout; a missing id or
 * wrong class makes the lookup throw during binding.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class PracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PracticeResultActivity target;

  /**
   * Kept so unbind can clear listeners on views after it has removed them from the activity's
   * fields. Three of them (back, share, restart) have no activity field at all.
   */
  private View tvAnswerCardView;
  private View tvCheckRuleView;
  private View tvAnswerWrongView;
  private View tvAnswerAllView;
  private View tvAnswerAllWithoutWrongView;
  private View ivBackView;
  private View ivShareView;
  private View tvRestartPracticeView;

  @UiThread
  public PracticeResultActivity_ViewBinding(PracticeResultActivity target) {
    // Searches the whole decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeResultActivity_ViewBinding(final PracticeResultActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when a view is missing, so the fields are non-null after binding. They
    // become null only through unbind, which is the state the null guard in configData catches.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvDoNotCount = Utils.findRequiredViewAsType(source, R.id.tv_do_not_count, "field 'tvDoNotCount'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    // tvAnswerCard is both a field and a click source. The activity also posts its delayed start
    // of PracticeActivity through this view, so it must be bound.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    tvAnswerCardView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first.
    // A double tap on, say, the restart button therefore opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rule, "field 'tvCheckRule' and method 'onViewClicked'");
    target.tvCheckRule = Utils.castView(view, R.id.tv_check_rule, "field 'tvCheckRule'", TextView.class);
    tvCheckRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong' and method 'onViewClicked'");
    target.tvAnswerWrong = Utils.castView(view, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    tvAnswerWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all, "field 'tvAnswerAll' and method 'onViewClicked'");
    target.tvAnswerAll = Utils.castView(view, R.id.tv_answer_all, "field 'tvAnswerAll'", TextView.class);
    tvAnswerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong' and method 'onViewClicked'");
    target.tvAnswerAllWithoutWrong = Utils.castView(view, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong'", TextView.class);
    tvAnswerAllWithoutWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clContainer gets no click listener here; the activity adds its own long-click listener in
    // initListener.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // Back, share and restart are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_practice, "method 'onViewClicked'");
    tvRestartPracticeView = view;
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
    PracticeResultActivity target = this.target;
    // A repeat unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and code such as configData that runs later
    // has to check for that.
    target.tvLevel = null;
    target.tvPercent = null;
    target.tvDoNotCount = null;
    target.tvWrongCount = null;
    target.tvRightCount = null;
    target.tvAnswerCard = null;
    target.tvCheckRule = null;
    target.ivBottomBg = null;
    target.tvAnswerWrong = null;
    target.tvAnswerAll = null;
    target.tvAnswerAllWithoutWrong = null;
    target.clContainer = null;

    // Detaching the listeners drops the references the views hold on the activity through the
    // anonymous listeners.
    tvAnswerCardView.setOnClickListener(null);
    tvAnswerCardView = null;
    tvCheckRuleView.setOnClickListener(null);
    tvCheckRuleView = null;
    tvAnswerWrongView.setOnClickListener(null);
    tvAnswerWrongView = null;
    tvAnswerAllView.setOnClickListener(null);
    tvAnswerAllView = null;
    tvAnswerAllWithoutWrongView.setOnClickListener(null);
    tvAnswerAllWithoutWrongView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvRestartPracticeView.setOnClickListener(null);
    tvRestartPracticeView = null;
  }
}
