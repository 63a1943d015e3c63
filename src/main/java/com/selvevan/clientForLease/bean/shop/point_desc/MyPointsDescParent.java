/*
 * Point-detail reply whose data is a list of per-month DataBean groups from this package, read
 * through getters only.
 */
package com.selvevan.clientForLease.bean.shop.point_desc;

import java.util.List;

/** 积分明细回复 */
public class MyPointsDescParent {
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
}
