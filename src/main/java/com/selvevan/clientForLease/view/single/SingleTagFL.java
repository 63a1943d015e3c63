/*
 * SingleLineFT filled from an adapter.
 */
package com.selvevan.clientForLease.view.single;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 由适配器填充的单行标签: 放得下几个显示几个.
 */
public class SingleTagFL extends SingleLineFT {

    public SingleTagFL(Context context) {
        super(context);
    }

    public SingleTagFL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleTagFL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(SingleTagAdp adapter) {
        // Each call discards all current children and adds one view per item in order;
        // SingleLineFT then hides those that do not fit on the row.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
