/*
 * Connects a CoursePlanDetailDescFragment to the views of its inflated layout. The constructor
 * looks up each required view in source by id, casts it, and stores it in the fragment's fields,
 * and unbind later clears those fields. Two of the views, the course-class area and the study-info
 * area, also get click listeners that forward to the fragment's onViewClick. The binding keeps its
 * own references to those two views so unbind can detach the listeners. The constructor must run
 * on the UI thread once the layout exists, and unbind may run only once.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.FlowLayout;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class CoursePlanDetailDescFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CoursePlanDetailDescFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach this view to remove its
   * listener after the fragment's fields are cleared; studyInfoView below plays the same role.
   */
  private View courseClassView;

  private View studyInfoView;

  @UiThread
  public CoursePlanDetailDescFragment_ViewBinding(final CoursePlanDetailDescFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing from
    // source, so a layout that drops an id fails here instead of later with a null field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.groupCourseClass = Utils.findRequiredViewAsType(source, R.id.group_course_class, "field 'groupCourseClass'", Group.class);
    view = Utils.findRequiredView(source, R.id.view_course_class, "field 'viewCourseClass' and method 'onViewClick'");
    target.viewCourseClass = view;
    courseClassView = view;
    // The debouncing listener turns rapid repeated taps into a single onViewClick call. Both
    // clickable areas share that one handler, so it has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_study_info, "field 'viewStudyInfo' and method 'onViewClick'");
    target.viewStudyInfo = view;
    studyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvStudyInfoText = Utils.findRequiredViewAsType(source, R.id.tv_study_info_text, "field 'tvStudyInfoText'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    // tags is bound as a plain View with no cast, unlike its neighbours.
    target.tags = Utils.findRequiredView(source, R.id.tags, "field 'tags'");
    target.rtvEarnMoney = Utils.findRequiredViewAsType(source, R.id.rtv_earn_money, "field 'rtvEarnMoney'", RTextView.class);
    target.groupTags = Utils.findRequiredViewAsType(source, R.id.group_tags, "field 'groupTags'", Group.class);
    // The FlowLayout field is bound to the id rv_tags.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'flowLayout'", FlowLayout.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanDetailDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a second call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.tvTopTitle = null;
    target.tvMoney = null;
    target.tvMoneyUnit = null;
    target.tvCrossPrice = null;
    target.groupCourseClass = null;
    target.viewCourseClass = null;
    target.tvClassNum = null;
    target.viewStudyInfo = null;
    target.tvStudyInfoText = null;
    target.tvTags = null;
    target.tags = null;
    target.rtvEarnMoney = null;
    target.groupTags = null;
    target.flowLayout = null;
    target.tvBrief = null;
    target.tvDesc = null;

    // Removing the listeners drops the anonymous listeners, which capture the fragment, from views
    // that may outlive it.
    courseClassView.setOnClickListener(null);
    courseClassView = null;
    studyInfoView.setOnClickListener(null);
    studyInfoView = null;
  }
}
