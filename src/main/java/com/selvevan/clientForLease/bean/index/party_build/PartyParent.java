/*
 * Reply for a single article, with code and message at the top and one nested data object, not a
 * list, holding the article's creation time, name and two picture fields.
 */
package com.selvevan.clientForLease.bean.index.party_build;

/** Party-building article detail */
public class PartyParent {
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
     * Unlike the sibling RecordsBean summary, this nested type has no id field and adds an image
     * value next to pictureUrl.
     */
    public static class DataBean {
        /**
         * Creation time is held as text, so any ordering or date formatting must parse it first.
         */
        private String createdTime;
        private String image;
        private String name;
        private String pictureUrl;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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
}
