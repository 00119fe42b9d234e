/*
 * Draws the cells of a calendar library's month grid. onPreviewHook builds the dot paint and reads
 * the cell sizes before drawing. onLoopStart places the selection shader at each cell's origin.
 * The draw callbacks then paint a rounded square behind the selected day, a dot for days with a
 * scheme, and the day text.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.zalnoza.app.study.R;

public class StudyMonthView extends MonthView {

    private Paint mPointPaint;
    /**
     * Smaller of the cell width and height, set in onPreviewHook; a 100 x 80 cell gives 80.
     */
    private int mRadius;
    private int mPadding;
    private int mPointRadius;
    public StudyMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mRadius = Math.min(mItemWidth, mItemHeight);
        mPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_3);
        mPointRadius = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
    }

    @Override
    protected void onLoopStart(int x, int y) {

        // The gradient spans the same square that onDrawSelected fills. Both ends use the same
        // colour string, so the fill is one solid colour.
        LinearGradient linearGradient = new LinearGradient(x + Math.abs(mItemHeight-mItemWidth), y + Math.abs(mItemHeight-mItemWidth), x + mRadius, y + mRadius, Color.parseColor("#F08341"), Color.parseColor("#F08341"), Shader.TileMode.MIRROR); // 一个材质,打造出一个线性梯度沿著一条线。
        mSelectedPaint.setShader(linearGradient);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // mRadius / 2 is integer division, done before the dp_17 dimension is subtracted, to give
        // the corner radius.
        float radius = mRadius / 2-getContext().getResources().getDimension(R.dimen.dp_17);
        // The square runs from the width-height difference up to mRadius on both axes. A 100 x 80
        // cell gives x+20..x+80 and y+20..y+80, a 60 px square.
        canvas.drawRoundRect(new RectF(x + Math.abs(mItemHeight-mItemWidth), y + Math.abs(mItemHeight-mItemWidth), x + mRadius, y + mRadius), radius, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (isSelected(calendar)) {
            // The dot is white on the selected day and in the main colour on all other days.
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(getContext().getResources().getColor(R.color.main_color));
        }
        // The dot is centred horizontally, three mPadding above the cell's bottom edge; with
        // mPadding at 6 px that is 18 px up.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y;
        float baselineY = mTextBaseLine + cy;
        // Today shows 今 instead of its day number.
        String text=calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay());
        // Paint choice: selection wins. Otherwise today comes first, then the current month
        // (scheme or plain paint), then other months.
        if (isSelected) {
            canvas.drawText(text,
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text,
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);


        } else {
            canvas.drawText(text,
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
