/*
 * Holds one keyword association item: ids, region name, type, house count, coordinates, distance
 * and rent range, all as strings. It is Serializable, and both MapSearchParent and
 * SearchBrandParent list it, so a field change here changes both replies.
 */
package com.selvevan.clientForLease.bean.home.search.brand;

import java.io.Serializable;

/** Keyword search association item */
public class DataBean implements Serializable {
    /**
     * A fixed UID keeps serialized items readable after compatible field changes.
     */
    private static final long serialVersionUID = 6932067132299083012L;

    private String id;
    /**
     * distance and the coordinates are strings; parse them before any comparison, since "10" sorts
     * before "9" as text.
     */
    private String distance;
    /**
     * houseCount is a string here and in the request bean of HomeSearchParent, so it can be copied
     * across without conversion.
     */
    private String houseCount;
    private String latitude;
    private String longitude;
    private String maxAmount;
    private String minAmount;
    private String name;
    private String rankingId;
    /**
     * referId, regionName and type also appear in HomeSearchParent's request bean with the same
     * names and types.
     */
    private String referId;
    private String regionName;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRankingId() {
        return rankingId;
    }

    public void setRankingId(String rankingId) {
        this.rankingId = rankingId;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
