/*
 * Paged wallet-history reply in three levels: code and message, a data object, and its list of
 * records. Each record holds a transaction type, an amount and a date, all kept as strings.
 * Readers walk getData().getRecords(), checking each level for null.
 */
package com.selvevan.clientForLease.bean.mine.wallet;

import java.util.List;

/** 钱包流水分页回复 */
public class GetWalletDetails {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String transType;
            /**
             * A string, so summing amounts needs parsing first. Sorting as strings is lexical: for
             * example, "9.00" sorts after "10.00".
             */
            private String amount;
            /**
             * Also a string, so date order matches string order only when every value uses the
             * same fixed-width format.
             */
            private String transDate;

            public String getTransType() {
                return transType;
            }

            public void setTransType(String transType) {
                this.transType = transType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTransDate() {
                return transDate;
            }

            public void setTransDate(String transDate) {
                this.transDate = transDate;
            }
        }
    }
}
