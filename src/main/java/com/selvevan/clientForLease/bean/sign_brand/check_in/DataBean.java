/*
 * Check-in form content: the house address, a list of device-condition entries and a list of
 * meter-reading entries, each list stored and returned as the same object.
 */
package com.selvevan.clientForLease.bean.sign_brand.check_in;

import java.util.List;

/** Check-in form */
public class DataBean {
    private String address;
    /**
     * Each getter returns the stored list itself, so edits to it change this form; both lists are
     * null until set.
     */
    private List<ApplyMoveIntoDetailListBean> applyMoveIntoDetailList;
    private List<ApplyMoveIntoInfoListBean> applyMoveIntoInfoList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<ApplyMoveIntoDetailListBean> getApplyMoveIntoDetailList() {
        return applyMoveIntoDetailList;
    }

    public void setApplyMoveIntoDetailList(List<ApplyMoveIntoDetailListBean> applyMoveIntoDetailList) {
        this.applyMoveIntoDetailList = applyMoveIntoDetailList;
    }

    public List<ApplyMoveIntoInfoListBean> getApplyMoveIntoInfoList() {
        return applyMoveIntoInfoList;
    }

    public void setApplyMoveIntoInfoList(List<ApplyMoveIntoInfoListBean> applyMoveIntoInfoList) {
        this.applyMoveIntoInfoList = applyMoveIntoInfoList;
    }
}
