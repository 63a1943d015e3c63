/*
 * Carries a summary made of a network status flag, two counts held as text and a list of
 * VolumeListBean entries. The constructor creates an empty list, so getVolumeList never returns
 * null on a fresh instance; only setVolumeList can put null back.
 */
package com.selvevan.clientForLease.bean.mine.power;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 电闸对象实例
 */
public class DataBean implements Serializable {

    /**
     * 电闸对象实例
     */
    private static final long serialVersionUID = -3782739986894911524L;

    /**
     * Defaults to false until setNetworkStatus is called.
     */
    private boolean networkStatus;
    /**
     * volumeCount and amountCount are Strings, so arithmetic on them needs explicit parsing, and
     * null must be handled first.
     */
    private String volumeCount ;
    private String amountCount ;
    private List<VolumeListBean> volumeList ;

    public DataBean() {
        volumeList = new ArrayList<>();
    }

    public boolean isNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(boolean networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String getVolumeCount() {
        return volumeCount;
    }

    public void setVolumeCount(String volumeCount) {
        this.volumeCount = volumeCount;
    }

    public String getAmountCount() {
        return amountCount;
    }

    public void setAmountCount(String amountCount) {
        this.amountCount = amountCount;
    }

    public List<VolumeListBean> getVolumeList() {
        return volumeList;
    }

    /**
     * Stores the given reference, not a copy, so later changes made by the caller show through,
     * and passing null removes the empty-list guarantee.
     */
    public void setVolumeList(List<VolumeListBean> volumeList) {
        this.volumeList = volumeList;
    }

}
