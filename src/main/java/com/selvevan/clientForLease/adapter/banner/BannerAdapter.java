/*
 * Tab strip for picture categories. Each row shows a label and a picture count, and the row whose
 * position equals clickPosition gets the accent color and a visible underline. The label comes
 * from the map set by setMap and falls back to the raw type value. setClickPosition does not
 * refresh the views by itself.
 */
package com.selvevan.clientForLease.adapter.banner;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.house_banner.DataBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 房源/户型图片分类条：每项显示分类名（图片类型枚举翻译，没有则原值）和张数，选中项高亮加下划线。
 */
public class BannerAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    /**
     * The same list as the adapter data, used here only to look up an item's position.
     */
    private final List<DataBean> list;
    private HashMap<String, String> map = new HashMap<>();
    private int clickPosition = 0;

    public BannerAdapter(int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
        list = data;
    }

    /** 图片类型 key → 名称 */
    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        TextView nameTv = helper.getView(R.id.name_Tv);
        View lineView = helper.getView(R.id.line_View);
        String name = ToolsUtils.getMapValue(map, item.getIsType());
        if (StringTools.isEmpty(name)) {
            name = ToolsUtils.getStringValue(item.getIsType());
        }
        // A null picture list counts as zero, so the label reads as the name followed by (0).
        nameTv.setText(name + "(" + (item.getPicList() == null ? 0 : item.getPicList().size()) + ")");
        // indexOf uses equals and returns the first match, so among duplicates only the first can
        // be selected. For example, clickPosition 2 highlights the third item.
        boolean selected = list.indexOf(item) == clickPosition;
        nameTv.setTextColor(ToolsUtils.getColor(nameTv.getContext(), selected ? R.color.color_FF9F7C50 : R.color.color_FF666666));
        lineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
