// Stand-in for the CCB shared-purse SDK (com.garvenia.ccbsharedpursesdk, not served): only the members this app calls, written from its callers.
package com.garvenia.ccbsharedpursesdk.message;

/** Receives the pay result as a JSON text with an "ERRCODE" field ("000000" = paid). */
public interface CcbPayResultListener {
    void sendMessage(String result);
}
