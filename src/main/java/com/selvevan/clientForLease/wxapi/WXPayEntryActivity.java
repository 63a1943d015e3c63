/*
 * Empty subclass taking all payment-callback behavior from AbsWXPayCallbackActivity.
 */
package com.selvevan.clientForLease.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
