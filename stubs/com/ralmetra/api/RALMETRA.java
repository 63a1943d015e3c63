// Stand-in for the CCB open-platform SDK (com.ralmetra, not served): only the members this app calls, written from its callers.
package com.ralmetra.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralmetra.entity.ExtensionConfig;

import java.util.Map;

/**
 * Entry of the bank's account SDK. There is no bank service here: initSDK reports
 * listener.onFailed({@link #UNAVAILABLE}) (a "Head" JSON as the caller reads it), posted to the
 * main thread, and the H5 product pages are not opened.
 * <p>
 * Test switch (the only one of this SDK): {@link #testInitResult(String)} with a text makes every
 * later initSDK report onSuccess(text) instead; testInitResult(null) restores the failure. Only
 * tests call it.
 */
public final class RALMETRA {
    public static final String UNAVAILABLE =
            "{\"Head\":{\"Sys_Evt_Trace_Id\":\"\",\"Txn_Rsp_Cd_Dsc\":\"\",\"Txn_Rsp_Inf\":\"建行服务不可用\"}}";
    private static final RALMETRA INSTANCE = new RALMETRA();
    private static String testInitResult;

    public static RALMETRA instance() {
        return INSTANCE;
    }

    public static void testInitResult(String ret) {
        testInitResult = ret;
    }

    /** The face check is part of the bank SDK; nothing to configure here. */
    public static void configureExtendFuncParam(ExtensionConfig config) {
    }

    public void initSDK(Context context, String appKey, String bPublicUrl, String bPublicKey,
                        String sPublicUrl, String sPublicKey, SDKInitListener listener) {
        String ok = testInitResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok != null) {
                listener.onSuccess(ok);
            } else {
                listener.onFailed(UNAVAILABLE);
            }
        });
    }

    public void intoH5Activity(Activity activity, String openProductType, String respCode, Map param, String funcName) {
    }

    public void intoCustomizedH5Activity(Activity activity, String productId, String sceneId, Map thirdParams, String packinfo) {
    }
}
