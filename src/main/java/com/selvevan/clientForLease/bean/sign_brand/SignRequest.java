/*
 * Body sent to save a signing request: customer identity and contact details, the house, rent and
 * deposit terms, lease dates and period, and a nested TenantInformation. All values are strings
 * set one by one through setters. The class does no checks or conversion, so callers must fill
 * every field they need before sending.
 */
package com.selvevan.clientForLease.bean.sign_brand;

import java.io.Serializable;

/** Request body of /signRequest/save */
public class SignRequest implements Serializable {
    /**
     * Fixed serial id; changing it stops older serialized requests from being read back.
     */
    private static final long serialVersionUID = -7057209586827084890L;

    private String customerId;
    private String customerName;
    private String customerPhone;
    /**
     * Dates are plain strings; the class enforces no format and does not check that the end date
     * follows the start date.
     */
    private String endDate;
    /**
     * Deposit and rent are text, so an amount such as 1500.00 passes through unparsed and callers
     * must check the number.
     */
    private String houseDeposit;
    private String houseDepositDetails;
    private String houseId;
    private String houseRent;
    private String idNo;
    private String paymentPeriod;
    private String period;
    private String startDate;
    /**
     * Stays null until setTenantInformation is called; it must also be Serializable for this
     * request to serialize.
     */
    private TenantInformation tenantInformation;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHouseDeposit() {
        return houseDeposit;
    }

    public void setHouseDeposit(String houseDeposit) {
        this.houseDeposit = houseDeposit;
    }

    public String getHouseDepositDetails() {
        return houseDepositDetails;
    }

    public void setHouseDepositDetails(String houseDepositDetails) {
        this.houseDepositDetails = houseDepositDetails;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseRent() {
        return houseRent;
    }

    public void setHouseRent(String houseRent) {
        this.houseRent = houseRent;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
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

    public TenantInformation getTenantInformation() {
        return tenantInformation;
    }

    public void setTenantInformation(TenantInformation tenantInformation) {
        this.tenantInformation = tenantInformation;
    }
}
