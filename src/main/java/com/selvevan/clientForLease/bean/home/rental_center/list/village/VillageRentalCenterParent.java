/*
 * Holds a reply whose data is a single rental centre rather than a list. The nested DataBean
 * inherits every RecordsBean field and its Serializable contract but declares no UID of its own.
 */
package com.selvevan.clientForLease.bean.home.rental_center.list.village;

import com.selvevan.clientForLease.bean.home.rental_center.list.RecordsBean;

/** Rental centre of a community */
public class VillageRentalCenterParent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** Same fields as a rental centre in the list. */
    public static class DataBean extends RecordsBean {
    }
}
