/*
 * Stand-in for SmartRefreshLayout 1.x: called when a load-more starts; finishLoadMore() ends it.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
