/*
 * Describes one banner: a picture name and URL, alongside a jump type, a link URL, app page
 * details and questionnaire ids, all kept as unchecked text.
 */
package com.selvevan.clientForLease.bean.index.banner;

/** Banner */
public class RecordsBean {
    private String appPageDetails;
    /**
     * The jump type is free text, and nothing here checks it against which of the other target
     * fields are filled.
     */
    private String jumpType;
    private String linkUrl;
    private String pictureName;
    private String pictureUrl;
    /**
     * Kept as one text value even though the name is plural, so any splitting into separate ids is
     * left to the code that reads it.
     */
    private String questionnaireIds;

    public String getAppPageDetails() {
        return appPageDetails;
    }

    public void setAppPageDetails(String appPageDetails) {
        this.appPageDetails = appPageDetails;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getQuestionnaireIds() {
        return questionnaireIds;
    }

    public void setQuestionnaireIds(String questionnaireIds) {
        this.questionnaireIds = questionnaireIds;
    }
}
