// Stand-in for the Weex / uni-app plugin API (com.taobao.weex, not served): only the members this app calls, written from its callers.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/** Base of a JS-callable module; the host sets mWXSDKInstance before calling it. */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
