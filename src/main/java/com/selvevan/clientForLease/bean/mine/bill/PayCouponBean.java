/*
 * Serializable holder of one coupon applied to a payment: its id, amount, kind, name, role and
 * reduction manner, all kept as strings with plain getters and setters.
 */
package com.selvevan.clientForLease.bean.mine.bill;

import java.io.Serializable;

public class PayCouponBean implements Serializable {
    private static final long serialVersionUID = -5536154957350891364L;
    /**
     * Fields have package access, so code in this package can read and write them without the
     * accessors.
     */
    String couponId;
    /**
     * The amount is held as text; nothing here parses or checks it, so any format reaches callers
     * unchanged.
     */
    String couponAmount;
    String couponKind;
    String couponName;
    String role;
    /**
     * 减免类型
     */
    String couponManner;

    public String getCouponManner() {
        return couponManner;
    }

    public void setCouponManner(String couponManner) {
        this.couponManner = couponManner;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponKind() {
        return couponKind;
    }

    public void setCouponKind(String couponKind) {
        this.couponKind = couponKind;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
