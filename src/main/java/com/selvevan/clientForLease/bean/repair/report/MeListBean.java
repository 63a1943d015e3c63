/*
 * Carries one repair report record as mutable fields, each exposed through a getter and setter
 * that only read or assign it. Urgency, duty type and range each have a plain and an app-prefixed
 * field, and the class never copies one into the other, so whoever fills the bean decides which of
 * each pair is set. Most fields are String; feeListImageUrl, maintainProcessingUnit and method are
 * Object. The damage image list starts empty rather than null.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修报事后综合接口集合
 */

public class MeListBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
     * removing or retyping a field changes that ID and makes previously serialized instances fail
     * to deserialize.
     */
    private String id;
    private String createdTime;
    private String modifiedTime;
    /**
     * The audit fields are String here, while FinallyMeListBean declares createdBy and modifiedBy
     * as Object, so moving values across needs a conversion.
     */
    private String createdBy;
    private String modifiedBy;
    private String isDeleted;
    /**
     * String here, where FinallyMeListBean uses Object for repairType, damageType, deviceId and
     * deviceName.
     */
    private String repairType;
    private String damageType;
    private String deviceId;//设备
    private String deviceName;//设备名称
    private String problemDescription;
    /**
     * Single URL text kept apart from damageImageUrlList; nothing splits this string into the list
     * or joins the list back.
     */
    private String damageImageUrl;
    /**
     * Untyped, so it can hold a string, a collection or null; check the runtime type before
     * casting.
     */
    private Object feeListImageUrl;
    private String maintainInfoId;
    private String maintainProject;
    /**
     * The plain and app-prefixed urgency fields are independent: setMaintainUrgentDegre leaves
     * appMaintainUrgentDegre untouched, so setting only the plain one leaves the app one null.
     */
    private String maintainUrgentDegre;//维修紧急程度
    private String appMaintainUrgentDegre;//维修紧急程度
    /**
     * Object here but String in FinallyMeListBean; a cast to String throws ClassCastException if
     * another type was stored.
     */
    private Object maintainProcessingUnit;
    private String hardwareId;//物品
    private String hardwareName;//物品名称
    private String hardSpecification;
    private String hardSpecificationUnit;
    /**
     * Price held as text, e.g. "12.50"; parse with new BigDecimal before doing arithmetic, which
     * throws NumberFormatException on non-numeric text.
     */
    private String hardPrice;
    private String dutyType;//责任类型
    /**
     * Same pairing rule as the urgency fields: each setter writes only its own field, so one of
     * the two may be null while the other is set.
     */
    private String appDutyType;//责任类型
    private String maintainRange;//维修范围
    /**
     * The range pair works the same way; a reader wanting a fallback must check both itself.
     */
    private String appMaintainRange;//维修范围
    private String visitDate;//上门时间
    /**
     * Nothing here formats visitDate into visitDateFmt; each arrives through its own setter and
     * they can differ.
     */
    private String visitDateFmt;//上门日期
    private String unMaiTeam;
    private String unApprovePass;
    /**
     * Cost stored as text, with the same parsing caveat as hardPrice.
     */
    private String outsourcingCost;
    private Object method;
    /**
     * Starts as an empty ArrayList so a new bean yields an empty list rather than null; passing
     * null to the setter undoes that.
     */
    private List<String> damageImageUrlList = new ArrayList<>();

    /**
     * The app-prefixed accessors behave like the rest: a direct read or assignment, with no
     * fallback to the plain field when null.
     */
    public String getAppMaintainRange() {
        return appMaintainRange;
    }

    public void setAppMaintainRange(String appMaintainRange) {
        this.appMaintainRange = appMaintainRange;
    }

    public String getAppMaintainUrgentDegre() {
        return appMaintainUrgentDegre;
    }

    public void setAppMaintainUrgentDegre(String appMaintainUrgentDegre) {
        this.appMaintainUrgentDegre = appMaintainUrgentDegre;
    }

    public String getAppDutyType() {
        return appDutyType;
    }

    public void setAppDutyType(String appDutyType) {
        this.appDutyType = appDutyType;
    }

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

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getDamageType() {
        return damageType;
    }

    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getDamageImageUrl() {
        return damageImageUrl;
    }

    public void setDamageImageUrl(String damageImageUrl) {
        this.damageImageUrl = damageImageUrl;
    }

    public Object getFeeListImageUrl() {
        return feeListImageUrl;
    }

    public void setFeeListImageUrl(Object feeListImageUrl) {
        this.feeListImageUrl = feeListImageUrl;
    }

    public String getMaintainInfoId() {
        return maintainInfoId;
    }

    public void setMaintainInfoId(String maintainInfoId) {
        this.maintainInfoId = maintainInfoId;
    }

    public String getMaintainProject() {
        return maintainProject;
    }

    public void setMaintainProject(String maintainProject) {
        this.maintainProject = maintainProject;
    }

    public String getMaintainUrgentDegre() {
        return maintainUrgentDegre;
    }

    public void setMaintainUrgentDegre(String maintainUrgentDegre) {
        this.maintainUrgentDegre = maintainUrgentDegre;
    }

    public Object getMaintainProcessingUnit() {
        return maintainProcessingUnit;
    }

    public void setMaintainProcessingUnit(Object maintainProcessingUnit) {
        this.maintainProcessingUnit = maintainProcessingUnit;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public void setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
    }

    public String getHardSpecification() {
        return hardSpecification;
    }

    public void setHardSpecification(String hardSpecification) {
        this.hardSpecification = hardSpecification;
    }

    public String getHardSpecificationUnit() {
        return hardSpecificationUnit;
    }

    public void setHardSpecificationUnit(String hardSpecificationUnit) {
        this.hardSpecificationUnit = hardSpecificationUnit;
    }

    public String getHardPrice() {
        return hardPrice;
    }

    public void setHardPrice(String hardPrice) {
        this.hardPrice = hardPrice;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getMaintainRange() {
        return maintainRange;
    }

    public void setMaintainRange(String maintainRange) {
        this.maintainRange = maintainRange;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitDateFmt() {
        return visitDateFmt;
    }

    public void setVisitDateFmt(String visitDateFmt) {
        this.visitDateFmt = visitDateFmt;
    }

    public String getUnMaiTeam() {
        return unMaiTeam;
    }

    public void setUnMaiTeam(String unMaiTeam) {
        this.unMaiTeam = unMaiTeam;
    }

    public String getUnApprovePass() {
        return unApprovePass;
    }

    public void setUnApprovePass(String unApprovePass) {
        this.unApprovePass = unApprovePass;
    }

    public String getOutsourcingCost() {
        return outsourcingCost;
    }

    public void setOutsourcingCost(String outsourcingCost) {
        this.outsourcingCost = outsourcingCost;
    }

    public Object getMethod() {
        return method;
    }

    public void setMethod(Object method) {
        this.method = method;
    }

    /**
     * Returns the live list, not a copy, so changes made through the result alter this bean.
     */
    public List<String> getDamageImageUrlList() {
        return damageImageUrlList;
    }

    /**
     * Keeps the caller's reference as-is, so the caller and the bean share one list afterwards.
     */
    public void setDamageImageUrlList(List<String> damageImageUrlList) {
        this.damageImageUrlList = damageImageUrlList;
    }

}
