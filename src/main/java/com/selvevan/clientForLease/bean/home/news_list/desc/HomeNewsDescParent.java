/*
 * Holds a news detail reply of status code, message and one item. The nested item shares
 * createdTime, pictureUrl and title with the list item but has no id or summary, and adds content
 * and url, so a detail screen cannot take an id from this reply.
 */
package com.selvevan.clientForLease.bean.home.news_list.desc;

/** News detail reply */
public class HomeNewsDescParent {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All five fields are strings and stay null until set; content and url are separate, so either
     * may be present without the other.
     */
    public static class DataBean {
        private String content;
        private String createdTime;
        private String pictureUrl;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
