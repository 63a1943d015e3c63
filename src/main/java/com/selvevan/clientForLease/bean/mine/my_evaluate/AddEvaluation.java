/*
 * Holds an evaluation to be submitted: an id, an image string, free-text comments and a list of
 * per-item scores. Each score is tagged with an id, a business type and a key. The caller fills
 * the outer object through setters and builds each score with the four-argument constructor.
 * Nothing here checks or transforms any value.
 */
package com.selvevan.clientForLease.bean.mine.my_evaluate;

import java.util.List;

/** 新增评价的请求体 */
public class AddEvaluation {
    private String id;
    private String image;
    private String comments;
    /**
     * Stays null until setBusinessPointsList is called. The setter stores the list reference as
     * given, so later changes to that list show through the getter.
     */
    private List<BusinessPointsListBean> businessPointsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<BusinessPointsListBean> getBusinessPointsList() {
        return businessPointsList;
    }

    public void setBusinessPointsList(List<BusinessPointsListBean> businessPointsList) {
        this.businessPointsList = businessPointsList;
    }

    public static class BusinessPointsListBean {
        private String id;
        private String businessType;
        private String key;
        private int score;

        /**
         * This is the only constructor, so Java provides no no-argument one and every item must be
         * created with all four values.
         */
        public BusinessPointsListBean(String id, String businessType, String key, int score) {
            this.id = id;
            this.businessType = businessType;
            this.key = key;
            this.score = score;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
