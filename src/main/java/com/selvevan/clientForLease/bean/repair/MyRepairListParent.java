/*
 * Paged repair reply in three levels: code and message, a data object holding the records list,
 * and the records themselves. Each record describes one repair order with its number, status,
 * customer, house, housekeeper, times and price. Callers read getData().getRecords(), checking
 * each level for null, then read fields per record. Only the record type is Serializable, so one
 * order can be serialized alone without its page.
 */
package com.selvevan.clientForLease.bean.repair;

import java.io.Serializable;
import java.util.List;

/** 我的报修分页回复 */
public class MyRepairListParent {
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

    /**
     * Within this class it shadows the package-level repair DataBean, so data here is a page of
     * records, not a house.
     */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {
            /**
             * Fixed so that a record serialized by one build reads back in another with compatible
             * fields.
             */
            private static final long serialVersionUID = -4012876538145089776L;

            private String id;
            /**
             * maintainNo is separate from id, and the class uses neither as a key.
             */
            private String maintainNo;
            private String status;
            /**
             * These are two separate strings, and nothing keeps status and statusCode in step.
             * Logic that reads one cannot assume the other matches.
             */
            private String statusCode;
            private String customerName;
            private String mobile;
            /**
             * houseId and houseAddress are independent values, and changing one does not update
             * the other.
             */
            private String houseId;
            private String houseAddress;
            /**
             * housekeeperId and housekeeperName can be null together or apart, and no check ties
             * them.
             */
            private String housekeeperId;
            private String housekeeperName;
            /**
             * Times are kept as strings, so string order matches time order only when every value
             * uses one fixed-width format.
             */
            private String appointmentTimeStr;
            private String createdTimeStr;
            /**
             * The price is a string, so any arithmetic needs parsing. As strings, "50" sorts after
             * "100".
             */
            private String wxPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMaintainNo() {
                return maintainNo;
            }

            public void setMaintainNo(String maintainNo) {
                this.maintainNo = maintainNo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getHouseAddress() {
                return houseAddress;
            }

            public void setHouseAddress(String houseAddress) {
                this.houseAddress = houseAddress;
            }

            public String getHousekeeperId() {
                return housekeeperId;
            }

            public void setHousekeeperId(String housekeeperId) {
                this.housekeeperId = housekeeperId;
            }

            public String getHousekeeperName() {
                return housekeeperName;
            }

            public void setHousekeeperName(String housekeeperName) {
                this.housekeeperName = housekeeperName;
            }

            public String getAppointmentTimeStr() {
                return appointmentTimeStr;
            }

            public void setAppointmentTimeStr(String appointmentTimeStr) {
                this.appointmentTimeStr = appointmentTimeStr;
            }

            public String getCreatedTimeStr() {
                return createdTimeStr;
            }

            public void setCreatedTimeStr(String createdTimeStr) {
                this.createdTimeStr = createdTimeStr;
            }

            public String getWxPrice() {
                return wxPrice;
            }

            public void setWxPrice(String wxPrice) {
                this.wxPrice = wxPrice;
            }
        }
    }
}
