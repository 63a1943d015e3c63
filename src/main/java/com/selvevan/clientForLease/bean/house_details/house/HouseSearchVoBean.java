/*
 * Holds the house of a detail reply: location parts (community, street, block, unit, house
 * number), layout counts, levels, area, direction, decoration, description, agent and store data,
 * two boolean flags, and the picList and pricList lists. It is Serializable with a fixed UID, so
 * both lists and their PicListBean and PricListBean elements must be serializable too for a write
 * to succeed. Getters hand out the stored lists themselves, so changes a caller makes to them
 * change this bean.
 */
package com.selvevan.clientForLease.bean.house_details.house;

import java.io.Serializable;
import java.util.List;

/** House of the detail reply */
public class HouseSearchVoBean implements Serializable {
    /**
     * Keeps serialized houses readable after compatible field changes; changing it breaks reading
     * of old streams.
     */
    private static final long serialVersionUID = 5280864733198143264L;

    private String id;
    /**
     * allLevel, maxLevel and thisLevel are strings; parse them before comparing, as "10" sorts
     * before "9" as text.
     */
    private String allLevel;
    /**
     * area is a string; parse it before arithmetic.
     */
    private String area;
    /**
     * Room counts are strings, so a layout built from roomQty 2, livingRoomQty 1 and bathRoomQty 1
     * needs no parsing for display but does for sums.
     */
    private String bathRoomQty;
    private String block;
    private String community;
    /**
     * createdTime is an unparsed string; parse it before sorting by time.
     */
    private String createdTime;
    private String decorationEffect;
    private String description;
    private String direction;
    /**
     * elevator defaults to false when never set, so absent and false cannot be told apart;
     * intelligentLocks below works the same way.
     */
    private boolean elevator;
    /**
     * greeningRate is a string, so any percent sign or decimal point in it is kept as given.
     */
    private String greeningRate;
    private String houseNumber;
    private boolean intelligentLocks;
    private String livingRoomQty;
    private String maxLevel;
    /**
     * orgCode has the same name and type as the store DataBean field, so values can be compared
     * with equals.
     */
    private String orgCode;
    /**
     * picList and pricList stay null until set; check for null before iterating.
     */
    private List<PicListBean> picList;
    private List<PricListBean> pricList;
    private String roomQty;
    private String storeName;
    private String street;
    private String thisLevel;
    private String unit;
    /**
     * workName and workNumber stay null until set; workNumber is a string here as in the rental
     * RecordsBean.
     */
    private String workName;
    private String workNumber;
    /**
     * years is a string; parse it before arithmetic.
     */
    private String years;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAllLevel() {
        return allLevel;
    }

    public void setAllLevel(String allLevel) {
        this.allLevel = allLevel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBathRoomQty() {
        return bathRoomQty;
    }

    public void setBathRoomQty(String bathRoomQty) {
        this.bathRoomQty = bathRoomQty;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDecorationEffect() {
        return decorationEffect;
    }

    public void setDecorationEffect(String decorationEffect) {
        this.decorationEffect = decorationEffect;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public boolean isElevator() {
        return elevator;
    }

    public void setElevator(boolean elevator) {
        this.elevator = elevator;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public boolean isIntelligentLocks() {
        return intelligentLocks;
    }

    public void setIntelligentLocks(boolean intelligentLocks) {
        this.intelligentLocks = intelligentLocks;
    }

    public String getLivingRoomQty() {
        return livingRoomQty;
    }

    public void setLivingRoomQty(String livingRoomQty) {
        this.livingRoomQty = livingRoomQty;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<PricListBean> getPricList() {
        return pricList;
    }

    public void setPricList(List<PricListBean> pricList) {
        this.pricList = pricList;
    }

    public String getRoomQty() {
        return roomQty;
    }

    public void setRoomQty(String roomQty) {
        this.roomQty = roomQty;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getThisLevel() {
        return thisLevel;
    }

    public void setThisLevel(String thisLevel) {
        this.thisLevel = thisLevel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
