/*
 * Serializable type for discretion records with no declared fields; only its serialVersionUID is
 * defined.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 自由裁量记录 */
public class HouseDiscretionListBean implements Serializable {
    private static final long serialVersionUID = -7567126093839442688L;
}
