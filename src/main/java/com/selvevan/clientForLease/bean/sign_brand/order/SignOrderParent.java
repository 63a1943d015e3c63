/*
 * Paged signing-order reply reduced to its data: a nested DataBean wraps the records list, which
 * callers reach as getData().getRecords().
 */
package com.selvevan.clientForLease.bean.sign_brand.order;

import java.util.List;

/** Paged sign orders reply */
public class SignOrderParent {
    /**
     * Unlike the other replies, this one keeps no code or message.
     */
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
