/*
 * Reply listing the devices for one layout. code and message give the outcome, and data holds
 * entries of id, icon address and display name, all as strings.
 */
package com.selvevan.clientForLease.bean.brand_apartment;

import java.util.List;

/** Devices shown for a layout */
public class GetDeviceByLayout {
    private String code;
    private String message;
    /**
     * A list of objects, unlike the single data object in the community reply. Stays null if
     * absent, so check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Icon address kept as text and not validated here.
         */
        private String deviceIconUrl;
        private String deviceName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceIconUrl() {
            return deviceIconUrl;
        }

        public void setDeviceIconUrl(String deviceIconUrl) {
            this.deviceIconUrl = deviceIconUrl;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
