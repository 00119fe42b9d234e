/*
 * Binds the views of a StudyMineCourseFragment layout to the fragment's fields, sends clicks on
 * two text views to its onViewClicked handler, and undoes both in unbind. The constructor looks up
 * each view by id in the source hierarchy and assigns it to the target fragment. It also keeps the
 * two clickable views in view1 and view2 so their listeners can be removed later. unbind may run
 * only once, and after it the fragment's view fields are null.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class StudyMineCourseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private StudyMineCourseFragment target;

  /**
   * The login text view, kept only so unbind can remove its click listener.
   */
  private View view1;

  private View view2;

  public StudyMineCourseFragment_ViewBinding(final StudyMineCourseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type; the quoted text names the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvStudyMin = Utils.findRequiredViewAsType(source, R.id.tv_study_min, "field 'tvStudyMin'", TextView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    target.tvStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_study_hour, "field 'tvStudyHour'", TextView.class);
    target.radioRootCourse = Utils.findRequiredViewAsType(source, R.id.radio_group_root_course, "field 'radioRootCourse'", RadioGroup.class);
    // Both clickable views call the same onViewClicked, which receives the clicked view so it can
    // tell login from more-course; the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "field 'tvMoreCourse' and method 'onViewClicked'");
    target.tvMoreCourse = Utils.castView(view, R.id.tv_more_course, "field 'tvMoreCourse'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyMineCourseFragment target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.smartRefresh = null;
    target.tvStudyMin = null;
    target.tvStudyDay = null;
    target.tvStudyHour = null;
    target.radioRootCourse = null;
    target.tvLogin = null;
    target.tvMoreCourse = null;
    target.clEmpty = null;
    target.clRoot = null;
    target.rvCourseList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
