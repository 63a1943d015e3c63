/*
 * Store search reply holding a code, a message and a list of name and orgCode pairs, readable
 * through getters only.
 */
package com.selvevan.clientForLease.bean.shop;

import java.util.List;

/** 门店搜索回复 */
public class StoreNameParent {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Nested type whose private fields have no setters, so only reflection can fill them.
     */
    public static class DataBean {
        private String name;
        private String orgCode;

        public String getName() {
            return name;
        }

        public String getOrgCode() {
            return orgCode;
        }
    }
}
