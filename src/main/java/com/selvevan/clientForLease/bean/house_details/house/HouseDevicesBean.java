/*
 * Holds one device of a house as strings: id, name, number and url; being Serializable, it can be
 * serialized along with the objects that hold it.
 */
package com.selvevan.clientForLease.bean.house_details.house;

import java.io.Serializable;

/** Device of a house */
public class HouseDevicesBean implements Serializable {
    /**
     * A fixed UID keeps serialized devices readable after compatible changes.
     */
    private static final long serialVersionUID = -8081669294404920579L;

    private String id;
    private String deviceName;
    /**
     * deviceNumber is a string, so leading zeros or letters in it are kept.
     */
    private String deviceNumber;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
