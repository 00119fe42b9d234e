/*
 * Links CourseSystemActivity's bound fields to views looked up by id in a source view and routes
 * four clicks to its onViewClicked; unbind reverses this. The one-argument constructor uses the
 * activity window's decor view as that source. Each lookup is required, and the description string
 * is what appears in the failure message if a view is missing or of the wrong type. Listener views
 * are kept in private fields so they can be detached later.
 */
package com.zalnoza.app.study.function.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.EnhanceTabLayout;

public class CourseSystemActivity_ViewBinding implements Unbinder {
  private CourseSystemActivity target;

  /**
   * Held separately from the target's fields, so unbind can still reach the view after those
   * fields are nulled.
   */
  private View backView;

  private View shareView;

  private View bottomBuyView;

  private View emptyBackView;

  public CourseSystemActivity_ViewBinding(CourseSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSystemActivity_ViewBinding(final CourseSystemActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    View view;
    // The message mentions both the field and the method because this single view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or buy calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_show = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tv_title_show'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", WebView.class);
    target.tv_subjectBrief = Utils.findRequiredViewAsType(source, R.id.tv_subjectBrief, "field 'tv_subjectBrief'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_buy, "field 'rl_bottom_buy' and method 'onViewClicked'");
    target.rl_bottom_buy = Utils.castView(view, R.id.rl_bottom_buy, "field 'rl_bottom_buy'", RelativeLayout.class);
    bottomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_buy_text = Utils.findRequiredViewAsType(source, R.id.tv_buy_text, "field 'tv_buy_text'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    // This view has a click binding but no field, so only this local reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
    emptyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSystemActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, which marks the binding as released even though
    // cleanup continues below.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.rl_toolbar = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_title_show = null;
    target.tv_title = null;
    target.tv_description = null;
    target.tv_subjectBrief = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.rootView = null;
    target.rl_bottom_buy = null;
    target.tv_price = null;
    target.tv_buy_text = null;
    target.empty = null;

    // Detaching the listeners stops the views from holding the activity through these anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    bottomBuyView.setOnClickListener(null);
    bottomBuyView = null;
    emptyBackView.setOnClickListener(null);
    emptyBackView = null;
  }
}
