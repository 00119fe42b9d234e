/*
 * Adds a checked flag to a text view and exposes it as the standard checked drawable state, so
 * state-list drawables and colours react whenever setChecked or toggle changes it.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CheckableTextView extends androidx.appcompat.widget.AppCompatTextView implements Checkable {

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A one-entry array, shared by all instances, that is merged into the drawable state only
     * while the view is checked.
     */
    private static final int[] CHECKED_STATE_SET = new int[]{
            android.R.attr.state_checked
    };
    private boolean mChecked;

    @Override
    protected int[] onCreateDrawableState(int extraDrawableStates) {
        // One spare slot is requested so that the checked state can be merged into the array the
        // parent class returns.
        final int[] drawableState = super.onCreateDrawableState(extraDrawableStates + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        // Without this refresh the drawables keep showing the old state until something else
        // rebuilds it.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
