// Stand-in for the Weex / uni-app plugin API (com.taobao.weex, not served): only the members this app calls, written from its callers.
package com.taobao.weex.bridge;

/** Script callback: invoke answers once, invokeAndKeepAlive keeps it for later answers. */
public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
