/*
 * Read-only holder for an upload reply. With no setters, its fields are filled only by reflective
 * parsing and otherwise stay null.
 */
package com.selvevan.clientForLease.bean.add_img;

/** 上传单个文件的回复: {code, message, data:{url}} */
public class FileUpload {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
