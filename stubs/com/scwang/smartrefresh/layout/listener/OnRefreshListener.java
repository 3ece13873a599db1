/*
 * Stand-in for the OnRefreshListener of com.scwang.smartrefresh (not served here): called when the
 * content is pulled down.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
