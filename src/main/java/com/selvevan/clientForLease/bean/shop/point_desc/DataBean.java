/*
 * One month of point details: the month label, a sign flag, a total and the list of point
 * transactions for that month.
 */
package com.selvevan.clientForLease.bean.shop.point_desc;

import java.util.List;

/** 一个月的积分明细 */
public class DataBean {
    private String transactionTimeMonth;
    private String addOrSubtract;
    private String countNum;
    private List<IntegralRecordListBean> integralRecordList;

    public String getTransactionTimeMonth() {
        return transactionTimeMonth;
    }

    public String getAddOrSubtract() {
        return addOrSubtract;
    }

    /**
     * This is the only setter here, so addOrSubtract is the one field callers can change once the
     * object exists.
     */
    public void setAddOrSubtract(String addOrSubtract) {
        this.addOrSubtract = addOrSubtract;
    }

    public String getCountNum() {
        return countNum;
    }

    public List<IntegralRecordListBean> getIntegralRecordList() {
        return integralRecordList;
    }
}
