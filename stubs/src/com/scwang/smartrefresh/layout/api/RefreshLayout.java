// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): 刷新布局接口，只含本应用用到的方法
package com.scwang.smartrefresh.layout.api;

/**
 * Declares far fewer methods than the SmartRefreshLayout interface.
 */
public interface RefreshLayout {

    // 结束刷新
    void finishRefresh();

    // 结束加载更多
    void finishLoadmore();

    // 设置是否已全部加载（true 时不再触发加载更多）
    void setLoadmoreFinished(boolean finished);
}
