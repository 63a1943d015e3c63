// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.platform;

/** CCB pay through WeChat; reports as Platform says. */
public class CcbPayWechatPlatform extends Platform {

    CcbPayWechatPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {

        public CcbPayWechatPlatform build() {
            return new CcbPayWechatPlatform(this);
        }
    }
}
