/*
 * Adapts two parallel lists for an ExpandableListView. Each DataBean is a group: a month header
 * with a points total. The list at the same index in childList holds that group's
 * IntegralRecordListBean rows. The owner passes both lists by reference, changes them, then calls
 * notifyDataSetChanged, so the adapter reads them live and expects childList to hold one entry per
 * group. Group and child views use the view-holder pattern: a holder is built once per inflated
 * row, stored as the view's tag and reused when the list recycles that view.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.shop.point_desc.DataBean;
import com.selvevan.clientForLease.bean.shop.point_desc.IntegralRecordListBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 积分明细列表：按月分组
 */
public class MyPointsAdapter extends BaseExpandableListAdapter {

    /**
     * The no-argument constructor leaves this field and both lists null; getGroupCount and
     * getChildrenCount then report 0.
     */
    Context context;

    List<DataBean> dataBeanList; //数据--父

    /**
     * Indexed in step with dataBeanList: childList.get(i) is the row list shown under group i.
     */
    List<List<IntegralRecordListBean>> childList;//数据--子

    /**
     * 构造方法
     *
     */
    public MyPointsAdapter() {
    }

    /**
     * Keeps the caller's list references rather than copies, so later clear and addAll calls by
     * the owner appear after notifyDataSetChanged.
     */
    public MyPointsAdapter(Context context, List<DataBean> dataBeanList, List<List<IntegralRecordListBean>> childList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        // 获得父项的数量
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;

    }

    /**
     * Looks up childList by groupPosition, so it depends on childList having an entry for every
     * group index; an empty child list gives 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 获得子项的数量
        return childList != null && childList.get(groupPosition).size() > 0 ? childList.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // 获得父项
        return dataBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // 获得子项
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // 获得父项的id
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in each group, so they are only unique together with the group
     * position.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // 获得子项的id
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // id 随位置变化，不稳定
        return false;
    }

    /**
     * Builds the month header: the name text is a title derived from the month string, and the
     * integral text is the group's count, blank when empty.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its two
        // TextViews are cached in a new holder.
        if (convertView == null) {
            holder = new ParViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_points_title, parent, false);

            holder.itemNameTv = convertView.findViewById(R.id.item_Name_Tv);
            holder.itemIntegralTv = convertView.findViewById(R.id.item_Integral_Tv);

            convertView.setTag(holder);
        } else {
            holder = (ParViewHolder) convertView.getTag();
        }

        /**分组标题，由年月生成*/
        String timeTitle = "";
        // An empty month leaves the title blank; a non-empty month that fails the six-character
        // check below is shown unchanged.
        if (!StringTools.isEmpty(dataBeanList.get(groupPosition).getTransactionTimeMonth())) {

            timeTitle = dataBeanList.get(groupPosition).getTransactionTimeMonth();

            // Filter value stamped on each group by the fragment before display: "1", "2" or
            // empty.
            String addOrSubtract = dataBeanList.get(groupPosition).getAddOrSubtract();

            /** 形如 202304 的年月 */
            String str = timeTitle;
            // Worked example: "202304" passes, giving theYear = 2023 and theMonth = 4, because
            // parseInt drops the leading zero.
            if (str.length() == 6 && Pattern.compile("-?[0-9]+(\\\\.[0-9]+)?").matcher(str).matches()) {
                /** 拿到传入的 年   月 进行判断是否展示本月规则*/
                int theYear = Integer.parseInt(str.substring(0, 4));
                int theMonth = Integer.parseInt(str.substring(4, 6));
                /** 获取现在系统 年  月*/
                Calendar cal = Calendar.getInstance();
                int thisYear = cal.get(Calendar.YEAR);
                // Calendar months are zero-based, so 1 is added to compare with the 1–12 month
                // parsed above.
                int thisMonth = cal.get(Calendar.MONTH) + 1;
                if (theYear == thisYear) {
                    if (theMonth == thisMonth) {
                        // Only the current month gets a filter-specific label: "1" gives 本月获取, "2"
                        // gives 本月使用, and anything else gives 本月新增.
                        if ("1".equals(addOrSubtract)) {
                            timeTitle = "本月获取";
                        } else if ("2".equals(addOrSubtract)) {
                            timeTitle = "本月使用";
                        } else {
                            timeTitle = "本月新增";
                        }
                    } else {
                        // Any other month of this year, e.g. 202304 viewed later in 2023, reads
                        // 2023年4月获取 whatever the filter.
                        timeTitle = theYear + "年" + theMonth + "月获取";
                    }
                } else {
                    // Other years use the same year-month label as past months of this year.
                    timeTitle = theYear + "年" + theMonth + "月获取";
                }
            }
        }
        holder.itemNameTv.setText(timeTitle);

        /**  积分25   */
        String title = "";
        if (!StringTools.isEmpty(dataBeanList.get(groupPosition).getCountNum())) {
            title = dataBeanList.get(groupPosition).getCountNum();
        }
        holder.itemIntegralTv.setText(title);
        return convertView;
    }

    /**
     * Builds one record row under a group; all data comes from
     * childList.get(groupPosition).get(childPosition).
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChdViewHolder holder;
        if (convertView == null) {
            holder = new ChdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_points_content, parent, false);

            holder.contentLLT = convertView.findViewById(R.id.content_LLT);
            holder.titleTv = convertView.findViewById(R.id.title_Tv);
            holder.timeTv = convertView.findViewById(R.id.time_Tv);
            holder.exchangeTv = convertView.findViewById(R.id.exchange_Tv);

            convertView.setTag(holder);
        } else {
            holder = (ChdViewHolder) convertView.getTag();
        }

        /**奇数-偶数显示不同颜色*/
        if (childPosition % 2 == 0) {
            // Even positions (0, 2, …) take color_FFFFF7ED and odd ones white, counted from 0 in
            // each group so the striping restarts every month; both branches set a color because
            // recycled rows keep their previous background.
            holder.contentLLT.setBackgroundColor(ToolsUtils.getColor(context, R.color.color_FFFFF7ED));
        }
        if (childPosition % 2 == 1) {
            holder.contentLLT.setBackgroundColor(ToolsUtils.getColor(context, R.color.white));
        }

        /** 兑换成功,退订订单   */
        String title = "";
        // An empty transaction type or time shows blank text, which also clears text left on a
        // recycled row.
        if (!StringTools.isEmpty(childList.get(groupPosition).get(childPosition).getTransactionType())) {
            title = childList.get(groupPosition).get(childPosition).getTransactionType();
        }
        holder.titleTv.setText(title);

        /**  2023-03-20 11:13:02   */
        String time = "";
        if (!StringTools.isEmpty(childList.get(groupPosition).get(childPosition).getTransactionTime())) {
            time = childList.get(groupPosition).get(childPosition).getTransactionTime();
        }
        holder.timeTv.setText(time);

        /**  -50   */
        if (!StringTools.isEmpty(childList.get(groupPosition).get(childPosition).getTransactionIntegral())) {
            String str = childList.get(groupPosition).get(childPosition).getTransactionIntegral();
            // A leading minus keeps the value as it is in color_FFD90000; anything else is shown
            // as a gain with a prefix, e.g. "50" becomes "+50" in color_FF17B000.
            if (str.startsWith("-")) {
                holder.exchangeTv.setTextColor(ToolsUtils.getColor(context, R.color.color_FFD90000));
            } else {
                str = "+" + str;
                holder.exchangeTv.setTextColor(ToolsUtils.getColor(context, R.color.color_FF17B000));
            }
            holder.exchangeTv.setText(str);
        } else {
            // Clears stale text from a recycled row; its text color stays as last set.
            holder.exchangeTv.setText("");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // 这个方法的返回值 决定了子项能否响应点击事件
        return true;
    }

    /**
     * @describe：父列表
     */
    class ParViewHolder {
        /**
         * Cached views of the group header row inflated from item_my_points_title.
         */
        TextView itemNameTv;
        TextView itemIntegralTv;
    }

    /**
     * Cached views of a record row; contentLLT is the container whose background is striped.
     */
    class ChdViewHolder {
        LinearLayout contentLLT;
        TextView titleTv;
        TextView timeTv;
        TextView exchangeTv;
    }

}
