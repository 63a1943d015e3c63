/*
 * Describes one bill: identifying numbers, period and date strings, status, two amounts, and the
 * customer's phone and id. It also holds lists of line items and payment coupons. Everything is
 * stored as given, with no parsing, totals or checks, so an unset field reads as null. Lists are
 * kept by reference, so a caller's changes to them show through the getters.
 */
package com.selvevan.clientForLease.bean.mine.bill;

import java.util.List;

/** 一张账单 */
public class RecordsBean {
    private String id;
    private String name;
    private String period;
    private String contractNo;
    private String startDate;
    private String endDate;
    private String orderDate;
    private String path;
    private String status;
    /**
     * amount and payAmount are separate strings, and nothing here derives one from the other or
     * from lineItems. A caller that needs them to agree must compare parsed values itself; for
     * example, parsing "100.00" and "80.00" gives a difference of 20.
     */
    private String amount;
    private String payAmount;
    private String orderNo;
    private String userPhone;
    private String customerId;
    /**
     * May be null or empty, and the per-item amounts are text that nothing in this class sums.
     */
    private List<LineItemsBean> lineItems;
    /**
     * Holds PayCouponBean entries from this package, and the list is stored by reference without
     * copying.
     */
    private List<PayCouponBean> payCoupon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<LineItemsBean> getLineItems() {
        return lineItems;
    }

    public void setLineItems(List<LineItemsBean> lineItems) {
        this.lineItems = lineItems;
    }

    public List<PayCouponBean> getPayCoupon() {
        return payCoupon;
    }

    public void setPayCoupon(List<PayCouponBean> payCoupon) {
        this.payCoupon = payCoupon;
    }
}
