/*
 * Binds VideoInfoActivity's views from a root view, routes clicks on nine of them to the
 * activity's onViewClicked(View), and undoes both on unbind. Plain views are looked up and stored
 * on the activity. Each clickable view is found, kept in a private field here and given a
 * debouncing listener, and four of them are also stored on the activity. unbind nulls the
 * activity's fields and then removes every listener through the private fields, which is why those
 * fields are kept even for click-only views.
 */
package com.zalnoza.app.study.function.video.activity;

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

public class VideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect that the bindings were
   * already cleared.
   */
  private VideoInfoActivity target;

  /**
   * Each of the nine View fields declared here holds one clickable view so that unbind can remove
   * its listener. For the click-only views, these fields are the only references kept.
   */
  private View view2131297072;

  private View view2131297066;

  private View view2131296825;

  private View view2131296824;

  private View view2131296586;

  private View view2131296576;

  private View view2131296577;

  private View view2131297046;

  private View view2131296616;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first.
   */
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoInfoActivity_ViewBinding(VideoInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is absent or the view is not the named class, so the
    // layout must contain all of these ids.
    target.rl_teacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rl_teacher'", RelativeLayout.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    // The field tv_teacher_info is filled from the tv_teacher_desc id. A rename on either side
    // must keep this pairing.
    target.tv_teacher_info = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_info'", TextView.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", ImageView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.rv_video_content = Utils.findRequiredViewAsType(source, R.id.rv_video_content, "field 'rv_video_content'", RecyclerView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
    target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_intro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tv_course_intro'", TextView.class);
    target.progress_study = Utils.findRequiredViewAsType(source, R.id.progress_study, "field 'progress_study'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.iv_progress_complete = Utils.findRequiredViewAsType(source, R.id.iv_progress_complete, "field 'iv_progress_complete'", ImageView.class);
    // For a view that is both a field and a click target, the untyped lookup is cast separately,
    // so one error message can name both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tv_all_question' and method 'onViewClicked'");
    target.tv_all_question = Utils.castView(view, R.id.tv_all_question, "field 'tv_all_question'", TextView.class);
    view2131297072 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, across all such listeners, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler calls the same onViewClicked, so the activity must tell the sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tv_all_note' and method 'onViewClicked'");
    target.tv_all_note = Utils.castView(view, R.id.tv_all_note, "field 'tv_all_note'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail' and method 'onViewClicked'");
    target.rl_bottom_for_detail = Utils.castView(view, R.id.rl_bottom_for_detail, "field 'rl_bottom_for_detail'", LinearLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive' and method 'onViewClicked'");
    target.rl_bottom_for_receive = Utils.castView(view, R.id.rl_bottom_for_receive, "field 'rl_bottom_for_receive'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    // From here on, the views are bound only for clicks: each gets a listener and a private field,
    // but the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_brief, "method 'onViewClicked'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw before any field is touched.
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.rl_teacher = null;
    target.tv_teacher_name = null;
    target.tv_teacher_info = null;
    target.iv_teacher = null;
    target.coordinator = null;
    target.rv_video_content = null;
    target.tv_video_num = null;
    target.rv_student_note = null;
    target.tv_total_note = null;
    target.rv_answer = null;
    target.tv_answer_num = null;
    target.tv_course_name = null;
    target.tv_course_intro = null;
    target.progress_study = null;
    target.tv_progress = null;
    target.iv_progress_complete = null;
    target.tv_all_question = null;
    target.tv_all_note = null;
    target.rl_bottom_for_detail = null;
    target.tv_price = null;
    target.rl_bottom_for_receive = null;
    target.empty = null;

    // Listeners are removed through the private fields, including those of click-only views the
    // activity never stored. Each private field is then nulled.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
