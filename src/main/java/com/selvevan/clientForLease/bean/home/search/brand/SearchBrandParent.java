/*
 * Holds an association reply; its list elements are the top-level DataBean of this package, not
 * HomeSearchBrand's nested one.
 */
package com.selvevan.clientForLease.bean.home.search.brand;

import java.util.List;

/** Keyword association reply */
public class SearchBrandParent {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
