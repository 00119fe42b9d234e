// Stand-in for SmartRefreshLayout 1.x (RefreshState): what the header or footer of a SmartRefreshLayout shows.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
