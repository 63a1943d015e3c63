/*
 * Describes one appointment: text fields for the layout, community, rent, date, result and
 * evaluation, plus two nested beans. A HouseSearchVoBean describes the house and an
 * EmployeeTrackerBean the assigned staff member. Values are only stored, and getters return what
 * the setters last held, or null if nothing was set. Either nested bean may be absent, so callers
 * that chain through getEmployeeTracker() or getHouseSearchVo() must check for null first.
 */
package com.selvevan.clientForLease.bean.mine.appoint;

import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;

/** 一条预约看房记录 */
public class RecordsBean {
    private String id;
    private String houseType;
    private String layoutName;
    private String layoutUrl;
    private String layoutRentStart;
    private String communityName;
    private String communityAddress;
    /**
     * Rent and layoutRentStart are text, so any comparison or total needs parsing, which fails on
     * null or non-numeric values.
     */
    private String rent;
    /**
     * The appointment date is a plain string and is not checked or converted here.
     */
    private String appointDate;
    private String result;
    private String userEvaluation;
    /**
     * Held by reference, so changes made to this bean elsewhere show through every record that
     * shares the instance.
     */
    private HouseSearchVoBean houseSearchVo;
    /**
     * This is a same-package type, so no import is needed, and each record holds at most one staff
     * member.
     */
    private EmployeeTrackerBean employeeTracker;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getLayoutUrl() {
        return layoutUrl;
    }

    public void setLayoutUrl(String layoutUrl) {
        this.layoutUrl = layoutUrl;
    }

    public String getLayoutRentStart() {
        return layoutRentStart;
    }

    public void setLayoutRentStart(String layoutRentStart) {
        this.layoutRentStart = layoutRentStart;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUserEvaluation() {
        return userEvaluation;
    }

    public void setUserEvaluation(String userEvaluation) {
        this.userEvaluation = userEvaluation;
    }

    public HouseSearchVoBean getHouseSearchVo() {
        return houseSearchVo;
    }

    public void setHouseSearchVo(HouseSearchVoBean houseSearchVo) {
        this.houseSearchVo = houseSearchVo;
    }

    public EmployeeTrackerBean getEmployeeTracker() {
        return employeeTracker;
    }

    public void setEmployeeTracker(EmployeeTrackerBean employeeTracker) {
        this.employeeTracker = employeeTracker;
    }
}
