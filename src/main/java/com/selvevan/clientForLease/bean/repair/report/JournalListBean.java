/*
 * Serializable operation-log type that declares no fields and so holds no data.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 操作日志 */
public class JournalListBean implements Serializable {
    private static final long serialVersionUID = -4242790229354836959L;
}
