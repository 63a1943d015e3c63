/*
 * Condition of one house device at check-in: the device name and a good-or-bad flag, kept as a
 * string.
 */
package com.selvevan.clientForLease.bean.sign_brand.check_in;

/** Device condition */
public class ApplyMoveIntoDetailListBean {
    /**
     * Stored as text, so callers compare it as a string, not as a boolean.
     */
    private String goodOrBad;
    private String houseDeviceName;

    public String getGoodOrBad() {
        return goodOrBad;
    }

    public void setGoodOrBad(String goodOrBad) {
        this.goodOrBad = goodOrBad;
    }

    public String getHouseDeviceName() {
        return houseDeviceName;
    }

    public void setHouseDeviceName(String houseDeviceName) {
        this.houseDeviceName = houseDeviceName;
    }
}
