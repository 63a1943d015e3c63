/*
 * Serializable type with no fields, so instances carry no account data.
 */
package com.selvevan.clientForLease.bean.mine.user;

import java.io.Serializable;

/** 登录账号 */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 4462973075799912905L;
}
