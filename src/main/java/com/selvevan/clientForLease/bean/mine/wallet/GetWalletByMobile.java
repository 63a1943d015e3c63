/*
 * Wallet reply: a code and a message plus a data object with the wallet id, a balance and a
 * separate balanceStr. Only the data object is Serializable.
 */
package com.selvevan.clientForLease.bean.mine.wallet;

import java.io.Serializable;

/** 钱包回复 */
public class GetWalletByMobile {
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
     * Static nested, so it can be serialized alone without the reply that held it.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 6356622112481490376L;

        private String id;
        private String balance;
        /**
         * Independent of balance: nothing here derives one from the other, so the two can disagree
         * if set separately.
         */
        private String balanceStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBalanceStr() {
            return balanceStr;
        }

        public void setBalanceStr(String balanceStr) {
            this.balanceStr = balanceStr;
        }
    }
}
