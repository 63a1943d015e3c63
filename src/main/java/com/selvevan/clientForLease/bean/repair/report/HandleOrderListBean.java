/*
 * Serializable type for handling-process records that declares no fields, so instances carry no
 * data.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 操作流程记录 */
public class HandleOrderListBean implements Serializable {
    private static final long serialVersionUID = 6388731772192752402L;
}
