/*
 * Connects WrongQuestionCourseFragment's four filter tabs and its list to the views in its layout.
 * Each tab is looked up as a required view, cast to RTextView and stored in the fragment. It also
 * gets a debouncing click listener that forwards to onViewClicked. The clicked view is kept in a
 * private field as well, because unbind must remove its listener after the fragment's own fields
 * have been nulled. rvList is bound by type and has no listener. unbind can run only once and
 * throws if called again.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

/**
 * Holds the fragment and the four clicked views between construction and unbind, which is the only
 * owner of this cleanup.
 */
public class WrongQuestionCourseFragment_ViewBinding implements Unbinder {
  private WrongQuestionCourseFragment target;

  private View tvAllClickView;

  private View tvPlanClickView;

  private View tvCourseClassClickView;

  private View tvCourseClickView;

  public WrongQuestionCourseFragment_ViewBinding(final WrongQuestionCourseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with the given description if the id is missing from the
    // layout, so a renamed tab id shows up at once.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", RTextView.class);
    // The view is kept separately from target.tvAll, so the listener can still be cleared after
    // target.tvAll is set to null in unbind.
    tvAllClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so two quick taps reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each remaining tab; each one reuses
    // the local view variable.
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onViewClicked'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", RTextView.class);
    tvPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    tvCourseClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    tvCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongQuestionCourseFragment target = this.target;
    // target doubles as the bound flag; null means unbind already ran, so a second call throws
    // instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvPlan = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.rvList = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // anonymous listeners.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvPlanClickView.setOnClickListener(null);
    tvPlanClickView = null;
    tvCourseClassClickView.setOnClickListener(null);
    tvCourseClassClickView = null;
    tvCourseClickView.setOnClickListener(null);
    tvCourseClickView = null;
  }
}
