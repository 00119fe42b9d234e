/*
 * Connects CoursePlanDetailListFragment to its layout. It finds the required RecyclerView and
 * SmartRefreshLayout by id and stores them in the fragment's fields. unbind clears those fields
 * and throws if the binding was already cleared.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CoursePlanDetailListFragment_ViewBinding implements Unbinder {
  private CoursePlanDetailListFragment target;

  @UiThread
  public CoursePlanDetailListFragment_ViewBinding(CoursePlanDetailListFragment target,
      View source) {
    this.target = target;

    // A missing id throws here with the field named in the message, rather than leaving the field
    // null.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlResult = null;
  }
}
