/*
 * Connects the video course detail screen's fields to views in its layout and clears them in
 * unbind. The constructor resolves every id once and writes each view into the activity's fields,
 * so a field is usable only after binding and before unbind. Only the back and share icons get
 * click listeners. Both go to onViewClicked, which must tell them apart by view id, and those two
 * views are kept so unbind can detach their listeners.
 */
package com.zalnoza.component.function.study.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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

public class VideoCourseInfoActivity_ViewBinding implements Unbinder {
  private VideoCourseInfoActivity target;

  public VideoCourseInfoActivity_ViewBinding(VideoCourseInfoActivity target) {
    // With only the activity, ids are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseInfoActivity_ViewBinding(final VideoCourseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails at once if its id is absent or the view has a
    // different type, so a layout change shows up at bind time rather than on first use.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // The toolbar id comes from the R class of the com.luck.picture.lib package, not the app's R,
    // so the layout must hold a view with that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debounced listener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share uses the same handler as back; the activity branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", RelativeLayout.class);
    target.llStartStudy = Utils.findRequiredViewAsType(source, R.id.ll_start_study, "field 'llStartStudy'", LinearLayout.class);
    target.flCourseVideo = Utils.findRequiredViewAsType(source, R.id.fl_course_video, "field 'flCourseVideo'", FrameLayout.class);
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", RelativeLayout.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.tvStudyRecord = Utils.findRequiredViewAsType(source, R.id.tv_study_record, "field 'tvStudyRecord'", TextView.class);
    target.tvLearn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tvLearn'", RTextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    // Both stubs are bound as ViewStub objects and are not inflated here, so their inner views are
    // not reachable through these fields.
    target.viewStubBottomBuy = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_buy, "field 'viewStubBottomBuy'", ViewStub.class);
    target.viewStubBottomMenu = Utils.findRequiredViewAsType(source, R.id.view_stub_bottom_menu, "field 'viewStubBottomMenu'", ViewStub.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // tabAnswer is bound as a plain View with no type check.
    target.tabAnswer = Utils.findRequiredView(source, R.id.tab_answer, "field 'tabAnswer'");
  }

  @Override
  public void unbind() {
    VideoCourseInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fields bound in the constructor are cleared here, so any field added there must also
    // be cleared here.
    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivBack = null;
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
    target.viewStubBottomBuy = null;
    target.viewStubBottomMenu = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tabAnswer = null;

    // Removing the listeners means a late tap on back or share cannot call into the unbound
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }

  /**
   * These are held only so unbind can remove the listeners the constructor attached.
   */
  private View backClickView;
  private View shareClickView;
}
