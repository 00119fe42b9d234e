/*
 * Draws a ring-shaped progress gauge around the view centre, with a gap at the bottom. It has a
 * background arc, a gradient arc covering part of it, and tick marks just inside the ring. Each
 * constructor builds the three paints, onSizeChanged recomputes the arc bounds, and onDraw paints
 * everything using the stored fraction mProgress. Both setProgress overloads set that fraction
 * between 0 and 1 and then request a redraw.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;

public class RecordView extends View {

    /**
     * Stroke paint for the tick lines, thinner than the two arc paints.
     */
    private Paint mMarkPaint;


    private void initPaint() {
        mProgressPaint=new Paint();
        // The gradient is centred at (0,0), which onDraw moves to the view centre by translating,
        // so the colour sweeps around the ring. Its zero angle also turns with the canvas
        // rotation.
        SweepGradient sweepGradient = new SweepGradient(0, 0, ContextCompat.getColor(getContext(), R.color.main_gradients_heavy),
                ContextCompat.getColor(getContext(), R.color.main_gradients_light));
        mProgressPaint.setShader(sweepGradient);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);//半圆
        // Both arcs use this width, so the progress arc exactly covers the background track.
        mProgressPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_px_14));


        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#E5FBF3"));//背景颜色
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//半圆
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_px_14));

        mMarkPaint = new Paint();
        mMarkPaint.setColor(Color.parseColor("#CCF7E7"));//刻度颜色
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setAntiAlias(true);
        mMarkPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_px_2));
    }

    private Paint mPaint;
    private Paint mProgressPaint;

    private RectF mRect;

    /**
     * Field initialisers run after the View constructor returns, so getResources() works here, and
     * these values are set before initPaint is called.
     */
    private float mMarkLength = getResources().getDimension(R.dimen.dp_px_8);//刻度长度
    private float mMarkMargin = getResources().getDimension(R.dimen.dp_px_15);//刻度间距，内边距

    /**
     * Fraction of the arc to fill, from 0 to 1; the gauge draws half until a setter runs.
     */
    private float mProgress=0.5f;

    public RecordView(Context context) {
        super(context);
        initPaint();
    }

    public RecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRect();
    }

    private void initRect() {
        // The bounds are relative to the view centre to match the translate in onDraw. They are
        // inset by the stroke width, because a stroke is centred on the edge and would otherwise
        // spill past the view. Example: a 300 x 300 view with a 14 px inset spans -136 to 136.
        float left = -(getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14));
        float top = -(getHeight() / 2f - getResources().getDimension(R.dimen.dp_px_14));
        float right = getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14);
        float bottom = getHeight() / 2f - getResources().getDimension(R.dimen.dp_px_14);
        mRect=new RectF(left,top,right,bottom);
    }

    /**
     * Angles are in the canvas frame after onDraw's 90 degree turn. The arc runs clockwise from 50
     * to 310 degrees, leaving a 100 degree gap centred on 0, which points to the bottom of the
     * view.
     */
    private float mStartAngle=50;
    private float mSweepAngle =260;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // Turns the frame clockwise so that angle 0 points down; every arc and tick below is
        // placed in this frame.
        canvas.rotate(90);
        canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mPaint);
        // The sweep scales with mProgress: 0.75 sweeps 195 of the 260 degrees.
        canvas.drawArc(mRect, mStartAngle, mSweepAngle *mProgress, false, mProgressPaint);

        // Tick radii are taken from the width only. Each tick starts mMarkMargin inside the track
        // and runs mMarkLength further inward. It is drawn straight up from the centre, which
        // after the turn is the 270 degree position.
        float markStartY = -(getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14) - mMarkMargin);
        float markEndY = -(getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14) - mMarkMargin - mMarkLength);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);


        // The rotations total +30 and then step back by 30 each time. So the nine ticks fall at
        // every 30 degrees from 60 to 300, spread evenly inside the 50 to 310 degree arc.
        canvas.rotate(30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-60);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
        canvas.rotate(-30);
        canvas.drawLine(0, markStartY, 0, markEndY, mMarkPaint);
    }

    public void setProgress(float progress){
        // Takes a percentage. Values outside 0 to 100 are ignored and the last progress is kept.
        // Example: 40 gives 0.4, which is a 104 degree sweep.
        if (progress<0||progress>100){
            return;
        }
        mProgress=progress/100;
        invalidate();
    }

    public void setProgress(int currentNum,int max){
        // A zero total is logged and ignored, so the division below never has a zero divisor.
        if (max==0){
            Logger.e("总长度必须不能为0");
            return;
        }
        // Float division is clamped to 0..1: 3 of 4 gives 0.75, 5 of 4 gives 1, and a negative
        // count gives 0.
        mProgress=Math.max(0f,Math.min(1f,(float)currentNum/max));
        invalidate();
    }

}
