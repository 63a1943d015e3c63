/*
 * Wraps a reply with a code, a message and a list of regions, each a DataBean holding a name and
 * its stores, reached through getData.
 */
package com.selvevan.clientForLease.bean.store.list;

import java.util.List;

/** 门店列表 /store/listMap 返回：按区域分组的门店 */
public class StoreListParent {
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
