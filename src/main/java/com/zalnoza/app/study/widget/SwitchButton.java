/*
 * Toggle drawn as a pill, with its white knob on the left when off and on the right when on. With
 * no listener, a click flips the state at once. With a listener, a click only calls toggleToOn or
 * toggleToOff, and the state stays until the listener calls toggleSwitch or setOpened. Neither of
 * those calls the listener back, so the two sides cannot loop.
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
 * 开关按钮。点击只通知监听者（toggleToOn / toggleToOff），由监听者调用 toggleSwitch 真正切换
 */
public class SwitchButton extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private OnStateChangedListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callbacks report the action wanted, not a change already made: toggleToOff is called
        // while mOpened is still true.
        setOnClickListener(v -> {
            if (mListener == null) {
                toggleSwitch(!mOpened);
            } else if (mOpened) {
                mListener.toggleToOff(this);
            } else {
                mListener.toggleToOn(this);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * 设置状态，不回调监听
     */
    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 48×28dp is used under WRAP_CONTENT; an exact size from the parent wins, and an at-most
        // size caps it.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, which makes the ends fully round.
        float h = getHeight(), w = getWidth(), r = h / 2f;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mOpened ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits r from the active end with radius r - h/10, so a 28px height leaves
        // a 2.8px rim.
        canvas.drawCircle(mOpened ? w - r : r, r, r - h / 10f, mPaint);
    }
}
