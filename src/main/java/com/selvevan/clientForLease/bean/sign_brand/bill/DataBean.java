/*
 * One bill of a signing request: its name, amount, period and date range, broken down into line
 * items that each carry an amount, a price-item name and a type. All values are strings with
 * getters and setters.
 */
package com.selvevan.clientForLease.bean.sign_brand.bill;

import java.util.List;

/** Bill */
public class DataBean {
    /**
     * Total for the bill as text; nothing here checks that it equals the sum of the line item
     * amounts.
     */
    private String amount;
    private String endDate;
    /**
     * Null until set; iterate only after a null check.
     */
    private List<LineItemsBean> lineItems;
    private String name;
    private String period;
    private String startDate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<LineItemsBean> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItemsBean> lineItems) {
        this.lineItems = lineItems;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Nested line item; its type string is not checked against any fixed set of values here.
     */
    public static class LineItemsBean {
        private String amount;
        private String priceItemName;
        private String type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPriceItemName() {
            return priceItemName;
        }

        public void setPriceItemName(String priceItemName) {
            this.priceItemName = priceItemName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
