/*
 * Attaches views from a CoursePracticeResultActivity's layout to its fields and sends clicks on
 * eight of those views to its single onViewClicked method, then undoes both in unbind. The
 * constructor finds each view by id under the given root and casts it when the field has a
 * narrower type. It also keeps its own reference to each clickable view so that unbind can later
 * detach that view's listener. unbind works only once: it clears target first, so a second call
 * throws.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CoursePracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind, and that null is the marker that
   * the bindings have already been cleared.
   */
  private CoursePracticeResultActivity target;

  /**
   * These click views are held only so unbind can remove their listeners. The back, share and
   * restart views among them have no matching field on the activity.
   */
  private View answerCardClick;
  private View checkRuleClick;
  private View answerWrongClick;
  private View answerAllClick;
  private View answerAllWithoutWrongClick;
  private View backClick;
  private View shareClick;
  private View restartPracticeClick;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window.
   * The activity's content view must already be set when this runs.
   */
  public CoursePracticeResultActivity_ViewBinding(CoursePracticeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing under source.
   * The quoted description names the field or method in that error.
   */
  public CoursePracticeResultActivity_ViewBinding(final CoursePracticeResultActivity target,
      View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvDoNotCount = Utils.findRequiredViewAsType(source, R.id.tv_do_not_count, "field 'tvDoNotCount'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once. It is then cast for the
    // activity field and also kept uncast in the click field for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    answerCardClick = view;
    // All eight listeners forward to the same target.onViewClicked, so that method must tell the
    // views apart by id. DebouncingOnClickListener suppresses rapid repeat clicks before
    // forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rule, "field 'tvCheckRule' and method 'onViewClicked'");
    target.tvCheckRule = Utils.castView(view, R.id.tv_check_rule, "field 'tvCheckRule'", TextView.class);
    checkRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong' and method 'onViewClicked'");
    target.tvAnswerWrong = Utils.castView(view, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    answerWrongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all, "field 'tvAnswerAll' and method 'onViewClicked'");
    target.tvAnswerAll = Utils.castView(view, R.id.tv_answer_all, "field 'tvAnswerAll'", TextView.class);
    answerAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong' and method 'onViewClicked'");
    target.tvAnswerAllWithoutWrong = Utils.castView(view, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong'", TextView.class);
    answerAllWithoutWrongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // Back, share and restart bind only a click handler and set no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_practice, "method 'onViewClicked'");
    restartPracticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePracticeResultActivity target = this.target;
    // Failing fast here also avoids calling setOnClickListener below on click fields that a
    // previous unbind already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views of the layout being released.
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

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    answerCardClick.setOnClickListener(null);
    answerCardClick = null;
    checkRuleClick.setOnClickListener(null);
    checkRuleClick = null;
    answerWrongClick.setOnClickListener(null);
    answerWrongClick = null;
    answerAllClick.setOnClickListener(null);
    answerAllClick = null;
    answerAllWithoutWrongClick.setOnClickListener(null);
    answerAllWithoutWrongClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    restartPracticeClick.setOnClickListener(null);
    restartPracticeClick = null;
  }
}
