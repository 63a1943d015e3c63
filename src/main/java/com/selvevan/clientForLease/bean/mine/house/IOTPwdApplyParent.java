/*
 * Wraps a paged reply of password requests, reached through getData().getRecords(). Each row gives
 * the request id, whether it was allowed, who made it and when, a steward name, a remark and a
 * user id, all as Strings. ApplyPwdBean in this package has its own PasswordApplyBean with an id
 * and a userId of the same names. Nothing here copies values between the two, so a caller that
 * answers a row fills that body by hand.
 */
package com.selvevan.clientForLease.bean.mine.house;

import java.util.List;

/** 管家密码申请分页回复 */
public class IOTPwdApplyParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * This is not the same class as the feedback RecordsBean; the simple name simply repeats
         * across packages.
         */
        public static class RecordsBean {
            private String id;
            /**
             * isAllow is a String, not a boolean, so callers must compare its text. Its accessors
             * are getIsAllow and setIsAllow because they follow the field name.
             */
            private String isAllow;
            /**
             * The creation time is kept as unparsed text.
             */
            private String createdTime;
            private String createdBy;
            private String stewardName;
            private String remark;
            private String userId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsAllow() {
                return isAllow;
            }

            public void setIsAllow(String isAllow) {
                this.isAllow = isAllow;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getStewardName() {
                return stewardName;
            }

            public void setStewardName(String stewardName) {
                this.stewardName = stewardName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
