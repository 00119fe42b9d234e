// Stand-in for angcyo's DslTabLayout: a row of tab children with one selected index, an indicator bar under
// it, optional scaling of the selected tab, badges, the DslTabLayoutConfig callbacks and a ViewPager hook.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DslTabLayout extends LinearLayout {
    private DslTabLayoutConfig mConfig = new DslTabLayoutConfig();
    private ViewPagerDelegate mViewPagerDelegate;
    private int mCurrentIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private boolean mDrawBadge;
    private DslTabBadge mTabBadge;
    private final SparseArray<TabBadgeConfig> mBadges = new SparseArray<>();

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                List<View> tabs = tabs();
                for (int i = 0; i < tabs.size(); i++) {
                    View child = tabs.get(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        setCurrentItem(i, true, true);
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return mConfig;
    }

    public void setTabLayoutConfig(DslTabLayoutConfig config, Function1<DslTabLayoutConfig, Unit> block) {
        mConfig = config == null ? new DslTabLayoutConfig() : config;
        block.invoke(mConfig);
        updateTabs();
    }

    public void configTabLayoutConfig(Function1<DslTabLayoutConfig, Unit> block) {
        setTabLayoutConfig(mConfig, block);
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        mViewPagerDelegate = delegate;
    }

    public int getCurrentItemIndex() {
        return mCurrentIndex;
    }

    /**
     * Selects the tab at index. The config's onSelectItemView is told when the tab's state changes (not on a
     * reselect) and may refuse it by returning true; the listeners are told when notify is true.
     */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        List<View> tabs = tabs();
        if (index < 0 || index >= tabs.size()) return;
        int from = mCurrentIndex;
        boolean reselect = from == index;
        if (!reselect && mConfig.onSelectItemView != null
                && Boolean.TRUE.equals(mConfig.onSelectItemView.invoke(tabs.get(index), index, true, fromUser))) {
            return;
        }
        mCurrentIndex = index;
        updateTabs();
        if (notify) {
            View fromView = from >= 0 && from < tabs.size() ? tabs.get(from) : null;
            if (mConfig.onSelectViewChange != null) {
                mConfig.onSelectViewChange.invoke(fromView, Collections.singletonList(tabs.get(index)), reselect, fromUser);
            }
            if (mConfig.onSelectIndexChange != null) {
                mConfig.onSelectIndexChange.invoke(from, Collections.singletonList(index), reselect, fromUser);
            }
        }
        if (mViewPagerDelegate != null && !reselect) mViewPagerDelegate.onSetCurrentItem(from, index, reselect, fromUser);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mCurrentIndex < 0) mCurrentIndex = 0;
        updateTabs();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mCurrentIndex >= getChildCount()) mCurrentIndex = getChildCount() - 1;
    }

    /** The tabs: the children that are not GONE, as the library counts them. */
    private List<View> tabs() {
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).getVisibility() != GONE) tabs.add(getChildAt(i));
        return tabs;
    }

    private void updateTabs() {
        List<View> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            View child = tabs.get(i);
            boolean selected = i == mCurrentIndex;
            child.setSelected(selected);
            float scale = mConfig.tabEnableGradientScale ? (selected ? mConfig.tabMaxScale : mConfig.tabMinScale) : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        invalidate();
    }

    public void setDrawBadge(boolean drawBadge) {
        mDrawBadge = drawBadge;
        invalidate();
    }

    public void setTabBadge(DslTabBadge badge) {
        mTabBadge = badge;
        invalidate();
    }

    public void updateTabBadge(int index, Function1<TabBadgeConfig, Unit> block) {
        TabBadgeConfig config = mBadges.get(index);
        if (config == null) mBadges.put(index, config = new TabBadgeConfig());
        block.invoke(config);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        List<View> tabs = tabs();
        if (mCurrentIndex >= 0 && mCurrentIndex < tabs.size()) {
            View child = tabs.get(mCurrentIndex);
            int color = child instanceof TextView ? ((TextView) child).getCurrentTextColor() : Color.DKGRAY;
            mPaint.setColor(color);
            float h = 3 * getResources().getDisplayMetrics().density;
            float inset = child.getWidth() / 4f;
            canvas.drawRect(child.getLeft() + inset, getHeight() - h, child.getRight() - inset, getHeight(), mPaint);
        }
        if (!mDrawBadge) return;
        for (int i = 0; i < mBadges.size(); i++) {
            int index = mBadges.keyAt(i);
            if (index < tabs.size()) drawBadge(canvas, tabs.get(index), mBadges.valueAt(i));
        }
    }

    private void drawBadge(Canvas canvas, View child, TabBadgeConfig c) {
        if (c.badgeText == null || c.badgeText.isEmpty()) return;
        mPaint.setTextSize(c.badgeTextSize > 0 ? c.badgeTextSize : 10 * getResources().getDisplayMetrics().scaledDensity);
        Rect bounds = new Rect();
        mPaint.getTextBounds(c.badgeText, 0, c.badgeText.length(), bounds);
        int h = (int) (mPaint.getTextSize() * 1.5f);
        int w = Math.max(h, bounds.width() + h / 2);
        int gravity = Gravity.getAbsoluteGravity(c.badgeGravity, getLayoutDirection());
        int left = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? child.getRight() - w
                : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? child.getLeft() : (child.getLeft() + child.getRight() - w) / 2;
        int top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? child.getBottom() - h
                : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? child.getTop() : (child.getTop() + child.getBottom() - h) / 2;
        left += c.badgeOffsetX;
        top += c.badgeOffsetY;
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                mTabBadge != null && mTabBadge.gradientColors != null ? mTabBadge.gradientColors : new int[]{Color.RED, Color.RED});
        bg.setGradientType(mTabBadge != null ? mTabBadge.gradientType : GradientDrawable.LINEAR_GRADIENT);
        bg.setCornerRadius(h / 2f);
        bg.setBounds(left, top, left + w, top + h);
        bg.draw(canvas);
        mPaint.setColor(c.badgeTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(c.badgeText, left + w / 2f, top + h / 2f - (bounds.top + bounds.bottom) / 2f, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
