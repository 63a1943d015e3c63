/*
 * Base class for the single-choice filter lists. Subclasses supply the display name and may supply
 * a different key, and the stored clickPosition string picks which row gets the accent color.
 * setClickPosition does not notify the adapter, so a refresh must follow it before the highlight
 * moves.
 */
package com.selvevan.clientForLease.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.List;

/**
 * 筛选弹窗的单选列表：每行一个 name_Tv，key 等于 setClickPosition 的值的那一行用强调色。
 */
public abstract class PopSelectAdp<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private String clickPosition = "";

    public PopSelectAdp(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    //选中项的 key（名称或 id，由子类决定）；"" 表示无选中
    public void setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
    }

    protected abstract String getName(T item);

    protected String getKey(T item) {
        return getName(item);
    }

    protected boolean isSelected(T item) {
        // An empty selection matches nothing, even an item whose key is empty. Several items
        // sharing the selected key are all highlighted.
        return !TextUtils.isEmpty(clickPosition) && TextUtils.equals(clickPosition, getKey(item));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView nameTv = helper.getView(R.id.name_Tv);
        nameTv.setText(getName(item));
        nameTv.setTextColor(ToolsUtils.getColor(nameTv.getContext(), isSelected(item) ? R.color.color_FF9F7C50 : R.color.color_FF333333));
    }
}
