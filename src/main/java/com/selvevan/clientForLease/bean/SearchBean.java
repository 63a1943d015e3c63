/*
 * Gathers keyword, sort, range, location and grouping values as strings, plus two booleans and two
 * string lists, written and read only through plain getters and setters. No method parses or
 * checks a value, so numeric-looking fields such as amounts, areas, floors and coordinates stay
 * text, and any range or pairing rule falls to whoever reads the object. It implements
 * Serializable so a filled instance can be stored or passed whole.
 */
package com.selvevan.clientForLease.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {


    /**
     * Pinned so stored instances survive recompiling; retyping or removing fields can still break
     * reading older copies.
     */
    private static final long serialVersionUID = -6514545540908339864L;

    /**
     * Sort settings are free text; no allowed set of values is enforced here.
     */
    private String amountSort;
    private String areaSort;
    private String block;
    private String brandType;
    private String createdByName;
    /**
     * Held as a string, so a value like "2" is never turned into a number here and non-numeric
     * text is accepted without error; size works the same way.
     */
    private String current;
    private String decorationEffect;
    private String direction;
    private String distance;
    /**
     * Each end value pairs with a start value further down, and nothing keeps start at or below
     * end: startAmount "3000" with endAmount "1000" is stored unchanged.
     */
    private String endAmount;
    private String endArea;
    private String endTime;
    /**
     * floorMax and floorMin are both text and their order is never compared.
     */
    private String floorMax;
    private String floorMin;
    private String houseClassification;
    /**
     * Primitive, so an instance never set reads false, which cannot be told apart from an explicit
     * false, unlike the String fields that stay null.
     */
    private boolean houseLock;
    private String houseNumber;
    private String houseType;
    /**
     * Bean introspection names this property roomQtyGte from isRoomQtyGte and setRoomQtyGte, while
     * the field itself is isRoomQtyGte, so field-based and accessor-based mappers produce
     * different keys for it.
     */
    private boolean isRoomQtyGte;
    private String keyword;
    /**
     * Coordinates are stored as the exact text given, with no range or format check.
     */
    private String latitude;
    private String layoutId;
    private String longitude;
    private String orgCode;
    private String parentHouseId;
    private String pathKey;
    private String rankingCode;
    private String roomQty;
    private String size;
    private String startAmount;
    private String startArea;
    private String startTime;
    private String status;
    private String workName;
    /**
     * Both lists start null; serializing this object needs the assigned list implementations to be
     * Serializable themselves, as ArrayList is.
     */
    private List<String> hotAreaIds;
    private List<String> hotAreaList;

    public String getAmountSort() {
        return amountSort;
    }

    public void setAmountSort(String amountSort) {
        this.amountSort = amountSort;
    }

    public String getAreaSort() {
        return areaSort;
    }

    public void setAreaSort(String areaSort) {
        this.areaSort = areaSort;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getDecorationEffect() {
        return decorationEffect;
    }

    public void setDecorationEffect(String decorationEffect) {
        this.decorationEffect = decorationEffect;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndAmount() {
        return endAmount;
    }

    public void setEndAmount(String endAmount) {
        this.endAmount = endAmount;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFloorMax() {
        return floorMax;
    }

    public void setFloorMax(String floorMax) {
        this.floorMax = floorMax;
    }

    public String getFloorMin() {
        return floorMin;
    }

    public void setFloorMin(String floorMin) {
        this.floorMin = floorMin;
    }

    public String getHouseClassification() {
        return houseClassification;
    }

    public void setHouseClassification(String houseClassification) {
        this.houseClassification = houseClassification;
    }

    public boolean isHouseLock() {
        return houseLock;
    }

    public void setHouseLock(boolean houseLock) {
        this.houseLock = houseLock;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public boolean isRoomQtyGte() {
        return isRoomQtyGte;
    }

    public void setRoomQtyGte(boolean roomQtyGte) {
        isRoomQtyGte = roomQtyGte;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getPathKey() {
        return pathKey;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public String getRankingCode() {
        return rankingCode;
    }

    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

    public String getRoomQty() {
        return roomQty;
    }

    public void setRoomQty(String roomQty) {
        this.roomQty = roomQty;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(String startAmount) {
        this.startAmount = startAmount;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * Returns the stored list or null, never a copy, so callers must check for null and their
     * changes reach this object.
     */
    public List<String> getHotAreaIds() {
        return hotAreaIds;
    }

    /**
     * Stores the caller's reference; later changes to that list show up here.
     */
    public void setHotAreaIds(List<String> hotAreaIds) {
        this.hotAreaIds = hotAreaIds;
    }

    /**
     * Same as getHotAreaIds: may be null and is not copied.
     */
    public List<String> getHotAreaList() {
        return hotAreaList;
    }

    public void setHotAreaList(List<String> hotAreaList) {
        this.hotAreaList = hotAreaList;
    }

}
