/*
 * ViewGroup that lays children left to right in one row at their measured size plus margins, all
 * aligned to the top padding. onMeasure walks children in order, stops at the first one whose
 * width would exceed the room inside the padding, and records how many come before it in
 * mShownCount; onLayout places only those and gives the rest empty bounds. Children always carry
 * MarginLayoutParams, which the layout-params overrides guarantee.
 */
package com.selvevan.clientForLease.view.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 单行标签布局: 子 View 从左到右排成一行, 从第一个放不下的起后面的都不显示.
 */
public class SingleLineFT extends ViewGroup {

    /** 本次测量能完整显示的子 View 个数 */
    private int mShownCount;

    public SingleLineFT(Context context) {
        super(context);
    }

    public SingleLineFT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineFT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width means unlimited room, so every child fits.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int used = 0, height = 0;
        mShownCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children up to the cut are measured, GONE ones included; those after the break are
            // not measured this pass.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child.getVisibility() == GONE) {
                // GONE children count toward mShownCount without using width, keeping the index
                // test in onLayout aligned.
                mShownCount++;
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Example: 300 available and children 120, 150 and 60 wide: 120 and 270 fit, 330 does
            // not, so mShownCount is 2 and later children stay hidden even if narrower.
            if (used + w > available) {
                break;
            }
            used += w;
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            mShownCount++;
        }
        // Otherwise the width wraps the shown children; used never exceeds the available room.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : used + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= mShownCount) {
                // 放不下的不占位也不画
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = x + lp.leftMargin, ct = getPaddingTop() + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
