// Stand-in for RWidgetHelper's RTextView: a TextView whose background (colours per normal/pressed/selected
// state, corner radius, border), text colours and icon are set from XML attributes or setters.
package com.ruffian.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    private static final int UNSET = 0x00FFFFFF; // fully transparent marker, never a real choice
    private float mCornerRadius;
    private int mBorderWidthNormal;
    private int mBorderColorNormal = UNSET;
    private int mBackgroundNormal = UNSET, mBackgroundPressed = UNSET, mBackgroundSelected = UNSET;
    private int mTextColorNormal = UNSET, mTextColorPressed = UNSET, mTextColorSelected = UNSET;
    private Drawable mIconNormal;
    private int mIconWidth, mIconHeight, mIconDirection = 1;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        mCornerRadius = a.getDimension(R.styleable.RTextView_corner_radius, 0);
        mBorderWidthNormal = a.getDimensionPixelSize(R.styleable.RTextView_border_width_normal, 0);
        mBorderColorNormal = a.getColor(R.styleable.RTextView_border_color_normal, UNSET);
        mBackgroundNormal = a.getColor(R.styleable.RTextView_background_normal, UNSET);
        mBackgroundPressed = a.getColor(R.styleable.RTextView_background_pressed, UNSET);
        mBackgroundSelected = a.getColor(R.styleable.RTextView_background_selected, UNSET);
        mTextColorNormal = a.getColor(R.styleable.RTextView_text_color_normal, UNSET);
        mTextColorPressed = a.getColor(R.styleable.RTextView_text_color_pressed, UNSET);
        mTextColorSelected = a.getColor(R.styleable.RTextView_text_color_selected, UNSET);
        mIconNormal = a.getDrawable(R.styleable.RTextView_icon_src_normal);
        mIconWidth = a.getDimensionPixelSize(R.styleable.RTextView_icon_width, 0);
        mIconHeight = a.getDimensionPixelSize(R.styleable.RTextView_icon_height, 0);
        mIconDirection = a.getInt(R.styleable.RTextView_icon_direction, 1);
        a.recycle();
        updateBackground();
        updateTextColor();
        updateIcon();
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        updateBackground();
    }

    public void setBorderWidthNormal(int width) {
        mBorderWidthNormal = width;
        updateBackground();
    }

    public void setBorderColorNormal(int color) {
        mBorderColorNormal = color;
        updateBackground();
    }

    public void setBackgroundColorNormal(int color) {
        mBackgroundNormal = color;
        updateBackground();
    }

    public void setTextColorNormal(int color) {
        mTextColorNormal = color;
        updateTextColor();
    }

    public void setIconNormal(Drawable icon) {
        mIconNormal = icon;
        updateIcon();
    }

    public void setIconWidth(int width) {
        mIconWidth = width;
        updateIcon();
    }

    public void setIconHeight(int height) {
        mIconHeight = height;
        updateIcon();
    }

    /** 1 left, 2 top, 3 right, 4 bottom */
    public void setIconDirection(int direction) {
        mIconDirection = direction;
        updateIcon();
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(mCornerRadius);
        d.setColor(fill == UNSET ? 0 : fill);
        // Every state's shape gets the normal border here; the real RTextView also reads separate
        // border widths and colours for the pressed and selected states.
        if (mBorderWidthNormal > 0 && mBorderColorNormal != UNSET) d.setStroke(mBorderWidthNormal, mBorderColorNormal);
        return d;
    }

    private void updateBackground() {
        if (mBackgroundNormal == UNSET && mBorderColorNormal == UNSET && mBackgroundPressed == UNSET
                && mBackgroundSelected == UNSET) return;
        StateListDrawable states = new StateListDrawable();
        if (mBackgroundPressed != UNSET) states.addState(new int[]{android.R.attr.state_pressed}, shape(mBackgroundPressed));
        if (mBackgroundSelected != UNSET) states.addState(new int[]{android.R.attr.state_selected}, shape(mBackgroundSelected));
        states.addState(new int[0], shape(mBackgroundNormal));
        setBackground(states);
    }

    private void updateTextColor() {
        if (mTextColorNormal == UNSET) return;
        int pressed = mTextColorPressed == UNSET ? mTextColorNormal : mTextColorPressed;
        int selected = mTextColorSelected == UNSET ? mTextColorNormal : mTextColorSelected;
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {}},
                new int[]{pressed, selected, mTextColorNormal}));
    }

    private void updateIcon() {
        if (mIconNormal == null) return;
        Drawable icon = mIconNormal.mutate();
        int w = mIconWidth > 0 ? mIconWidth : icon.getIntrinsicWidth();
        int h = mIconHeight > 0 ? mIconHeight : icon.getIntrinsicHeight();
        icon.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        setCompoundDrawables(mIconDirection == 1 ? icon : null, mIconDirection == 2 ? icon : null,
                mIconDirection == 3 ? icon : null, mIconDirection == 4 ? icon : null);
    }
}
