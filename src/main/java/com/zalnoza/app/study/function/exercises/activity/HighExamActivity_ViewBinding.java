/*
 * Connects HighExamActivity's list and header text fields to the views under a root view, and
 * unbind clears them once; no click handlers are set here.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class HighExamActivity_ViewBinding implements Unbinder {
  private HighExamActivity target;

  public HighExamActivity_ViewBinding(HighExamActivity target) {
    // The window's decor view is the search root for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public HighExamActivity_ViewBinding(HighExamActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
  }

  @Override
  public void unbind() {
    HighExamActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvText1 = null;
  }
}
