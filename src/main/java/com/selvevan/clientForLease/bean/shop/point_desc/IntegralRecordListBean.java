/*
 * A single point transaction with its type, time and amount, all stored as strings and readable
 * only through getters.
 */
package com.selvevan.clientForLease.bean.shop.point_desc;

/** 一条积分流水 */
public class IntegralRecordListBean {
    private String transactionType;
    private String transactionTime;
    private String transactionIntegral;

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getTransactionIntegral() {
        return transactionIntegral;
    }
}
