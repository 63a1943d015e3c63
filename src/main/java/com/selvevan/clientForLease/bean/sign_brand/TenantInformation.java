/*
 * Carries the tenant details inside a SignRequest: the tenant's name, address and work, one
 * roommate's identity and contact, and an emergency contact. Every value is a string with a getter
 * and a setter and no validation, so empty or missing entries pass through as they are.
 */
package com.selvevan.clientForLease.bean.sign_brand;

import java.io.Serializable;

/** Tenant part of the sign request */
public class TenantInformation implements Serializable {
    /**
     * Kept fixed so that serialized copies of a SignRequest, which holds this object, still
     * deserialize.
     */
    private static final long serialVersionUID = 8226677977606321467L;

    /**
     * Repeats the customer id also held by SignRequest; nothing here keeps the two equal, so
     * callers must set both.
     */
    private String customerId;
    /**
     * Relationship is free text; no set of allowed values is enforced here.
     */
    private String relationship;
    private String roommateAddress;
    /**
     * Gender fields are plain strings, and this class checks them against no fixed codes.
     */
    private String roommateGender;
    /**
     * The roommate's id number and phone are stored unmasked and unvalidated, exactly as set.
     */
    private String roommateIdNumber;
    private String roommateName;
    private String roommatePhone;
    private String roommateWork;
    private String tenantAddress;
    private String tenantName;
    private String tenantWork;
    /**
     * The urgent fields describe the emergency contact, and each of the three can be left null on
     * its own.
     */
    private String urgentGender;
    private String urgentName;
    private String urgentPhone;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRoommateAddress() {
        return roommateAddress;
    }

    public void setRoommateAddress(String roommateAddress) {
        this.roommateAddress = roommateAddress;
    }

    public String getRoommateGender() {
        return roommateGender;
    }

    public void setRoommateGender(String roommateGender) {
        this.roommateGender = roommateGender;
    }

    public String getRoommateIdNumber() {
        return roommateIdNumber;
    }

    public void setRoommateIdNumber(String roommateIdNumber) {
        this.roommateIdNumber = roommateIdNumber;
    }

    public String getRoommateName() {
        return roommateName;
    }

    public void setRoommateName(String roommateName) {
        this.roommateName = roommateName;
    }

    public String getRoommatePhone() {
        return roommatePhone;
    }

    public void setRoommatePhone(String roommatePhone) {
        this.roommatePhone = roommatePhone;
    }

    public String getRoommateWork() {
        return roommateWork;
    }

    public void setRoommateWork(String roommateWork) {
        this.roommateWork = roommateWork;
    }

    public String getTenantAddress() {
        return tenantAddress;
    }

    public void setTenantAddress(String tenantAddress) {
        this.tenantAddress = tenantAddress;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantWork() {
        return tenantWork;
    }

    public void setTenantWork(String tenantWork) {
        this.tenantWork = tenantWork;
    }

    public String getUrgentGender() {
        return urgentGender;
    }

    public void setUrgentGender(String urgentGender) {
        this.urgentGender = urgentGender;
    }

    public String getUrgentName() {
        return urgentName;
    }

    public void setUrgentName(String urgentName) {
        this.urgentName = urgentName;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }
}
