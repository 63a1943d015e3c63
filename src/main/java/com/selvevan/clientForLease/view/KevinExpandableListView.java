/*
 * An ExpandableListView whose onMeasure replaces the height spec, so the list reports the height
 * of all its rows and leaves scrolling to an outer container.
 */
package com.selvevan.clientForLease.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 放在 ScrollView 里的 ExpandableListView: 按全部行的高度测量, 不再自己滚动.
 */
public class KevinExpandableListView extends ExpandableListView {

    public KevinExpandableListView(Context context) {
        super(context);
    }

    public KevinExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KevinExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge limit makes the list measure and sum every row. The value is shifted
        // right by 2 because the top two bits of a MeasureSpec hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
