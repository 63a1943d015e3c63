/*
 * Models a paged evaluation reply in three nested levels. The outer object carries a code, a
 * message and data. Data carries the records list. Each record holds one evaluated job with its
 * title, status, names, house path, comments, image and a points map. Readers go through
 * getData().getRecords() and then read each record. Any level is null when its part was never set,
 * so each step needs a null check.
 */
package com.selvevan.clientForLease.bean.mine.my_evaluate;

import java.io.Serializable;
import java.util.List;

/** 评价分页回复: data.records */
public class GetEvaluateListParent {
    /**
     * Code and message are kept as plain strings and no value is interpreted here, so any success
     * test lives with the caller.
     */
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Being static nested and Serializable on its own, a single record can be serialized
         * without the enclosing reply or data objects, which are not Serializable.
         */
        public static class RecordsBean implements Serializable {
            /**
             * Fixed so that a record written by one build still reads back in another, as long as
             * the fields stay compatible.
             */
            private static final long serialVersionUID = 3159330962424764136L;

            private String id;
            private String title;
            private String realStatus;
            private String businessContent;
            private String workName;
            private String maintainName;
            private String housePath;
            private String comments;
            private String image;
            /**
             * Serializing a record also writes this field, so when it is non-null its type must be
             * Serializable or writing fails with NotSerializableException.
             */
            private PointsMapBean pointsMap;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRealStatus() {
                return realStatus;
            }

            public void setRealStatus(String realStatus) {
                this.realStatus = realStatus;
            }

            public String getBusinessContent() {
                return businessContent;
            }

            public void setBusinessContent(String businessContent) {
                this.businessContent = businessContent;
            }

            public String getWorkName() {
                return workName;
            }

            public void setWorkName(String workName) {
                this.workName = workName;
            }

            public String getMaintainName() {
                return maintainName;
            }

            public void setMaintainName(String maintainName) {
                this.maintainName = maintainName;
            }

            public String getHousePath() {
                return housePath;
            }

            public void setHousePath(String housePath) {
                this.housePath = housePath;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public PointsMapBean getPointsMap() {
                return pointsMap;
            }

            public void setPointsMap(PointsMapBean pointsMap) {
                this.pointsMap = pointsMap;
            }
        }
    }
}
