/*
 * Gathers the detail data for one listing into a single serializable bean: a house search view,
 * its community, store and employee, a list of house devices, a collected flag and an id. Each
 * member is stored and returned by reference with no checks, so a caller that changes a returned
 * object or list changes the bean's content too.
 */
package com.selvevan.clientForLease.bean.house_details;

import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.house_details.keeper.EmployeeBean;
import com.selvevan.clientForLease.bean.house_details.store.StoreBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataBean implements Serializable {

    private static final long serialVersionUID = 1078265600441846447L;
    private HouseSearchVoBean houseSearchVo;
    private CommunityBean community;
    private StoreBean store;
    private EmployeeBean employee;
    /**
     * The accessors are isCollected and setCollected, so bean tools see a property named
     * collected, not isCollected; the field starts false.
     */
    private boolean isCollected;
    /**
     * Starts as an empty list, so getHouseDevices returns a list rather than null until
     * setHouseDevices is given null.
     */
    private List<HouseDevicesBean> houseDevices = new ArrayList<>();
    private String id;//房源id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HouseSearchVoBean getHouseSearchVo() {
        return houseSearchVo;
    }

    public void setHouseSearchVo(HouseSearchVoBean houseSearchVo) {
        this.houseSearchVo = houseSearchVo;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public EmployeeBean getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeBean employee) {
        this.employee = employee;
    }

    public List<HouseDevicesBean> getHouseDevices() {
        return houseDevices;
    }

    public void setHouseDevices(List<HouseDevicesBean> houseDevices) {
        this.houseDevices = houseDevices;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

}
