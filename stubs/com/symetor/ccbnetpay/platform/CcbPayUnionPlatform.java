// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.platform;

/** CCB pay through UnionPay; reports as Platform says. */
public class CcbPayUnionPlatform extends Platform {

    CcbPayUnionPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {

        public CcbPayUnionPlatform build() {
            return new CcbPayUnionPlatform(this);
        }
    }
}
