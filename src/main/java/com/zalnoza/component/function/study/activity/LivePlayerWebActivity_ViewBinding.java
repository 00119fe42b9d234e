/*
 * Connects the live player screen's fields and click handlers to views in its layout, and
 * disconnects them in unbind. The constructor looks up each required view and stores it in the
 * activity. It routes both header icons to onBackClick through debounced listeners and keeps the
 * two clicked views so unbind can remove their listeners.
 */
package com.zalnoza.component.function.study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyv.webview.core.AdvancedWebView;
import com.zalnoza.app.study.R;

public class LivePlayerWebActivity_ViewBinding implements Unbinder {
  private LivePlayerWebActivity target;

  public LivePlayerWebActivity_ViewBinding(LivePlayerWebActivity target) {
    // With only an activity, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayerWebActivity_ViewBinding(final LivePlayerWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and castView fails if the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onBackClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.webPlayer = Utils.findRequiredViewAsType(source, R.id.web_player, "field 'webPlayer'", AdvancedWebView.class);
    target.flNonVideo = Utils.findRequiredViewAsType(source, R.id.fl_non_video, "field 'flNonVideo'", FrameLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LivePlayerWebActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRefresh = null;
    target.webPlayer = null;
    target.flNonVideo = null;
    target.flVideo = null;

    // Removing the listeners stops late clicks from reaching an activity whose fields are already
    // null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }

  private View backClickView;
  private View refreshClickView;
}
