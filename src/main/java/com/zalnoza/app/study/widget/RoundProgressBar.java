/*
 * Draws a full grey ring, an arc from 12 o'clock for a 0–100 progress, and the percentage centred
 * inside it. The color passed to setProgress paints both the arc and the text. All geometry uses
 * the top-left square of side min(width, height).
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0-100），中间显示百分比，进度和文字同色
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private int mColor = Color.BLACK;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress, int color) {
        mProgress = Math.max(0, Math.min(100, progress));
        mColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        // Insets by half the stroke, so the stroke of width size / 12 stays inside the square.
        mOval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mColor);
        // -90° is 12 o'clock; progress 25 sweeps 90° to 3 o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
        // FILL so the digits are solid rather than outlined.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size / 4f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting (descent + ascent) / 2 puts the text's middle on the
        // centre.
        canvas.drawText(mProgress + "%", size / 2, size / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
