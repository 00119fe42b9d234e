/*
 * Binds the LivePlayerActivity layout into 43 typed activity fields with Butter Knife's helpers,
 * and sends taps on twelve views to the activity's single initViewClick handler. Besides the main
 * controls, it binds a second group of views whose ids contain "full", such as iv_shop_full,
 * fl_full_video and tv_full_msg. Each clickable view gets a debouncing listener that forwards the
 * tapped view. This binding keeps its own reference to each of those views so unbind can detach
 * the listeners after the activity fields are cleared. Construct it once after the content view is
 * set, and call unbind once, since a second call throws.
 */
package com.zalnoza.app.study.function.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.MoveViewGroup;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.app.study.widget.tablayout.TabLayout;

/**
 * Implements Unbinder so the activity can release every view and listener set up here with one
 * call.
 */
public class LivePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released and makes any later
   * unbind throw.
   */
  private LivePlayerActivity target;

  /**
   * Each of these twelve fields holds a view that received a click listener. unbind needs them
   * because it nulls the matching activity fields first, and iv_note has no activity field at all.
   */
  private View ivLinkCancelView;

  private View ivHandsUpView;

  private View ivQuestionView;

  private View ivShopView;

  private View etInputView;

  private View ivLiveBackView;

  private View ivShopFullView;

  private View ivNoteFullView;

  private View ivHandsUpFullView;

  private View ivLinkCancelFullView;

  private View ivQuestionFullView;

  private View ivNoteView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the lookups are not tied to the activity window.
   */
  public LivePlayerActivity_ViewBinding(final LivePlayerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same instance can be cast
    // into a field, stored for unbind and given a listener.
    View view;
    // Any missing id or mismatched type throws IllegalStateException with the quoted field name in
    // its message. Binding then stops part way, and fields assigned before the failing line stay
    // set on the activity.
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreen'", RelativeLayout.class);
    target.fl_ppt = Utils.findRequiredViewAsType(source, R.id.fl_ppt, "field 'fl_ppt'", FrameLayout.class);
    target.fl_live = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'fl_live'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.rlLiveDesc = Utils.findRequiredViewAsType(source, R.id.rl_live_desc, "field 'rlLiveDesc'", RelativeLayout.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", ImageView.class);
    target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tv_online_count'", TextView.class);
    target.iv_gif_container = Utils.findRequiredViewAsType(source, R.id.iv_gif_container, "field 'iv_gif_container'", ImageView.class);
    target.rl_live_news = Utils.findRequiredViewAsType(source, R.id.rl_live_news, "field 'rl_live_news'", RelativeLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    target.iv_notice_gif = Utils.findRequiredViewAsType(source, R.id.iv_notice_gif, "field 'iv_notice_gif'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // For a field that is also a click target, the raw view is fetched once, cast for the activity
    // field, stored for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_link_cancel, "field 'iv_link_cancel' and method 'initViewClick'");
    target.iv_link_cancel = Utils.castView(view, R.id.iv_link_cancel, "field 'iv_link_cancel'", ImageView.class);
    ivLinkCancelView = view;
    // Forwards to initViewClick with the tapped view, which is the only way the handler can tell
    // the twelve sources apart. The anonymous class captures target, so the view keeps the
    // activity reachable until unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    target.imageViewerContainer = Utils.findRequiredViewAsType(source, R.id.image_viewer_container, "field 'imageViewerContainer'", FrameLayout.class);
    target.chatEditContainer = Utils.findRequiredViewAsType(source, R.id.chat_edit_container, "field 'chatEditContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hands_up, "field 'iv_hands_up' and method 'initViewClick'");
    target.iv_hands_up = Utils.castView(view, R.id.iv_hands_up, "field 'iv_hands_up'", ImageView.class);
    ivHandsUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'initViewClick'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'iv_shop' and method 'initViewClick'");
    target.iv_shop = Utils.castView(view, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    target.fl_bottom_live = Utils.findRequiredViewAsType(source, R.id.fl_bottom_live, "field 'fl_bottom_live'", FrameLayout.class);
    // et_input is cast only to TextView and also gets a click listener, so taps on it reach
    // initViewClick like the icon buttons.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'initViewClick'");
    target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", TextView.class);
    etInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    // iv_live_back is both stored on the activity and routed to initViewClick, so the handler
    // receives the same instance the activity holds in its field.
    view = Utils.findRequiredView(source, R.id.iv_live_back, "field 'iv_live_back' and method 'initViewClick'");
    target.iv_live_back = Utils.castView(view, R.id.iv_live_back, "field 'iv_live_back'", ImageView.class);
    ivLiveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    target.tv_live_no_stream = Utils.findRequiredViewAsType(source, R.id.tv_live_no_stream, "field 'tv_live_no_stream'", TextView.class);
    target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", TextView.class);
    // rl_fullScreen must be the app's MoveViewGroup; castView rejects any other class under this
    // id.
    target.rl_fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_fullScreen, "field 'rl_fullScreen'", MoveViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_full, "field 'iv_shop_full' and method 'initViewClick'");
    // iv_shop_full, iv_note_full and iv_question_full are cast to RTextView, while iv_shop and
    // iv_question are cast to ImageView. A layout that declares a different type for any of these
    // ids fails at this point.
    target.iv_shop_full = Utils.castView(view, R.id.iv_shop_full, "field 'iv_shop_full'", RTextView.class);
    ivShopFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    target.tv_badge_full = Utils.findRequiredViewAsType(source, R.id.tv_badge_full, "field 'tv_badge_full'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_note_full, "field 'iv_note_full' and method 'initViewClick'");
    target.iv_note_full = Utils.castView(view, R.id.iv_note_full, "field 'iv_note_full'", RTextView.class);
    ivNoteFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    // iv_hands_up_full and iv_link_cancel_full stay ImageView, like iv_hands_up and iv_link_cancel
    // above.
    view = Utils.findRequiredView(source, R.id.iv_hands_up_full, "field 'iv_hands_up_full' and method 'initViewClick'");
    target.iv_hands_up_full = Utils.castView(view, R.id.iv_hands_up_full, "field 'iv_hands_up_full'", ImageView.class);
    ivHandsUpFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link_cancel_full, "field 'iv_link_cancel_full' and method 'initViewClick'");
    target.iv_link_cancel_full = Utils.castView(view, R.id.iv_link_cancel_full, "field 'iv_link_cancel_full'", ImageView.class);
    ivLinkCancelFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_full, "field 'iv_question_full' and method 'initViewClick'");
    target.iv_question_full = Utils.castView(view, R.id.iv_question_full, "field 'iv_question_full'", RTextView.class);
    ivQuestionFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    // These full-screen containers, notice views and the operate row are plain fields with no
    // listener, so unbind only nulls them.
    target.fl_full_ppt = Utils.findRequiredViewAsType(source, R.id.fl_full_ppt, "field 'fl_full_ppt'", FrameLayout.class);
    target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.fl_full_video, "field 'fl_full_video'", FrameLayout.class);
    target.iv_full_notice = Utils.findRequiredViewAsType(source, R.id.iv_full_notice, "field 'iv_full_notice'", ImageView.class);
    target.iv_full_notice_gif = Utils.findRequiredViewAsType(source, R.id.iv_full_notice_gif, "field 'iv_full_notice_gif'", ImageView.class);
    target.tv_full_msg = Utils.findRequiredViewAsType(source, R.id.tv_full_msg, "field 'tv_full_msg'", TextView.class);
    target.rl_full_operate = Utils.findRequiredViewAsType(source, R.id.rl_full_operate, "field 'rl_full_operate'", LinearLayout.class);
    // clGuideCover is bound as a ConstraintLayout field only; no listener is attached to it here.
    target.clGuideCover = Utils.findRequiredViewAsType(source, R.id.cl_guide_cover, "field 'clGuideCover'", ConstraintLayout.class);
    // iv_note is bound for clicks only. No activity field receives it, so ivNoteView is the only
    // reference to it here.
    view = Utils.findRequiredView(source, R.id.iv_note, "method 'initViewClick'");
    ivNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity fields below can still be
    // reached.
    LivePlayerActivity target = this.target;
    // The first call leaves target null, so a second unbind throws instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 43 activity view fields so the activity stops referencing the view hierarchy.
    // iv_note is not listed because it never had a field.
    target.fullScreen = null;
    target.fl_ppt = null;
    target.fl_live = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlLiveDesc = null;
    target.tv_course_name = null;
    target.tv_teacher_name = null;
    target.iv_teacher = null;
    target.tv_online_count = null;
    target.iv_gif_container = null;
    target.rl_live_news = null;
    target.rl_notice = null;
    target.iv_notice = null;
    target.iv_notice_gif = null;
    target.tv_msg = null;
    target.iv_link_cancel = null;
    target.imageViewerContainer = null;
    target.chatEditContainer = null;
    target.iv_hands_up = null;
    target.iv_question = null;
    target.iv_shop = null;
    target.tv_badge = null;
    target.fl_bottom_live = null;
    target.et_input = null;
    target.iv_live_back = null;
    target.tv_live_no_stream = null;
    target.rl_no_net = null;
    target.retry = null;
    target.rl_fullScreen = null;
    target.iv_shop_full = null;
    target.tv_badge_full = null;
    target.iv_note_full = null;
    target.iv_hands_up_full = null;
    target.iv_link_cancel_full = null;
    target.iv_question_full = null;
    target.fl_full_ppt = null;
    target.fl_full_video = null;
    target.iv_full_notice = null;
    target.iv_full_notice_gif = null;
    target.tv_full_msg = null;
    target.rl_full_operate = null;
    target.clGuideCover = null;

    // Each listener is removed before its reference is dropped, because once the field is null
    // there is no handle left to detach it. Without this step each view would keep its listener,
    // and through it the activity.
    ivLinkCancelView.setOnClickListener(null);
    ivLinkCancelView = null;
    ivHandsUpView.setOnClickListener(null);
    ivHandsUpView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    etInputView.setOnClickListener(null);
    etInputView = null;
    ivLiveBackView.setOnClickListener(null);
    ivLiveBackView = null;
    ivShopFullView.setOnClickListener(null);
    ivShopFullView = null;
    ivNoteFullView.setOnClickListener(null);
    ivNoteFullView = null;
    ivHandsUpFullView.setOnClickListener(null);
    ivHandsUpFullView = null;
    ivLinkCancelFullView.setOnClickListener(null);
    ivLinkCancelFullView = null;
    ivQuestionFullView.setOnClickListener(null);
    ivQuestionFullView = null;
    // The last of the twelve: after this the binding holds no views or activity and cannot be used
    // again.
    ivNoteView.setOnClickListener(null);
    ivNoteView = null;
  }
}
