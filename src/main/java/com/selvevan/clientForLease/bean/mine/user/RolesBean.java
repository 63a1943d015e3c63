/*
 * Empty Serializable type whose instances hold no data beyond their class.
 */
package com.selvevan.clientForLease.bean.mine.user;

import java.io.Serializable;

/** 账号的角色 */
public class RolesBean implements Serializable {
    private static final long serialVersionUID = -4416079213371668503L;
}
