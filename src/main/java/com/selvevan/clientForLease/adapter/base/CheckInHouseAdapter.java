/*
 * Lists move-in assets and lets the user mark each one good or damaged by tapping. Membership in
 * selectedList is the only state, and a selected item means good. Tapping an unselected item first
 * asks the optional OnItemCheckListener, passing the count the selection would reach, and a false
 * reply blocks the change; deselecting never asks. getListStatus then writes "good" or "bad" onto
 * every item based on that membership.
 */
package com.selvevan.clientForLease.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.bean.sign_brand.check_in.ApplyMoveIntoDetailListBean;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入住资产确认：选中的资产为完好，未选中为损坏；点一下切换
 */
public class CheckInHouseAdapter extends RecyclerView.Adapter<CheckInHouseAdapter.ViewHolder> {

    /** 选中前询问，返回 false 不选中；checkNum 为选中后的数量 */
    public interface OnItemCheckListener {
        boolean onItemCheck(int index, ApplyMoveIntoDetailListBean item, int checkNum);
    }

    private Context context;
    private List<ApplyMoveIntoDetailListBean> dataList;
    /**
     * Starts empty, so every asset first shows as damaged. Membership is tested with contains, so
     * the beans' equals decides it.
     */
    private List<ApplyMoveIntoDetailListBean> selectedList = new ArrayList<>();
    private OnItemCheckListener onItemCheckListener;

    public CheckInHouseAdapter(Context context, List<ApplyMoveIntoDetailListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter the adapter's
     * state.
     */
    public List<ApplyMoveIntoDetailListBean> getSelectedPhotos() {
        return selectedList;
    }

    /**
     * Tests the list passed in, which need not be selectedList.
     */
    public boolean containsThisImg(ApplyMoveIntoDetailListBean item, List<ApplyMoveIntoDetailListBean> list) {
        return list.contains(item);
    }

    /**
     * Neither asks the listener nor refreshes views; callers must notify the adapter themselves.
     */
    public void toggleSelection(ApplyMoveIntoDetailListBean item) {
        if (selectedList.contains(item)) {
            selectedList.remove(item);
        } else {
            selectedList.add(item);
        }
    }

    /** 按选中状态写好 goodOrBad 后返回全部资产 */
    public List<ApplyMoveIntoDetailListBean> getListStatus() {
        for (ApplyMoveIntoDetailListBean item : dataList) {
            // Changes the shared items in place and returns the same dataList object.
            item.setGoodOrBad(selectedList.contains(item) ? "good" : "bad");
        }
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_in_house, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApplyMoveIntoDetailListBean item = dataList.get(position);
        holder.nameTv.setText(item.getHouseDeviceName());
        boolean good = selectedList.contains(item);
        holder.statusTv.setText(good ? "完好" : "损坏");
        holder.statusTv.setTextColor(ToolsUtils.getColor(context, good ? R.color.color_FF17B000 : R.color.color_FFD90000));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, because the position bound earlier can be stale
            // after list changes.
            int index = holder.getAdapterPosition();
            // For example, with two items already selected, tapping a third calls
            // onItemCheck(index, item, 3). A false reply leaves it damaged.
            if (!selectedList.contains(item) && onItemCheckListener != null
                    && !onItemCheckListener.onItemCheck(index, item, selectedList.size() + 1)) {
                return;
            }
            toggleSelection(item);
            notifyItemChanged(index);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView statusTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_Tv);
            statusTv = itemView.findViewById(R.id.status_Tv);
        }
    }
}
