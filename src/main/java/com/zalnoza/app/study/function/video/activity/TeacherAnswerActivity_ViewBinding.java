/*
 * Finds TeacherAnswerActivity's list, total label and refresh layout in a root view, stores them
 * on the activity, and clears them on unbind.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class TeacherAnswerActivity_ViewBinding implements Unbinder {
  private TeacherAnswerActivity target;

  /**
   * Takes the window's decor view as the root, so the content view must be set first.
   */
  public TeacherAnswerActivity_ViewBinding(TeacherAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherAnswerActivity_ViewBinding(TeacherAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is the wrong class.
    target.rvTeacherAnswer = Utils.findRequiredViewAsType(source, R.id.rv_teacher_answer, "field 'rvTeacherAnswer'", RecyclerView.class);
    target.tv_all_answer = Utils.findRequiredViewAsType(source, R.id.tv_all_answer, "field 'tv_all_answer'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherAnswerActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherAnswer = null;
    target.tv_all_answer = null;
    target.smartRefresh = null;
  }
}
