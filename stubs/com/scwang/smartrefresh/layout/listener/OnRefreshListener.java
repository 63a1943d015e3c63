// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls, written from
// its callers. A 2.x listener too, so the kernel's setOnRefreshListener takes it as it is.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // This cast throws ClassCastException if the listener is set on a 2.x layout that is not
        // this 1.0-named SmartRefreshLayout.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
