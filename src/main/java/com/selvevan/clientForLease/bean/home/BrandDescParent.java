/*
 * Holds a brand detail reply whose data gives the brand name and a min and max amount; unlike most
 * replies here it has no code or message field.
 */
package com.selvevan.clientForLease.bean.home;

/** Brand detail reply */
public class BrandDescParent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both amounts are strings, so callers must parse them before comparing or summing.
         */
        private String maxAmount;
        private String minAmount;
        private String name;

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
