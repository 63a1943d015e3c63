/*
 * Builds the body for acting on a password request: a boolean flag next to the PasswordApplyBean
 * it applies to. Neither class is Serializable. Nothing checks that the nested bean is present, so
 * a caller must set passwordApply before use or it stays null.
 */
package com.selvevan.clientForLease.bean.mine.house;

/** 管家密码申请的处理请求体 */
public class ApplyPwdBean {
    /**
     * This is a primitive boolean, so it reads false until set. Forgetting to set it gives the
     * same value as choosing false.
     */
    private boolean flag;
    private PasswordApplyBean passwordApply;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public PasswordApplyBean getPasswordApply() {
        return passwordApply;
    }

    public void setPasswordApply(PasswordApplyBean passwordApply) {
        this.passwordApply = passwordApply;
    }

    public static class PasswordApplyBean {
        private String id;
        private String houseId;
        /**
         * All ids and the phone number are Strings taken as given; no format or length rule is
         * applied here.
         */
        private String deviceCode;
        private String phoneNumber;
        private String createdBy;
        private String userId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
