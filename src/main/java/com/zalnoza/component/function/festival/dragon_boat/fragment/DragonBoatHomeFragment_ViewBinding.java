/*
 * Connects the views of a DragonBoatHomeFragment to its fields and routes clicks to its handler.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * stores it on the target. Ten of those views also get a debouncing click listener that forwards
 * to target.onViewClicked. unbind reverses this: it clears the target's fields, removes those
 * listeners and may be called only once.
 */
package com.zalnoza.component.function.festival.dragon_boat.fragment;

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

public class DragonBoatHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DragonBoatHomeFragment target;

  /**
   * These ten fields keep the clickable views so that unbind can detach their listeners after the
   * target's own fields have been cleared.
   */
  private View tvMajorNameView;
  private View tvSearchView;
  private View customerServiceView;
  private View freeCourseView;
  private View courseSystemView;
  private View courseClassView;
  private View courseView;
  private View faceToFaceView;
  private View distributionView;
  private View checkAllView;

  public DragonBoatHomeFragment_ViewBinding(final DragonBoatHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source; the quoted
    // text names the field in that error message.
    target.statusBarView = Utils.findRequiredView(source, R.id.v_top_immersion_bar, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    // castView throws if the view found is not the declared class, so a layout change that swaps
    // the widget type fails here rather than at first use.
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    tvMajorNameView = view;
    // The debouncing listener ignores further clicks until the current one has been posted back to
    // the main thread, which blocks double taps that open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the ten listeners passes the clicked view to one shared handler, so the fragment
        // must tell the buttons apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_course, "field 'tvFreeCourse' and method 'onViewClicked'");
    target.tvFreeCourse = Utils.castView(view, R.id.tv_free_course, "field 'tvFreeCourse'", RTextView.class);
    freeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_system, "field 'tvCourseSystem' and method 'onViewClicked'");
    target.tvCourseSystem = Utils.castView(view, R.id.tv_course_system, "field 'tvCourseSystem'", RTextView.class);
    courseSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
    target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
    courseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'tvFaceToFace' and method 'onViewClicked'");
    target.tvFaceToFace = Utils.castView(view, R.id.tv_face_to_face, "field 'tvFaceToFace'", RTextView.class);
    faceToFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_distribution, "field 'ivDistribution' and method 'onViewClicked'");
    target.ivDistribution = Utils.castView(view, R.id.iv_distribution, "field 'ivDistribution'", ImageView.class);
    distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvSchoolCount is only looked up and type-checked; it gets no click listener and so is not
    // stored for unbinding.
    target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", RTextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout and scroll view are bound last and need no listener here.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DragonBoatHomeFragment target = this.target;
    // A second unbind, or one after the target is gone, fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released so that this object no longer keeps the
    // fragment reachable.
    this.target = null;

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
    // All fourteen view fields on the fragment are nulled so that it does not hold views from a
    // destroyed layout.
    target.nestedScrollView = null;

    // Each anonymous listener captures the target, so removing it from its view releases the last
    // link from the view tree back to the fragment.
    tvMajorNameView.setOnClickListener(null);
    tvMajorNameView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    freeCourseView.setOnClickListener(null);
    freeCourseView = null;
    courseSystemView.setOnClickListener(null);
    courseSystemView = null;
    courseClassView.setOnClickListener(null);
    courseClassView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    faceToFaceView.setOnClickListener(null);
    faceToFaceView = null;
    distributionView.setOnClickListener(null);
    distributionView = null;
    checkAllView.setOnClickListener(null);
    // After this every stored view reference is gone, and this object cannot be reused for another
    // binding.
    checkAllView = null;
  }
}
