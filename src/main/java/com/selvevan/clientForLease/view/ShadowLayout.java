/*
 * A FrameLayout that paints its own background in onDraw. It draws a white rounded rectangle inset
 * by the shadow radius, with the paint's shadow layer drawing the soft edge, and grows its padding
 * by the same inset so the children sit on the card.
 */
package com.selvevan.clientForLease.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selvevan.clientForLease.utils.DisplayUtil;

/**
 * 白色圆角卡片, 四周一圈柔和阴影; 子 View 放在阴影内侧.
 */
public class ShadowLayout extends FrameLayout {

    private static final int SHADOW_COLOR = 0x1F000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadow;
    private final float mCorner;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadow = DisplayUtil.dip2px(context, 5);
        mCorner = DisplayUtil.dip2px(context, 8);
        mPaint.setColor(Color.WHITE);
        // The shadow is offset downward by a quarter of its radius. At density 2, 5dp gives a 10px
        // blur shifted 2.5px.
        mPaint.setShadowLayer(mShadow, 0, mShadow / 4, SHADOW_COLOR);
        // 阴影只能软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Without this flag a FrameLayout skips onDraw, and the card would never be painted.
        setWillNotDraw(false);
        int s = (int) mShadow;
        // The inset adds to any padding from attributes that the super constructor already
        // applied. A later setPadding call would replace it.
        setPadding(getPaddingLeft() + s, getPaddingTop() + s, getPaddingRight() + s, getPaddingBottom() + s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by mShadow on every side, leaving room for the blur drawn around
        // it.
        mRect.set(mShadow, mShadow, getWidth() - mShadow, getHeight() - mShadow);
        canvas.drawRoundRect(mRect, mCorner, mCorner, mPaint);
        super.onDraw(canvas);
    }
}
