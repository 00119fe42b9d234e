// Stand-in for SmartRefreshLayout 1.x (RefreshHeader): the view above the content that shows the refresh state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    @NonNull
    View getView();

    default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /** percent is the pulled distance over the header's height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }
}
