/*
 * An EditText that toggles a clear icon in its right compound-drawable slot, and the slot's
 * content doubles as the visibility state. Text changes and focus changes both set it, and
 * onTouchEvent treats a non-null right drawable as "icon shown". A tap inside the icon's
 * horizontal band empties the text and then calls the onClear hook for subclasses.
 */
package com.selvevan.clientForLease.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvevan.clientForLease.utils.DisplayUtil;

/**
 * 带清除按钮的输入框: 有焦点且有内容时右侧显示 "×", 点它清空文字.
 * 布局里给了 drawableRight 就用它当按钮图标.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The icon shown when visible: the layout's right drawable if one was given, otherwise an 18dp
     * ClearDrawable.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This is read before setClearIconVisible(false) empties the slot, or the icon supplied by
        // the layout would be lost.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = new ClearDrawable(DisplayUtil.dip2px(getContext(), 18));
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here or
        // the icon would draw at zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon needs focus as well as text, matching onFocusChanged, so text set while
                // the field is unfocused does not show it.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon hides when focus is lost and shows when focus is gained only if text is already
        // present.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is shown, so a tap where a hidden icon
        // would be falls through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Only x is checked, so the hit area is a full-height band of icon width just left of
            // the right padding. Example: width 300, padding 10 and icon 50 accept x from 240 to
            // 290.
            if (event.getX() >= right - mClearDrawable.getBounds().width() && event.getX() <= right) {
                setText("");
                onClear();
                // Consuming the event keeps the base class from also handling this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** 清空之后的回调点 */
    protected void onClear() {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Slots 0, 1 and 3 are passed back unchanged, so only the right icon changes.
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    /** 灰色圆底白色叉 */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the bounds width, which assumes square bounds as init sets them
            // from equal intrinsic sizes. Example: size 50 gives r 25, arms reaching 10 from the
            // centre and a stroke of 4.5.
            float r = b.width() / 2f;
            float cx = b.left + r;
            float cy = b.top + b.height() / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFC7C7CC);
            canvas.drawCircle(cx, cy, r, mPaint);
            float a = r * 0.4f;
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStrokeWidth(r * 0.18f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, mPaint);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
