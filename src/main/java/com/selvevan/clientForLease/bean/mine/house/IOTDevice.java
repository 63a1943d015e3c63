/*
 * Holds the fields shared by several kinds of device: an id, a device code, a charge level and an
 * enabled flag. JointRentalParent embeds one in each room entry.
 */
package com.selvevan.clientForLease.bean.mine.house;

import java.io.Serializable;

/** 智能设备(门锁/水电表/烟感)的公共字段 */
public class IOTDevice implements Serializable {
    private static final long serialVersionUID = 9048547825891021542L;

    private String id;
    private String deviceCode;
    /**
     * The charge level is a String, so it must be parsed before being compared against any
     * threshold.
     */
    private String electricQuantity;
    private boolean enabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    /**
     * This boolean getter is named getEnabled rather than isEnabled; keep that name if other code
     * calls it.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
