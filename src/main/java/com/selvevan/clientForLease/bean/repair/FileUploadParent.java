/*
 * Upload reply: a code, a message and a list with one entry per returned file, each holding only a
 * url string.
 */
package com.selvevan.clientForLease.bean.repair;

import java.util.List;

/** 多文件上传回复 */
public class FileUploadParent {
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Inside this class this nested DataBean shadows the package-level repair DataBean, so data is
     * a list of url holders, not houses.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
