/*
 * Arranges children in rows, left to right, wrapping when the next child does not fit, with
 * optional spacing and a row limit. onMeasure and onLayout apply the same wrap rule, so rows come
 * out as measured, and children past the limit get a zero-size layout. setAdapter fills the layout
 * from a list.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 流式布局：子 View 从左到右排列，放不下时换行；可限制最多显示的行数（0 为不限）
 */
public class FlowLayout extends ViewGroup {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    /**
     * 0 or less means no row limit.
     */
    private int mMaxLinesCount;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
        requestLayout();
    }

    public void setmMaxLinesCount(int maxLinesCount) {
        mMaxLinesCount = maxLinesCount;
        requestLayout();
    }

    /**
     * 按数据逐项填充 layoutId 布局的子 View
     */
    public <T> void setAdapter(List<T> list, int layoutId, ItemView<T> itemView) {
        // Old items are removed first; a null list leaves the layout empty.
        removeAllViews();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            // Inflating with this view as parent, without attaching, turns the item layout's
            // margins into MarginLayoutParams here.
            View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            // The callback binds data before the view is added, once per item with its index.
            itemView.getCover(list.get(i), new ViewHolder(view), view, i);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child stays on the first row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row's first child is placed even if wider than the row, since wrapping needs
            // lineWidth > 0. Example: maxWidth 300, spacings 10 and 8, three 120x40 children. The
            // second child makes the row 250 wide; the third would make it 380, so the row wraps.
            // Height becomes 48 and the final height is 88 plus padding, with usedWidth 250.
            if (lineWidth > 0 && !unbounded && lineWidth + mHorizontalSpacing + w > maxWidth) {
                // At the row limit, measuring stops, so later children add neither height nor
                // width.
                if (mMaxLinesCount > 0 && lines >= mMaxLinesCount) break;
                height += lineHeight + mVerticalSpacing;
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize honours an exact or at-most parent size; otherwise the widest row and the
        // summed rows plus padding are used.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous child, so this matches onMeasure's
            // test of lineWidth + spacing + w.
            if (x > getPaddingLeft() && x + w > maxRight) {
                // Children beyond the limit are laid out at zero size rather than hidden, so their
                // visibility is unchanged.
                if (mMaxLinesCount > 0 && lines >= mMaxLinesCount) {
                    // 超出最大行数的子 View 不显示
                    for (int j = i; j < getChildCount(); j++) getChildAt(j).layout(0, 0, 0, 0);
                    return;
                }
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
                lines++;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * MarginLayoutParams are used throughout because onMeasure, onLayout and
     * measureChildWithMargins cast to them. checkLayoutParams rejects other types, so addView
     * converts them.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * 子 View 的持有者
     */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * setAdapter 时为每一项绑定数据
     */
    public abstract static class ItemView<T> {
        /**
         * Called by setAdapter once per list item, with its position in the list.
         */
        public abstract void getCover(T item, ViewHolder holder, View itemView, int position);
    }
}
