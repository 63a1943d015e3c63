/*
 * Holds a house detail reply of status code, message and one DataBean from this package. It is
 * Serializable, so serializing it also serializes data, which must then be Serializable too or the
 * write fails with NotSerializableException.
 */
package com.selvevan.clientForLease.bean.house_details;

import java.io.Serializable;

/** House detail reply */
public class HouseDetailsParent implements Serializable {
    private static final long serialVersionUID = 1006832114530913630L;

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
}
