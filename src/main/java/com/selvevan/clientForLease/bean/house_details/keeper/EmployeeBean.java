/*
 * Carries a keeper's contact details (gender, name, phone and photo) as unchecked text with plain
 * accessors.
 */
package com.selvevan.clientForLease.bean.house_details.keeper;

import java.io.Serializable;

/** House keeper */
public class EmployeeBean implements Serializable {
    private static final long serialVersionUID = 7201157218793406427L;

    /**
     * Gender is plain text and no set of allowed values is enforced here, so display code must
     * handle any value, including null.
     */
    private String gender;
    private String name;
    private String phone;
    private String photo;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
