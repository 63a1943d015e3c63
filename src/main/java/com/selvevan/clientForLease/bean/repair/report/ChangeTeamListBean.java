/*
 * Empty serializable type for change-team records; it declares no data fields.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;

/** 变更委外记录 */
public class ChangeTeamListBean implements Serializable {
    private static final long serialVersionUID = 9212974229872859449L;
}
