/*
 * Lays tags out through FlowLayout and tracks which positions are selected. setAdapter registers
 * this layout as the adapter's listener and runs onChanged, which clears the selection and
 * recreates every tag view with a click handler bound to its position. Each click goes through
 * doSelect, which updates the selection set, marks the affected views, and passes a copy of the
 * set to the listener only when something changed.
 */
package com.selvevan.clientForLease.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局. 点标签切换选中: 最多选 maxSelect 个 (-1 不限, 1 为单选, 再点别的会移过去),
 * 选中的标签 setSelected/setChecked, 然后回调监听.
 * 布局里可写 app:max_select="1" (按属性名读取).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mAdapter;
    /**
     * Selection cap: negative means unlimited, 1 makes a new pick replace the old one, and any
     * other value blocks further picks once reached.
     */
    private int mSelectedMax = -1;
    /**
     * Insertion-ordered, so in single-select mode the iterator yields the one selected position.
     */
    private final Set<Integer> mSelected = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Matches on the bare attribute name, so the namespace prefix is ignored.
            if ("max_select".equals(attrs.getAttributeName(i))) {
                mSelectedMax = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal selection.
        return new HashSet<>(mSelected);
    }

    /** 数据变了或要重置: 清空选中, 按适配器重建全部标签 */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // Cleared first so positions from the previous data set cannot point at the new tags.
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> doSelect(v, position));
            addView(tag);
        }
    }

    private void doSelect(View child, int position) {
        boolean changed = true;
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            setChildChecked(child, false);
        } else if (mSelectedMax == 1 && mSelected.size() == 1) {
            // getChildAt(pre) works because onChanged adds exactly one child per adapter position,
            // in order, so child index equals position.
            int pre = mSelected.iterator().next();
            setChildChecked(getChildAt(pre), false);
            mSelected.clear();
            mSelected.add(position);
            setChildChecked(child, true);
        } else if (mSelectedMax >= 0 && mSelected.size() >= mSelectedMax) {
            changed = false;
        } else {
            mSelected.add(position);
            setChildChecked(child, true);
        }
        if (changed && mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }

    private static void setChildChecked(View child, boolean checked) {
        child.setSelected(checked);
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        }
    }
}
