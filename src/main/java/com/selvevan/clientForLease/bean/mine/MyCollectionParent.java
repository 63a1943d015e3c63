/*
 * Holds a reply made of a code, a message and a list of house entries. Each entry groups text
 * fields with two lists of picture and price beans taken from the house details package. Every
 * getter returns exactly what its setter last stored, with no checks or conversion, so an unset
 * field reads as null. Lists are kept by reference, so a caller's later changes to a list it
 * passed in or got back show up here too.
 */
package com.selvevan.clientForLease.bean.mine;

import com.selvevan.clientForLease.bean.house_details.house.PicListBean;
import com.selvevan.clientForLease.bean.house_details.house.PricListBean;
import java.util.List;

/** 我的收藏回复: data 为房源列表 */
public class MyCollectionParent {
    /**
     * Code and message are plain text, and nothing here compares code against any success value.
     * Callers decide what a code means and must expect null when it was never set.
     */
    private String code;
    private String message;
    /**
     * Unlike the paged replies in this package, data is the list itself with no records wrapper,
     * so callers read getData() directly. It may be null or empty, so check it before indexing.
     */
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

    public static class DataBean {
        private String id;
        private String community;
        private String communityAddress;
        /**
         * Room and living-room counts, area and both floor fields are strings, so numeric use
         * needs parsing, which throws NumberFormatException on null or non-digit text. For
         * example, thisLevel "5" and allLevel "18" compare correctly only after conversion,
         * because as text "5" sorts after "18".
         */
        private String roomQty;
        private String livingRoomQty;
        private String area;
        private String thisLevel;
        private String allLevel;
        private String direction;
        private List<PicListBean> picList;
        private List<PricListBean> pricList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getCommunityAddress() {
            return communityAddress;
        }

        public void setCommunityAddress(String communityAddress) {
            this.communityAddress = communityAddress;
        }

        public String getRoomQty() {
            return roomQty;
        }

        public void setRoomQty(String roomQty) {
            this.roomQty = roomQty;
        }

        public String getLivingRoomQty() {
            return livingRoomQty;
        }

        public void setLivingRoomQty(String livingRoomQty) {
            this.livingRoomQty = livingRoomQty;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getThisLevel() {
            return thisLevel;
        }

        public void setThisLevel(String thisLevel) {
            this.thisLevel = thisLevel;
        }

        public String getAllLevel() {
            return allLevel;
        }

        public void setAllLevel(String allLevel) {
            this.allLevel = allLevel;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public List<PricListBean> getPricList() {
            return pricList;
        }

        public void setPricList(List<PricListBean> pricList) {
            this.pricList = pricList;
        }
    }
}
