// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.platform;

/** CCB pay through Alipay; reports as Platform says. */
public class CcbPayAliPlatform extends Platform {

    CcbPayAliPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {

        public CcbPayAliPlatform build() {
            return new CcbPayAliPlatform(this);
        }
    }
}
