/*
 * One entry of a withdrawal record's detail list, holding a name, a head portrait, a status string
 * and a flag. It is Serializable, so it can be written inside a serialized withdrawal record.
 */
package com.selvevan.clientForLease.bean.mine.wallet.withdrawal;

import java.io.Serializable;

/** 提现审批明细 */
public class DetailListBean implements Serializable {
    private static final long serialVersionUID = -1038309897933047488L;

    private String name;
    private String headPortrait;
    private String status;
    /**
     * Defaults to false, so an entry whose flag was never set reads the same as an explicit false.
     */
    private boolean flag;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
