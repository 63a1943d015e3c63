/*
 * Serializable type for outsourcing-process records; it declares no fields of its own.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 委外流程记录 */
public class TeamsListBean implements Serializable {
    private static final long serialVersionUID = 1275426749696808140L;
}
