/*
 * Holds one journal entry linked by ID to a maintenance record, with fields for the entry, a time
 * span and a later check step, each reached through a plain getter and setter. No logic connects
 * the fields, so setters can run in any order, and every field starts null. The housekeeper
 * fields, imageUrlList, and checkExplain through checkDatej are typed Object and need a runtime
 * type check before use.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/**
 * 第三方完成维修后综合接口，全部需要数据集合
 */

public class ThirdpartyJournalListBean implements Serializable {

    /**
     * Fixed serialization version; the sign has no meaning, it is only the value compared when an
     * instance is deserialized, and changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -2782880717330677077L;
    private String id;
    private String createdTime;
    private String modifiedTime;
    private String createdBy;
    private String modifiedBy;
    /**
     * Flag stored as text, so any string is accepted; callers comparing it must match the exact
     * text the source supplies.
     */
    private String isDeleted;
    /**
     * Held as text with no check here that it refers to an existing record.
     */
    private String maintainInfoId;
    private String journalType;
    /**
     * pictureUrl and imageUrlList are separate; setting one leaves the other as it was.
     */
    private String pictureUrl;
    private String maintainType;
    private String maintainItems;
    private String record;
    /**
     * Date kept as raw text in whatever format was supplied.
     */
    private String recordDate;
    private String remarks;
    private String userId;
    /**
     * intoTimej and overTimej are independent strings; nothing checks that one precedes the other,
     * and comparing them needs a parse first.
     */
    private String intoTimej;
    private String overTimej;
    /**
     * Object rather than a List, with no initial value, so it is null until set and may hold any
     * type.
     */
    private Object imageUrlList;
    /**
     * Text flag, not a boolean; the bean accepts any string or null.
     */
    private String isCheck;
    /**
     * Housekeeper name and ID are untyped and set independently, so one can be present without the
     * other.
     */
    private Object housekeeperName;
    private Object housekeeperId;
    private Object checkExplain;
    /**
     * checkPicture and checkPictureList are separate untyped values, like pictureUrl and
     * imageUrlList above.
     */
    private Object checkPicture;
    private Object checkPictureList;
    /**
     * checkDate and checkDatej are distinct fields with no conversion between them.
     */
    private Object checkDate;
    private Object checkDatej;
    /**
     * Another text flag with no restriction on its value.
     */
    private String isThirdResult;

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

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMaintainInfoId() {
        return maintainInfoId;
    }

    public void setMaintainInfoId(String maintainInfoId) {
        this.maintainInfoId = maintainInfoId;
    }

    public String getJournalType() {
        return journalType;
    }

    public void setJournalType(String journalType) {
        this.journalType = journalType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getMaintainItems() {
        return maintainItems;
    }

    public void setMaintainItems(String maintainItems) {
        this.maintainItems = maintainItems;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIntoTimej() {
        return intoTimej;
    }

    public void setIntoTimej(String intoTimej) {
        this.intoTimej = intoTimej;
    }

    public String getOverTimej() {
        return overTimej;
    }

    public void setOverTimej(String overTimej) {
        this.overTimej = overTimej;
    }

    /**
     * Returns whatever object was stored; cast only after an instanceof test.
     */
    public Object getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(Object imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public Object getHousekeeperName() {
        return housekeeperName;
    }

    public void setHousekeeperName(Object housekeeperName) {
        this.housekeeperName = housekeeperName;
    }

    public Object getHousekeeperId() {
        return housekeeperId;
    }

    public void setHousekeeperId(Object housekeeperId) {
        this.housekeeperId = housekeeperId;
    }

    public Object getCheckExplain() {
        return checkExplain;
    }

    public void setCheckExplain(Object checkExplain) {
        this.checkExplain = checkExplain;
    }

    public Object getCheckPicture() {
        return checkPicture;
    }

    public void setCheckPicture(Object checkPicture) {
        this.checkPicture = checkPicture;
    }

    public Object getCheckPictureList() {
        return checkPictureList;
    }

    public void setCheckPictureList(Object checkPictureList) {
        this.checkPictureList = checkPictureList;
    }

    public Object getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Object checkDate) {
        this.checkDate = checkDate;
    }

    public Object getCheckDatej() {
        return checkDatej;
    }

    public void setCheckDatej(Object checkDatej) {
        this.checkDatej = checkDatej;
    }

    public String getIsThirdResult() {
        return isThirdResult;
    }

    public void setIsThirdResult(String isThirdResult) {
        this.isThirdResult = isThirdResult;
    }
}
