/*
 * Keeps a single name and is Serializable, so lists of these entries can go through Java
 * serialization.
 */
package com.selvevan.clientForLease.bean.home;

import java.io.Serializable;

/** One keyword search kept in the local history */
public class HomeSearchHistory implements Serializable {
    /**
     * A fixed UID keeps stored entries readable after compatible class changes; changing it makes
     * old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6240301162919356903L;

    private String name;

    public HomeSearchHistory() {
    }

    // merges two entries of the same name (see mySort): the name stays
    public HomeSearchHistory(String name, String sameName) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
