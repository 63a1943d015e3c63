/*
 * Wraps the banner reply as a code plus a data object whose records list holds the banners, typed
 * by the RecordsBean in this package.
 */
package com.selvevan.clientForLease.bean.index.banner;

import java.util.List;

/** Paged banner list reply */
public class GetBanner {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested data level holds nothing but the records list, with no paging counts of its own.
     */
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
