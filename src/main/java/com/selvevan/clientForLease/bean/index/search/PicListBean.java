/*
 * Holds one picture as a type and a URL. It has the same shape as the house-details picture type
 * but is a separate class with its own stream id.
 */
package com.selvevan.clientForLease.bean.index.search;

import java.io.Serializable;

/** House picture */
public class PicListBean implements Serializable {
    private static final long serialVersionUID = -5392120103844946469L;

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
