/*
 * Reply listing selectable banks: a code, a message and a list of key and name pairs.
 */
package com.selvevan.clientForLease.bean.mine.wallet;

import java.util.List;

/** 可选银行回复 */
public class GetBank {
    private String code;
    private String message;
    /**
     * Null until set, so callers iterating it must check for null as well as empty.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns only the name, so anything that renders items via toString shows bank names and
         * never the key. It returns null when the name was never set.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
