// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

/** Gesture switches; the stand-in map has no gestures besides tapping markers. */
public final class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
