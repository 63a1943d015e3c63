/*
 * Read-only reply holding a code, a message and a nested data object whose only field is payinfo;
 * this nested DataBean is separate from the store-list DataBean.
 */
package com.selvevan.clientForLease.bean.wx;

/** 支付下单回复 */
public class GetPayParent {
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
        private String payinfo;

        public String getPayinfo() {
            return payinfo;
        }
    }
}
