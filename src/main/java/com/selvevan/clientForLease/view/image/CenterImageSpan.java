/*
 * ImageSpan that centers its drawable on the middle of the text's ascent-descent band, both when
 * reporting its size and when drawing.
 */
package com.selvevan.clientForLease.view.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的 ImageSpan.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // 图比字高时撑高行, 图居中于文字中线
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Ascent is negative, so center is the text middle relative to the baseline; example:
            // ascent -30, descent 10 gives center -10, and a 60px image (half 30) widens the line
            // to ascent -40, descent 20.
            int center = (pfm.ascent + pfm.descent) / 2;
            int half = rect.height() / 2;
            fm.ascent = Math.min(pfm.ascent, center - half);
            fm.descent = Math.max(pfm.descent, center + half);
            fm.top = Math.min(pfm.top, fm.ascent);
            fm.bottom = Math.max(pfm.bottom, fm.descent);
        }
        // Width is the drawable's right bound, so its bounds must be set before the span is
        // measured.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Same center as getSize, so the drawable's top sits half its height above the text
        // middle.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
