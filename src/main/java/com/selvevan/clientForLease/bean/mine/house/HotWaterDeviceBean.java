/*
 * Declares only a serialVersionUID; everything else it has is inherited from IOTDevice.
 */
package com.selvevan.clientForLease.bean.mine.house;

public class HotWaterDeviceBean extends IOTDevice {

    /**
     * 热水表
     */
    private static final long serialVersionUID = 3172702596042604110L;


}
