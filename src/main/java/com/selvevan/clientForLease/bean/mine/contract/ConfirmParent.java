/*
 * Holds a lease-termination reply with a single data object. It carries request ids, a final
 * amount, fee items, house and creator details, a bank account, and a nested confirmation record
 * that lists handed-over devices. Apart from the lists and nested beans, every value is plain text
 * that nothing parses, checks or derives. Only TerminateConfirmationBean, and through it
 * TerminateHouseDeviceListBean, implement Serializable; the reply, DataBean, BankBean and
 * TermPriceItemListBean do not. So only the confirmation subtree can be written by Java
 * serialization on its own.
 */
package com.selvevan.clientForLease.bean.mine.contract;

import java.io.Serializable;
import java.util.List;

/** 退租确认单回复 */
public class ConfirmParent {
    private String code;
    private String message;
    /**
     * data may be null, and so may every nested field read through it, so each level needs a null
     * check.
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

    /**
     * Groups process and request ids, money values (finalAmount and termPriceItemList), creator
     * details, and two nested beans for the bank and the confirmation.
     */
    public static class DataBean {
        private String procInstId;
        private String requestId;
        /**
         * finalAmount is text and is not computed from termPriceItemList; the two are set
         * independently.
         */
        private String finalAmount;
        private List<TermPriceItemListBean> termPriceItemList;
        private String houseInfo;
        /**
         * This requestTermDate is a separate field from the one inside TerminateConfirmationBean,
         * and setting one never updates the other.
         */
        private String requestTermDate;
        private String handleTime;
        private String creatorName;
        private String creatorPhone;
        /**
         * bank and terminateConfirmation are held by reference and may be null.
         */
        private BankBean bank;
        private TerminateConfirmationBean terminateConfirmation;

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public List<TermPriceItemListBean> getTermPriceItemList() {
            return termPriceItemList;
        }

        public void setTermPriceItemList(List<TermPriceItemListBean> termPriceItemList) {
            this.termPriceItemList = termPriceItemList;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getRequestTermDate() {
            return requestTermDate;
        }

        public void setRequestTermDate(String requestTermDate) {
            this.requestTermDate = requestTermDate;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreatorPhone() {
            return creatorPhone;
        }

        public void setCreatorPhone(String creatorPhone) {
            this.creatorPhone = creatorPhone;
        }

        public BankBean getBank() {
            return bank;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public TerminateConfirmationBean getTerminateConfirmation() {
            return terminateConfirmation;
        }

        public void setTerminateConfirmation(TerminateConfirmationBean terminateConfirmation) {
            this.terminateConfirmation = terminateConfirmation;
        }

        /**
         * Bank account details are held as four text fields, and the account numbers are not
         * validated or altered here.
         */
        public static class BankBean {
            private String account;
            private String accountBank;
            private String bankNumber;
            private String accountNumber;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAccountBank() {
                return accountBank;
            }

            public void setAccountBank(String accountBank) {
                this.accountBank = accountBank;
            }

            public String getBankNumber() {
                return bankNumber;
            }

            public void setBankNumber(String bankNumber) {
                this.bankNumber = bankNumber;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }
        }

        /**
         * This has the same field shape as ChangePriceItemListBean but is a distinct nested type,
         * and its amount is text that must be parsed before use.
         */
        public static class TermPriceItemListBean {
            private String name;
            private String paymentType;
            private String amount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

        /**
         * Unlike the beans around it, this one is Serializable and can be written with Java
         * serialization. That works only when terminateHouseDeviceList is null or a List
         * implementation that is itself serializable, such as ArrayList. Otherwise writing throws
         * NotSerializableException.
         */
        public static class TerminateConfirmationBean implements Serializable {
            /**
             * Set explicitly so that serialized forms stay readable after compatible edits.
             * Changing it makes earlier serialized data fail to load with InvalidClassException.
             */
            private static final long serialVersionUID = -8801907905152048538L;

            /**
             * The house number, balance and meter codes and volumes are all text, kept exactly as
             * set, so they need parsing for any arithmetic.
             */
            private String houseNumber;
            private String requestTermDate;
            private String balance;
            private String electricCode;
            private String electricVolume;
            private String waterCode;
            private String waterVolume;
            /**
             * result is one string for the whole confirmation, separate from the per-device
             * boolean status flags in the list below.
             */
            private String result;
            /**
             * The elements are TerminateHouseDeviceListBean, which also implements Serializable,
             * so they are serialized together with this bean.
             */
            private List<TerminateHouseDeviceListBean> terminateHouseDeviceList;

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

            public String getElectricCode() {
                return electricCode;
            }

            public void setElectricCode(String electricCode) {
                this.electricCode = electricCode;
            }

            public String getElectricVolume() {
                return electricVolume;
            }

            public void setElectricVolume(String electricVolume) {
                this.electricVolume = electricVolume;
            }

            public String getWaterCode() {
                return waterCode;
            }

            public void setWaterCode(String waterCode) {
                this.waterCode = waterCode;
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

            public List<TerminateHouseDeviceListBean> getTerminateHouseDeviceList() {
                return terminateHouseDeviceList;
            }

            public void setTerminateHouseDeviceList(List<TerminateHouseDeviceListBean> terminateHouseDeviceList) {
                this.terminateHouseDeviceList = terminateHouseDeviceList;
            }
        }
    }
}
