/*
 * Reply listing a store's house keepers as a list of this package's DataBean, with a code and a
 * message, all set and read through plain accessors.
 */
package com.selvevan.clientForLease.bean.store.housekeeper;

import java.util.List;

/** House keepers of a store */
public class HouseKeeper {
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
