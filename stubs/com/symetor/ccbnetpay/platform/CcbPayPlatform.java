// Stand-in for the CCB net-pay SDK (com.symetor.ccbnetpay, not served): only the members this app calls, written from its callers.
package com.symetor.ccbnetpay.platform;

/** CCB app / H5 pay; reports as Platform says. */
public class CcbPayPlatform extends Platform {

    CcbPayPlatform(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        PayStyle payStyle;

        public Builder setPayStyle(PayStyle payStyle) {
            this.payStyle = payStyle;
            return this;
        }

        public CcbPayPlatform build() {
            return new CcbPayPlatform(this);
        }
    }
}
