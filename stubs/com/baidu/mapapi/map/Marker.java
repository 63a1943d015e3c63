// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** An icon at a point; MapView draws it and reports taps on it. */
public final class Marker extends Overlay {
    final LatLng position;
    BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.view.invalidate();
        }
    }
}
