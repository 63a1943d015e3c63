/*
 * Carries one banner item: a Uri for the picture plus an optional id and communityId, which stay
 * null when the item is built from a Uri alone.
 */
package com.selvevan.clientForLease.bean;

import android.net.Uri;

/** Banner picture item: a picture uri (local or remote) for the XBanner */
public class IndexPicBean {
    private String id;
    private String communityId;
    private Uri uri;

    /**
     * Leaves every field null.
     */
    public IndexPicBean() {
    }

    public IndexPicBean(Uri uri) {
        this.uri = uri;
    }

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

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
