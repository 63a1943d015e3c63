// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Web-Mercator projection of the map's current status: the status target sits at the view's
 * centre, and the world is 256 dp wide at zoom 0, doubling per zoom level.
 */
public final class Projection {
    private final double cx;
    private final double cy;
    private final double scale;
    private final int w;
    private final int h;

    Projection(MapStatus status, MapView view) {
        scale = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, status.zoom);
        cx = (status.target.longitude + 180) / 360 * scale;
        double lat = Math.toRadians(status.target.latitude);
        cy = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * scale;
        w = view.getWidth();
        h = view.getHeight();
    }

    public LatLng fromScreenLocation(Point p) {
        double x = (cx + p.x - w / 2.0) / scale;
        double y = (cy + p.y - h / 2.0) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    /**
     * Package-private in this stub, while the Baidu SDK's Projection offers toScreenLocation
     * publicly.
     */
    Point toScreenLocation(LatLng p) {
        double lat = Math.toRadians(p.latitude);
        double x = (p.longitude + 180) / 360 * scale;
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * scale;
        return new Point((int) Math.round(x - cx + w / 2.0), (int) Math.round(y - cy + h / 2.0));
    }
}
