/*
 * Connects the profile fragment's fields to its layout and sends clicks on seventeen views to the
 * fragment's single onViewClicked handler. Six of these views are both fragment fields and click
 * targets; the other eleven are click targets only. Each clickable view is also kept in a private
 * field here so unbind can remove its listener. unbind clears the fragment's fields and those
 * listeners once, and a second call throws.
 */
package com.zalnoza.component.function.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is what makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * One reference per clickable view, used only by unbind to remove the listener and drop the
   * view.
   */
  private View view7f090638;
  private View view7f090637;
  private View view7f090635;
  private View view7f090636;
  private View view7f090519;
  private View view7f09096b;
  private View view7f09096c;
  private View view7f090516;
  private View view7f0904f9;
  private View view7f0904dc;
  private View view7f0904f7;
  private View view7f090518;
  private View view7f0904fb;
  private View view7f0904fa;
  private View view7f090528;
  private View view7f0904f1;
  private View view7f0904f0;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and type-checked, with no listener. A missing id or a wrong
    // class throws with the quoted description during binding, so the layout must keep every id
    // used here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    // The field tvEarnSymbol is bound to the tv_earn_amount id. The names differ, so a change on
    // either side must keep this pairing.
    target.tvEarnSymbol = Utils.findRequiredViewAsType(source, R.id.tv_earn_amount, "field 'tvEarnSymbol'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    // The four top menu entries are stored as FrameLayout fields and also routed to onViewClicked.
    // The handler receives the clicked view and must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.top_menu_order, "field 'topMenuOrder' and method 'onViewClicked'");
    target.topMenuOrder = Utils.castView(view, R.id.top_menu_order, "field 'topMenuOrder'", FrameLayout.class);
    view7f090638 = view;
    // The debouncing listener drops a second click that arrives before the main thread runs its
    // next posted task, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_note, "field 'topMenuNote' and method 'onViewClicked'");
    target.topMenuNote = Utils.castView(view, R.id.top_menu_note, "field 'topMenuNote'", FrameLayout.class);
    view7f090637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_answer, "field 'topMenuAnswer' and method 'onViewClicked'");
    target.topMenuAnswer = Utils.castView(view, R.id.top_menu_answer, "field 'topMenuAnswer'", FrameLayout.class);
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_download, "field 'topMenuDownload' and method 'onViewClicked'");
    target.topMenuDownload = Utils.castView(view, R.id.top_menu_download, "field 'topMenuDownload'", FrameLayout.class);
    view7f090636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recent-views list gets a field but no click binding here.
    target.rvViewRecorder = Utils.findRequiredViewAsType(source, R.id.rv_view_recorder, "field 'rvViewRecorder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_share_course, "field 'rlShareCourse' and method 'onViewClicked'");
    target.rlShareCourse = Utils.castView(view, R.id.rl_share_course, "field 'rlShareCourse'", RelativeLayout.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    // The login button is stored as a plain View, so no cast is done and any view class works for
    // this id.
    view = Utils.findRequiredView(source, R.id.view_login_btn, "field 'viewLoginBtn' and method 'onViewClicked'");
    target.viewLoginBtn = view;
    view7f09096b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views have only a click binding and no fragment field, so the private
    // references are the only handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.view_notice, "method 'onViewClicked'");
    view7f09096c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serve, "method 'onViewClicked'");
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entrance_exam, "method 'onViewClicked'");
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_earn, "method 'onViewClicked'");
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange_course, "method 'onViewClicked'");
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable view added here needs three things: a private field, a listener in this
    // constructor, and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.rl_view_recorder, "method 'onViewClicked'");
    view7f090528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_notify, "method 'onViewClicked'");
    view7f0904f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once. It clears all eighteen fragment fields so the fragment stops pointing at views of a
   * torn-down layout, then removes and drops each of the seventeen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The target is copied to a local and the field is nulled right after this check, so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvEarn = null;
    target.tvEarnSymbol = null;
    target.tvPrice = null;
    target.tvBalance = null;
    target.tvNoticeNum = null;
    target.tvCouponNum = null;
    target.topMenuOrder = null;
    target.topMenuNote = null;
    target.topMenuAnswer = null;
    target.topMenuDownload = null;
    target.rvViewRecorder = null;
    target.rlShareCourse = null;
    target.nestedScrollView = null;
    target.ivNotice = null;
    target.viewLoginBtn = null;

    // The listeners capture the fragment through their anonymous classes, so removing them keeps
    // the views from holding the fragment after unbind.
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f090637.setOnClickListener(null);
    view7f090637 = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f090636.setOnClickListener(null);
    view7f090636 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f09096b.setOnClickListener(null);
    view7f09096b = null;
    view7f09096c.setOnClickListener(null);
    view7f09096c = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f090528.setOnClickListener(null);
    view7f090528 = null;
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
  }
}
