/*
 * Looks up the views of the exam result screen under a root view, stores them in the activity's
 * fields, and sends clicks on six of them to the activity's single onViewClicked handler. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and throws when an id is missing or the view has another type. The six clickable views are also
 * kept here so unbind can detach their listeners. Unbind then nulls both these and the activity's
 * fields, and may run only once.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.ProgressOvalView;

public class RandomExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a null value marks the bindings as already cleared.
   */
  private RandomExamResultActivity target;

  /**
   * Kept only so unbind can remove the click listeners; for iv_back and tv_answer_card these are
   * the sole references, as the activity has no field for them.
   */
  private View ivShareView;
  private View tvAnswerWrongView;
  private View tvAnswerAllView;
  private View tvAnswerAllWithoutWrongView;
  private View ivBackView;
  private View tvAnswerCardView;

  public RandomExamResultActivity_ViewBinding(RandomExamResultActivity target) {
    // Searches from the window's decor view, so the whole window hierarchy is scanned and the
    // views must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public RandomExamResultActivity_ViewBinding(final RandomExamResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is not found, naming both
    // the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // Checks that the found view is an ImageView and throws with the field name if it is not.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been re-enabled, so rapid repeated taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same handler, which has to tell them apart by the
        // passed view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Combines lookup and type check in one call for views that need no click handler.
    target.progressOval = Utils.findRequiredViewAsType(source, R.id.progress_oval, "field 'progressOval'", ProgressOvalView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_beat_percent, "field 'tvBeatPercent'", TextView.class);
    // The rank views are looked up in the order 2, 3, 1 rather than by rank; this has no effect,
    // since each lookup is independent.
    target.ivRankHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_rank_header2, "field 'ivRankHeader2'", ImageView.class);
    target.ivRankHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_rank_header3, "field 'ivRankHeader3'", ImageView.class);
    target.ivRankHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_rank_header1, "field 'ivRankHeader1'", ImageView.class);
    target.tvRankName2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name2, "field 'tvRankName2'", TextView.class);
    target.tvRankTime2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_time2, "field 'tvRankTime2'", TextView.class);
    target.tvRankScore2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_score2, "field 'tvRankScore2'", TextView.class);
    target.tvRankName1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name1, "field 'tvRankName1'", TextView.class);
    target.tvRankTime1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_time1, "field 'tvRankTime1'", TextView.class);
    target.tvRankScore1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_score1, "field 'tvRankScore1'", TextView.class);
    target.tvRankName3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_name3, "field 'tvRankName3'", TextView.class);
    target.tvRankTime3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_time3, "field 'tvRankTime3'", TextView.class);
    target.tvRankScore3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_score3, "field 'tvRankScore3'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong' and method 'onViewClicked'");
    target.tvAnswerWrong = Utils.castView(view, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    tvAnswerWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all, "field 'tvAnswerAll' and method 'onViewClicked'");
    target.tvAnswerAll = Utils.castView(view, R.id.tv_answer_all, "field 'tvAnswerAll'", TextView.class);
    tvAnswerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong' and method 'onViewClicked'");
    target.tvAnswerAllWithoutWrong = Utils.castView(view, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong'", TextView.class);
    tvAnswerAllWithoutWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is wanted here, so the view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
    tvAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still write to the activity.
    RandomExamResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means even a partial unbind leaves this object marked as cleared.
    this.target = null;

    target.ivShare = null;
    target.progressOval = null;
    target.tvScore = null;
    target.tvExamTime = null;
    target.tvRight = null;
    target.tvBeatPercent = null;
    target.ivRankHeader2 = null;
    target.ivRankHeader3 = null;
    target.ivRankHeader1 = null;
    target.tvRankName2 = null;
    target.tvRankTime2 = null;
    target.tvRankScore2 = null;
    target.tvRankName1 = null;
    target.tvRankTime1 = null;
    target.tvRankScore1 = null;
    target.tvRankName3 = null;
    target.tvRankTime3 = null;
    target.tvRankScore3 = null;
    target.rvList = null;
    target.ivBottomBg = null;
    target.tvAnswerWrong = null;
    target.tvAnswerAll = null;
    target.tvAnswerAllWithoutWrong = null;

    // Each anonymous listener captures the final target, so removing the listeners stops these
    // views from keeping the activity reachable.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvAnswerWrongView.setOnClickListener(null);
    tvAnswerWrongView = null;
    tvAnswerAllView.setOnClickListener(null);
    tvAnswerAllView = null;
    tvAnswerAllWithoutWrongView.setOnClickListener(null);
    tvAnswerAllWithoutWrongView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAnswerCardView.setOnClickListener(null);
    tvAnswerCardView = null;
  }
}
