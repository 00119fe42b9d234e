/*
 * Connects CategoryCourseClassFragment to its inflated layout: it finds the five filter tabs, the
 * list and the refresh layout, stores them in the fragment's fields, and sends clicks on the five
 * tabs to onViewClicked. The constructor does all the lookups at once, and unbind undoes them. The
 * second call to unbind throws, because target is cleared on the first.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CheckableTextView;

public class CategoryCourseClassFragment_ViewBinding implements Unbinder {
  private CategoryCourseClassFragment target;

  /**
   * Keeps the tab views, not just the fragment fields, so unbind can still remove their click
   * listeners after it has nulled those fields.
   */
  private View tvAllView;
  private View tvLiveView;
  private View tvVideoView;
  private View tvHasVoiceView;
  private View tvFreeView;

  @UiThread
  public CategoryCourseClassFragment_ViewBinding(final CategoryCourseClassFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails straight away with the description passed here if the layout has no
    // view with this id, so a missing tab shows up when the fragment is bound, not on first use.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CheckableTextView.class);
    tvAllView = view;
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", CheckableTextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", CheckableTextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_voice, "field 'tvHasVoice' and method 'onViewClicked'");
    target.tvHasVoice = Utils.castView(view, R.id.tv_has_voice, "field 'tvHasVoice'", CheckableTextView.class);
    tvHasVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'onViewClicked'");
    target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", CheckableTextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and refresh layout have no click handlers, so they are looked up and cast in a
    // single step.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryCourseClassFragment target = this.target;
    // Guards against a second unbind: target is the only sign that the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvLive = null;
    target.tvVideo = null;
    target.tvHasVoice = null;
    target.tvFree = null;
    target.rvList = null;
    target.smartRefresh = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listeners after unbind.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvHasVoiceView.setOnClickListener(null);
    tvHasVoiceView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
  }
}
