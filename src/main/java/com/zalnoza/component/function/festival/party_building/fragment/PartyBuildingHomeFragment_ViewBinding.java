/*
 * Binds views of the PartyBuildingHomeFragment layout to the fragment's fields and sends clicks on
 * ten of them to the fragment's onViewClicked, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor does every lookup and listener hookup at once,
 * starting from the given root view. Each clickable view is also kept in a field of this class, so
 * unbind can detach its listener after the fragment's own fields are cleared. unbind may run once
 * after construction; a second call throws IllegalStateException.
 */
package com.zalnoza.component.function.festival.party_building.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class PartyBuildingHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PartyBuildingHomeFragment target;

  /**
   * Holds the view found for tvMajorName so unbind can remove its click listener; the other view7f
   * fields below do the same for their own clickable views.
   */
  private View view7f090785;

  private View view7f090858;

  private View view7f0902a6;

  private View view7f090730;

  private View view7f0906e0;

  private View view7f0906d0;

  private View view7f0906ce;

  private View view7f090722;

  private View view7f0902ab;

  private View view7f090696;

  /**
   * Every lookup is a required one, so an id missing from source fails here rather than leaving a
   * field null; each quoted string only names the field or method in that failure message.
   */
  public PartyBuildingHomeFragment_ViewBinding(final PartyBuildingHomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found once, cast into the fragment field,
    // kept in its view7f field, then given a listener.
    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.v_top_immersion_bar, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning, so a layout that puts
    // another view type under this id fails at bind time, not later.
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    view7f090785 = view;
    // The debouncing listener ignores a quick repeat click, so a fast double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed on, so the single onViewClicked handler shared by all
        // ten views can tell which one was tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_course, "field 'tvFreeCourse' and method 'onViewClicked'");
    target.tvFreeCourse = Utils.castView(view, R.id.tv_free_course, "field 'tvFreeCourse'", RTextView.class);
    view7f090730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_system, "field 'tvCourseSystem' and method 'onViewClicked'");
    target.tvCourseSystem = Utils.castView(view, R.id.tv_course_system, "field 'tvCourseSystem'", RTextView.class);
    view7f0906e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'tvFaceToFace' and method 'onViewClicked'");
    target.tvFaceToFace = Utils.castView(view, R.id.tv_face_to_face, "field 'tvFaceToFace'", RTextView.class);
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_distribution, "field 'ivDistribution' and method 'onViewClicked'");
    target.ivDistribution = Utils.castView(view, R.id.iv_distribution, "field 'ivDistribution'", ImageView.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvSchoolCount takes no clicks, so it is only looked up and typed, with no view7f field and
    // nothing to undo in unbind beyond nulling it.
    target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", RTextView.class);
    view7f090696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // smartRefresh and nestedScrollView, like tvSchoolCount, are bound without listeners.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, because the field is cleared on the next line but the fragment's
    // fields still need nulling.
    PartyBuildingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes a second unbind hit the check above and throw.
    this.target = null;

    // Drops the fragment's references to these views so they are not held through the fragment
    // once its layout is gone.
    target.statusBarView = null;
    target.tvMajorName = null;
    target.tvSearch = null;
    target.ivCustomerService = null;
    target.tvFreeCourse = null;
    target.tvCourseSystem = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.tvFaceToFace = null;
    target.ivDistribution = null;
    target.tvSchoolCount = null;
    target.tvCheckAll = null;
    target.smartRefresh = null;
    target.nestedScrollView = null;

    // Removing each listener matters because the anonymous listeners capture target; without this
    // the views would keep referring to the fragment.
    view7f090785.setOnClickListener(null);
    view7f090785 = null;
    view7f090858.setOnClickListener(null);
    view7f090858 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
  }
}
