/*
 * A LinearLayoutManager that swallows focus requests from its children.
 */
package com.selvevan.clientForLease.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 子项(输入框)获得焦点时列表不自动滚过去, 避免问卷列表跳动.
 */
public class FoucsLinearLayoutManager extends LinearLayoutManager {

    public FoucsLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        // Returning true reports the request as handled, so RecyclerView skips its default scroll
        // that would bring the focused child into view.
        return true;
    }
}
