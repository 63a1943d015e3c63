/*
 * Rent-range filter list. It shows LabelBean names but selects by id, so setClickPosition must be
 * given an id, not a label.
 */
package com.selvevan.clientForLease.adapter;

import com.selvevan.clientForLease.bean.map.label.LabelBean;

import java.util.List;

/**
 * 租金弹窗：租金区间，按 id 选中。
 */
public class RentAdp extends PopSelectAdp<LabelBean> {

    public RentAdp(int layoutResId, List<LabelBean> data) {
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
