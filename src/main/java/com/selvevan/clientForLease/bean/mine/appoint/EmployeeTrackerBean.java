/*
 * Holds the name, gender, phone, photo and start date of the staff member attached to an
 * appointment record. All are unvalidated text that stays null until set.
 */
package com.selvevan.clientForLease.bean.mine.appoint;

/** 预约的跟进管家 */
public class EmployeeTrackerBean {
    private String name;
    private String gender;
    private String phone;
    private String photo;
    /**
     * startDate is a string, so any ordering or date arithmetic needs the caller to parse it
     * first.
     */
    private String startDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
