// Stand-in for Android-PickerView (BasePickerView): the caller's layout with a row of NumberPicker wheels
// under it, shown at the bottom of the decor view over a dimmed background.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context mContext;
    protected final ViewGroup mDecorView;
    protected final FrameLayout mOverlay;
    protected final View mContentView;
    protected final LinearLayout mWheels;

    protected BasePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener) {
        mContext = context;
        mDecorView = decorView;
        mOverlay = new FrameLayout(context);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        mContentView = layoutRes != 0 ? LayoutInflater.from(context).inflate(layoutRes, panel, false) : null;
        if (mContentView != null) panel.addView(mContentView);
        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        panel.addView(mWheels);
        mOverlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (customListener != null && mContentView != null) customListener.customLayout(mContentView);
    }

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mWheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected static void setItems(NumberPicker picker, String[] items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.length - 1));
        picker.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        picker.setEnabled(items.length > 0);
    }

    /**
     * Adds the overlay at once, with no entrance animation; Android-PickerView's show slides its
     * picker in with an animation.
     */
    public void show() {
        ViewGroup parent = mDecorView != null ? mDecorView : mContext instanceof Activity
                ? (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content) : null;
        if (mOverlay.getParent() == null && parent != null) parent.addView(mOverlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay at once; Android-PickerView's dismiss first plays an exit animation and
     * only removes the view when that animation ends.
     */
    public void dismiss() {
        if (mOverlay.getParent() != null) ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
    }

    /** Hands the wheels' current values to the select listener. */
    public abstract void returnData();
}
