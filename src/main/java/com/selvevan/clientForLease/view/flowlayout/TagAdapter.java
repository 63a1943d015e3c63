/*
 * Supplies tag views to TagFlowLayout from a caller-owned list held by reference, so edits to that
 * list show up in getCount and getItem at once; notifyDataChanged then asks the one registered
 * listener to rebuild.
 */
package com.selvevan.clientForLease.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的适配器: 持有数据列表本身, 列表改了调 notifyDataChanged 重建标签.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Assigned, not copied, so the caller must call notifyDataChanged after changing the list.
     */
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
