/*
 * Binds rvList from the fragment's view by id and clears it on unbind. unbind may run only once: a
 * second call finds target already null and throws.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CourseLiveSingleDayFragment_ViewBinding implements Unbinder {
  private CourseLiveSingleDayFragment target;

  public CourseLiveSingleDayFragment_ViewBinding(CourseLiveSingleDayFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseLiveSingleDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
