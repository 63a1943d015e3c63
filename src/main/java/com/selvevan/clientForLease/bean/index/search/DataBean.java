/*
 * Page container for the search reply holding only the records list, which is null until set.
 */
package com.selvevan.clientForLease.bean.index.search;

import java.util.List;

/** Page of houses */
public class DataBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
