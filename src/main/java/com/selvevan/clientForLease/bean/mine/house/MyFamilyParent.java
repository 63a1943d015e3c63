/*
 * Wraps the list of houses the user holds, reached through getData().getList(), with one ListBean
 * per house. Each ListBean mixes contract data, names and type codes as Strings, two boolean
 * flags, and one bean per kind of device: door, electric, water, hot water and smoke. Only
 * ListBean is Serializable; the outer reply and DataBean are not. ListBean overrides toString to
 * return its name, so wherever a house is turned into text, such as a list of choices, its name is
 * what appears.
 */
package com.selvevan.clientForLease.bean.mine.house;

import java.io.Serializable;
import java.util.List;

/** 我的房屋回复: data.list */
public class MyFamilyParent {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is null when absent, and the getter hands out this very list rather than a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * The id is fixed so that ListBean bytes serialized before a field change still read
             * back.
             */
            private static final long serialVersionUID = -5874223304631969824L;

            private String name;
            private String houseId;
            private String contractId;
            /**
             * contractType, type, signType, rentalType and safeType are all free Strings with no
             * enum to limit them, so callers must compare exact text.
             */
            private String contractType;
            private String type;
            private String signType;
            private String rentalType;
            private String safeType;
            private String phone;
            /**
             * The enterprise fields are set separately from the personal ones and stay null unless
             * a setter fills them.
             */
            private String enterpriseEmployeeId;
            private String enterpriseName;
            /**
             * The start and end times are unparsed text. Nothing here ties them to overTime, which
             * is set on its own.
             */
            private String startTime;
            private String endTime;
            /**
             * Both flags are primitive booleans that read false until set, so a missing value
             * looks the same as false.
             */
            private boolean checkIn;
            private boolean overTime;
            /**
             * Each device bean is null until set, so check it before reading. The five are
             * independent, so a house may have some devices and not others.
             */
            private DoorDeviceBean doorDevice;
            private EleDeviceBean eleDevice;
            private WaterDeviceBean waterDevice;
            private HotWaterDeviceBean hotWaterDevice;
            /**
             * The field and type spelling is used as it stands, and the getter and setter names
             * follow it, so renaming the field also changes the accessor names.
             */
            private SomkeDeviceBean somkeDevice;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getContractId() {
                return contractId;
            }

            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

            public String getContractType() {
                return contractType;
            }

            public void setContractType(String contractType) {
                this.contractType = contractType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSignType() {
                return signType;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public String getRentalType() {
                return rentalType;
            }

            public void setRentalType(String rentalType) {
                this.rentalType = rentalType;
            }

            public String getSafeType() {
                return safeType;
            }

            public void setSafeType(String safeType) {
                this.safeType = safeType;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEnterpriseEmployeeId() {
                return enterpriseEmployeeId;
            }

            public void setEnterpriseEmployeeId(String enterpriseEmployeeId) {
                this.enterpriseEmployeeId = enterpriseEmployeeId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public boolean isCheckIn() {
                return checkIn;
            }

            public void setCheckIn(boolean checkIn) {
                this.checkIn = checkIn;
            }

            public boolean isOverTime() {
                return overTime;
            }

            public void setOverTime(boolean overTime) {
                this.overTime = overTime;
            }

            public DoorDeviceBean getDoorDevice() {
                return doorDevice;
            }

            public void setDoorDevice(DoorDeviceBean doorDevice) {
                this.doorDevice = doorDevice;
            }

            public EleDeviceBean getEleDevice() {
                return eleDevice;
            }

            public void setEleDevice(EleDeviceBean eleDevice) {
                this.eleDevice = eleDevice;
            }

            public WaterDeviceBean getWaterDevice() {
                return waterDevice;
            }

            public void setWaterDevice(WaterDeviceBean waterDevice) {
                this.waterDevice = waterDevice;
            }

            public HotWaterDeviceBean getHotWaterDevice() {
                return hotWaterDevice;
            }

            public void setHotWaterDevice(HotWaterDeviceBean hotWaterDevice) {
                this.hotWaterDevice = hotWaterDevice;
            }

            public SomkeDeviceBean getSomkeDevice() {
                return somkeDevice;
            }

            public void setSomkeDevice(SomkeDeviceBean somkeDevice) {
                this.somkeDevice = somkeDevice;
            }

            /**
             * Returns name unchanged, so a ListBean whose name was never set gives null from
             * toString. String concatenation then shows the text null; for example, "House: " +
             * bean yields "House: null".
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
