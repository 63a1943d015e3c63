/*
 * Holds the reply for the move-out confirmation. A code and a message sit beside a DataBean, which
 * groups two request ids, a final amount, a list of price items, one confirmation record and a
 * list of handed-over devices. Nothing here computes or checks anything: every value is stored and
 * returned as given. Every String and object field stays null until its setter runs. Only DataBean
 * and its nested beans are Serializable, so the data part can go through Java serialization while
 * the outer reply cannot.
 */
package com.selvevan.clientForLease.bean.mine.contract;

import java.io.Serializable;
import java.util.List;

/** 委托退租确认单回复 */
public class WTExitRentConfirmParent {
    /**
     * The status code is kept as text and nothing here compares it, so any test for success is
     * left to the caller.
     */
    private String code;
    private String message;
    /**
     * This is null when the reply has no data, so check it before reading through it.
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

    public static class DataBean implements Serializable {
        /**
         * The id is fixed so that adding or removing fields does not by itself make earlier
         * Java-serialized DataBean bytes unreadable. Change it only to reject those bytes on
         * purpose.
         */
        private static final long serialVersionUID = -8345662895420335000L;

        private String procInstId;
        private String wtTerminateRequestId;
        /**
         * Money is held as a String rather than a number, so it must be parsed before any sum or
         * comparison. Nothing here recomputes it from the price items below.
         */
        private String finalAmount;
        /**
         * The getter returns this same list, not a copy, so changes made through it alter the
         * bean. It is null when never set.
         */
        private List<WtTermPriceItemListBean> wtTermPriceItemList;
        private WtTerminateConfirmationBean wtTerminateConfirmation;
        /**
         * The element type is the top-level WtTerminateHouseDeviceListBean from this package, not
         * a class nested here like the two above.
         */
        private List<WtTerminateHouseDeviceListBean> wtTerminateHouseDeviceList;

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getWtTerminateRequestId() {
            return wtTerminateRequestId;
        }

        public void setWtTerminateRequestId(String wtTerminateRequestId) {
            this.wtTerminateRequestId = wtTerminateRequestId;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public List<WtTermPriceItemListBean> getWtTermPriceItemList() {
            return wtTermPriceItemList;
        }

        public void setWtTermPriceItemList(List<WtTermPriceItemListBean> wtTermPriceItemList) {
            this.wtTermPriceItemList = wtTermPriceItemList;
        }

        public WtTerminateConfirmationBean getWtTerminateConfirmation() {
            return wtTerminateConfirmation;
        }

        public void setWtTerminateConfirmation(WtTerminateConfirmationBean wtTerminateConfirmation) {
            this.wtTerminateConfirmation = wtTerminateConfirmation;
        }

        public List<WtTerminateHouseDeviceListBean> getWtTerminateHouseDeviceList() {
            return wtTerminateHouseDeviceList;
        }

        public void setWtTerminateHouseDeviceList(List<WtTerminateHouseDeviceListBean> wtTerminateHouseDeviceList) {
            this.wtTerminateHouseDeviceList = wtTerminateHouseDeviceList;
        }

        public static class WtTerminateConfirmationBean implements Serializable {
            private static final long serialVersionUID = 1504099566583785840L;

            private String houseNumber;
            private String requestTermDate;
            /**
             * The balance and the two meter volumes below are Strings. They keep whatever text
             * they were given and need parsing before any arithmetic.
             */
            private String balance;
            private String electricityNo;
            private String electricVolume;
            private String waterNo;
            private String waterVolume;
            private String result;

            public String getHouseNumber() {
                return houseNumber;
            }

            public void setHouseNumber(String houseNumber) {
                this.houseNumber = houseNumber;
            }

            public String getRequestTermDate() {
                return requestTermDate;
            }

            public void setRequestTermDate(String requestTermDate) {
                this.requestTermDate = requestTermDate;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getElectricityNo() {
                return electricityNo;
            }

            public void setElectricityNo(String electricityNo) {
                this.electricityNo = electricityNo;
            }

            public String getElectricVolume() {
                return electricVolume;
            }

            public void setElectricVolume(String electricVolume) {
                this.electricVolume = electricVolume;
            }

            public String getWaterNo() {
                return waterNo;
            }

            public void setWaterNo(String waterNo) {
                this.waterNo = waterNo;
            }

            public String getWaterVolume() {
                return waterVolume;
            }

            public void setWaterVolume(String waterVolume) {
                this.waterVolume = waterVolume;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }

        public static class WtTermPriceItemListBean implements Serializable {
            private static final long serialVersionUID = -3079912906330994318L;

            private String priceName;
            private String paymentType;
            /**
             * The amount of a single price item is text, and paymentType is likewise an unchecked
             * String.
             */
            private String amount;

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
