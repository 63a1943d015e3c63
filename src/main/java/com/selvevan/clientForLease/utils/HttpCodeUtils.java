/*
 * Turns a raw response body into an AnalysisBean that records whether the body parsed as JSON,
 * plus its code and message.
 */
package com.selvevan.clientForLease.utils;

import com.selvevan.clientForLease.bean.AnalysisBean;

import org.json.JSONObject;

/**
 * 解析接口返回：是否 JSON、code 和提示信息（msg 或 message）
 */
public class HttpCodeUtils {

    public static AnalysisBean analysis(String body) {
        AnalysisBean bean = new AnalysisBean();
        try {
            JSONObject object = new JSONObject(body);
            bean.setJson(true);
            bean.setCode(object.optString("code"));
            // optString yields "" for an absent key. "msg" wins whenever it is present, even when
            // empty, and "message" is read only otherwise.
            bean.setMsg(object.has("msg") ? object.optString("msg") : object.optString("message"));
        } catch (Exception e) {
            // Any parse failure marks the result as non-JSON with a fixed error text and leaves
            // the code unset.
            bean.setJson(false);
            bean.setMsg("服务器数据异常");
        }
        return bean;
    }
}
