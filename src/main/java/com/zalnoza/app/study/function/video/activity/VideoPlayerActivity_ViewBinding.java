/*
 * Wires VideoPlayerActivity's view fields and click handling to a layout. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also sends clicks from eight
 * views to the activity's single initViewClick handler, and unbind undoes all of this. The
 * activity fields are valid only between construction and unbind. unbind may run once, since a
 * second call finds target null and throws. The eight private View fields keep the clickable views
 * so their listeners can be removed, even for views the activity has no field for.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.aliyun.AliyunVodPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private VideoPlayerActivity target;

  /**
   * Clickable views kept here only so unbind can detach their listeners; each is assigned in the
   * constructor just before its listener is attached.
   */
  private View tvAllQuestionView;
  private View tvAllNoteView;
  private View ivVideoBackView;
  private View ivPptLeftView;
  private View ivPptRightView;
  private View tvDoWView;
  private View tvPostQView;
  private View tvDoExercisesView;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set on the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type; the quoted text names the field in that error.
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
    target.ll_port = Utils.findRequiredViewAsType(source, R.id.ll_port, "field 'll_port'", LinearLayout.class);
    target.flPlayerContainer = Utils.findRequiredViewAsType(source, R.id.flPlayerContainer, "field 'flPlayerContainer'", FrameLayout.class);
    target.ll_video_title = Utils.findRequiredViewAsType(source, R.id.ll_video_title, "field 'll_video_title'", LinearLayout.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.iv_playState2 = Utils.findRequiredViewAsType(source, R.id.iv_playState2, "field 'iv_playState2'", ImageView.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.vodPlayerView, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tv_pdf_page_num = Utils.findRequiredViewAsType(source, R.id.tv_pdf_page_num, "field 'tv_pdf_page_num'", TextView.class);
    target.ll_bottom_video = Utils.findRequiredViewAsType(source, R.id.ll_bottom_video, "field 'll_bottom_video'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.tv_exercises_num = Utils.findRequiredViewAsType(source, R.id.tv_exercises_num, "field 'tv_exercises_num'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.rvMineQuestion = Utils.findRequiredViewAsType(source, R.id.rv_mine_question, "field 'rvMineQuestion'", RecyclerView.class);
    target.rv_student_note = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rv_student_note'", RecyclerView.class);
    target.tv_total_note = Utils.findRequiredViewAsType(source, R.id.tv_total_note, "field 'tv_total_note'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept in a
    // private slot for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_all_question, "field 'tv_all_question' and method 'initViewClick'");
    target.tv_all_question = Utils.castView(view, R.id.tv_all_question, "field 'tv_all_question'", TextView.class);
    tvAllQuestionView = view;
    // The debouncing listener ignores a rapid repeat click. Every bound view calls the same
    // initViewClick, which must tell the source apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_note, "field 'tv_all_note' and method 'initViewClick'");
    target.tv_all_note = Utils.castView(view, R.id.tv_all_note, "field 'tv_all_note'", TextView.class);
    tvAllNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'initViewClick'");
    target.iv_video_back = Utils.castView(view, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
    ivVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.iv_current_show = Utils.findRequiredViewAsType(source, R.id.iv_current_show, "field 'iv_current_show'", ImageView.class);
    target.iv_load = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'iv_load'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ppt_left, "field 'iv_ppt_left' and method 'initViewClick'");
    target.iv_ppt_left = Utils.castView(view, R.id.iv_ppt_left, "field 'iv_ppt_left'", ImageView.class);
    ivPptLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ppt_right, "field 'iv_ppt_right' and method 'initViewClick'");
    target.iv_ppt_right = Utils.castView(view, R.id.iv_ppt_right, "field 'iv_ppt_right'", ImageView.class);
    ivPptRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", RecyclerView.class);
    // These three ids have no activity field; only the listener is bound, so the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_do_w, "method 'initViewClick'");
    tvDoWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_q, "method 'initViewClick'");
    tvPostQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_exercises, "method 'initViewClick'");
    tvDoExercisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind lands here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding drops its own reference to the activity.
    this.target = null;

    // After this the activity's view fields are null, so activity code touching them after unbind
    // gets null.
    target.fullScreen = null;
    target.ll_port = null;
    target.flPlayerContainer = null;
    target.ll_video_title = null;
    target.tv_course_title = null;
    target.iv_playState2 = null;
    target.mAliyunVodPlayerView = null;
    target.tv_pdf_page_num = null;
    target.ll_bottom_video = null;
    target.nestedScrollview = null;
    target.tv_exercises_num = null;
    target.tvQuestionNum = null;
    target.rvMineQuestion = null;
    target.rv_student_note = null;
    target.tv_total_note = null;
    target.tv_all_question = null;
    target.tv_all_note = null;
    target.iv_video_back = null;
    target.iv_current_show = null;
    target.iv_load = null;
    target.iv_ppt_left = null;
    target.iv_ppt_right = null;
    target.ll_gallery = null;

    // Each listener reaches the activity through the captured target, so it is detached before the
    // slot is cleared.
    tvAllQuestionView.setOnClickListener(null);
    tvAllQuestionView = null;
    tvAllNoteView.setOnClickListener(null);
    tvAllNoteView = null;
    ivVideoBackView.setOnClickListener(null);
    ivVideoBackView = null;
    ivPptLeftView.setOnClickListener(null);
    ivPptLeftView = null;
    ivPptRightView.setOnClickListener(null);
    ivPptRightView = null;
    tvDoWView.setOnClickListener(null);
    tvDoWView = null;
    tvPostQView.setOnClickListener(null);
    tvPostQView = null;
    tvDoExercisesView.setOnClickListener(null);
    tvDoExercisesView = null;
  }
}
