// Stand-in for the CCB open-platform SDK (com.ralmetra, not served): only the members this app calls, written from its callers.
package com.ralmetra.api;

/** Answer to the bank H5 page's request. */
public interface ResponseThirdSDKListener {
    void onRespSDKWithHandle(String result);
}
