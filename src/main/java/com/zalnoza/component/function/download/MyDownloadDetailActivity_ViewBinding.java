/*
 * Connects the download detail screen's views to fields on the activity and sends clicks on back,
 * select-all, delete and download to one onViewClicked method. The constructor finds every view by
 * id, and findRequiredView throws when an id is absent. unbind clears the fields and listeners in
 * one pass. A second unbind throws.
 */
package com.zalnoza.component.function.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class MyDownloadDetailActivity_ViewBinding implements Unbinder {
  private MyDownloadDetailActivity target;

  /**
   * Clickable views are also kept here as plain Views, so unbind can remove their listeners after
   * the typed activity fields are cleared.
   */
  private View ivBackView;
  private View tvSelectAllView;
  private View tvDeleteView;
  private View tvDownloadView;

  @UiThread
  public MyDownloadDetailActivity_ViewBinding(MyDownloadDetailActivity target) {
    // Searches from the window's decor view, so each id is resolved across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownloadDetailActivity_ViewBinding(final MyDownloadDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the view, and castView then checks it against the field's type. The
    // quoted description appears in the exception if either step fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once. All four listeners pass the view, so the activity tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.groupBottomBar = Utils.findRequiredViewAsType(source, R.id.group_bottom_bar, "field 'groupBottomBar'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", RTextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three are bound as plain View, so no cast is involved.
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.viewBottomBg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    target.viewBottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'viewBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadDetailActivity target = this.target;
    // this.target is nulled right after this check, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCourseName = null;
    target.tvMajorName = null;
    target.tvSelectAll = null;
    target.rvList = null;
    target.groupBottomBar = null;
    target.tvDelete = null;
    target.tvDownload = null;
    target.tvTitle = null;
    target.viewTopBg = null;
    target.viewBottomBg = null;
    target.viewBottomDivider = null;

    // Removing each listener stops the views from holding the anonymous listeners, which refer
    // back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
