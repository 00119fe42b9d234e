/*
 * Connects the view fields of JztHomeFragment to views found under a layout root, and wires two
 * click handlers to the fragment. The constructor looks up each view by id through ButterKnife's
 * Utils. The major-name text and the share icon also send their clicks to target.onViewClicked,
 * and both views are kept in fields so unbind can remove those listeners later. unbind sets every
 * bound field back to null and releases the target, and a second call throws, so it must run
 * exactly once after the views stop being used.
 */
package com.zalnoza.jzt.course;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.video.AliVideoView;

public class JztHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private JztHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; it is the same view object stored in
   * target.tvMajorName.
   */
  private View majorNameClickView;
  private View shareClickView;

  /**
   * Each lookup searches under source, and Utils throws if an id is missing or the view has
   * another class, with the quoted field text in the message, so the layout must contain every id
   * used below.
   */
  public JztHomeFragment_ViewBinding(final JztHomeFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // This id comes from the R class of com.luck.picture.lib, not from the app's own R, so the
    // layout has to use that library's toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View with no class check, as is viewHint at the end.
    target.tvMajorBg = Utils.findRequiredView(source, R.id.tv_major_bg1, "field 'tvMajorBg'");
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_major_select, "field 'ivDown'", ImageView.class);
    View view;
    // The description names both the field and the method because this one view fills the field
    // and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    majorNameClickView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and calls doClick for the
    // click it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share this handler, so onViewClicked has to tell them apart from
        // the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", RelativeLayout.class);
    target.llStartStudy = Utils.findRequiredViewAsType(source, R.id.ll_start_study, "field 'llStartStudy'", LinearLayout.class);
    target.flCourseVideo = Utils.findRequiredViewAsType(source, R.id.fl_course_video, "field 'flCourseVideo'", FrameLayout.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", ConstraintLayout.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.tvStudyRecord = Utils.findRequiredViewAsType(source, R.id.tv_study_record, "field 'tvStudyRecord'", TextView.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", RTextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    // The stub itself is stored; once a ViewStub is inflated Android removes it from its parent,
    // so the field then points at a detached view.
    target.viewStubBottomBuyJzt = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_buy_jzt, "field 'viewStubBottomBuyJzt'", ViewStub.class);
    target.viewStubBottomBuy = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_buy, "field 'viewStubBottomBuy'", ViewStub.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.courseInfoMenu = Utils.findRequiredViewAsType(source, R.id.course_info_menu, "field 'courseInfoMenu'", ConstraintLayout.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.tvShareHint = Utils.findRequiredViewAsType(source, R.id.tv_share_hint, "field 'tvShareHint'", TextView.class);
    // The layout id here is plain "view", and it is bound to viewHint.
    target.viewHint = Utils.findRequiredView(source, R.id.view, "field 'viewHint'");
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the views are
    // released.
    JztHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call fail at the check above instead of
    // touching views again.
    this.target = null;

    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.toolbar = null;
    target.tvMajorBg = null;
    target.ivDown = null;
    target.tvMajorName = null;
    target.ivShare = null;
    target.rlBottom = null;
    target.fullScreen = null;
    target.llStartStudy = null;
    target.flCourseVideo = null;
    target.flTopBar = null;
    target.ivCourseCover = null;
    target.tvStudyRecord = null;
    target.tvLearn = null;
    target.flVideo = null;
    target.videoView = null;
    target.viewStubBottomBuyJzt = null;
    target.viewStubBottomBuy = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.courseInfoMenu = null;
    target.llDownload = null;
    target.llQuestion = null;
    target.llNotes = null;
    target.tvShareHint = null;
    target.viewHint = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from the
    // views.
    majorNameClickView.setOnClickListener(null);
    majorNameClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
