/*
 * Holds one history record as flat fields, each with exactly one plain getter and setter and no
 * checks or conversions. 21 of its 36 fields are typed Object, so they take any value and callers
 * must test or cast what they read. The String fields, including times, the appointment date and
 * the mobile value, are kept as given text.
 */
package com.selvevan.clientForLease.bean.entrust.history;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding,
 * removing or retyping a member makes earlier serialized copies unreadable.
 */
public class RecordsBean implements Serializable {

    private String id;
    /**
     * Times are strings, so comparing two of them orders by characters, not by instant, and any
     * format is accepted.
     */
    private String createdTime;
    private String modifiedTime;
    private String createdBy;
    /**
     * Object fields accept any value; serializing the record throws NotSerializableException if
     * one holds a non-serializable object.
     */
    private Object modifiedBy;
    /**
     * String, not boolean: any text is kept, and the getter name getIsDeleted gives the bean
     * property isDeleted.
     */
    private String isDeleted;
    private String bizopId;
    private String code;
    private Object signedHouseId;
    private Object communityName;
    private Object communityAddress;
    private String orgCode;
    private String storeName;
    private Object blockHouseNumber;
    private Object rent;
    private Object rentPeriod;
    private Object tracker;
    private Object trackerName;
    private String customerComment;
    private Object trackerComment;
    private String result;
    private Object intentionLevel;
    private Object isSign;
    private Object feedback;
    private Object feedbackValue;
    /**
     * Stored as raw text, with no date parsing here.
     */
    private String appointDate;
    private String bizopType;
    private Object operatorName;
    private Object operator;
    private String customerName;
    /**
     * Kept exactly as supplied; no format check.
     */
    private String mobile;
    private Object userEvaluation;
    private Object customerId;
    private Object verificationCode;
    /**
     * Like the other Object fields, its runtime type is whatever the setter receives, so readers
     * need an instanceof check before casting.
     */
    private Object houseSearchVo;
    private Object employeeTracker;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the stored Object as is; null when never set.
     */
    public Object getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Returns the raw text; nothing here maps it to true or false.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getBizopId() {
        return bizopId;
    }

    public void setBizopId(String bizopId) {
        this.bizopId = bizopId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getSignedHouseId() {
        return signedHouseId;
    }

    public void setSignedHouseId(Object signedHouseId) {
        this.signedHouseId = signedHouseId;
    }

    public Object getCommunityName() {
        return communityName;
    }

    public void setCommunityName(Object communityName) {
        this.communityName = communityName;
    }

    public Object getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(Object communityAddress) {
        this.communityAddress = communityAddress;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Object getBlockHouseNumber() {
        return blockHouseNumber;
    }

    public void setBlockHouseNumber(Object blockHouseNumber) {
        this.blockHouseNumber = blockHouseNumber;
    }

    public Object getRent() {
        return rent;
    }

    public void setRent(Object rent) {
        this.rent = rent;
    }

    public Object getRentPeriod() {
        return rentPeriod;
    }

    public void setRentPeriod(Object rentPeriod) {
        this.rentPeriod = rentPeriod;
    }

    public Object getTracker() {
        return tracker;
    }

    public void setTracker(Object tracker) {
        this.tracker = tracker;
    }

    public Object getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(Object trackerName) {
        this.trackerName = trackerName;
    }

    public String getCustomerComment() {
        return customerComment;
    }

    public void setCustomerComment(String customerComment) {
        this.customerComment = customerComment;
    }

    public Object getTrackerComment() {
        return trackerComment;
    }

    public void setTrackerComment(Object trackerComment) {
        this.trackerComment = trackerComment;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Object getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(Object intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    /**
     * Object-typed despite the is prefix, so it is not a boolean property and readers must check
     * its type.
     */
    public Object getIsSign() {
        return isSign;
    }

    public void setIsSign(Object isSign) {
        this.isSign = isSign;
    }

    public Object getFeedback() {
        return feedback;
    }

    public void setFeedback(Object feedback) {
        this.feedback = feedback;
    }

    public Object getFeedbackValue() {
        return feedbackValue;
    }

    public void setFeedbackValue(Object feedbackValue) {
        this.feedbackValue = feedbackValue;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getBizopType() {
        return bizopType;
    }

    public void setBizopType(String bizopType) {
        this.bizopType = bizopType;
    }

    public Object getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(Object operatorName) {
        this.operatorName = operatorName;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getUserEvaluation() {
        return userEvaluation;
    }

    public void setUserEvaluation(Object userEvaluation) {
        this.userEvaluation = userEvaluation;
    }

    public Object getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public Object getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(Object verificationCode) {
        this.verificationCode = verificationCode;
    }

    public Object getHouseSearchVo() {
        return houseSearchVo;
    }

    public void setHouseSearchVo(Object houseSearchVo) {
        this.houseSearchVo = houseSearchVo;
    }

    /**
     * Returns the stored reference, not a copy, so a mutable value read here can be changed by the
     * caller and the record sees it.
     */
    public Object getEmployeeTracker() {
        return employeeTracker;
    }

    public void setEmployeeTracker(Object employeeTracker) {
        this.employeeTracker = employeeTracker;
    }
}
