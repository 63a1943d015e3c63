/*
 * Read-only reply holder with no setters or constructor, so its fields are filled only by
 * reflection-based parsing and otherwise stay null.
 */
package com.selvevan.clientForLease.bean;

/**
 * data 为字符串的返回：{"code":"200","message":"…","data":"…"}
 */
public class JsonBean {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
