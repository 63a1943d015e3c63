/*
 * Adds nothing but its own serialVersionUID; every field and method is inherited from IOTDevice.
 */
package com.selvevan.clientForLease.bean.mine.house;

public class EleDeviceBean extends IOTDevice {

    /**
     * 电表对象实体bean
     */
    private static final long serialVersionUID = -6709563451573869869L;
}
