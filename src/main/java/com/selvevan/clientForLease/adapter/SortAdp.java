/*
 * Sort-order filter list. Rows show names, but because getKey returns the id, setClickPosition
 * must be given a LabelBean id.
 */
package com.selvevan.clientForLease.adapter;

import com.selvevan.clientForLease.bean.map.label.LabelBean;

import java.util.List;

/**
 * 排序弹窗：排序方式，按 id 选中。
 */
public class SortAdp extends PopSelectAdp<LabelBean> {

    public SortAdp(int layoutResId, List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected String getName(LabelBean item) {
        return item.getName();
    }

    @Override
    protected String getKey(LabelBean item) {
        return item.getId();
    }
}
