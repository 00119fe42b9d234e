/*
 * Lets a floating container be dragged within its parent by changing its translation, then slides
 * it to the nearer side edge on release. A touch that never passes the touch slop stays a click on
 * the child or the container.
 */
package com.zalnoza.app.study.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮容器：在父布局内拖动，松手后吸附到左右较近的一边；没有拖动时按点击处理
 */
public class AttachButton extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX, mDownY, mStartTx, mStartTy;
    /**
     * True once the finger has moved beyond mTouchSlop in the current gesture; reset on down, up
     * and cancel.
     */
    private boolean mDragging;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 松手后是否吸附到边缘
     */
    protected boolean isAttachToEdge() {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子 View 正常接收点击，拖动超过阈值后由本容器处理
        handleDrag(ev);
        // Returning true once dragging starts sends a cancel to the child and routes the rest of
        // the gesture to onTouchEvent.
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // handleDrag clears mDragging on up, so the state from before it decides whether the
        // release is a click.
        boolean wasDragging = mDragging;
        handleDrag(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !wasDragging && !mDragging) {
            performClick();
        }
        // Always consuming keeps the gesture coming here when no child took the down event. The
        // down can then reach handleDrag twice, which only records the same start values.
        return true;
    }

    private void handleDrag(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartTx = getTranslationX();
                mStartTy = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX, dy = ev.getRawY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) mDragging = true;
                if (mDragging && parent != null) {
                    // The range keeps the view inside the parent: with left 100, right 200 and
                    // parent width 1080, translationX stays between -100 and 880.
                    setTranslationX(clamp(mStartTx + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(mStartTy + dy, -getTop(), parent.getHeight() - getBottom()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && parent != null && isAttachToEdge()) {
                    float center = getLeft() + getTranslationX() + getWidth() / 2f;
                    // Only X snaps. -getLeft() aligns the view to the parent's left edge and width
                    // - getRight() to its right edge, chosen by which half holds the view's
                    // centre.
                    float target = center < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
                    animate().translationX(target).setDuration(200).start();
                }
                mDragging = false;
                break;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
