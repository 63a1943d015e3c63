// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

/** A change of map status, made by MapStatusUpdateFactory. */
public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
