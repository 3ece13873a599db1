/*
 * Stand-in for the OnLoadMoreListener of com.scwang.smartrefresh (not served here): called when the
 * content is pulled up at its end.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
