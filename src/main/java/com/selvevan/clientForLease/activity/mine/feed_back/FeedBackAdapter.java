/*
 * Feeds an ExpandableListView with feedback items. Each group row shows the item text of a
 * FeedbackItemListBean with an icon that reflects whether the group is open. Its children come
 * from the list at the same index in childList, each shown by its solution text. The
 * three-argument constructor stores both lists by reference, so group i always pairs with
 * childList.get(i). With the no-argument constructor all fields stay null and getGroupCount
 * reports zero groups.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.mine.feed_back.FeedbackItemBean;
import com.selvevan.clientForLease.bean.mine.feed_back.FeedbackItemListBean;
import com.selvevan.clientForLease.utils.StringTools;

import java.util.List;

public class FeedBackAdapter extends BaseExpandableListAdapter {


    Context context;

    /**
     * Parallel lists: entry i of dataBeanList is the header for the children in childList.get(i),
     * so both lists must be kept in the same order.
     */
    List<FeedbackItemListBean> dataBeanList;
    List<List<FeedbackItemBean>> childList;

    public FeedBackAdapter() {

    }

    public FeedBackAdapter(Context context, List<FeedbackItemListBean> dataBeanList, List<List<FeedbackItemBean>> childList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.childList = childList;
    }

    /**
     * 返回组的数量
     *
     * @return 组数量，没有则返回0
     */
    @Override
    public int getGroupCount() {
        // A null or empty list counts as zero groups, so the list shows nothing instead of
        // failing.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            return dataBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * 返回该组子项的数量
     *
     * @param groupPosition 组位置
     * @return 子项数量，没有则返回0
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Only a null childList is guarded. The inner list for groupPosition is read directly, so
        // every group position needs an entry in childList, even if that entry is an empty list.
        if (childList != null && childList.get(groupPosition).size() > 0) {
            return childList.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return childList.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves, so they change whenever items move; hasStableIds
        // reports false to match.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParViewHolder parViewHolder = null;
        // A recycled row carries its holder in the view tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            parViewHolder = new ParViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_back_title, parent, false);

            parViewHolder.itemImgIv = convertView.findViewById(R.id.item_Img_Iv);
            parViewHolder.itemNameTv = convertView.findViewById(R.id.item_Name_Tv);
            convertView.setTag(parViewHolder);//保存ViewHolder
        } else {
            parViewHolder = (ParViewHolder) convertView.getTag();//第二次采用缓存中的
        }
        //根据组位置是否被展开设置展开收缩图标
        if (isExpanded) {
            parViewHolder.itemImgIv.setBackgroundResource(R.drawable.ic_feed_back_hook);
        } else {
            parViewHolder.itemImgIv.setBackgroundResource(R.drawable.ic_feed_back_circular);
        }
        // Falls back to an empty string when StringTools.isEmpty reports the item text empty. A
        // recycled row therefore never keeps the previous group's title.
        String itemTitle = "";
        if (!StringTools.isEmpty(dataBeanList.get(groupPosition).getItem())) {
            itemTitle = dataBeanList.get(groupPosition).getItem();
        }
        parViewHolder.itemNameTv.setText(itemTitle);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        ChdViewHolder chdViewHolder = null;
        if (convertView == null) {
            chdViewHolder = new ChdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_back_content, parent, false);
            chdViewHolder.titleTv = convertView.findViewById(R.id.mTitle_Tv);
            convertView.setTag(chdViewHolder);
        } else {
            chdViewHolder = (ChdViewHolder) convertView.getTag();
        }
        String itemChdTitle = "";
        // Uses the same fallback for child rows: the solution text, or an empty string when it is
        // reported empty.
        if (!StringTools.isEmpty(childList.get(groupPosition).get(childPosition).getSolution())) {
            itemChdTitle = childList.get(groupPosition).get(childPosition).getSolution();
        }
        chdViewHolder.titleTv.setText(itemChdTitle);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int j) {
        // Returning true lets child rows receive click events from the list.
        return true;//表示子选项可被选择
    }

    /**
     * Holds the views of a group row; it lives in the row's tag between binds.
     */
    class ParViewHolder {
        TextView itemNameTv;
        ImageView itemImgIv;

    }

    /**
     * Holds the text view of a child row; it is reused through the row's tag like the group
     * holder.
     */
    class ChdViewHolder {
        TextView titleTv;

    }

}
