/*
 * Finds each of StudentNoteActivity's six bound views in a root view, stores them on the activity,
 * and clears them again on unbind.
 */
package com.zalnoza.app.study.function.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class StudentNoteActivity_ViewBinding implements Unbinder {
  private StudentNoteActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this
   * runs, or every lookup fails.
   */
  public StudentNoteActivity_ViewBinding(StudentNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentNoteActivity_ViewBinding(StudentNoteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvStudentNote = Utils.findRequiredViewAsType(source, R.id.rv_student_note, "field 'rvStudentNote'", RecyclerView.class);
    target.tvAllNote = Utils.findRequiredViewAsType(source, R.id.tv_all_note, "field 'tvAllNote'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentNoteActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.ivBack = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.rvStudentNote = null;
    target.tvAllNote = null;
    target.smartRefresh = null;
  }
}
