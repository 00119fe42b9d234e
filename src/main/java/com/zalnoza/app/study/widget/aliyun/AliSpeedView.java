/*
 * Vertical list of speed labels over a translucent black background, one TextView per SpeedValue
 * in enum order. Each label's tag holds its SpeedValue. A click highlights that label through
 * select and then notifies the listener. The player view also calls select when a speed is set
 * from code, and the list starts on Normal.
 */
package com.zalnoza.app.study.widget.aliyun;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnoza.app.study.R;

/**
 * 全屏时播放器右侧的倍速选择列表
 */
public class AliSpeedView extends LinearLayout {

    /**
     * Offered rates from 0.5x to 2.0x; text is the label shown in this list and on the player's
     * speed button.
     */
    public enum SpeedValue {
        Half(0.5f, "0.5X"), ThreeQuartern(0.75f, "0.75X"), Normal(1.0f, "1.0X"),
        OneQuartern(1.25f, "1.25X"), OneHalf(1.5f, "1.5X"), Twice(2.0f, "2.0X");

        public final float speed;
        public final String text;

        SpeedValue(float speed, String text) {
            this.speed = speed;
            this.text = text;
        }
    }

    interface OnSpeedSelectListener {
        void onSpeedSelect(SpeedValue value);
    }

    private OnSpeedSelectListener mListener;

    public AliSpeedView(Context context) {
        this(context, null);
    }

    public AliSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Alpha 0xCC is about 80% opaque.
        setBackgroundColor(0xCC000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (SpeedValue value : SpeedValue.values()) {
            TextView item = new TextView(context);
            item.setText(value.text);
            // The tag is the SpeedValue itself, which select compares against.
            item.setTag(value);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                select(value);
                if (mListener != null) mListener.onSpeedSelect(value);
            });
            addView(item);
        }
        select(SpeedValue.Normal);
    }

    void setOnSpeedSelectListener(OnSpeedSelectListener listener) {
        mListener = listener;
    }

    /**
     * 高亮当前倍速
     */
    void select(SpeedValue selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            // Enum constants are single instances, so == on the tag is enough: only the matching
            // label gets main_color, and a null argument leaves every label white.
            item.setTextColor(item.getTag() == selected ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.WHITE);
        }
    }
}
