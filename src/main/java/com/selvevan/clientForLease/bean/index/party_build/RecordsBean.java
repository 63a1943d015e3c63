/*
 * Summary of one article in the paged list, with its id, creation time, name and picture URL all
 * kept as text.
 */
package com.selvevan.clientForLease.bean.index.party_build;

import java.io.Serializable;

/** Party-building article */
public class RecordsBean implements Serializable {
    /**
     * Serializable with a fixed stream id, so an instance can be written out and read back while
     * its field set stays compatible.
     */
    private static final long serialVersionUID = 6554089773687345635L;

    private String id;
    private String createdTime;
    private String name;
    private String pictureUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
