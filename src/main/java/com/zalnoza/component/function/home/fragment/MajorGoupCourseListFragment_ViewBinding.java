/*
 * Wires MajorGoupCourseListFragment's RecyclerView and SmartRefreshLayout fields to the views with
 * ids rv_content and srl_result under the given root, and nulls them again on unbind. The
 * constructor must run before unbind, and unbind works only once per binding.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class MajorGoupCourseListFragment_ViewBinding implements Unbinder {
  private MajorGoupCourseListFragment target;

  public MajorGoupCourseListFragment_ViewBinding(MajorGoupCourseListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MajorGoupCourseListFragment target = this.target;
    // Because target is cleared just below, a second unbind finds it null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlResult = null;
  }
}
