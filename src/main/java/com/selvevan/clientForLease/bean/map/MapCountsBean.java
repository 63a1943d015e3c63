/*
 * Holds one map marker: its id, name, counts, distance, house type, minimum monthly rent and
 * coordinates. Coordinates arrive as latitude and longitude text, while position holds a Baidu map
 * LatLng used for placement. Nothing here keeps the two in step, so changing one leaves the other
 * stale. The sameLoc flag is a plain stored boolean with no logic behind it in this class.
 */
package com.selvevan.clientForLease.bean.map;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/** One marker on the house map */
public class MapCountsBean implements Serializable {
    private static final long serialVersionUID = 2096815547051899610L;

    private String id;
    private String communityRankingId;
    /**
     * Both counts are text, and this class does not relate count to countAll.
     */
    private String count;
    private String countAll;
    private String distance;
    private String houseType;
    /**
     * Latitude and longitude are stored as text, so building a LatLng from them needs parsing,
     * which fails on null or non-numeric values.
     */
    private String latitude;
    private String longitude;
    private String minMonthlyRent;
    private String name;
    /**
     * Because this field is not transient, Java serialization of the bean succeeds only if LatLng
     * is itself serializable or the field is null.
     */
    private LatLng position;
    /**
     * Primitive boolean, so it reads false unless set.
     */
    private boolean sameLoc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityRankingId() {
        return communityRankingId;
    }

    public void setCommunityRankingId(String communityRankingId) {
        this.communityRankingId = communityRankingId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCountAll() {
        return countAll;
    }

    public void setCountAll(String countAll) {
        this.countAll = countAll;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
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

    public String getMinMonthlyRent() {
        return minMonthlyRent;
    }

    public void setMinMonthlyRent(String minMonthlyRent) {
        this.minMonthlyRent = minMonthlyRent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isSameLoc() {
        return sameLoc;
    }

    public void setSameLoc(boolean sameLoc) {
        this.sameLoc = sameLoc;
    }
}
