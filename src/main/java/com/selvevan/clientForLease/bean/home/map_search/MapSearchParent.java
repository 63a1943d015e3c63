/*
 * Holds a map search reply of status code, message and a list of association items; the element
 * type is imported from the search.brand package, the same DataBean that SearchBrandParent lists.
 */
package com.selvevan.clientForLease.bean.home.map_search;

import com.selvevan.clientForLease.bean.home.search.brand.DataBean;

import java.util.List;

/** Map keyword search reply */
public class MapSearchParent {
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
