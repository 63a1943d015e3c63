/*
 * Holds one fee line of a room-change form: a name, a payment type and an amount, all as text with
 * no parsing or checks.
 */
package com.selvevan.clientForLease.bean.mine.contract;

/** 换房单的费用项 */
public class ChangePriceItemListBean {
    private String name;
    private String paymentType;
    /**
     * The amount is text and needs parsing for arithmetic.
     * ConfirmParent.DataBean.TermPriceItemListBean has the same three fields, but the two are
     * separate types and cannot be assigned to each other.
     */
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
