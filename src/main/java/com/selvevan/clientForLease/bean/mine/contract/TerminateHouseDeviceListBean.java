/*
 * Describes one device in a termination handover: name, number, model and price as text, plus a
 * boolean status. It implements Serializable, so it can travel inside a serialized
 * TerminateConfirmationBean.
 */
package com.selvevan.clientForLease.bean.mine.contract;

import java.io.Serializable;

/** 退租交接的房屋设备 */
public class TerminateHouseDeviceListBean implements Serializable {
    /**
     * Set explicitly so that edits which keep the fields compatible can still read earlier
     * serialized devices. Changing it breaks that.
     */
    private static final long serialVersionUID = 9108418268121268135L;

    private String deviceName;
    private String deviceNumber;
    private String model;
    private String devicePrice;
    /**
     * This is a primitive boolean, so it defaults to false and never reads as null, and its getter
     * uses the is prefix.
     */
    private boolean status;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDevicePrice() {
        return devicePrice;
    }

    public void setDevicePrice(String devicePrice) {
        this.devicePrice = devicePrice;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
