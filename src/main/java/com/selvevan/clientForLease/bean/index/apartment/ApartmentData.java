/*
 * Top-level reply holding a code, a message and a flat list of apartments; unlike the paged
 * replies, it has no records wrapper.
 */
package com.selvevan.clientForLease.bean.index.apartment;

import java.util.List;

/** Brand apartments reply */
public class ApartmentData {
    private String code;
    private String message;
    /**
     * Null when never set, so check it before iterating.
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
}
