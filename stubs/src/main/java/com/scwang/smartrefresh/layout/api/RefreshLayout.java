// Stand-in for SmartRefreshLayout 1.x (RefreshLayout): the layout as its listeners and headers see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Finishes the refresh and shows that nothing more can be loaded. */
    RefreshLayout finishRefreshWithNoMoreData();

    boolean autoRefresh();

    boolean autoLoadMore();
}
