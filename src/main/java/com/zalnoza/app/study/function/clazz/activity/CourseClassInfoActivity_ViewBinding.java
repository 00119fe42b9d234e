/*
 * Connects a course class screen to its layout using ButterKnife. Given the activity and a root
 * view, the constructor looks up each required view by id, stores it in the activity's matching
 * field, and, for clickable views, attaches a listener that forwards the click to the activity's
 * single onViewClick handler. Each clickable view is also kept in a private field here, so that
 * unbind can later detach its listener. unbind clears the activity's view fields and all
 * listeners, and may run only once per binding.
 */
package com.zalnoza.app.study.function.clazz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CourseClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as cleared, and a second
   * unbind call uses it to fail.
   */
  private CourseClassInfoActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the activity holds no field
   * for some of them.
   */
  private View tvAllNoteClick;
  private View tvAllQuestionClick;
  private View tvMoreBriefClick;
  private View rlBottomForDetailClick;
  private View rlBottomForReceiveClick;
  private View ivFloatBtnClick;
  private View ivClassBackClick;
  private View ivBackEmptyClick;
  private View ivClassShareClick;
  private View ivDownloadClick;

  /**
   * For an activity, the whole window's decor view is used as the root, so any id in the content
   * layout can be found.
   */
  public CourseClassInfoActivity_ViewBinding(CourseClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must already contain every id below. Each lookup is required, so a missing id,
   * or a view of another type, throws here and the binding is never completed.
   */
  public CourseClassInfoActivity_ViewBinding(final CourseClassInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the error message names if this id is absent or cannot be
    // cast to RecyclerView.
    target.rv_video_content = Utils.findRequiredViewAsType(source, R.id.rv_video_content, "field 'rv_video_content'", RecyclerView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.empty_course = Utils.findRequiredViewAsType(source, R.id.empty_course, "field 'empty_course'", ConstraintLayout.class);
    target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
    target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);
    // Views that are both stored and clickable are looked up untyped first, so the same View can
    // be cast into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tvAllNote' and method 'onViewClick'");
    target.tvAllNote = Utils.castView(view, R.id.tv_all_note, "field 'tvAllNote'", TextView.class);
    tvAllNoteClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one. This stops a double tap from calling onViewClick twice, and onViewClick has to tell the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tvAllQuestion' and method 'onViewClick'");
    target.tvAllQuestion = Utils.castView(view, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
    tvAllQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_intro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tv_course_intro'", TextView.class);
    target.progress_study = Utils.findRequiredViewAsType(source, R.id.progress_study, "field 'progress_study'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.iv_progress_complete = Utils.findRequiredViewAsType(source, R.id.iv_progress_complete, "field 'iv_progress_complete'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_teacher_info = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tv_teacher_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_brief, "field 'tv_more_brief' and method 'onViewClick'");
    target.tv_more_brief = Utils.castView(view, R.id.tv_more_brief, "field 'tv_more_brief'", TextView.class);
    tvMoreBriefClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail' and method 'onViewClick'");
    target.rl_bottom_for_detail = Utils.castView(view, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail'", LinearLayout.class);
    rlBottomForDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive' and method 'onViewClick'");
    target.rl_bottom_for_receive = Utils.castView(view, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive'", LinearLayout.class);
    rlBottomForReceiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_floatBtn, "field 'iv_floatBtn' and method 'onViewClick'");
    target.iv_floatBtn = Utils.castView(view, R.id.iv_floatBtn, "field 'iv_floatBtn'", ImageView.class);
    ivFloatBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back, empty-state back, share and download views are bound for clicks only, so the
    // activity has no field for them and only this binding holds a reference.
    view = Utils.findRequiredView(source, R.id.iv_class_back, "method 'onViewClick'");
    ivClassBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClick'");
    ivBackEmptyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_share, "method 'onViewClick'");
    ivClassShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClick'");
    ivDownloadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Clears the activity's view fields first, then
   * the listeners, so that neither the activity nor the anonymous listeners keep the views alive.
   */
  @Override
  public void unbind() {
    CourseClassInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view field is touched, so even if a later step throws, a
    // repeated unbind fails fast and does not run partway again.
    this.target = null;

    target.rv_video_content = null;
    target.tv_class_name = null;
    target.tv_video_num = null;
    target.empty_course = null;
    target.rv_student_note = null;
    target.tv_total_note = null;
    target.tvAllNote = null;
    target.rv_answer = null;
    target.tv_answer_num = null;
    target.tvAllQuestion = null;
    target.tv_course_name = null;
    target.tv_course_intro = null;
    target.progress_study = null;
    target.tv_progress = null;
    target.iv_progress_complete = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_teacher_info = null;
    target.tv_more_brief = null;
    target.iv_course_cover = null;
    target.rl_bottom_for_detail = null;
    target.tvPrice = null;
    target.rl_bottom_for_receive = null;
    target.empty = null;
    target.fullScreen = null;
    target.iv_floatBtn = null;

    // Removing each listener drops its reference to the activity, so these views no longer call
    // onViewClick after unbind, even if they outlive the screen.
    tvAllNoteClick.setOnClickListener(null);
    tvAllNoteClick = null;
    tvAllQuestionClick.setOnClickListener(null);
    tvAllQuestionClick = null;
    tvMoreBriefClick.setOnClickListener(null);
    tvMoreBriefClick = null;
    rlBottomForDetailClick.setOnClickListener(null);
    rlBottomForDetailClick = null;
    rlBottomForReceiveClick.setOnClickListener(null);
    rlBottomForReceiveClick = null;
    ivFloatBtnClick.setOnClickListener(null);
    ivFloatBtnClick = null;
    ivClassBackClick.setOnClickListener(null);
    ivClassBackClick = null;
    ivBackEmptyClick.setOnClickListener(null);
    ivBackEmptyClick = null;
    ivClassShareClick.setOnClickListener(null);
    ivClassShareClick = null;
    ivDownloadClick.setOnClickListener(null);
    ivDownloadClick = null;
  }
}
