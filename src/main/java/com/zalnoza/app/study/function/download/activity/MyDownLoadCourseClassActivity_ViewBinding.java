/*
 * Binds the views and click handlers of MyDownLoadCourseClassActivity from a layout root, and
 * unbinds them later. The constructor writes five view fields into the activity. It sends clicks
 * on tv_edit, iv_back and tv_all_delete to the activity's single onViewClicked method, which must
 * tell them apart by the view it receives. It keeps its own references to those three views so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.zalnoza.app.study.function.download.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class MyDownLoadCourseClassActivity_ViewBinding implements Unbinder {
  private MyDownLoadCourseClassActivity target;

  private View tvEditView;

  private View ivBackView;

  private View tvAllDeleteView;

  public MyDownLoadCourseClassActivity_ViewBinding(MyDownLoadCourseClassActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyDownLoadCourseClassActivity_ViewBinding(final MyDownLoadCourseClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // tv_edit is both a field and a click target, so it is found once as a plain View, then cast,
    // and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'onViewClicked'");
    tvAllDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyDownLoadCourseClassActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.tv_major_name = null;
    target.recyclerView = null;
    target.ll_bottom = null;
    target.tv_edit = null;

    // Clearing the listeners stops these views from holding anonymous classes that reference the
    // activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllDeleteView.setOnClickListener(null);
    tvAllDeleteView = null;
  }
}
