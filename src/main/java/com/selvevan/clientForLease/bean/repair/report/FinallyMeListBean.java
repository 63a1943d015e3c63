/*
 * Holds one repair record as plain mutable fields, each read and written through its own getter
 * and setter that only return or assign the field, with no validation, conversion or link between
 * fields. The setters can be called in any order. Every field may stay null except the damage
 * image list, which starts as an empty list. Eight fields are typed Object, so readers must check
 * the runtime type before casting. The class is Serializable with a fixed version ID.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 最终选择维修报事后综合接口集合
 */

public class FinallyMeListBean implements Serializable {

    /**
     * Fixed serialization version. Leaving it unchanged lets objects serialized before a
     * compatible field edit still be read, while changing it makes earlier serialized forms fail
     * with an InvalidClassException on deserialization.
     */
    private static final long serialVersionUID = 6945849933275976208L;
    private String id;
    /**
     * Timestamps are kept as raw text with no parsing, so any format the source sends is stored
     * as-is, and ordering two records by time needs a parse first.
     */
    private String createdTime;
    private String modifiedTime;
    /**
     * Typed Object rather than String, so any assigned value is kept unchanged; code expecting
     * text must test with instanceof before casting, or a ClassCastException follows.
     */
    private Object createdBy;
    private Object modifiedBy;
    /**
     * Flag held as text, not a boolean; the bean accepts any string here, including null.
     */
    private String isDeleted;
    /**
     * These four are Object here, while the same-named fields in MeListBean are String, so copying
     * values between the two classes needs an explicit conversion.
     */
    private Object repairType;
    private Object damageType;
    private Object deviceId;
    private Object deviceName;
    private String problemDescription;
    /**
     * Single URL string, independent of damageImageUrlList; setting one never updates the other,
     * so anyone filling both must keep them consistent.
     */
    private String damageImageUrl;
    /**
     * Untyped, unlike damageImageUrl, so it can hold a string, a collection or null.
     */
    private Object feeListImageUrl;
    private String maintainInfoId;
    private String maintainProject;
    private String maintainUrgentDegre;
    /**
     * String in this class but Object in MeListBean.
     */
    private String maintainProcessingUnit;
    private String hardwareId;
    private String hardwareName;
    private String hardSpecification;
    private String hardSpecificationUnit;
    /**
     * Price kept as text, e.g. "12.50" stays that exact string; arithmetic needs a parse such as
     * new BigDecimal(hardPrice), which throws NumberFormatException on non-numeric text and
     * NullPointerException while the field is unset.
     */
    private String hardPrice;
    private String dutyType;
    private String maintainRange;
    /**
     * visitDate and visitDateFmt are stored separately; neither setter derives the other, so they
     * disagree if only one is updated.
     */
    private String visitDate;
    private String visitDateFmt;
    private String unMaiTeam;
    private String unApprovePass;
    /**
     * Cost is text too, with the same parsing caveat as hardPrice.
     */
    private String outsourcingCost;
    private Object method;
    /**
     * Starts as an empty ArrayList so a fresh bean returns an empty list instead of null; calling
     * setDamageImageUrlList(null) removes that guarantee.
     */
    private List<String> damageImageUrlList = new ArrayList<>();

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

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Object modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Object getRepairType() {
        return repairType;
    }

    public void setRepairType(Object repairType) {
        this.repairType = repairType;
    }

    public Object getDamageType() {
        return damageType;
    }

    public void setDamageType(Object damageType) {
        this.damageType = damageType;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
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

    public String getMaintainProcessingUnit() {
        return maintainProcessingUnit;
    }

    public void setMaintainProcessingUnit(String maintainProcessingUnit) {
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
     * Returns the bean's own list, not a copy, so adding to or clearing the result changes this
     * bean.
     */
    public List<String> getDamageImageUrlList() {
        return damageImageUrlList;
    }

    /**
     * Stores the given reference directly: later changes to the caller's list show through this
     * bean, and a null argument makes the getter return null.
     */
    public void setDamageImageUrlList(List<String> damageImageUrlList) {
        this.damageImageUrlList = damageImageUrlList;
    }


}
