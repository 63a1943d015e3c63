/*
 * Describes one media item of a community: its own id, the id of the community it belongs to, a
 * type and a URL, all as text.
 */
package com.selvevan.clientForLease.bean.house_details.village;

import java.io.Serializable;

/** Community picture or video */
public class CommunityMediaListBean implements Serializable {
    private static final long serialVersionUID = -8773661536976156739L;

    private String id;
    /**
     * Links the item back to its community by id only; nothing here checks that the id matches any
     * community.
     */
    private String communityId;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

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
