// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Map view without map tiles: draws a plain light area and the icons of the markers on its
 * BaiduMap (anchored at the bottom centre), and reports a tap on a marker to the
 * OnMarkerClickListener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, so no scale bar ever appears, while the Baidu SDK's MapView shows or hides its
     * scale control with this call.
     */
    public void showScaleControl(boolean show) {
    }

    /**
     * Empty here, as is onPause, since there is no rendering to resume or pause, while the Baidu
     * SDK's MapView needs these lifecycle calls to run its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF3F1EC);
        Projection projection = map.getProjection();
        for (Overlay o : map.overlays) {
            if (o instanceof Marker && ((Marker) o).icon != null) {
                Bitmap b = ((Marker) o).icon.getBitmap();
                Point p = projection.toScreenLocation(((Marker) o).position);
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            Projection projection = map.getProjection();
            for (int i = map.overlays.size() - 1; i >= 0; i--) {
                Overlay o = map.overlays.get(i);
                if (o instanceof Marker && ((Marker) o).icon != null) {
                    Bitmap b = ((Marker) o).icon.getBitmap();
                    Point p = projection.toScreenLocation(((Marker) o).position);
                    if (Math.abs(event.getX() - p.x) <= b.getWidth() / 2f
                            && event.getY() <= p.y && event.getY() >= p.y - b.getHeight()) {
                        map.markerClickListener.onMarkerClick((Marker) o);
                        break;
                    }
                }
            }
        }
        // Every touch is consumed here, but only a lifted finger over a marker does anything,
        // while the Baidu SDK's map also pans and zooms by gesture.
        return true;
    }
}
