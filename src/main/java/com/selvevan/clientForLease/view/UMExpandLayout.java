/*
 * Switches between zero height and full content height by animating the layout params height. The
 * state flips first, then the target height is measured and animated from the current height.
 */
package com.selvevan.clientForLease.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可展开/收起的布局: 高度在 0 和内容高度之间动画切换, 默认展开.
 */
public class UMExpandLayout extends FrameLayout {

    /**
     * Starts true, matching the layout showing its content at natural height before any toggle.
     */
    private boolean isExpand = true;
    private ValueAnimator mAnimator;

    public UMExpandLayout(Context context) {
        super(context);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void toggleExpand() {
        isExpand = !isExpand;
        if (mAnimator != null) {
            // Cancelling a running animation lets a quick second toggle start from the height
            // reached so far, instead of two animators fighting over lp.height.
            mAnimator.cancel();
        }
        // 内容高度: 按当前宽度不限高测一次
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The view must already be laid out with a real width and attached with layout params.
        // With width 0, this measurement would not reflect the real content.
        int contentHeight = getMeasuredHeight();
        final ViewGroup.LayoutParams lp = getLayoutParams();
        // A collapse ends with the height fixed at 0 until the next expand. An expand ends with
        // the wrap-content reset below.
        mAnimator = ValueAnimator.ofInt(getHeight(), isExpand ? contentHeight : 0);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(animation -> {
            lp.height = (int) animation.getAnimatedValue();
            // 展开结束后恢复自适应高度, 内容变化时能跟着变
            if (isExpand && animation.getAnimatedFraction() >= 1f) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(lp);
        });
        mAnimator.start();
    }
}
