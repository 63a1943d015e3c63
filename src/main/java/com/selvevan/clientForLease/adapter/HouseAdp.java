/*
 * Room-type filter list. Rows show a LabelBean name, and because getKey is not overridden,
 * selection matches that name rather than the id.
 */
package com.selvevan.clientForLease.adapter;

import com.selvevan.clientForLease.bean.map.label.LabelBean;

import java.util.List;

/**
 * 户型弹窗：不限 / N居室，按名称选中。
 */
public class HouseAdp extends PopSelectAdp<LabelBean> {

    public HouseAdp(int layoutResId, List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected String getName(LabelBean item) {
        return item.getName();
    }
}
