/*
 * Binds the annotated fields and the click handler of CourseDownloadActivity to views found under
 * a root view, and undoes that in unbind. Each view is looked up by id and cast to its field type.
 * The four clickable views all call onViewClicked through debouncing listeners and are kept here
 * so unbind can detach those listeners.
 */
package com.zalnoza.component.function.download;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class CourseDownloadActivity_ViewBinding implements Unbinder {
  private CourseDownloadActivity target;

  private View tvSelectAllView;
  private View tvDownloadView;
  private View ivBackView;
  private View tvMyDownloadView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before this runs.
   */
  public CourseDownloadActivity_ViewBinding(CourseDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDownloadActivity_ViewBinding(final CourseDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Select-all and download are both fields and click targets, so each is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", RTextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupBottomBar = Utils.findRequiredViewAsType(source, R.id.group_bottom_bar, "field 'groupBottomBar'", Group.class);
    // The back and my-download buttons have no field and are kept only so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_download, "method 'onViewClicked'");
    tvMyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDownloadActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.tvTitle = null;
    target.tvCourseName = null;
    target.rvList = null;
    target.tvSelectAll = null;
    target.tvDownload = null;
    target.groupBottomBar = null;

    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyDownloadView.setOnClickListener(null);
    tvMyDownloadView = null;
  }
}
