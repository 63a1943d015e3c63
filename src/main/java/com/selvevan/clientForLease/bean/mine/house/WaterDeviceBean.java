package com.selvevan.clientForLease.bean.mine.house;

/**
 * 冷水表对象实例bean
 */
public class WaterDeviceBean extends IOTDevice {

    /**
     * 冷水表对象实例bean
     */
    private static final long serialVersionUID = -8878209540264869832L;
}
