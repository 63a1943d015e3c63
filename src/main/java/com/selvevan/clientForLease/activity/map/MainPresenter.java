/*
 * Positions a Baidu map and draws a filled polygon "fence" on it, then picks a zoom level that
 * fits the polygon and centres the camera on it. startLocation and initMapLoc move both the
 * my-location dot and the camera to one point. drawPolygon reuses one PolygonOptions held in a
 * field across calls. getMarkerData forwards values unchanged to the MainContract given at
 * construction. zoom is only stored and returned here.
 */
package com.selvevan.clientForLease.activity.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainPresenter {

    final MainContract mContract;

    /**
     * Fixed default point used by startLocation; it is not taken from LocationUtils.
     */
    LatLng latLoc = new LatLng(31.851198, 117.260002);
    /**
     * Created on the first drawPolygon call. Later calls only replace its points, and every call
     * passes the same object to addOverlay again.
     */
    PolygonOptions mOoPolyline;

    public MainPresenter(MainContract mContract) {
        this.mContract = mContract;
    }

    /**
     * 地图定位
     */
    public void startLocation(final BaiduMap Map) {
        initMapLoc(Map, latLoc);
    }

    /**
     *  地图初始化配置
     * @param latLng 要定位的经纬度
     */
    public void initMapLoc(BaiduMap Map, LatLng latLng) {
        // The location dot is set first, then the camera animates to the same point at zoom 12.5.
        Map.setMyLocationData(new MyLocationData.Builder()
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build());
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(12.5f);
        //动态切换到地图定位信息
        Map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 绘制电子围栏
     */
    public void drawPolygon(List<LatLng> list, BaiduMap Map) {
        if (mOoPolyline == null) {
            mOoPolyline = new PolygonOptions()
                    .points(list)
                    .stroke(new Stroke(10, 0xAAFF0000))
                    .fillColor(0xAAFFFF00);
        } else {
            mOoPolyline.points(list);
        }
        Map.addOverlay(mOoPolyline);

        List<Double> listLat = new ArrayList<>();//纬度
        List<Double> listLon = new ArrayList<>();//经度
        // Builds the bounding box of the polygon. An empty list makes Collections.max throw
        // NoSuchElementException.
        for (int i = 0; i < list.size(); i++) {
            double lat = list.get(i).latitude;
            double lon = list.get(i).longitude;
            listLat.add(lat);
            listLon.add(lon);
        }
        Double latMax = Collections.max(listLat);
        Double latMin = Collections.min(listLat);
        Double lonMax = Collections.max(listLon);
        Double lonMin = Collections.min(listLon);

        // Distance steps in metres, one for each of the 18 loop indices below.
        int[] distance = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        // Diagonal of the bounding box, from the north-east corner to the south-west corner.
        double resultDistance = DistanceUtil.getDistance(new LatLng(latMax, lonMax), new LatLng(latMin, lonMin));
        for (int j = 0; j < 18; j++) {
            // The first step strictly longer than the diagonal sets the zoom to 18 - j + 3.7. For
            // example, a 150 m diagonal stops at 200 (j=4), giving zoom 17.7. A diagonal of
            // 2,000,000 m or more matches no step and leaves the zoom unchanged.
            if (distance[j] - resultDistance > 0) {
                //设置地图处于的缩放级别
                MapStatus mMapStatus = new MapStatus.Builder().zoom(18 - j + 3.7f).build();
                //改变地图装态
                Map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                break;
            }
        }
        //以给定的经纬度为中心进行定位
        Map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((latMax + latMin) / 2, (lonMax + lonMin) / 2)), 500);

    }
    /**
     * 回调Marker数据
     */
    public void getMarkerData(double locationX, double locationY, float locationZ) {
        // locationX is passed as lat and locationY as lng, with the float boxed to Float.
        mContract.getMarkerDataSuccess(locationX, locationY,locationZ);
    }

    /**
     * Not read by drawPolygon or initMapLoc.
     */
    int zoom;

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }


}
