/*
 * Shows text limited to three lines with an end ellipsis. Its own click listener flips between
 * that limit and unlimited lines, and setFullString restores the collapsed state.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文本：超过 3 行时折叠显示，点击展开全文，再点收起
 */
public class CollapsibleTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean mExpanded;

    public CollapsibleTextView(Context context) {
        super(context);
        init();
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        // Setting another click listener on this view replaces this toggle.
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    /**
     * 设置全文，重新回到折叠状态
     */
    public void setFullString(String text) {
        mExpanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(text);
    }
}
