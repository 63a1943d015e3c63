/*
 * Describes one apartment listing with its id, name, address, direction, picture URL and ranges
 * for amount, area and level. All values are text, so callers must parse them before comparing or
 * formatting them as numbers.
 */
package com.selvevan.clientForLease.bean.index.apartment;

import java.io.Serializable;

/** Brand apartment */
public class DataBean implements Serializable {
    /**
     * Fixed stream id keeps serialized copies readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 3014078681931726235L;

    private String id;
    private String address;
    private String direction;
    /**
     * Amount and area come as min and max pairs, and nothing here checks that the min is not above
     * the max; a range of 3000 to 2500 is stored exactly as given.
     */
    private String maxAmount;
    private String maxArea;
    /**
     * Only a maximum level is held, with no matching minimum field.
     */
    private String maxLevel;
    private String minAmount;
    private String minArea;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(String maxArea) {
        this.maxArea = maxArea;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMinArea() {
        return minArea;
    }

    public void setMinArea(String minArea) {
        this.minArea = minArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
