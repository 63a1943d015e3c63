/*
 * Holds one news item for a list: id, created time, picture url, summary and title, all as
 * strings.
 */
package com.selvevan.clientForLease.bean.home.news_list;

/** News item */
public class RecordsBean {
    private String id;
    /**
     * createdTime is kept as an unparsed string, so any sorting or formatting by date must parse
     * it first.
     */
    private String createdTime;
    private String pictureUrl;
    /**
     * summary is absent from the detail reply, which adds content and url instead.
     */
    private String summary;
    private String title;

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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
