/*
 * Holds a list of brands found by keyword. The nested DataBean shadows the top-level DataBean of
 * this package, so inside this class List<DataBean> means the nested brand item, while
 * SearchBrandParent in the same package lists the top-level association item.
 */
package com.selvevan.clientForLease.bean.home.search.brand;

import java.util.List;

/** Brands found by keyword */
public class HomeSearchBrand {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Brand item with id, address, name, rent range, rankingId and url; unlike the top-level
     * DataBean and the brand RecordsBean it resembles, it is not Serializable, so default Java
     * serialization throws NotSerializableException on it.
     */
    public static class DataBean {
        private String id;
        private String address;
        private String maxAmount;
        private String minAmount;
        private String name;
        private String rankingId;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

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

        public String getRankingId() {
            return rankingId;
        }

        public void setRankingId(String rankingId) {
            this.rankingId = rankingId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
