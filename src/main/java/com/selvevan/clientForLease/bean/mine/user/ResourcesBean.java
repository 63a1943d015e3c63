/*
 * Serializable type with no fields, so instances carry no state.
 */
package com.selvevan.clientForLease.bean.mine.user;

import java.io.Serializable;

/** 账号的资源权限 */
public class ResourcesBean implements Serializable {
    private static final long serialVersionUID = 3996513962676602012L;
}
