/*
 * Left column of the location filter. Like the base class, it matches by DataBean name, and it
 * also paints the selected row white and the others light grey.
 */
package com.selvevan.clientForLease.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.map.business.DataBean;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.List;

/**
 * 位置弹窗左列：区域（距离 / 各区），按名称选中，选中行白底。
 */
public class GrandpaAdp extends PopSelectAdp<DataBean> {

    public GrandpaAdp(int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected String getName(DataBean item) {
        return item.getName();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        // The base convert sets the text and color first. The background is set on every bind, so
        // a recycled row never keeps a stale highlight.
        super.convert(helper, item);
        helper.getConvertView().setBackgroundColor(ToolsUtils.getColor(helper.getConvertView().getContext(),
                isSelected(item) ? R.color.white : R.color.color_FFF5F5F5));
    }
}
