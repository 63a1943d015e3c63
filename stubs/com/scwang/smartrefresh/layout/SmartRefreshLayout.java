// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls, written from
// its callers. It hands on to the served 2.x kernel and keeps the 1.0 names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    // 1.0 came with a header and a footer; the 2.x kernel has none, and without them it never
    // reaches the refreshing / loading state. A spinning ProgressBar stands for both.
    static {
        // These creators are static in the 2.x kernel, so once this class loads, every layout with
        // no header or footer of its own gets the ProgressBar, plain 2.x layouts included.
        setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        setEnableLoadMore(enable);
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        setOnLoadMoreListener(r -> listener.onLoadmore(this));
        return this;
    }

    public RefreshLayout finishLoadmore(int delayed) {
        finishLoadMore(delayed);
        return this;
    }

    // 1.0: "no more data" flag
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        setNoMoreData(finished);
        return this;
    }
}
