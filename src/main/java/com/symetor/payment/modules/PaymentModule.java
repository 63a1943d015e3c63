/*
 * Exposes two script-callable methods to a Weex page: one starts a payment through CcbPayPlatform
 * from the page's activity, the other reports a client IP address. Both answer through
 * invokeAndKeepAlive, so the same callback can be invoked again later. Each answer is a fastjson
 * JSONObject made by serializing a map or bean and parsing it back. The activity, listener and
 * address are stored in fields that each call overwrites.
 */
package com.symetor.payment.modules;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.symetor.ccbnetpay.util.IPUtil;
import com.symetor.payment.bean.ClientIpBean;
import com.symetor.payment.bean.EorroBean;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class PaymentModule extends WXModule {
    private Activity activity;
    private CcbPayResultListener listener;
    private String clientIp;


    /**
     * Runs off the UI thread because uiThread is false; if the instance context is not an
     * Activity, nothing starts and the callback is never invoked.
     */
    @JSMethod(uiThread = false)
    public void payment(JSONObject object, final JSCallback jsCallback) {

        if (mWXSDKInstance.getContext() instanceof Activity) {
            activity = (Activity) mWXSDKInstance.getContext();
            // Outcomes arrive through this listener after pay(), and it replaces any listener
            // stored by an earlier call.
            listener = new CcbPayResultListener() {
                @Override
                public void onSuccess(Map<String, String> result) {
                    if (jsCallback != null) {
                        // The serialize-and-parse round trip turns the string map into a
                        // JSONObject with the same keys.
                        JSONObject obj = JSON.parseObject(JSON.toJSONString(result));
                        jsCallback.invokeAndKeepAlive(obj);
                    }
                }

                @Override
                public void onFailed(String failed) {
                    if (jsCallback != null) {
                        // Starts null so that if conversion throws, the callback is still invoked,
                        // with null.
                        JSONObject obj=null;
                        try {
                            obj = JSON.parseObject(JSON.toJSONString(new EorroBean(failed)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsCallback.invokeAndKeepAlive(obj);
                    }
                }
            };

            try {
                String params = object.getString("params");
                CcbPayPlatform ccbPayPlatform = new CcbPayPlatform.Builder()
                        .setActivity(activity)
                        .setListener(listener)
                        .setParams(params)
                        .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                        .build();
                // Only a fastjson JSONException from reading params or building is caught here;
                // the result comes later through the listener.
                ccbPayPlatform.pay();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @JSMethod(uiThread = false)
    public void getClientIp(final JSCallback jsCallback) throws JSONException {
        // TextUtils.isEmpty treats both null and "" as no address.
        clientIp = IPUtil.getIPAddress();
        // Fall back to the asynchronous lookup when no local address is found
        if (TextUtils.isEmpty(clientIp)) {
            // The lookup is asynchronous, so the result is sent from this listener once it is known.
            IPUtil.getIPAddress(new IPUtil.GetPhoneIPListener() {
                @Override
                public void success(String clientIp) {
                    // The qualified name is needed because the parameter shadows the field.
                    PaymentModule.this.clientIp = clientIp;
                    sendClientIp(jsCallback, clientIp);
                }

                @Override
                public void failed(String failed) {
                    // On failure the failure text is stored as the address and returned to the
                    // script side.
                    PaymentModule.this.clientIp = failed;
                    sendClientIp(jsCallback, failed);
                }
            });
            // Returning here keeps the empty address from being sent before the lookup answers.
            return;
        }
        sendClientIp(jsCallback, clientIp);
    }

    private void sendClientIp(JSCallback jsCallback, String ip) {
        if (jsCallback != null) {
            JSONObject obj = JSON.parseObject(JSON.toJSONString(new ClientIpBean(ip)));
            jsCallback.invokeAndKeepAlive(obj);
        }
    }
}
