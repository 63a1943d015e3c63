/*
 * Reply listing a unit's floors as plain strings, with a code and a message; the list keeps
 * whatever order it was given.
 */
package com.selvevan.clientForLease.bean.sign_brand;

import java.util.List;

/** Floors of a unit */
public class FloorParent {
    private String code;
    private String message;
    /**
     * Floor labels are strings, so any numeric sorting must parse them first.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
