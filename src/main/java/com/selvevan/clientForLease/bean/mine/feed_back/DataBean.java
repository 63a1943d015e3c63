/*
 * Pairs one feedback type, given by id and name, with the list of items under it;
 * FeedBackTypeParent returns a list of these. The item list is stored and returned by reference,
 * and all three fields are null until set.
 */
package com.selvevan.clientForLease.bean.mine.feed_back;

import java.io.Serializable;
import java.util.List;

/** 反馈类型及其反馈项 */
public class DataBean implements Serializable {
    private static final long serialVersionUID = -6147753020366727480L;

    private String id;
    private String typeName;
    private List<FeedbackItemListBean> feedbackItemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<FeedbackItemListBean> getFeedbackItemList() {
        return feedbackItemList;
    }

    public void setFeedbackItemList(List<FeedbackItemListBean> feedbackItemList) {
        this.feedbackItemList = feedbackItemList;
    }
}
