/*
 * Connects CourseDetailActivity to its layout. The two-argument constructor looks up four required
 * views by id and stores them into the activity's fields. It then attaches debounced click
 * listeners to the back button and the course-detail text, and both listeners route to
 * onViewClicked. unbind reverses this exactly once: it nulls the fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.zalnoza.app.study.function.study.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zhpan.bannerview.BannerViewPager;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Keeps the back-button view so unbind can detach its listener.
   */
  private View view7f090279;

  /**
   * Keeps the course-detail text view so unbind can detach its listener.
   */
  private View view7f0906d7;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // With only the activity given, its window's decor view becomes the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not of the given class. The string names the field
    // in that failure message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090279 = view;
    // Taps arriving in quick succession are dropped, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_detail, "method 'onViewClicked'");
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later unbind call hits the check above.
    this.target = null;

    target.bannerView = null;
    target.tvCourseName = null;
    target.tvCourseDesc = null;
    target.tvCourseCount = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
  }
}
