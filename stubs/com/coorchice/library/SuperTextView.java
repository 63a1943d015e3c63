// Stand-in for SuperTextView (not served): only the members this app calls, written from its
// callers. A TextView that draws a rounded solid background with an optional stroke.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private float corner;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // stv_solid, stv_corner, stv_stroke_color, stv_stroke_width from the layout, read by name
        // since the app declares them (no R here)
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (id == 0 || !name.startsWith("stv_")) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            // Only these four stv_ attributes take effect in this stub; the real SuperTextView
            // also reads its other stv_ attributes, such as per-corner and gradient settings,
            // which are ignored here.
            switch (name) {
                case "stv_solid": solid = a.getColor(0, solid); break;
                case "stv_corner": corner = a.getDimension(0, 0); break;
                case "stv_stroke_color": strokeColor = a.getColor(0, strokeColor); break;
                case "stv_stroke_width": strokeWidth = a.getDimension(0, 0); break;
                default: break;
            }
            a.recycle();
        }
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        invalidate();
        return this;
    }

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        if (strokeWidth == 0) {
            strokeWidth = getResources().getDisplayMetrics().density;
        }
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // corner no larger than half the short side
        float r = Math.min(corner, Math.min(rect.width(), rect.height()) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solid);
        canvas.drawRoundRect(rect, r, r, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        super.onDraw(canvas);
    }
}
