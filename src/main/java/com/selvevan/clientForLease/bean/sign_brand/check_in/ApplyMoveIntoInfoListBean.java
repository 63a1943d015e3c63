/*
 * One meter reading at check-in: the device code, the meter type and the reading volume, all
 * strings.
 */
package com.selvevan.clientForLease.bean.sign_brand.check_in;

/** Meter reading */
public class ApplyMoveIntoInfoListBean {
    private String deviceCode;
    private String type;
    /**
     * The reading is text; parse it before comparing one reading with another or subtracting them.
     */
    private String volume;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
