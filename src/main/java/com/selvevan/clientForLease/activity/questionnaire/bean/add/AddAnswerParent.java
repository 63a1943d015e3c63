/*
 * Request body that submits questionnaire answers: the customer, the questionnaire, and one entry
 * per answered question.
 */
package com.selvevan.clientForLease.activity.questionnaire.bean.add;

import java.util.List;

/** Request body with the answers */
public class AddAnswerParent {
    private String customerId;
    /**
     * Holds the add-package ProblemListBean, which carries no display fields such as the question
     * text.
     */
    private List<ProblemListBean> problemList;
    private String questionnaireId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<ProblemListBean> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<ProblemListBean> problemList) {
        this.problemList = problemList;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }
}
