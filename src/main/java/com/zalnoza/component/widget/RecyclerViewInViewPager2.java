/*
 * Decides during each gesture whether the parent may intercept touches. On down it claims the
 * gesture. On the first move it fixes a direction from the distance travelled since down. On later
 * moves it lets the parent take over once the list reaches a horizontal end, or after a long
 * enough vertical drag. Up and cancel always release the gesture. A scroll listener shares the
 * direction field and marks it horizontal whenever the list scrolls sideways.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a ViewPager2. It keeps horizontal drags while it can still scroll, and
 * hands them to the pager once it reaches its start or end.
 */
public class RecyclerViewInViewPager2 extends RecyclerView {

    public RecyclerViewInViewPager2(@NonNull Context context) {
        this(context,null);
    }

    public RecyclerViewInViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecyclerViewInViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers have already run after super(), so onScrollListener is built by this
        // point.
        addOnScrollListener(onScrollListener);
    }

    /**
     * Down-point coordinates; every move distance is measured from here, not from the previous
     * event.
     */
    private int startX;
    private int startY;

    private static final int SCROLL_ORIENTATION_UNKNOE = 0;
    private static final int SCROLL_ORIENTATION_HORIZONTAL = 1;
    private static final int SCROLL_ORIENTATION_VERTICAL = 2;
    /**
     * Reset on each down and set by the first move; after that, only the scroll listener changes
     * it, and only to horizontal.
     */
    private int scrollOrientation = SCROLL_ORIENTATION_UNKNOE;

    private OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Any sideways scroll switches the gesture to the horizontal hand-off rules, even if
            // the first move chose vertical.
            if (Math.abs(dx) > 0) {
                scrollOrientation = SCROLL_ORIENTATION_HORIZONTAL;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case  MotionEvent.ACTION_DOWN:
                scrollOrientation = SCROLL_ORIENTATION_UNKNOE;
                startX = (int) event.getX();
                startY = (int) event.getY();
                // Claims the gesture at once, so the pager cannot take it before the direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:

                int endX = (int) event.getX();
                int endY = (int) event.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);

                if (scrollOrientation == SCROLL_ORIENTATION_UNKNOE) {
                    // Ties count as vertical: a first move of 5 px across and 5 px down picks
                    // vertical.
                    scrollOrientation = disX > disY ? SCROLL_ORIENTATION_HORIZONTAL : SCROLL_ORIENTATION_VERTICAL;
                } else if (scrollOrientation == SCROLL_ORIENTATION_HORIZONTAL) {
                    // 向右滑到开头、向左滑到末尾时交还父组件
                        if (startX - endX < 0) {
                            // Finger moving right: keep the gesture here until the list is back at
                            // its start, where the offset is 0.
                            getParent().requestDisallowInterceptTouchEvent(computeHorizontalScrollOffset() != 0);
                        } else {
                            // Here the finger is moving left or not at all. The list is at its end
                            // when the offset equals range minus extent. Example: range 1200 and
                            // extent 400 give 800, and at offset 800 the pager may intercept.
                            int scrollOffset = computeHorizontalScrollOffset();
                            int maxScrollOffset = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
                            boolean notAtEnd = scrollOffset != maxScrollOffset;
                            getParent().requestDisallowInterceptTouchEvent(notAtEnd);
                        }

                } else {
                    // 竖向滑动超过阈值后交还父组件处理
                    // Distances are measured from the down point, so the hand-off happens once the
                    // finger has moved more than 30 px vertically.
                    if (disY > 30) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel releases the parent just as up does; this is the last case, so no break
                // is needed.
                getParent().requestDisallowInterceptTouchEvent(false);
        }

        // The event always goes on to RecyclerView's own handling; only the parent's permission to
        // intercept changes.
        return super.dispatchTouchEvent(event);
    }
}
