/*
 * A questionnaire question as received for display, holding its text, optional picture, type,
 * option list, quantity limit and required flag. It implements MultiItemEntity, so a multi-type
 * adapter reads getItemType to choose the row layout. itemType is a plain field with a setter, so
 * its value is whatever the parsed data or a caller puts in it.
 */
package com.selvevan.clientForLease.activity.questionnaire.bean.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** Question with its options; itemType picks the view (BaseMultiItemQuickAdapter) */
public class ProblemListBean implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = -7055582806855145814L;

    private String id;
    private List<AnswerListBean> answerList;
    /**
     * An int that defaults to 0 when neither the JSON nor a caller sets it, so all such questions
     * use the layout registered for type 0.
     */
    private int itemType;
    private String problem;
    private String problemPic;
    private String proType;
    /**
     * Kept as the received String. Nothing here parses it into a number, so any limit check must
     * convert it first.
     */
    private String quantitativeRestrictions;
    private boolean required;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getProblemPic() {
        return problemPic;
    }

    public void setProblemPic(String problemPic) {
        this.problemPic = problemPic;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getQuantitativeRestrictions() {
        return quantitativeRestrictions;
    }

    public void setQuantitativeRestrictions(String quantitativeRestrictions) {
        this.quantitativeRestrictions = quantitativeRestrictions;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
