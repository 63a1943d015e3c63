/*
 * Holds a reply of status code, message and a list of picture categories, each being the DataBean
 * of this package that pairs an isType string with its picture urls.
 */
package com.selvevan.clientForLease.bean.house_banner;

import java.util.List;

/** Picture categories of a house or layout */
public class BannerParent {
    private String code;
    private String message;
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
