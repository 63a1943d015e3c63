// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls, written from
// its callers. The 1.0 name for the 2.x kernel's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
