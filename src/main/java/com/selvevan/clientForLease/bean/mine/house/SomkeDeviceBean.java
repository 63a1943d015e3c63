package com.selvevan.clientForLease.bean.mine.house;

/**
 * 烟感对象实例
 */
public class SomkeDeviceBean extends IOTDevice {

    /**
     * 烟感对象实例
     */
    private static final long serialVersionUID = -1839564511920777253L;
}
