// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map model behind a MapView: keeps the overlays added until clear(), and the map status.
 * setMapStatus/animateMapStatus apply at once (zoom kept within setMaxAndMinZoomLevel); when the
 * centre or zoom really changes, the status-change listener gets start, change and finish, posted
 * to the main thread. The map starts at (0, 0), zoom 12.
 */
public class BaiduMap {
    final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private float maxZoom = 21f;
    private float minZoom = 4f;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        move(update);
    }

    /** No animation here: the status changes at once. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        move(update);
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stored in this stub, and nothing here draws a location dot from it, while the Baidu SDK
     * shows the location layer once it is enabled and given data.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public Projection getProjection() {
        return new Projection(status, view);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    private void move(MapStatusUpdate update) {
        LatLng target = update.status.target != null ? update.status.target : status.target;
        float zoom = Float.isNaN(update.status.zoom) ? status.zoom
                : Math.max(minZoom, Math.min(maxZoom, update.status.zoom));
        if (target.equals(status.target) && zoom == status.zoom) {
            return;
        }
        MapStatus s = new MapStatus(target, zoom);
        status = s;
        view.invalidate();
        handler.post(() -> {
            OnMapStatusChangeListener l = statusChangeListener;
            if (l != null) {
                l.onMapStatusChangeStart(s);
                l.onMapStatusChange(s);
                l.onMapStatusChangeFinish(s);
            }
        });
    }
}
