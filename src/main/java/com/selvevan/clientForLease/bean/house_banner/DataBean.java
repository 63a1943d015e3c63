/*
 * Holds one picture category: an isType string and its list of urls.
 */
package com.selvevan.clientForLease.bean.house_banner;

import java.util.List;

/** One picture category with its urls */
public class DataBean {
    /**
     * isType is a string, not a boolean, so checks on it compare text.
     */
    private String isType;
    private List<String> picList;

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
