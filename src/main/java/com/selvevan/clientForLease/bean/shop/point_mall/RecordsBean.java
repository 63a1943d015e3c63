/*
 * A points-mall item with an id, name, price, exchange count and picture link, all strings with
 * read-only access.
 */
package com.selvevan.clientForLease.bean.shop.point_mall;

/** 积分商品 */
public class RecordsBean {
    private String id;
    private String name;
    /**
     * Price is text; parse it before any arithmetic.
     */
    private String price;
    private String exchangeNum;
    private String commodityUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }
}
