/*
 * Read-only reply holding a code, a message and nested data with one py_URL string; getters hand
 * back the fields unchanged, and there are no setters.
 */
package com.selvevan.clientForLease.bean.zr;

/** 政融支付下单回复 */
public class ZrParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String py_URL;

        public String getPy_URL() {
            return py_URL;
        }
    }
}
