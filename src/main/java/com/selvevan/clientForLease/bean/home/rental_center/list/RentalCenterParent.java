/*
 * Holds a paged rental-centre reply whose data wraps records of the Serializable RecordsBean in
 * this package; records stays null until set.
 */
package com.selvevan.clientForLease.bean.home.rental_center.list;

import java.util.List;

/** Paged rental-centre list reply */
public class RentalCenterParent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }
}
