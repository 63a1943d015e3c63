/*
 * Holds a list of entrustment contracts, each with ids, status texts, customer and house details,
 * a file URL and a boolean check flag. data is the list itself, with no paging wrapper, and may be
 * null or empty. Every field except check is text stored without parsing or validation. check is
 * the only value whose default is not null.
 */
package com.selvevan.clientForLease.bean.mine.contract;

import java.util.List;

/** 委托合同列表回复 */
public class GetEntrustParent {
    private String code;
    private String message;
    /**
     * Kept by reference, so a caller that adds, removes or reorders items changes what getData()
     * returns.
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

    /**
     * This is a static nested class, so instances can be created without a GetEntrustParent.
     */
    public static class DataBean {
        private String id;
        private String entrustContractNo;
        private String entrustBizopId;
        /**
         * status and terminateRequestStatus are separate strings, and nothing here ties one to the
         * other or limits their values.
         */
        private String status;
        private String terminateRequestStatus;
        private String customerName;
        private String customerStatus;
        private String houseId;
        private String houseLocation;
        private String createdTime;
        /**
         * fileUrl is kept exactly as given, with no URL parsing or checking.
         */
        private String fileUrl;
        /**
         * This is a primitive boolean, so it reads false until setCheck(true) is called, and it
         * can never be null like the string fields.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEntrustContractNo() {
            return entrustContractNo;
        }

        public void setEntrustContractNo(String entrustContractNo) {
            this.entrustContractNo = entrustContractNo;
        }

        public String getEntrustBizopId() {
            return entrustBizopId;
        }

        public void setEntrustBizopId(String entrustBizopId) {
            this.entrustBizopId = entrustBizopId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTerminateRequestStatus() {
            return terminateRequestStatus;
        }

        public void setTerminateRequestStatus(String terminateRequestStatus) {
            this.terminateRequestStatus = terminateRequestStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseLocation() {
            return houseLocation;
        }

        public void setHouseLocation(String houseLocation) {
            this.houseLocation = houseLocation;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        /**
         * The is prefix follows the JavaBeans convention for a primitive boolean, so the property
         * is exposed as check.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
