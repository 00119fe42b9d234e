// Stand-in for haibin CalendarView (BaseView): paints, cell size and selection shared by MonthView and WeekView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {
    /**
     * Colours and the 14sp text size are fixed in this stub, unlike the library, which takes them
     * from the CalendarView's XML attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE84C3D);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    CalendarView mCalendarView;
    List<Calendar> mItems;
    private boolean mPreviewed;
    private final GestureDetector mGestureDetector;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFF24AD9D);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mItemWidth == 0 || mItemHeight == 0 || mItems == null) return false;
                int index = (int) (e.getY() / mItemHeight) * 7 + Math.min(6, (int) (e.getX() / mItemWidth));
                if (index >= 0 && index < mItems.size()) mCalendarView.select(mItems.get(index), true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // This stub reads a swipe as a fling that pages by one, unlike the library, which
                // pages through month and week ViewPagers.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                mCalendarView.page(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = mCalendarView.mItemHeight;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2;
        if (!mPreviewed) {
            mPreviewed = true;
            onPreviewHook();
        }
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar.equals(mCalendarView.mSelected);
    }

    /** Called once the cell size is known, before the first cell is drawn. */
    protected void onPreviewHook() {
    }
}
