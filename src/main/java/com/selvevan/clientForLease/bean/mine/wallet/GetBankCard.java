/*
 * Reply listing bound bank cards: a code and a message plus a list of entries. Each entry has an
 * id, the account bank and the account number.
 */
package com.selvevan.clientForLease.bean.mine.wallet;

import java.util.List;

/** 已绑银行卡回复 */
public class GetBankCard {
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

    /**
     * Unlike GetBank.DataBean, this nested type does not override toString. Rendering an entry
     * directly shows the default class name and hash, not the bank or number.
     */
    public static class DataBean {
        private String id;
        private String accountBank;
        /**
         * Stored as a string, so leading zeros and the full length are kept exactly as given.
         */
        private String accountNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }
    }
}
