// Stand-in for haibin CalendarView: a month (or, shrunk, a week) of days drawn by the MonthView/WeekView
// classes named in app:month_view / app:week_view, with day selection, marked days (schemes), swiping to the
// next or previous month (week) and the select, month-change and view-change callbacks.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    final int mItemHeight;
    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    Calendar mSelected;
    private int mShownYear, mShownMonth;
    private boolean mMonthMode = true;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnViewChangeListener mViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cell height is fixed at 56dp here, unlike the library, which reads it from the
        // calendar_height attribute.
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        MonthView month = create(a.getString(R.styleable.CalendarView_month_view));
        WeekView week = create(a.getString(R.styleable.CalendarView_week_view));
        a.recycle();
        mMonthView = month != null ? month : new SimpleMonthView(context);
        mWeekView = week != null ? week : new SimpleWeekView(context);
        mMonthView.mCalendarView = this;
        mWeekView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * 6));
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        mWeekView.setVisibility(GONE);
        mSelected = today();
        mShownYear = mSelected.getYear();
        mShownMonth = mSelected.getMonth();
        refresh();
    }

    @SuppressWarnings("unchecked")
    private <V> V create(String className) {
        if (className == null) return null;
        try {
            return (V) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    private static java.util.Calendar javaCalendar(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    private static Calendar of(java.util.Calendar j) {
        Calendar c = new Calendar();
        c.setYear(j.get(java.util.Calendar.YEAR));
        c.setMonth(j.get(java.util.Calendar.MONTH) + 1);
        c.setDay(j.get(java.util.Calendar.DAY_OF_MONTH));
        return c;
    }

    private static Calendar today() {
        return of(java.util.Calendar.getInstance());
    }

    /** The days from the Sunday on or before start, count of them, marked as the shown month and schemes say. */
    private List<Calendar> days(java.util.Calendar start, int count) {
        // The week always starts on Sunday in this stub, unlike the library, which lets the
        // week_start_with attribute choose the first day.
        start.add(java.util.Calendar.DAY_OF_MONTH, 1 - start.get(java.util.Calendar.DAY_OF_WEEK));
        Calendar today = today();
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar c = of(start);
            c.currentMonth = c.getYear() == mShownYear && c.getMonth() == mShownMonth;
            c.currentDay = c.equals(today);
            Calendar marked = mSchemes.get(c.toString());
            // Only the key of the map is used here: the marked Calendar's own scheme text and
            // colour are not copied, unlike the library, which shows them.
            if (marked != null) c.setScheme("记");
            list.add(c);
            start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private void refresh() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        // The month view always gets 42 cells (six full weeks), unlike the library, where
        // month_view_show_mode can show only the month's own days or just the weeks it needs.
        mMonthView.mItems = days(first, 42);
        mWeekView.mItems = days(javaCalendar(mSelected), 7);
        for (Calendar c : mWeekView.mItems) {
            if (c.equals(mSelected)) mSelected = c;
        }
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        boolean monthChanged = calendar.getYear() != mShownYear || calendar.getMonth() != mShownMonth;
        mShownYear = calendar.getYear();
        mShownMonth = calendar.getMonth();
        refresh();
        if (monthChanged && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        // onCalendarOutOfRange is never called, because this stub has no minimum or maximum date,
        // unlike the library, which calls it for clicks outside its set range.
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
    }

    /** Moves by one month (month view) or one week (week view), forward for 1 and back for -1. */
    void page(int direction) {
        java.util.Calendar j = javaCalendar(mSelected);
        if (mMonthMode) {
            j.set(mShownYear, mShownMonth - 1 + direction, 1);
            Calendar today = today();
            if (today.getYear() == j.get(java.util.Calendar.YEAR) && today.getMonth() == j.get(java.util.Calendar.MONTH) + 1) {
                j = javaCalendar(today);
            }
        } else {
            j.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        }
        select(of(j), false);
    }

    void setMonthMode(boolean monthMode) {
        if (mMonthMode == monthMode) return;
        mMonthMode = monthMode;
        // The views switch at once in this stub, unlike the library's CalendarLayout, which
        // animates between month and week.
        mMonthView.setVisibility(monthMode ? VISIBLE : GONE);
        mWeekView.setVisibility(monthMode ? GONE : VISIBLE);
        if (mViewChangeListener != null) mViewChangeListener.onViewChange(monthMode);
    }

    boolean isMonthMode() {
        return mMonthMode;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    /** Shows and selects today. */
    public void scrollToCurrent() {
        select(today(), false);
    }

    /** Marks the days whose Calendar.toString() is a key of the map. */
    public void setSchemeDate(Map<String, Calendar> map) {
        mSchemes = map == null ? new HashMap<>() : map;
        refresh();
    }

    /** Tells the listener about the day already selected, as it does later for every change. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        if (listener != null) listener.onCalendarSelect(mSelected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        /** @param isMonthView true when the whole month is shown */
        void onViewChange(boolean isMonthView);
    }

    private static final class SimpleMonthView extends MonthView {
        SimpleMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onLoopStart(int x, int y) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mCurDayTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static final class SimpleWeekView extends WeekView {
        SimpleWeekView(Context context) {
            super(context);
        }

        @Override
        protected void onLoopStart(int x) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - 8, 4, mCurDayTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
