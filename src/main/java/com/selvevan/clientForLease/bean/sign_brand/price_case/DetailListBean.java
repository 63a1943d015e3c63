/*
 * One fee line of a price plan: name, amount, period, charge type, config code and config type,
 * all strings with getters and setters.
 */
package com.selvevan.clientForLease.bean.sign_brand.price_case;

import java.io.Serializable;

/** Fee line of the price plan */
public class DetailListBean implements Serializable {
    /**
     * Kept fixed so that fee lines serialized earlier can still be read back.
     */
    private static final long serialVersionUID = 6848440465432723397L;

    private String amount;
    /**
     * Charge and config types are plain strings; no enum or range is enforced here.
     */
    private String chargeType;
    private String configCode;
    private String configType;
    private String name;
    /**
     * Period is text; a numeric period needs parsing, and null means it was never set.
     */
    private String period;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
