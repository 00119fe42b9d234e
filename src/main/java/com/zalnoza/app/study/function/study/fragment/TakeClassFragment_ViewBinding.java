/*
 * Connects the fragment's course list field to the RecyclerView in its layout and clears it on
 * unbind. The target is nulled first, so a second unbind throws.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class TakeClassFragment_ViewBinding implements Unbinder {
  private TakeClassFragment target;

  public TakeClassFragment_ViewBinding(TakeClassFragment target, View source) {
    this.target = target;

    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
  }
}
