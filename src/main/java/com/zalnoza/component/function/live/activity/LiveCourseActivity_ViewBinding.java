/*
 * Looks up every view LiveCourseActivity needs from a root view by resource id and stores each one
 * in the activity's fields, cast to the field's type. Six of those views also get a click listener
 * that passes the clicked view to the activity's initViewClick. The binder keeps its own reference
 * to each of those six views so unbind can detach their listeners. unbind is the closing call: it
 * clears the activity's fields and listeners, and it may run only once per binding.
 */
package com.zalnoza.component.function.live.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.AttachButton;
import com.zalnoza.app.study.widget.MoveViewGroup;
import com.zalnoza.component.widget.ListenerVisibleFrameLayout;
import com.zalnoza.component.widget.LiveToolsView;

public class LiveCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private LiveCourseActivity target;

  /**
   * flPptView and the five fields below hold the views that got click listeners, so unbind can
   * still reach them after the activity's own fields have been nulled.
   */
  private View flPptView;

  private View ivBackView;

  private View ivShopFullView;

  private View ivNoteFullView;

  private View ivQuestionFullView;

  private View flFullPptView;

  public LiveCourseActivity_ViewBinding(LiveCourseActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the
   * requested class, and the quoted text names the field in that error. A layout change that drops
   * or retypes one of these ids therefore fails here at bind time, not later through a null field.
   */
  public LiveCourseActivity_ViewBinding(final LiveCourseActivity target, View source) {
    this.target = target;

    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", ConstraintLayout.class);
    target.fl_live = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'fl_live'", FrameLayout.class);
    // view is reused for each clickable view: it is looked up once, cast into the activity's
    // field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_ppt, "field 'fl_ppt' and method 'initViewClick'");
    target.fl_ppt = Utils.castView(view, R.id.fl_ppt, "field 'fl_ppt'", AttachButton.class);
    flPptView = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // then hands the view to initViewClick. All six listeners call that same method, so it must
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    // line is kept as a plain View, so no type check is made on it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    target.imageViewerContainer = Utils.findRequiredViewAsType(source, R.id.image_viewer_container, "field 'imageViewerContainer'", FrameLayout.class);
    target.chatEditContainer = Utils.findRequiredViewAsType(source, R.id.chat_edit_container, "field 'chatEditContainer'", FrameLayout.class);
    target.fl_bottom_live = Utils.findRequiredViewAsType(source, R.id.fl_bottom_live, "field 'fl_bottom_live'", ListenerVisibleFrameLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_talk, "field 'editText'", GifEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'initViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tv_online_count'", RTextView.class);
    target.tv_live_no_stream = Utils.findRequiredViewAsType(source, R.id.tv_live_no_stream, "field 'tv_live_no_stream'", RTextView.class);
    target.ll_live_no_stream = Utils.findRequiredViewAsType(source, R.id.ll_live_no_stream, "field 'll_live_no_stream'", LinearLayout.class);
    target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    target.rl_fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_fullScreen, "field 'rl_fullScreen'", MoveViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_full, "field 'iv_shop_full' and method 'initViewClick'");
    target.iv_shop_full = Utils.castView(view, R.id.iv_shop_full, "field 'iv_shop_full'", RTextView.class);
    ivShopFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.tv_badge_full = Utils.findRequiredViewAsType(source, R.id.tv_badge_full, "field 'tv_badge_full'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_note_full, "field 'iv_note_full' and method 'initViewClick'");
    target.iv_note_full = Utils.castView(view, R.id.iv_note_full, "field 'iv_note_full'", RTextView.class);
    ivNoteFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_full, "field 'iv_question_full' and method 'initViewClick'");
    target.iv_question_full = Utils.castView(view, R.id.iv_question_full, "field 'iv_question_full'", RTextView.class);
    ivQuestionFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_full_ppt, "field 'fl_full_ppt' and method 'initViewClick'");
    target.fl_full_ppt = Utils.castView(view, R.id.fl_full_ppt, "field 'fl_full_ppt'", FrameLayout.class);
    flFullPptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.fl_full_video, "field 'fl_full_video'", FrameLayout.class);
    target.iv_full_notice = Utils.findRequiredViewAsType(source, R.id.iv_full_notice, "field 'iv_full_notice'", ImageView.class);
    target.iv_full_notice_gif = Utils.findRequiredViewAsType(source, R.id.iv_full_notice_gif, "field 'iv_full_notice_gif'", ImageView.class);
    target.tv_full_msg = Utils.findRequiredViewAsType(source, R.id.tv_full_msg, "field 'tv_full_msg'", TextView.class);
    target.rl_full_operate = Utils.findRequiredViewAsType(source, R.id.rl_full_operate, "field 'rl_full_operate'", LinearLayout.class);
    target.clGuideCover = Utils.findRequiredViewAsType(source, R.id.cl_guide_cover, "field 'clGuideCover'", ConstraintLayout.class);
    target.liveToolsView = Utils.findRequiredViewAsType(source, R.id.live_tools_view, "field 'liveToolsView'", LiveToolsView.class);
    target.ll_audition = Utils.findRequiredViewAsType(source, R.id.ll_audition, "field 'll_audition'", LinearLayout.class);
    target.chronometer_audition = Utils.findRequiredViewAsType(source, R.id.chronometer_audition, "field 'chronometer_audition'", Chronometer.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field so the clears below still reach the
    // activity; the null check makes a second call throw instead of doing nothing.
    LiveCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these clears, any activity code that touches these fields after unbind sees null.
    target.fullScreen = null;
    target.fl_live = null;
    target.fl_ppt = null;
    target.tabLayout = null;
    target.line = null;
    target.viewPager = null;
    target.imageViewerContainer = null;
    target.chatEditContainer = null;
    target.fl_bottom_live = null;
    target.editText = null;
    target.iv_back = null;
    target.tv_online_count = null;
    target.tv_live_no_stream = null;
    target.ll_live_no_stream = null;
    target.rl_no_net = null;
    target.retry = null;
    target.rl_fullScreen = null;
    target.iv_shop_full = null;
    target.tv_badge_full = null;
    target.iv_note_full = null;
    target.iv_question_full = null;
    target.fl_full_ppt = null;
    target.fl_full_video = null;
    target.iv_full_notice = null;
    target.iv_full_notice_gif = null;
    target.tv_full_msg = null;
    target.rl_full_operate = null;
    target.clGuideCover = null;
    target.liveToolsView = null;
    target.ll_audition = null;
    target.chronometer_audition = null;

    // Listeners are removed through the binder's own saved views because the activity's fields
    // were nulled above; once removed, a listener no longer holds the activity.
    flPptView.setOnClickListener(null);
    flPptView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShopFullView.setOnClickListener(null);
    ivShopFullView = null;
    ivNoteFullView.setOnClickListener(null);
    ivNoteFullView = null;
    ivQuestionFullView.setOnClickListener(null);
    ivQuestionFullView = null;
    flFullPptView.setOnClickListener(null);
    flFullPptView = null;
  }
}
