/*
 * Describes one business area inside a district: its area id, name, a hot-area type and its
 * coordinates as latitude and longitude text.
 */
package com.selvevan.clientForLease.bean.map.business;

/** Business area */
public class ChildrenBean {
    private String areaId;
    private String hotAreaType;
    /**
     * Coordinates are text, so placing the area on a map needs parsing first, and null or
     * non-numeric values fail at that step.
     */
    private String latitude;
    private String longitude;
    private String name;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getHotAreaType() {
        return hotAreaType;
    }

    public void setHotAreaType(String hotAreaType) {
        this.hotAreaType = hotAreaType;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
