/*
 * Serializable view of one answer option as loaded for display, with plain getters and setters and
 * no logic. MultipleChoice reads answerContent for the row text and id as the option id it sends
 * back. The other fields carry audit data (creator, times, deletion flag), links to the question
 * and questionnaire, a picture, and per-option extras such as ratio and a fill-in flag.
 */
package com.selvevan.clientForLease.activity.questionnaire.bean.list;

import java.io.Serializable;

public class AnswerListBean implements Serializable {
    /**
     * Set explicitly so Java serialization does not derive one from the class shape; changing it
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 6519792140054275698L;

    String sort;

    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * the accessors below.
     */
    public String answerPic;
    public String getAnswerPic() {
        return answerPic;
    }

    public void setAnswerPic(String answerPic) {
        this.answerPic = answerPic;
    }

    //答案选项
    String chooseAnswer;
    /**
     * Kept apart from id; the shown view code reads only getId when building the answer it sends
     * back.
     */
    String answerId;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getChooseAnswer() {
        return chooseAnswer;
    }

    public void setChooseAnswer(String chooseAnswer) {
        this.chooseAnswer = chooseAnswer;
    }

    //答案内容
    String chooseAnswerContent;
    public String getChooseAnswerContent() {
        return chooseAnswerContent;
    }

    public void setChooseAnswerContent(String chooseAnswerContent) {
        this.chooseAnswerContent = chooseAnswerContent;
    }


    //答案id
    private String id;
    //创建时间
    private String createdTime;
    //更新时间
    private String modifiedTime;
    //创建人
    private String createdBy;
    //更新人
    private String modifiedBy;
    //是否逻辑删除
    private String isDeleted;
    //问题id
    private String queProId;
    //答案选项
    private String answerOptions;
    //答案内容
    private String answerContent;
    //问卷主表id
    private String questionnaireId;

    private String ratio;
    private String singleContent;
    /**
     * A primitive, so a new instance starts with false rather than null.
     */
    private boolean isFillIn;//是否选中填空：是-true，否-false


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

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getQueProId() {
        return queProId;
    }

    public void setQueProId(String queProId) {
        this.queProId = queProId;
    }

    public String getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getSingleContent() {
        return singleContent;
    }

    public void setSingleContent(String singleContent) {
        this.singleContent = singleContent;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The accessor pair is named after a property fillIn while the field is isFillIn, so tools
     * that go by accessors and tools that go by fields see different names.
     */
    public boolean isFillIn() {
        return isFillIn;
    }

    public void setFillIn(boolean fillIn) {
        isFillIn = fillIn;
    }
}
