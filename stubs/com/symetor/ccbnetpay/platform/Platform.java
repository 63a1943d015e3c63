// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.symetor.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the CCB pay platforms. There is no bank app or pay service here, so pay() reports
 * "not paid": listener.onFailed(NOT_PAID), posted to the main thread.
 * <p>
 * Test switch (the only one of this SDK): {@link #testResult(Map)} with a map makes every later
 * pay() of any platform report listener.onSuccess(copy of the map) instead; testResult(null)
 * restores "not paid". Only tests call it.
 */
public abstract class Platform {
    public static final String NOT_PAID = "未支付：支付服务不可用";
    private static Map<String, String> testResult;

    public enum PayStyle { APP_OR_H5_PAY, H5_PAY }

    private final CcbPayResultListener listener;

    Platform(BaseBuilder<?> builder) {
        listener = builder.listener;
    }

    public static void testResult(Map<String, String> result) {
        testResult = result;
    }

    public void pay() {
        Map<String, String> result = testResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                listener.onSuccess(new HashMap<>(result));
            } else {
                listener.onFailed(NOT_PAID);
            }
        });
    }

    /** Setters shared by the platform builders. */
    abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        Activity activity;
        CcbPayResultListener listener;
        String params;

        @SuppressWarnings("unchecked")
        public B setActivity(Activity activity) {
            this.activity = activity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setParams(String params) {
            this.params = params;
            return (B) this;
        }
    }
}
