/*
 * Holds a paged news reply whose data wraps records, the news RecordsBean from this package; the
 * list stays null until set.
 */
package com.selvevan.clientForLease.bean.home.news_list;

import java.util.List;

/** Paged news list reply */
public class HomeNewsParent {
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
