/*
 * Serializable type for engineering-estimate part entries; it carries no data fields at all.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 工程部预估费用的配件 */
public class EngineeringAmountListBean implements Serializable {
    private static final long serialVersionUID = -3396990343287137543L;
}
