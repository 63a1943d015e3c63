package com.selvevan.clientForLease.activity.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selvevan.clientForLease.base.App;

/**
 * Eagerly created singleton wrapping one Baidu LocationClient; every caller shares the same
 * client, the same options and a single result listener.
 */
public class LocationUtils {

    /**
     * 定位
     */
    private final LocationClient mLocClient;

    /**
     * 单例
     */
    private static LocationUtils mLocUtils = new LocationUtils();
    /**
     * Holds the last GPS, network, offline or cache result; stays null until the first such
     * callback and is shared across all callers.
     */
    public static BDLocation mBDLoc;

    /**
     * 获取单例
     */
    public static LocationUtils getInstance() {
        return mLocUtils;
    }

    /**
     * 构造函数，私有，禁止被实例化
     */
    private LocationUtils() {
        // The client is built on App.mApp, so App.mApp must already be set before the first
        // getInstance() call triggers this constructor.
        mLocClient = new LocationClient(App.mApp);
        LocationClientOption option = new LocationClientOption();

        mLocClient.registerLocationListener(new MyLocationListener());
        /*设置定位模式 高精度，低功耗，仅设备定位
         * Hight_Accuracy，Batter_Saving，Device_Sensors
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");//设置坐标类型，默认gcj02 (返回百度经纬度坐标系 ：bd09 / bd09ll);
        // A span of 0 is below 1000, so this requests a single fix per start() rather than a
        // repeating loop.
        option.setScanSpan(0);//设置发起定位请求的时间间隔 单位ms,返回周期(默认<1000 单次定位).scanSpan ≥1000 循环定位
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setIsNeedLocationDescribe(true);//返回的定位结果包含地址描述
        option.setNeedDeviceDirect(false);//返回的定位结果不包含手机机头方向
        option.setIgnoreKillProcess(true);//定位SDK内部是一个Service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认(建议)不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationPoiList(true);//返回的定位结果包含周边POI列表
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息，默认收集
        option.setOpenGps(true);//定位是否打开GPS
        option.setOpenAutoNotifyMode();
        // Calling this overload right after the no-argument one means its values (3000, 1, 1) are
        // the ones that end up set.
        option.setOpenAutoNotifyMode(3000, 1, 1);
        mLocClient.setLocOption(option);
    }

    /**
     * 开始定位
     */
    public void start() {
        mLocClient.start();
    }

    public void stop() {
        mLocClient.stop();
    }



    private OnLocationListener mOnLocListener;

    /**
     * Replaces any earlier listener, so only the most recent caller gets results; returning the
     * singleton allows chained start().
     */
    public LocationUtils setOnLocationListener(OnLocationListener l) {
        mOnLocListener = l;
        return getInstance();
    }


    /**
     * 实现BDAbstractLocationListener的抽象类的子类
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 接收异步返回的定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation loc) {
            if (null != loc) {
                // Only GPS, network, offline and cache results count as success and are cached in
                // mBDLoc; any other location type is handled as a failure here.
                int type = loc.getLocType();
                if (BDLocation.TypeGpsLocation != type && BDLocation.TypeNetWorkLocation != type
                        && BDLocation.TypeOffLineLocation != type && BDLocation.TypeCacheLocation != type) {
                    /* 定位失败 */
                    if (null != mOnLocListener){
                        mOnLocListener.onError();
                    }
                } else {
                    mBDLoc = loc;
                    if (null != mOnLocListener){
                        mOnLocListener.onSuccess(loc);
                    }
                }
            }else {
                if (null != mOnLocListener){
                    mOnLocListener.onError();
                }
            }
        }
    }

    /**
     * 定位回调事件
     */
    public interface OnLocationListener {
        /**
         * 定位成功
         * @param loc 定位结果
         */
        void onSuccess(BDLocation loc);

        /**
         * 定位失败
         */
        void onError();
    }

}
