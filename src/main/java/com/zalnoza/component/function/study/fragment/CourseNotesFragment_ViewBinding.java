/*
 * Connects a CourseNotesFragment to its list. The constructor finds the required rv_list view
 * under source and assigns it to rvList, and unbind clears it and throws if it is called a second
 * time.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CourseNotesFragment_ViewBinding implements Unbinder {
  private CourseNotesFragment target;

  public CourseNotesFragment_ViewBinding(CourseNotesFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
