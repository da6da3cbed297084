// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves: the served 2.x RefreshLayout (com.scwang.smart.refresh.layout) plus the 1.x load-more listener.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
