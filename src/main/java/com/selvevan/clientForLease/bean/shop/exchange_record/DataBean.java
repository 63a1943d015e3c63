/*
 * Holds one point-exchange record that callers can only read: every value is a string, and the
 * nested snapshot keeps the category and picture link of the exchanged item. Because both the
 * record and its snapshot are Serializable, a record can be passed on as a whole.
 */
package com.selvevan.clientForLease.bean.shop.exchange_record;

import java.io.Serializable;

/** 一条积分兑换记录 */
public class DataBean implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 6382923675697841798L;

    private String id;
    private String createdTime;
    private String exchangeTime;
    private String storeName;
    /**
     * Counts and points are text, so callers must parse them and handle null or non-numeric values
     * themselves.
     */
    private String exchangeNum;
    private String payIntegral;
    private String commodityExchangeNo;
    private String redeemCode;
    /**
     * Null unless filled; check it before calling its getters.
     */
    private CommodityExchangeSnapshotBean commodityExchangeSnapshot;

    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getPayIntegral() {
        return payIntegral;
    }

    public String getCommodityExchangeNo() {
        return commodityExchangeNo;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public CommodityExchangeSnapshotBean getCommodityExchangeSnapshot() {
        return commodityExchangeSnapshot;
    }

    /**
     * The snapshot must also be Serializable, or serializing the outer record would fail with
     * NotSerializableException.
     */
    public static class CommodityExchangeSnapshotBean implements Serializable {
        private static final long serialVersionUID = 8840392562236024578L;

        private String categoryName;
        private String commodityUrl;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCommodityUrl() {
            return commodityUrl;
        }
    }
}
