/*
 * Holds a paged coupon reply: a code and a message, then a data object whose records list has one
 * RecordsBean per coupon. Callers reach a coupon through getData().getRecords().get(i), and both
 * the data object and the list may be null when unset. Every coupon attribute, including the
 * amount and the cutoff, is stored as plain text with no parsing or validation.
 */
package com.selvevan.clientForLease.bean.mine;

import java.util.List;

/** 我的优惠券分页回复: data.records */
public class MyCouponListParent {
    private String code;
    private String message;
    /**
     * This is a single wrapper object, not a list, and it adds one level between the reply and its
     * records.
     */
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * This nested RecordsBean is a separate type from the top-level RecordsBean classes in the
         * appoint and bill packages. Outside code must name it
         * MyCouponListParent.DataBean.RecordsBean or import it explicitly to avoid picking the
         * wrong one.
         */
        public static class RecordsBean {
            private String id;
            private String couponKind;
            private String couponKindDesc;
            private String couponManner;
            /**
             * The amount is text, so a value such as "20" must be parsed before any arithmetic,
             * and parsing fails on null or non-numeric text.
             */
            private String couponAmount;
            private String couponType;
            private String couponUseStatus;
            private String useStint;
            /**
             * The cutoff is kept as a preformatted string, not a date. Comparing two cutoffs
             * therefore needs parsing rather than string order.
             */
            private String cutoffDataStr;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponKind() {
                return couponKind;
            }

            public void setCouponKind(String couponKind) {
                this.couponKind = couponKind;
            }

            public String getCouponKindDesc() {
                return couponKindDesc;
            }

            public void setCouponKindDesc(String couponKindDesc) {
                this.couponKindDesc = couponKindDesc;
            }

            public String getCouponManner() {
                return couponManner;
            }

            public void setCouponManner(String couponManner) {
                this.couponManner = couponManner;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponUseStatus() {
                return couponUseStatus;
            }

            public void setCouponUseStatus(String couponUseStatus) {
                this.couponUseStatus = couponUseStatus;
            }

            public String getUseStint() {
                return useStint;
            }

            public void setUseStint(String useStint) {
                this.useStint = useStint;
            }

            public String getCutoffDataStr() {
                return cutoffDataStr;
            }

            public void setCutoffDataStr(String cutoffDataStr) {
                this.cutoffDataStr = cutoffDataStr;
            }
        }
    }
}
