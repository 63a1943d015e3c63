/*
 * Pairs a house id with its house number, both as unchecked text, so a null or empty id is
 * accepted as is.
 */
package com.selvevan.clientForLease.bean.index.fine.details;

/** House on a floor */
public class HouseListBean {
    private String id;
    private String houseNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}
