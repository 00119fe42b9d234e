/*
 * Connects a CourseInfoFragment to the views inside its inflated layout. The constructor looks up
 * each view by resource ID and stores it in the matching field of the fragment. unbind clears
 * those same fields again. The constructor must run before the fragment reads any of these fields,
 * and unbind may run only once per instance, because a second call throws. The fragment's fields
 * are assigned directly here, so they must keep these names and types and stay non-private.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.CustomNestedScrollView;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. unbind sets it to null, and that null is what
   * marks the binding as spent.
   */
  private CourseInfoFragment target;

  /**
   * source is the root view that the IDs are searched under. Every lookup is required, so a layout
   * that lacks any of these IDs, or has one with another view type, fails here with an exception
   * whose message uses the quoted field description.
   */
  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.rtvEarnMoney = Utils.findRequiredViewAsType(source, R.id.rtv_earn_money, "field 'rtvEarnMoney'", RTextView.class);
    target.tvOutline = Utils.findRequiredViewAsType(source, R.id.tv_outline, "field 'tvOutline'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tvCourseInfo'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", HtmlTextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'tvTeacherHint'", TextView.class);
    target.tvCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_course_hint, "field 'tvCourseHint'", TextView.class);
    // Group views are ConstraintLayout helpers that only control the visibility of the views they
    // reference, so they are bound like any other view.
    target.group_teacher_desc = Utils.findRequiredViewAsType(source, R.id.group_teacher_desc, "field 'group_teacher_desc'", Group.class);
    target.rvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.rv_teacher_info, "field 'rvTeacherInfo'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ConstraintLayout.class);
    target.groupStartTime = Utils.findRequiredViewAsType(source, R.id.group_start_time, "field 'groupStartTime'", Group.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the view fields below can still be nulled
    // after the binding is marked cleared.
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected once the fragment's view is gone, even
    // while the fragment object lives on.
    target.nestedScrollView = null;
    target.constraintLayout = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvCrossPrice = null;
    target.rtvEarnMoney = null;
    target.tvOutline = null;
    target.ivTime = null;
    target.tvStartTime = null;
    target.tvCourseInfo = null;
    target.tvCourseDescription = null;
    target.tvMoneyUnit = null;
    target.tvTeacherHint = null;
    target.tvCourseHint = null;
    target.group_teacher_desc = null;
    target.rvTeacherInfo = null;
    target.emptyLayout = null;
    target.groupStartTime = null;
  }
}
