/*
 * Holds the single text answer for a feedback item. FeedbackItemListBean keeps it both on its own
 * and inside a list.
 */
package com.selvevan.clientForLease.bean.mine.feed_back;

import java.io.Serializable;

/** 反馈项的处理说明 */
public class FeedbackItemBean implements Serializable {
    private static final long serialVersionUID = -1279395885847970088L;

    private String solution;

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
