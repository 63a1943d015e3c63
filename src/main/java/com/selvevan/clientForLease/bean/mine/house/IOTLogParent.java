/*
 * Wraps a paged reply of door-open log rows, reached through getData().getRecords(). None of the
 * classes here is Serializable. Each row holds only an open type and an open time, and both are
 * Strings.
 */
package com.selvevan.clientForLease.bean.mine.house;

import java.util.List;

/** 门锁开门记录分页回复 */
public class IOTLogParent {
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

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * This nested RecordsBean is a different class from the feedback RecordsBean despite the
         * same simple name. The import decides which one a caller gets.
         */
        public static class RecordsBean {
            /**
             * The open type is plain text, so any mapping to a display label is left to the
             * caller.
             */
            private String openType;
            private String openTime;

            public String getOpenType() {
                return openType;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }
        }
    }
}
