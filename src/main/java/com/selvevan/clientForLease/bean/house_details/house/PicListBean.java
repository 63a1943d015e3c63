/*
 * Holds one picture entry as two text values, a type and a URL, with plain getters and setters and
 * no checks on either value.
 */
package com.selvevan.clientForLease.bean.house_details.house;

import java.io.Serializable;

/** House picture */
public class PicListBean implements Serializable {
    private static final long serialVersionUID = 6831352327437189385L;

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
