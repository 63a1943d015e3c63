/*
 * Reply listing layouts: code and message report the outcome, and data is a list of layout
 * entries. The entries are Serializable so that one can be passed in an Intent extra or a Bundle
 * between screens; the outer class is not Serializable.
 */
package com.selvevan.clientForLease.bean.brand_apartment;

import java.io.Serializable;
import java.util.List;

/** Layouts (户型) of a brand/community */
public class HouseTypeParent {
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable needs every field to be serializable too. All current fields are String or
     * boolean, and adding a non-serializable field would make passing an entry throw.
     */
    public static class DataBean implements Serializable {
        /**
         * A fixed UID keeps previously serialized entries readable after field edits.
         */
        private static final long serialVersionUID = -1443301149411658006L;

        private String id;
        /**
         * Kept as text; no numeric meaning is enforced here.
         */
        private String days;
        private String direction;
        private String layoutIntroduce;
        /**
         * Amount and area bounds are strings, so comparing them needs parsing: as text, "900"
         * ranks above "1200".
         */
        private String maxAmount;
        private String maxArea;
        private String minAmount;
        private String minArea;
        private String mobile;
        private String name;
        /**
         * The only non-string field. It defaults to false when the key is absent, so a missing
         * value reads the same as an explicit false.
         */
        private boolean sign;
        /**
         * Count kept as text, and it may be null.
         */
        private String unrentedNo;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getLayoutIntroduce() {
            return layoutIntroduce;
        }

        public void setLayoutIntroduce(String layoutIntroduce) {
            this.layoutIntroduce = layoutIntroduce;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getMaxArea() {
            return maxArea;
        }

        public void setMaxArea(String maxArea) {
            this.maxArea = maxArea;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getMinArea() {
            return minArea;
        }

        public void setMinArea(String minArea) {
            this.minArea = minArea;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public String getUnrentedNo() {
            return unrentedNo;
        }

        public void setUnrentedNo(String unrentedNo) {
            this.unrentedNo = unrentedNo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
