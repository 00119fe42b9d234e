// Stand-in for haibin CalendarLayout: expands its CalendarView to the whole month or shrinks it to one week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The CalendarView among the children, else among the siblings. */
    private CalendarView calendarView() {
        for (ViewGroup group : new ViewGroup[]{this, getParent() instanceof ViewGroup ? (ViewGroup) getParent() : this}) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof CalendarView) return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView view = calendarView();
        return view == null || view.isMonthMode();
    }

    public void expand() {
        CalendarView view = calendarView();
        if (view != null) view.setMonthMode(true);
    }

    public void shrink() {
        CalendarView view = calendarView();
        if (view != null) view.setMonthMode(false);
    }

    /** The content under the calendar, asked whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }
}
