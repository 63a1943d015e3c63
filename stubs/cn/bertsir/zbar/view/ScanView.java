// Stand-in for the zbar QR scanner (cn.bertsir.zbar, not served): only the members this app calls, written from its callers.
package cn.bertsir.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** Scan frame overlay: a centred square with coloured corners and a sweeping line while scanning. */
public class ScanView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerColor = 0xFF00FF00;
    private int lineColor = 0xFF00FF00;
    private int lineSpeed = 3000;
    private int type;
    private boolean scanning;
    private boolean paused;

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setLineSpeed(int speed) {
        lineSpeed = Math.max(1, speed);
    }

    public void startScan() {
        scanning = true;
        invalidate();
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 7 / 10;
        float l = (getWidth() - size) / 2f;
        float t = (getHeight() - size) / 2f;
        float c = size / 10f;
        paint.setStrokeWidth(c / 4);
        paint.setColor(cornerColor);
        float[] corners = {l, t, l + c, t, l, t, l, t + c,
                l + size, t, l + size - c, t, l + size, t, l + size, t + c,
                l, t + size, l + c, t + size, l, t + size, l, t + size - c,
                l + size, t + size, l + size - c, t + size, l + size, t + size, l + size, t + size - c};
        canvas.drawLines(corners, paint);
        if (scanning && !paused) {
            float y = t + size * (SystemClock.uptimeMillis() % lineSpeed) / (float) lineSpeed;
            paint.setColor(lineColor);
            paint.setStrokeWidth(c / 8);
            canvas.drawLine(l + c / 2, y, l + size - c / 2, y, paint);
            postInvalidateDelayed(30);
        }
    }
}
