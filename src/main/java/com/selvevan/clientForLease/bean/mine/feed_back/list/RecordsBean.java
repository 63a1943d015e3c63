/*
 * Carries one feedback entry and is used both when reading the list and when sending a new entry,
 * so the same fields serve both directions. Every field is a String, including ids, times and
 * status. Nothing parses or checks them, and any field not set stays null. Nothing ties one field
 * to another, so filling a consistent entry is up to the caller.
 */
package com.selvevan.clientForLease.bean.mine.feed_back.list;

import java.io.Serializable;

/** 一条反馈(列表项, 也作提交的请求体) */
public class RecordsBean implements Serializable {
    private static final long serialVersionUID = -8397606902250622119L;

    /**
     * The customer id and name are separate fields, and no link between them is kept here.
     */
    private String customerId;
    private String customerName;
    /**
     * The type and the item each come as an id plus a display name. Setting one half of a pair
     * does not fill the other.
     */
    private String feedbackTypeId;
    private String feedbackType;
    private String feedbackItemId;
    private String feedbackItem;
    private String itemDetail;
    /**
     * This is a single String with no list type, so it stores exactly the text the caller passes.
     */
    private String pictureUrl;
    private String housePath;
    private String mobile;
    private String contractId;
    /**
     * Status is free text rather than an enum, so any value is accepted and callers must compare
     * the exact string.
     */
    private String status;
    /**
     * Both times are plain Strings with no format check. Sorting them as text matches time order
     * only if every value uses the same fixed-width format.
     */
    private String createdTime;
    private String modifiedTime;
    /**
     * Like the other id/name pairs, handler and handlerName are set separately.
     */
    private String handler;
    private String handlerName;
    private String result;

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

    public String getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public void setFeedbackTypeId(String feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackItemId() {
        return feedbackItemId;
    }

    public void setFeedbackItemId(String feedbackItemId) {
        this.feedbackItemId = feedbackItemId;
    }

    public String getFeedbackItem() {
        return feedbackItem;
    }

    public void setFeedbackItem(String feedbackItem) {
        this.feedbackItem = feedbackItem;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getHousePath() {
        return housePath;
    }

    public void setHousePath(String housePath) {
        this.housePath = housePath;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
