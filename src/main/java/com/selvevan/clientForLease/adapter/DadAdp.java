/*
 * Right column of the location filter. Rows show a ChildrenBean's name, and because getKey is not
 * overridden, selection matches by that name.
 */
package com.selvevan.clientForLease.adapter;

import com.selvevan.clientForLease.bean.map.business.ChildrenBean;

import java.util.List;

/**
 * 位置弹窗右列：所选区域下的街道 / 商圈（或距离档），按名称选中。
 */
public class DadAdp extends PopSelectAdp<ChildrenBean> {

    public DadAdp(int layoutResId, List<ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected String getName(ChildrenBean item) {
        return item.getName();
    }
}
