/*
 * One answered question in the submit body: its id, the chosen answers, the question type and
 * whether an answer is required. It implements Serializable so Java serialization can write it.
 */
package com.selvevan.clientForLease.activity.questionnaire.bean.add;

import java.io.Serializable;
import java.util.List;

/** Answered question */
public class ProblemListBean implements Serializable {
    /**
     * Fixed serialization version. Changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -822497559200313799L;

    private String id;
    private List<AnswerListBean> answerList;
    private String proType;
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

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
