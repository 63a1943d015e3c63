/*
 * Describes one feedback item by its id and text, with its answers held two ways: as one
 * FeedbackItemBean and as a list of them. The two are set independently, so nothing keeps the
 * single one equal to any element of the list.
 */
package com.selvevan.clientForLease.bean.mine.feed_back;

import java.io.Serializable;
import java.util.List;

/** 反馈项 */
public class FeedbackItemListBean implements Serializable {
    private static final long serialVersionUID = 1422543484450042524L;

    private String id;
    private String item;
    /**
     * This can be null while the list below has entries, and the reverse can also happen.
     */
    private FeedbackItemBean feedbackItem;
    private List<FeedbackItemBean> feedbackItemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public FeedbackItemBean getFeedbackItem() {
        return feedbackItem;
    }

    public void setFeedbackItem(FeedbackItemBean feedbackItem) {
        this.feedbackItem = feedbackItem;
    }

    public List<FeedbackItemBean> getFeedbackItemList() {
        return feedbackItemList;
    }

    public void setFeedbackItemList(List<FeedbackItemBean> feedbackItemList) {
        this.feedbackItemList = feedbackItemList;
    }
}
