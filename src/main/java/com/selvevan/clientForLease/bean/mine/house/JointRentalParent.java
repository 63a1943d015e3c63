/*
 * Wraps a reply that lists the rooms of a shared rental, one DataBean per room, each with its
 * location, contract dates and a device. The data list is handed out by reference and is null when
 * absent. The location is split into community, building, unit, house number and room code.
 * Nothing here joins those parts, so a caller builds any display address itself.
 */
package com.selvevan.clientForLease.bean.mine.house;

import java.util.List;

/** 合租房的门锁列表回复 */
public class JointRentalParent {
    private String code;
    private String message;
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
        private String communityName;
        private String buildingName;
        private String unitName;
        private String houseNumber;
        private String roomCode;
        /**
         * This id is kept exactly as given; nothing here checks it.
         */
        private String referId;
        /**
         * The start and end dates are Strings, so telling whether a stay is current means parsing
         * both first.
         */
        private String startDate;
        private String endDate;
        /**
         * Uses the shared IOTDevice type, which is Serializable although this DataBean is not. It
         * is null when never set, so check it before reading the device code.
         */
        private IOTDevice iotDevice;

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public String getReferId() {
            return referId;
        }

        public void setReferId(String referId) {
            this.referId = referId;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public IOTDevice getIotDevice() {
            return iotDevice;
        }

        public void setIotDevice(IOTDevice iotDevice) {
            this.iotDevice = iotDevice;
        }
    }
}
