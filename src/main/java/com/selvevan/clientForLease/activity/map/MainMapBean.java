/*
 * Holds the mutable state of the house-finding map: the current level, the markers loaded and
 * drawn, and the corners of the visible area, plus a mapping from a float zoom to one of the three
 * levels.
 */
package com.selvevan.clientForLease.activity.map;

import com.baidu.mapapi.model.LatLng;
import com.selvevan.clientForLease.bean.map.MapCountsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** State of the house map: the level shown, the markers loaded, the ones drawn and the visible area. */
public class MainMapBean {

    // 1 region, 2 street, 3 community (houses); the map opens at zoom 12.5, region level
    public int mZoom = 1;
    // drawn markers by "" + latitude + longitude
    public Map<String, MapCountsBean> showMakerList = new HashMap<>();
    public List<MapCountsBean> mMakerList = new ArrayList<>();
    // corners of the visible area
    public List<LatLng> mScreenLatLng = new ArrayList<>();

    // same bands as MapFindHouseAty.getMapRequestData
    public int zoomType(float zoom) {
        // The bands are strict. For example, 14.5 gives 3, exactly 14 gives 2, 13.5 gives 2, and
        // 13 or the opening 12.5 gives 1.
        if (zoom > 14) {
            return 3;
        } else if (zoom > 13) {
            return 2;
        }
        return 1;
    }
}
