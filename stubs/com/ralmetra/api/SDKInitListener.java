// Stand-in for the CCB open-platform SDK (com.ralmetra, not served): only the members this app calls, written from its callers.
package com.ralmetra.api;

import java.util.Map;

/** Result of RALMETRA.initSDK and requests from the bank H5 pages. */
public interface SDKInitListener {
    void onSuccess(String ret);

    void onFailed(String ret);

    void invokeOtherSDKWithHandle(String funcName, String params, ResponseThirdSDKListener listener);

    void invokeOtherSDKWithHandle(String openProductType, String respCode, String funcName, Map param);

    void onReceiveH5Result(String result);
}
