/*
 * Holds only the display name of one hot area; no other attribute of the area is stored.
 */
package com.selvevan.clientForLease.bean.house_details.village;

import java.io.Serializable;

/** Hot area (商圈) of a community */
public class HotAreaListBean implements Serializable {
    private static final long serialVersionUID = 1509603548745227866L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
