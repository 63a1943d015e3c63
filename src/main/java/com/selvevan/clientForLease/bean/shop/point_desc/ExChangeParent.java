/*
 * Reply to a point exchange: a code and a message plus the new exchange number and redeem code.
 */
package com.selvevan.clientForLease.bean.shop.point_desc;

import java.io.Serializable;

/** 兑换商品回复 */
public class ExChangeParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the nested DataBean below, which inside this class shadows the point_desc package
     * DataBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Only this nested type is Serializable; the outer reply is not.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1253116382500020393L;

        private String commodityExchangeNo;
        private String redeemCode;

        public String getCommodityExchangeNo() {
            return commodityExchangeNo;
        }

        public String getRedeemCode() {
            return redeemCode;
        }
    }
}
