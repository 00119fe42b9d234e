/*
 * Fills the fields of CoursePlanDetailActivity with views found in its layout and routes taps on
 * the back, share and start-audition views to the activity's onClickEvent. The constructor must
 * run after the activity's content view is set, because each required lookup fails at once when an
 * id is missing or its view has the wrong type. unbind reverses the work: it clears every bound
 * field and detaches the three click listeners, and it can succeed only once.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.video.AliVideoView;

public class CoursePlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CoursePlanDetailActivity target;

  /**
   * The clickable view is kept here, and likewise in the next two fields, so unbind can remove its
   * listener after the activity field has been cleared.
   */
  private View viewBack;

  private View viewShare;

  private View viewStartAudition;

  public CoursePlanDetailActivity_ViewBinding(CoursePlanDetailActivity target) {
    // The window's decor view is the search root, so every id below must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlanDetailActivity_ViewBinding(final CoursePlanDetailActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // This id comes from the picture-library package's R class rather than the app's own, so the
    // layout's toolbar has to carry that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup both fills the field and serves as the click source, so a missing view reports
    // both the field and the method that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a double tap reaches onClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickEvent'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliVideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_audition, "field 'tvStartAudition' and method 'onClickEvent'");
    target.tvStartAudition = Utils.castView(view, R.id.tv_start_audition, "field 'tvStartAudition'", RTextView.class);
    viewStartAudition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vp2Content = Utils.findRequiredViewAsType(source, R.id.vp2_content, "field 'vp2Content'", ViewPager2.class);
    // Bound as a plain View without a cast, so any view type under this id is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvInviteFriends = Utils.findRequiredViewAsType(source, R.id.tv_invite_friends, "field 'tvInviteFriends'", TextView.class);
    // The field is named tvBuy but the layout id is tv_do_buy. This view and the two before it get
    // no click listener here.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_do_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePlanDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivTopBg = null;
    target.flVideo = null;
    target.videoView = null;
    target.tvStartAudition = null;
    target.tabLayout = null;
    target.vp2Content = null;
    target.viewBottom = null;
    target.tvContactService = null;
    target.tvInviteFriends = null;
    target.tvBuy = null;

    // These views cannot be null here, because the constructor's required lookups would already
    // have thrown.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewStartAudition.setOnClickListener(null);
    viewStartAudition = null;
  }
}
