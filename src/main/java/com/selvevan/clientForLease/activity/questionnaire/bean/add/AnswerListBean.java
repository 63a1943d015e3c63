/*
 * Serializable holder for one chosen answer in an outgoing question record.
 * MultipleChoice.sendMultiple fills only id (taken from the displayed option's id) and
 * answerOptions (the option letter such as "A"), so answerContent and sort stay null there.
 */
package com.selvevan.clientForLease.activity.questionnaire.bean.add;

import java.io.Serializable;

public class AnswerListBean implements Serializable {

    String id ;
    String answerOptions;
    String answerContent;
    String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
