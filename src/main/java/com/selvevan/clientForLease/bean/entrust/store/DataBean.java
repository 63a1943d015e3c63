/*
 * Holds one store as a display name and an org code.
 */
package com.selvevan.clientForLease.bean.entrust.store;

/** Store (门店) item */
public class DataBean {
    private String name;
    private String orgCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Returns the name, so any view that prints the item shows the store name; while name is unset
     * this returns null.
     */
    @Override
    public String toString() {
        return name;
    }
}
