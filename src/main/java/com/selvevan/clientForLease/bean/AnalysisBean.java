/*
 * Plain mutable holder with no checks. code and msg stay null until set, and json defaults to
 * false, so an unfilled instance reads as not JSON.
 */
package com.selvevan.clientForLease.bean;

/**
 * 接口返回的初步解析结果：是否为 JSON，以及 code 和提示信息
 */
public class AnalysisBean {

    private boolean json;
    private String code;
    private String msg;

    public boolean isJson() {
        return json;
    }

    public void setJson(boolean json) {
        this.json = json;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
