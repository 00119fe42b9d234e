/*
 * Draws a horizontal track with six evenly spaced ticks and a round thumb, and turns touches into
 * a tick index. While a finger is down, the thumb follows the clamped touch x held in mThumbX. On
 * release or cancel, mThumbX goes back to -1 and x snaps to the nearest tick, which is stored in
 * mPosition and passed to the listener. Drawing and touch handling share left() and step(), so the
 * ticks and the snapping always agree.
 */
package com.zalnoza.app.study.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnoza.app.study.R;

/**
 * 字号选择条：一条带刻度的横线和一个可拖动的圆点，松手时吸附到最近的刻度并回调刻度位置
 */
public class FontSizeView extends View {

    /**
     * Number of ticks; the track has COUNT - 1 equal gaps, so indexes run from 0 to 5.
     */
    private static final int COUNT = 6;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mPosition;
    /**
     * Drag x in pixels, or -1 when no drag is in progress, in which case onDraw places the thumb
     * from mPosition.
     */
    private float mThumbX = -1;
    private OnChangeCallbackListener mListener;

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(mDensity);
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        mListener = listener;
    }

    public void setDefaultPosition(int position) {
        // Clamps the index, so 9 becomes 5 and -2 becomes 0; the listener is not called.
        mPosition = Math.max(0, Math.min(COUNT - 1, position));
        mThumbX = -1;
        invalidate();
    }

    private float left() {
        return getPaddingLeft() + 16 * mDensity;
    }

    private float step() {
        // With width 360, no padding and density 2: (360 - 32 - 32) / 5 = 59.2px per gap.
        return (getWidth() - getPaddingRight() - 16 * mDensity - left()) / (COUNT - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, left() + step() * (COUNT - 1), y, mLinePaint);
        for (int i = 0; i < COUNT; i++) {
            float x = left() + step() * i;
            canvas.drawLine(x, y - 5 * mDensity, x, y + 5 * mDensity, mLinePaint);
        }
        canvas.drawCircle(mThumbX >= 0 ? mThumbX : left() + step() * mPosition, y, 10 * mDensity, mThumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(left(), Math.min(left() + step() * (COUNT - 1), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mThumbX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mThumbX = -1;
                // With left 32 and step 59.2, x = 150 gives (150 - 32) / 59.2 ≈ 1.99, which rounds
                // to 2.
                mPosition = Math.round((x - left()) / step());
                if (mListener != null) mListener.onChangeListener(mPosition);
                break;
        }
        invalidate();
        // Consuming ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true;
    }
}
