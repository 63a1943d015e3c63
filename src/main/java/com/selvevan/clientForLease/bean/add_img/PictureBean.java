/*
 * Plain holder with no checks. httpUrl defaults to false, so a new instance treats path as local
 * until setHttpUrl(true) is called.
 */
package com.selvevan.clientForLease.bean.add_img;

/** 本地选取或已上传的图片; httpUrl 为 true 时 path 是网络地址 */
public class PictureBean {
    private String path;
    private boolean httpUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(boolean httpUrl) {
        this.httpUrl = httpUrl;
    }
}
