/*
 * Serializable work-log type for outsourced or engineering work, declaring no fields of its own.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 委外/工程部工作记录 */
public class WorkLogListBean implements Serializable {
    private static final long serialVersionUID = -129686392387349008L;
}
