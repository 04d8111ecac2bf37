// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): 上拉加载更多监听
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
