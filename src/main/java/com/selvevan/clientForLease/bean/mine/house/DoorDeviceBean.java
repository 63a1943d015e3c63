/*
 * Adds no members beyond its own serialVersionUID; all state and behaviour come from IOTDevice.
 */
package com.selvevan.clientForLease.bean.mine.house;

public class DoorDeviceBean extends IOTDevice {

    /**
     * 门锁对象实体bean
     */
    private static final long serialVersionUID = -7748032295930908635L;

}
