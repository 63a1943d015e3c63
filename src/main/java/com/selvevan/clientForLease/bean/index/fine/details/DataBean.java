/*
 * Groups the houses of one floor as a floor label in text and the list of houses on it; the list
 * is null until set.
 */
package com.selvevan.clientForLease.bean.index.fine.details;

import java.util.List;

/** One floor */
public class DataBean {
    private String floor;
    private List<HouseListBean> houseList;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }
}
