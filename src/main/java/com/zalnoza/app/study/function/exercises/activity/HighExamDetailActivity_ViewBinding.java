/*
 * Wires the activity's annotated fields and click handler to views in its layout, and undoes that
 * wiring in unbind. The constructor looks up each required view by id, assigns it to the matching
 * activity field, and routes clicks on save, share and back to onViewClicked through debouncing
 * listeners. It keeps its own references to the clicked views so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zhpan.bannerview.BannerViewPager;

public class HighExamDetailActivity_ViewBinding implements Unbinder {
  private HighExamDetailActivity target;

  private View viewTvSave;

  private View viewTvShare;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * layout.
   */
  public HighExamDetailActivity_ViewBinding(HighExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighExamDetailActivity_ViewBinding(final HighExamDetailActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type throws, and the quoted text names the field in that error.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", RTextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", RTextView.class);
    // Kept only so unbind can remove the listener later.
    viewTvSave = view;
    // Rapid repeated taps are dropped, so a double tap does not open two share dialogs or start
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", RTextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field, only the click route into onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HighExamDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.bannerView = null;
    target.tvSave = null;
    target.tvShare = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
