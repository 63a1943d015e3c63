// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): only the members this app calls, written from its callers.
package com.baidu.mapapi.map;

/** What BaiduMap.addOverlay turns into an Overlay. */
public abstract class OverlayOptions {
    abstract Overlay create();
}
