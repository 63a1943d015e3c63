/*
 * Wraps a paged reply with code and message at the top, then a data object whose records list
 * holds communities of the sibling RecordsBean type.
 */
package com.selvevan.clientForLease.bean.index.fine.list;

import java.util.List;

/** Paged fine-community list reply */
public class FineParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the records list, so this class keeps no page number or total count.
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
