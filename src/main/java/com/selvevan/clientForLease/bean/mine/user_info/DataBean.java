/*
 * Holds a customer's qualification details in fourteen independent string fields. These cover the
 * record and customer ids, the customer's own address and employer, and an emergency contact's
 * name, sex, phone and relationship. They also cover a resident's name, sex, identity number,
 * phone, address and employer. QualificationInfoParent uses this class as its data, so a value
 * read there can be edited through these setters. Nothing validates formats or checks that fields
 * belong together.
 */
package com.selvevan.clientForLease.bean.mine.user_info;

/** 资质信息(回复的 data, 也作更新的请求体) */
public class DataBean {
    /**
     * Every field starts as null and stays null until its setter runs, so readers must expect null
     * for any field that was never filled.
     */
    private String id;
    /**
     * Separate from id, and the class never relates the two.
     */
    private String customerId;
    private String contactAddress;
    private String employer;
    private String emergencyContactName;
    /**
     * Sex values are free strings, and no fixed set of codes is enforced here.
     */
    private String emergencyContactSex;
    private String emergencyContactPhone;
    private String relationship;
    private String residentName;
    private String residentSex;
    /**
     * The resident has an identity number but the emergency contact does not, so the two groups
     * are not symmetric. Code copying between them must handle this field separately.
     */
    private String identityNumber;
    private String residentPhone;
    private String residentContactAddress;
    private String residentEmployer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactSex() {
        return emergencyContactSex;
    }

    public void setEmergencyContactSex(String emergencyContactSex) {
        this.emergencyContactSex = emergencyContactSex;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getResidentName() {
        return residentName;
    }

    public void setResidentName(String residentName) {
        this.residentName = residentName;
    }

    public String getResidentSex() {
        return residentSex;
    }

    public void setResidentSex(String residentSex) {
        this.residentSex = residentSex;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getResidentPhone() {
        return residentPhone;
    }

    public void setResidentPhone(String residentPhone) {
        this.residentPhone = residentPhone;
    }

    public String getResidentContactAddress() {
        return residentContactAddress;
    }

    public void setResidentContactAddress(String residentContactAddress) {
        this.residentContactAddress = residentContactAddress;
    }

    public String getResidentEmployer() {
        return residentEmployer;
    }

    public void setResidentEmployer(String residentEmployer) {
        this.residentEmployer = residentEmployer;
    }
}
