/*
 * Builds URL-encoded query strings for payment requests: weChatPay and aliPay each fill a map with
 * a fixed paytype code plus the caller's amount, order and user fields, then pass it to
 * buildParam, which joins the key=value pairs made by buildKeyValue with "&".
 */
package com.selvevan.clientForLease.utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map工具类
 *
 */
public class MapTools {
    /**
     * 微信支付
     *
     * @param amount
     * @param orderId
     * @param reqsn
     * @param userName
     * @param orderType
     * @return
     */
    public static String weChatPay(String amount, String orderId, String reqsn, String userName, String orderType) {
        // HashMap has no fixed key order, so the pairs in the returned string may come out in any
        // order; only the set of pairs is fixed.
        Map<String, String> extraParamsMap = new HashMap<String, String>();
        extraParamsMap.put("paytype", "W06");
        extraParamsMap.put("trxamt", amount);
        extraParamsMap.put("orderId", orderId);
        extraParamsMap.put("reqsn", reqsn);
        extraParamsMap.put("orderType", orderType);
        extraParamsMap.put("userName", userName);
        return buildParam(extraParamsMap);
    }

    /**
     * 支付宝消费
     *
     * @param amount
     * @param orderId
     * @param reqsn
     * @param userName
     * @param orderType
     * @return
     */
    public static String aliPay(String amount, String orderId, String reqsn, String userName, String orderType) {
        Map<String, String> extraParamsMap = new HashMap<String, String>();
        extraParamsMap.put("paytype", "A01");//固定支付宝编码
        extraParamsMap.put("trxamt", amount);// 订单金额
        extraParamsMap.put("orderId", orderId);// 订单编号
        extraParamsMap.put("reqsn", reqsn);// 交易流水
        extraParamsMap.put("orderType", orderType);// 订单类型
        extraParamsMap.put("userName", userName);// 姓名
        // These keys are always sent with empty values, giving pairs such as "body=" in the
        // output.
        extraParamsMap.put("body", "");// 商品描述
        extraParamsMap.put("idno", "");// 身份证号
        extraParamsMap.put("remark", "");// 备注
        extraParamsMap.put("acct", "");// 支付宝账号
        extraParamsMap.put("validtime", "");// 订单有效期
        extraParamsMap.put("notify_url", "");// 异步通知url
        extraParamsMap.put("limit_pay", "");// 用户限制
        extraParamsMap.put("truename", "");// 支付宝姓名
        extraParamsMap.put("asinfo", "");// 商户信息
        extraParamsMap.put("code", "");
        return buildParam(extraParamsMap);
    }

    /**
     * 将参数Map组成符合接口协议的字符串
     *
     * @param exParams 将要转换成字符串的Map
     * @return Map转换为字符串
     */
    public static String buildParam(Map<String, String> exParams) {
        // 将各个参数URLEncode后用&连接成字符串。
        List<String> keys = new ArrayList<String>(exParams.keySet());
        StringBuilder paramBuff = new StringBuilder();
        // Every key but the last is followed by "&", and the last is appended after the loop so
        // there is no trailing separator: keys a=1 and b=2, in that order, give "a=1&b=2".
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            paramBuff.append(buildKeyValue(key, exParams.get(key), true));
            paramBuff.append("&");
        }
        // With an empty map keys.size() - 1 is -1 and this get throws IndexOutOfBoundsException,
        // so the map must hold at least one entry.
        String key = keys.get(keys.size() - 1);
        paramBuff.append(buildKeyValue(key, exParams.get(key), true));
        String paramString = paramBuff.toString();
        return paramString;
    }

    /**
     * 将参数的key与value组成一个字符串
     *
     * @param key   参数名称
     * @param value 参数值
     * @param isEncoder 是否对值进行URLEncode
     * @return 返回将key、value组装后的字符串，utf-8编码
     */
    private static String buildKeyValue(String key, String value, boolean isEncoder) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        if (isEncoder) {
            try {
                // Values are encoded as UTF-8 form data, so "a b&c" becomes "a+b%26c".
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (Exception e) {
                // A null value makes encode throw NullPointerException, so the raw value is
                // appended here and the pair reads "key=null".
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

}
