/*
 * Holds a room-change reply whose data is a single form, not a list. The form carries ids, the old
 * and new house paths, a change date, a final amount and a list of fee items. Values are stored
 * exactly as set and returned by reference, with null for anything unset.
 */
package com.selvevan.clientForLease.bean.mine.contract;

import java.util.List;

/** 换房单回复 */
public class ChangeRentFormParent {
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
     * This is a static nested class, so it can be created without an outer ChangeRentFormParent
     * instance.
     */
    public static class DataBean {
        private String id;
        private String procInstId;
        private String oldHousePath;
        private String newHousePath;
        private String changeDate;
        /**
         * finalAmount is held apart from changePriceItemList, and no code here sums the items or
         * checks them against this total.
         */
        private String finalAmount;
        /**
         * Each element is a ChangePriceItemListBean from this package, and the list may be null or
         * empty.
         */
        private List<ChangePriceItemListBean> changePriceItemList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getOldHousePath() {
            return oldHousePath;
        }

        public void setOldHousePath(String oldHousePath) {
            this.oldHousePath = oldHousePath;
        }

        public String getNewHousePath() {
            return newHousePath;
        }

        public void setNewHousePath(String newHousePath) {
            this.newHousePath = newHousePath;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public List<ChangePriceItemListBean> getChangePriceItemList() {
            return changePriceItemList;
        }

        public void setChangePriceItemList(List<ChangePriceItemListBean> changePriceItemList) {
            this.changePriceItemList = changePriceItemList;
        }
    }
}
