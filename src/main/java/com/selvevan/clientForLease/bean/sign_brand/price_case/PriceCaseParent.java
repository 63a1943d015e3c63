/*
 * Price plan reply: a code and a message plus a nested DataBean whose detailList holds the plan's
 * fee lines.
 */
package com.selvevan.clientForLease.bean.sign_brand.price_case;

import java.util.List;

/** Price plan reply */
public class PriceCaseParent {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested wrapper around detailList; callers reach the lines as getData().getDetailList() and
     * must check both for null, since each stays null until set.
     */
    public static class DataBean {
        private List<DetailListBean> detailList;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }
    }
}
