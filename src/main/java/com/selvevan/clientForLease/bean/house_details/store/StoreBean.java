/*
 * Wraps a single telephone value for a store; the setter accepts null or text in any format
 * without checks.
 */
package com.selvevan.clientForLease.bean.house_details.store;

import java.io.Serializable;

/** Store of a house */
public class StoreBean implements Serializable {
    private static final long serialVersionUID = -6580298588310872572L;

    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
