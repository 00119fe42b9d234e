/*
 * Binds the views of a NewYearHomeFragment layout to the fragment's fields and sends clicks on ten
 * of them to the fragment's onViewClicked. The constructor looks up each id under the given root
 * view and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field of this class and attaches a debouncing listener. unbind reverses this: it clears
 * every target field, then removes the ten listeners through the kept views and drops those views.
 * Construction belongs on the UI thread once the layout is inflated, and unbind can succeed only
 * once.
 */
package com.zalnoza.component.function.festival.new_year.fragment;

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

public class NewYearHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and a null here is how a second
   * unbind call is detected.
   */
  private NewYearHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener. The same object also goes into
   * target.tvMajorName, but unbind clears that field before it reaches the listeners.
   */
  private View tvMajorNameView;

  private View tvSearchView;

  private View ivCustomerServiceView;

  private View tvFreeCourseView;

  private View tvCourseSystemView;

  private View tvCourseClassView;

  private View tvCourseView;

  private View tvFaceToFaceView;

  private View ivDistributionView;

  private View tvCheckAllView;

  /**
   * source is the root of the inflated layout. Each required lookup fails if its id is missing,
   * and the quoted description names the field (and method) in the error. A layout that drops or
   * renames any of these ids therefore fails here, when binding.
   */
  @UiThread
  public NewYearHomeFragment_ViewBinding(NewYearHomeFragment target, View source) {
    this.target = target;

    // Stored as a plain View, so no cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.v_top_immersion_bar, "field 'statusBarView'");
    // view is reused for each clickable id: it is found untyped, cast for the fragment field, then
    // kept uncast for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    tvMajorNameView = view;
    // All ten listeners call the same onViewClicked with the clicked view, so the fragment must
    // tell the views apart by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read, with no click handler, use the one-step typed lookup and are not
    // kept in this class.
    target.ivMajorFlag = Utils.findRequiredViewAsType(source, R.id.iv_major_flag, "field 'ivMajorFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    ivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreeCourseHot = Utils.findRequiredViewAsType(source, R.id.iv_free_course_hot, "field 'ivFreeCourseHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_course, "field 'tvFreeCourse' and method 'onViewClicked'");
    // The layout element for this id must be an RTextView or a subclass of it, or the cast fails
    // during binding.
    target.tvFreeCourse = Utils.castView(view, R.id.tv_free_course, "field 'tvFreeCourse'", RTextView.class);
    tvFreeCourseView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    tvCourseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    tvCourseView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_distribution, "field 'ivDistribution' and method 'onViewClicked'");
    target.ivDistribution = Utils.castView(view, R.id.iv_distribution, "field 'ivDistribution'", ImageView.class);
    ivDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", RTextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and scroll view are only bound to fields; no listeners are attached here.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * The target is read and set to null before anything is cleared, so a second call throws
   * IllegalStateException and leaves the fields alone.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewYearHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen bound fields so the fragment no longer holds references to these views.
    target.statusBarView = null;
    target.tvMajorName = null;
    target.ivMajorFlag = null;
    target.tvSearch = null;
    target.ivCustomerService = null;
    target.ivFreeCourseHot = null;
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

    // Listeners are removed through the kept views because the matching target fields were already
    // cleared above. Each removal is followed by dropping the kept view.
    tvMajorNameView.setOnClickListener(null);
    tvMajorNameView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    tvFreeCourseView.setOnClickListener(null);
    tvFreeCourseView = null;
    tvCourseSystemView.setOnClickListener(null);
    tvCourseSystemView = null;
    tvCourseClassView.setOnClickListener(null);
    tvCourseClassView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvFaceToFaceView.setOnClickListener(null);
    tvFaceToFaceView = null;
    ivDistributionView.setOnClickListener(null);
    ivDistributionView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
  }
}
