/*
 * Exchange-record reply: a code, a message and a list of this package's DataBean records, exposed
 * through getters only; data stays null unless set by reflection.
 */
package com.selvevan.clientForLease.bean.shop.exchange_record;

import java.util.List;

/** 兑换记录回复 */
public class ExChangeRecordParent {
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
