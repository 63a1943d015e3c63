// Stand-in for the CCB shared-purse SDK (com.garvenia.ccbsharedpursesdk, not served): only the members this app calls, written from its callers.
package com.garvenia.ccbsharedpursesdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.garvenia.ccbsharedpursesdk.message.CcbPayResultListener;

/**
 * Wallet pay. There is no wallet service here, so pay() reports "not paid": it sends
 * {@link #NOT_PAID} to the listener, posted to the main thread.
 * <p>
 * Test switch (the only one of this SDK): {@link #testResult(String)} with a JSON text makes
 * every later pay() send that text instead; testResult(null) restores "not paid". Only tests
 * call it.
 */
public class CcbSharedPursePay {
    public static final String NOT_PAID = "{\"ERRCODE\":\"-1\",\"ERRMSG\":\"未支付：支付服务不可用\"}";
    private static String testResult;

    private final CcbPayResultListener listener;

    CcbSharedPursePay(CcbPayResultListener listener) {
        this.listener = listener;
    }

    public static void testResult(String json) {
        testResult = json;
    }

    public void pay() {
        String result = testResult != null ? testResult : NOT_PAID;
        new Handler(Looper.getMainLooper()).post(() -> listener.sendMessage(result));
    }

    public static class Builder {
        private Activity activity;
        private CcbPayResultListener listener;
        private String params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public CcbSharedPursePay build() {
            return new CcbSharedPursePay(listener);
        }
    }
}
