/*
 * Supplies tag views for SingleTagFL from a list held by reference; there is no change
 * notification, so edits need a new setAdapter call.
 */
package com.selvevan.clientForLease.view.single;

import android.view.View;

import java.util.List;

/**
 * SingleTagFL 的适配器.
 */
public abstract class SingleTagAdp<T> {

    private final List<T> mTagDatas;

    public SingleTagAdp(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(SingleLineFT parent, int position, T t);
}
