/*
 * Groups a user, a password-change flag and an entity, each exposed through a plain getter and
 * setter with no checks or copying.
 */
package com.selvevan.clientForLease.bean.mine.user;

import java.io.Serializable;

public class DataBean implements Serializable {

    private UserBean user;
    /**
     * False by default, so an instance whose flag was never set reads as no change required.
     */
    private boolean pwdChangeRequired;
    private EntityBean entity;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isPwdChangeRequired() {
        return pwdChangeRequired;
    }

    public void setPwdChangeRequired(boolean pwdChangeRequired) {
        this.pwdChangeRequired = pwdChangeRequired;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    private ResourcesBean resources;
    private RolesBean roles;

}
