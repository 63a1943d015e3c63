/*
 * Passes ClearEditText's onClear hook on to an optional listener that the page sets.
 */
package com.selvevan.clientForLease.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 清除后还会通知页面的 ClearEditText (搜索框清空时切回历史记录).
 */
public class MClearEditText extends ClearEditText {

    public interface OnClearClickListener {
        void onClear();
    }

    /**
     * This may stay null, in which case clearing only empties the text.
     */
    private OnClearClickListener mListener;

    public MClearEditText(Context context) {
        super(context);
    }

    public MClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        mListener = listener;
    }

    /**
     * This runs only after the base class has emptied the text, so the listener always sees an
     * empty field.
     */
    @Override
    protected void onClear() {
        if (mListener != null) {
            mListener.onClear();
        }
    }
}
