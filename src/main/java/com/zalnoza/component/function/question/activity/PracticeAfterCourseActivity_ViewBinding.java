/*
 * Looks up the title, back button, four option text views and list of a
 * PracticeAfterCourseActivity in a view tree, and stores them in the activity's fields. It also
 * sends clicks on the five clickable views to the activity's onViewClicked, passing the clicked
 * view. The constructor fills everything in one pass, and unbind clears the fields and listeners.
 * unbind works only once: a second call finds target null and throws.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public class PracticeAfterCourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private PracticeAfterCourseActivity target;

  /**
   * This field and the four below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view1e9;

  private View viewf72;

  private View view113;

  private View viewf08;

  private View view6f6;

  public PracticeAfterCourseActivity_ViewBinding(PracticeAfterCourseActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeAfterCourseActivity_ViewBinding(final PracticeAfterCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the ID is absent or has another
    // type. A mismatched layout therefore shows up at bind time rather than as a later null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view1e9 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RTextView.class);
    viewf72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", RTextView.class);
    view113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    viewf08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    view6f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click listener, so it needs no view field for unbind.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAfterCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvAll = null;
    target.tvPlan = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.rvList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and with them
    // the captured activity.
    view1e9.setOnClickListener(null);
    view1e9 = null;
    viewf72.setOnClickListener(null);
    viewf72 = null;
    view113.setOnClickListener(null);
    view113 = null;
    viewf08.setOnClickListener(null);
    viewf08 = null;
    view6f6.setOnClickListener(null);
    view6f6 = null;
  }
}
