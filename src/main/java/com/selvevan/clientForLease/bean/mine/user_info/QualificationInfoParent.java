/*
 * Reply wrapper whose data is the package-level user_info DataBean, because this class declares no
 * nested DataBean of its own. Code and message are plain strings with no logic attached.
 */
package com.selvevan.clientForLease.bean.mine.user_info;

/** 资质信息回复 */
public class QualificationInfoParent {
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
}
