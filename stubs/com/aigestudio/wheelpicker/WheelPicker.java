// Stand-in for WheelPicker (not served): only the members this app calls, written from its
// callers. Draws the items (String.valueOf of each) around the current one; a vertical drag moves
// the current item and reports it on release. The look setters are stored and used for drawing.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int ALIGN_CENTER = 0;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int current;
    private boolean cyclic;
    private boolean indicator;
    private int indicatorColor = 0xFFCCCCCC;
    private int indicatorSize = 1;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF000000;
    private OnItemSelectedListener listener;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        current = clamp(current);
        invalidate();
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setSelectedItemPosition(int position) {
        current = clamp(position);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        invalidate();
    }

    // only centred text is drawn
    public void setItemAlign(int align) {
    }

    /**
     * Empty: no curtain is drawn behind the selected row, unlike WheelPicker, which shades it when
     * the curtain is on.
     */
    public void setCurtain(boolean curtain) {
    }

    /**
     * Empty: rows keep one item colour instead of fading toward the edges as in WheelPicker's
     * atmospheric mode.
     */
    public void setAtmospheric(boolean atmospheric) {
    }

    /**
     * Empty: rows stay flat even when curved is set, while WheelPicker then draws them bent like a
     * drum.
     */
    public void setCurved(boolean curved) {
    }

    private int clamp(int position) {
        int size = data.size();
        if (size == 0) {
            return 0;
        }
        if (cyclic) {
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(position, size - 1));
    }

    private int itemHeight() {
        return (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        int rows = getHeight() / h / 2 + 1;
        for (int i = -rows; i <= rows; i++) {
            int position = current + i;
            if (!cyclic && (position < 0 || position >= data.size()) || data.isEmpty()) {
                continue;
            }
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            float y = centerY + i * h - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(clamp(position))), getWidth() / 2f, y, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, centerY - h / 2f, getWidth(), centerY - h / 2f + indicatorSize, paint);
            canvas.drawRect(0, centerY + h / 2f - indicatorSize, getWidth(), centerY + h / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = current;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                current = clamp(downPosition + Math.round((downY - event.getY()) / itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != downPosition && listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, data.get(current), current);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
