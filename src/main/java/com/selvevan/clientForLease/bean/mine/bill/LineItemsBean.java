/*
 * Pairs a price item's name with its amount, both as text; a bill keeps a list of these.
 */
package com.selvevan.clientForLease.bean.mine.bill;

/** 账单明细项 */
public class LineItemsBean {
    private String priceItemName;
    private String amount;

    public String getPriceItemName() {
        return priceItemName;
    }

    public void setPriceItemName(String priceItemName) {
        this.priceItemName = priceItemName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
