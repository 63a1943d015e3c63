/*
 * One facility entry in the community reply's list: an id, an icon address and a display name, all
 * strings that stay null when absent.
 */
package com.selvevan.clientForLease.bean.brand_apartment;

/** Community facility */
public class PublicUtilitiesListBean {
    private String id;
    private String iconUrl;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
