/*
 * Pairs a rent amount with its payment period. Both are kept as text, so any code that computes
 * with the amount must parse it first, and parsing fails on null or non-numeric text.
 */
package com.selvevan.clientForLease.bean.house_details.house;

import java.io.Serializable;

/** Rent for one payment period */
public class PricListBean implements Serializable {
    private static final long serialVersionUID = -3141142286511374175L;

    private String amount;
    private String period;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
