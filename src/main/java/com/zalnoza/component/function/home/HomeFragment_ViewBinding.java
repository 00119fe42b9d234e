/*
 * Connects the home fragment's views, found under a supplied root view, to the fragment's fields.
 * Clicks on ten of them, from customer service to check-all, go to one onViewClicked method. No
 * single-argument constructor exists, so the caller must pass the root view to search. unbind
 * nulls all thirteen fields, detaches the ten listeners and refuses a second call.
 */
package com.zalnoza.component.function.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the binding as spent.
   */
  private HomeFragment target;

  /**
   * Each view given a listener is kept here so unbind can detach it. The three display-only views
   * need no entry.
   */
  private View ivCustomerServiceView;
  private View ivDistributionView;
  private View tvSearchView;
  private View tvMajorNameView;
  private View tvCourseView;
  private View tvFreeCourseView;
  private View tvCourseClassView;
  private View tvCourseSystemView;
  private View tvFaceToFaceView;
  private View tvCheckAllView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Stored so unbind can reach the fragment after construction.
    this.target = target;

    View view;
    // Views without click handling are found and typed in one call. A missing id or wrong type
    // throws with the quoted field name.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // A clickable view is found untyped and cast separately, so the same View reference can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    ivCustomerServiceView = view;
    // Every listener is a debounced wrapper forwarding the view to the same onViewClicked, so the
    // fragment branches on the view id. A fast second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_distribution, "field 'ivDistribution' and method 'onViewClicked'");
    target.ivDistribution = Utils.castView(view, R.id.iv_distribution, "field 'ivDistribution'", ImageView.class);
    ivDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSchoolCount sits between clickable views in lookup order but gets no listener.
    target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    tvMajorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six entries are cast to RTextView, so the fragment's fields for them must have that
    // type or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_course, "field 'tvFreeCourse' and method 'onViewClicked'");
    target.tvFreeCourse = Utils.castView(view, R.id.tv_free_course, "field 'tvFreeCourse'", RTextView.class);
    tvFreeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    tvCourseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_system, "field 'tvCourseSystem' and method 'onViewClicked'");
    target.tvCourseSystem = Utils.castView(view, R.id.tv_course_system, "field 'tvCourseSystem'", RTextView.class);
    tvCourseSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'tvFaceToFace' and method 'onViewClicked'");
    target.tvFaceToFace = Utils.castView(view, R.id.tv_face_to_face, "field 'tvFaceToFace'", RTextView.class);
    tvFaceToFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", RTextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // this.target is cleared right after this check, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references first leaves the fragment with no pointers into the old
    // layout.
    target.nestedScrollView = null;
    target.smartRefresh = null;
    target.ivCustomerService = null;
    target.ivDistribution = null;
    target.tvSchoolCount = null;
    target.tvSearch = null;
    target.tvMajorName = null;
    target.tvCourse = null;
    target.tvFreeCourse = null;
    target.tvCourseClass = null;
    target.tvCourseSystem = null;
    target.tvFaceToFace = null;
    target.tvCheckAll = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that point back at the fragment.
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    ivDistributionView.setOnClickListener(null);
    ivDistributionView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMajorNameView.setOnClickListener(null);
    tvMajorNameView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvFreeCourseView.setOnClickListener(null);
    tvFreeCourseView = null;
    tvCourseClassView.setOnClickListener(null);
    tvCourseClassView = null;
    tvCourseSystemView.setOnClickListener(null);
    tvCourseSystemView = null;
    tvFaceToFaceView.setOnClickListener(null);
    tvFaceToFaceView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
  }
}
