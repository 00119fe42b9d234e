// Stand-in for SmartRefreshLayout 1.x (RefreshFooter): the view below the content that shows the loading state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    @NonNull
    View getView();

    default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /** @return true when the footer shows the no-more-data state */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
