/*
 * Connects HomeItemCommendFragment to its inflated layout by finding its four list and scroll
 * views by id and giving the three "more" buttons click listeners that call initViewClick. unbind
 * reverses this by setting the view fields to null and removing the listeners, and it can run only
 * once.
 */
package com.zalnoza.app.study.function.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class HomeItemCommendFragment_ViewBinding implements Unbinder {
  private HomeItemCommendFragment target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View viewMoreLive;

  private View viewMoreCourse;

  private View viewMoreCourseClass;

  public HomeItemCommendFragment_ViewBinding(final HomeItemCommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, so the layout must contain all four views.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rv_live_advance = Utils.findRequiredViewAsType(source, R.id.rv_live_advance, "field 'rv_live_advance'", RecyclerView.class);
    target.rv_special_course = Utils.findRequiredViewAsType(source, R.id.rv_special_course, "field 'rv_special_course'", RecyclerView.class);
    target.rv_course_class = Utils.findRequiredViewAsType(source, R.id.rv_course_class, "field 'rv_course_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'initViewClick'");
    viewMoreLive = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap does not open two screens or post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'initViewClick'");
    viewMoreCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course_class, "method 'initViewClick'");
    viewMoreCourseClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeItemCommendFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.rv_live_advance = null;
    target.rv_special_course = null;
    target.rv_course_class = null;

    // Removing the listener stops the button from keeping the fragment reachable after unbinding.
    viewMoreLive.setOnClickListener(null);
    viewMoreLive = null;
    viewMoreCourse.setOnClickListener(null);
    viewMoreCourse = null;
    viewMoreCourseClass.setOnClickListener(null);
    viewMoreCourseClass = null;
  }
}
