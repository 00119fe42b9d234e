/*
 * Connects StudyCalendarFragment to its layout. The constructor looks up each required view in
 * source, casts it into the matching fragment field, and gives the back-to-today text and the
 * arrow click listeners that forward to onViewClicked. unbind reverses this by setting the five
 * fields to null and removing both listeners. It throws if it is called a second time.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.CalendarContentView;

public class StudyCalendarFragment_ViewBinding implements Unbinder {
  private StudyCalendarFragment target;

  /**
   * Holds the back-to-today view so unbind can remove its click listener.
   */
  private View view2131297906;

  /**
   * Holds the arrow view so unbind can remove its click listener, since the fragment has no field
   * for it.
   */
  private View view2131296881;

  public StudyCalendarFragment_ViewBinding(final StudyCalendarFragment target, View source) {
    this.target = target;

    View view;
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The view is looked up once, then used both as the tvBackToToday field and as a click target
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_back_to_today, "field 'tvBackToToday' and method 'onViewClicked'");
    target.tvBackToToday = Utils.castView(view, R.id.tv_back_to_today, "field 'tvBackToToday'", TextView.class);
    view2131297906 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before it forwards
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarContentView = Utils.findRequiredViewAsType(source, R.id.calendar_content_view, "field 'calendarContentView'", CalendarContentView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyCalendarFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvBackToToday = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.calendarContentView = null;

    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
