// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String failed);
}
