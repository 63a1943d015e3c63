/*
 * One withdrawal record: id, name, head portrait, amount, status, created time, a fail reason and
 * a list of detail entries. It is Serializable with a fixed version id. Serializing it also writes
 * detailList, whose elements are Serializable, and the list object itself must be Serializable
 * too.
 */
package com.selvevan.clientForLease.bean.mine.wallet.withdrawal;

import java.io.Serializable;
import java.util.List;

/** 一条提现记录 */
public class RecordsBean implements Serializable {
    private static final long serialVersionUID = -1641349066886882635L;

    /**
     * Has a getter but no setter, so id can only be filled by code that writes the field directly.
     */
    private String id;
    private String name;
    private String headPortrait;
    private String amount;
    private String status;
    private String createdTime;
    /**
     * A plain string with no link to status, and nothing here clears it when status changes.
     */
    private String failReason;
    private List<DetailListBean> detailList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }
}
