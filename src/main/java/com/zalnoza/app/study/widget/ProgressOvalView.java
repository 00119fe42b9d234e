/*
 * Draws a score gauge: a grey 270° track with its gap at the bottom, overlaid by a main_color arc
 * sweeping 270 × progress. setProgress sanitises the value and invalidates, and onDraw recomputes
 * the centred square bounds from the current size on each pass.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnoza.app.study.R;

/**
 * 成绩圆环：进度为 0-1 的比例（得分 / 总分），无效值按 0 处理
 */
public class ProgressOvalView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mProgress;

    public ProgressOvalView(Context context) {
        super(context);
    }

    public ProgressOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // NaN and infinities become 0 and other values clamp to 0..1, so a 0/0 score ratio draws
        // an empty arc.
        mProgress = Float.isNaN(progress) || Float.isInfinite(progress) ? 0 : Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 14f;
        // Centres the largest square and insets it by one stroke; 280×200 gives stroke ≈ 14.3 and
        // bounds (54.3, 14.3)–(225.7, 185.7).
        mOval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        // 135° is lower left, clockwise from 3 o'clock, so the sweep ends at lower right.
        canvas.drawArc(mOval, 135, 270, false, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        canvas.drawArc(mOval, 135, 270 * mProgress, false, mPaint);
    }
}
