/*
 * Draws the cells of a calendar library's week row, following the same steps as StudyMonthView.
 * The callbacks receive only x, because a week is one row whose cells start at y 0. onPreviewHook
 * sets the paints and sizes, and onLoopStart places the selection shader for each cell. The draw
 * callbacks paint the selected square, the scheme dot and the day text.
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
import com.haibin.calendarview.WeekView;
import com.zalnoza.app.study.R;

public class StudyWeekView extends WeekView{

    private Paint mPointPaint;
    /**
     * Smaller of the cell width and height, set in onPreviewHook.
     */
    private int mRadius;
    private int mPadding;
    private int mPointRadius;
    public StudyWeekView(Context context) {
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
    protected void onLoopStart(int x) {

        // Spans the same square as onDrawSelected, with the row top at 0. Both ends use the same
        // colour string, so the fill is one solid colour.
        LinearGradient linearGradient = new LinearGradient(x + Math.abs(mItemHeight-mItemWidth), Math.abs(mItemHeight-mItemWidth), x + mRadius, mRadius, Color.parseColor("#F08341"), Color.parseColor("#F08341"), Shader.TileMode.MIRROR); // 一个材质,打造出一个线性梯度沿著一条线。
        mSelectedPaint.setShader(linearGradient);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        float radius = mRadius / 2-getContext().getResources().getDimension(R.dimen.dp_17);
        // The square runs from the width-height difference up to mRadius on both axes. An 80 x 100
        // cell gives x+20..x+80 and 20..80.
        canvas.drawRoundRect(new RectF(x + Math.abs(mItemHeight-mItemWidth), Math.abs(mItemHeight-mItemWidth), x + mRadius, mRadius), radius, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (isSelected(calendar)) {
            // The dot is white on the selected day and in the main colour otherwise.
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(getContext().getResources().getColor(R.color.main_color));
        }
        // The dot sits three mPadding above the cell bottom, measured from the row top at 0.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // A week row always starts at y 0, so the baseline is mTextBaseLine itself.
        int cy = 0;
        float baselineY = mTextBaseLine + cy;
        // Today shows 今 instead of its day number.
        String text=calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay());
        // Selection wins. Otherwise today comes first, then the current month (scheme or plain
        // paint), then other months.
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
