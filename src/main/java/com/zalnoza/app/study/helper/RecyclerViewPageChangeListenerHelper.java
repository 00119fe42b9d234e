/*
 * Reports which page a snapping RecyclerView settled on: at each scroll-state change the
 * SnapHelper's snap view is turned into an adapter position, and the listener hears it only once
 * scrolling is idle and the position differs from the last one reported.
 */
package com.zalnoza.app.study.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    /**
     * Starts at -1 so the first idle state always reports, even when the settled position is 0.
     */
    private int oldPosition = -1;
    private OnPageChangeListener onPageChangeListener;
    private SnapHelper mSnapHelper;

    public RecyclerViewPageChangeListenerHelper(SnapHelper mSnapHelper, OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        this.mSnapHelper = mSnapHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = mSnapHelper.findSnapView(layoutManager);
        // Stays 0 when the layout has no view to snap to, so an empty list reports page 0 once.
        int newPosition = 0;
        if (snapView != null) {
            newPosition = layoutManager.getPosition(snapView);
        }
        if (null != onPageChangeListener && newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != newPosition) {
            oldPosition = newPosition;
            onPageChangeListener.onPageSelected(newPosition);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
