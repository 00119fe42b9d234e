/*
 * Binds the views of a LiveInfoActivity layout into the activity's fields with Butter Knife's
 * helpers, and sends taps on eight views to the activity's single onViewClicked handler. The
 * constructor looks up each view by resource id under a root view and stores a typed reference in
 * the activity. For each clickable view it adds a debouncing listener and keeps its own reference
 * to that view. Those references let unbind detach the listeners after it has nulled the
 * activity's fields. The object is single-use: construct it once the layout is in place and call
 * unbind once, since a second unbind throws.
 */
package com.zalnoza.app.study.function.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

/**
 * Implements Unbinder so the owner can release every reference this binding created with one
 * unbind call.
 */
public class LiveInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a later
   * unbind knows the bindings are already cleared.
   */
  private LiveInfoActivity target;

  /**
   * Same view as target.tvAllQuestion, held here because unbind nulls the activity field before it
   * removes the click listener.
   */
  private View tvAllQuestionView;

  private View tvAllNoteView;

  private View rlBottomForDetailView;

  private View rlBottomForReceiveView;

  /**
   * iv_live_back, iv_back_empty, iv_live_share and tv_more_brief are bound for clicks only and
   * have no activity field, so these fields are the only handle unbind has on them.
   */
  private View ivLiveBackView;

  private View ivBackEmptyView;

  private View ivLiveShareView;

  private View tvMoreBriefView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view, or the required lookups fail.
   */
  public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups work on any view tree, not only the window. Each
   * findRequired call throws IllegalStateException naming the quoted field when the id is absent
   * or the view has the wrong type. A layout missing any of these ids therefore fails at bind time
   * rather than later through a null field, and fields assigned before the failure stay set.
   */
  public LiveInfoActivity_ViewBinding(final LiveInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first so it can be both cast into the
    // activity field and saved for unbind.
    View view;
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tvTeacherDescLive = Utils.findRequiredViewAsType(source, R.id.tv_live_teacher_desc, "field 'tvTeacherDescLive'", TextView.class);
    target.tvTeacherNameLive = Utils.findRequiredViewAsType(source, R.id.tv_live_teacher_name, "field 'tvTeacherNameLive'", TextView.class);
    target.iv_teacherLive = Utils.findRequiredViewAsType(source, R.id.iv_live_teacher, "field 'iv_teacherLive'", ImageView.class);
    target.rvLiveContent = Utils.findRequiredViewAsType(source, R.id.rv_live_content, "field 'rvLiveContent'", RecyclerView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.iv_progress_complete = Utils.findRequiredViewAsType(source, R.id.iv_progress_complete, "field 'iv_progress_complete'", ImageView.class);
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    // Views that are both a field and a click target take two steps: findRequiredView gets the raw
    // view and castView checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tvAllQuestion' and method 'onViewClicked'");
    target.tvAllQuestion = Utils.castView(view, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
    tvAllQuestionView = view;
    // Every click listener forwards to the same onViewClicked and passes the tapped view, so the
    // activity can tell the eight sources apart only from that argument. The anonymous listener
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
    target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tvAllNote' and method 'onViewClicked'");
    target.tvAllNote = Utils.castView(view, R.id.tv_all_note, "field 'tvAllNote'", TextView.class);
    tvAllNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail' and method 'onViewClicked'");
    // The rl_bottom_for_detail id is cast to LinearLayout; if the layout declares any other type
    // for it, castView throws here.
    target.rl_bottom_for_detail = Utils.castView(view, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail'", LinearLayout.class);
    rlBottomForDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive' and method 'onViewClicked'");
    target.rl_bottom_for_receive = Utils.castView(view, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive'", LinearLayout.class);
    rlBottomForReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    // Only the handler is bound for this id, so the description names no field and nothing is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_live_back, "method 'onViewClicked'");
    ivLiveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
    ivBackEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onViewClicked'");
    ivLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_brief, "method 'onViewClicked'");
    tvMoreBriefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still reach
    // the activity.
    LiveInfoActivity target = this.target;
    // A second or later call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all 21 view references so the activity no longer holds the view tree after it is torn
    // down.
    target.coordinator = null;
    target.tvTeacherDescLive = null;
    target.tvTeacherNameLive = null;
    target.iv_teacherLive = null;
    target.rvLiveContent = null;
    target.tvCourseName = null;
    target.tvCourseDesc = null;
    target.tvCourseNum = null;
    target.progress = null;
    target.tv_progress = null;
    target.iv_progress_complete = null;
    target.rv_answer = null;
    target.tvAnswerNum = null;
    target.tvAllQuestion = null;
    target.rv_student_note = null;
    target.tv_total_note = null;
    target.tvAllNote = null;
    target.rl_bottom_for_detail = null;
    target.tvPrice = null;
    target.rl_bottom_for_receive = null;
    target.empty = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listener holds.
    // Nulling the field then releases the view from this binding as well.
    tvAllQuestionView.setOnClickListener(null);
    tvAllQuestionView = null;
    tvAllNoteView.setOnClickListener(null);
    tvAllNoteView = null;
    rlBottomForDetailView.setOnClickListener(null);
    rlBottomForDetailView = null;
    rlBottomForReceiveView.setOnClickListener(null);
    rlBottomForReceiveView = null;
    ivLiveBackView.setOnClickListener(null);
    ivLiveBackView = null;
    ivBackEmptyView.setOnClickListener(null);
    ivBackEmptyView = null;
    ivLiveShareView.setOnClickListener(null);
    ivLiveShareView = null;
    tvMoreBriefView.setOnClickListener(null);
    tvMoreBriefView = null;
  }
}
