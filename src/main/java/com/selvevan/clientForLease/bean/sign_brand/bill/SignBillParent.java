/*
 * Reply carrying the bills of a signing request as a list of this package's bill DataBean,
 * alongside a code and a message, with plain getters and setters.
 */
package com.selvevan.clientForLease.bean.sign_brand.bill;

import java.util.List;

/** Bills of a sign request */
public class SignBillParent {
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
