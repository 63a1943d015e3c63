// Stand-in for the Weex / uni-app plugin API (com.taobao.weex, not served): only the members this app calls, written from its callers.
package com.taobao.weex;

import android.content.Context;

/** The page a module runs in; gives its Context. */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
