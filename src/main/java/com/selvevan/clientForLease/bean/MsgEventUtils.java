/*
 * Single event type passed through EventBus between screens. A sender sets isWho to tag the
 * message and fills only the payload fields that tag needs, leaving the rest null. BaseAty and
 * BaseFrg subscribe to this one class, so every registered screen receives every post and must
 * filter on isWho itself.
 */
package com.selvevan.clientForLease.bean;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.bean.map.MapCountsBean;
import com.selvevan.clientForLease.bean.mine.bill.PayCouponBean;

import java.util.List;

/**
 * EventBus 消息：isWho 表示来源/去向，value 及其他字段为附带数据
 */
public class MsgEventUtils {

    /**
     * Tag naming the sender or the intended receiver. It is free text, and nothing here restricts
     * its values.
     */
    private String isWho;
    private String value;
    private String notice;
    private String type;
    private String phone;
    /**
     * Carries both a full location fix and a bare coordinate. The two are independent, and either
     * may be null.
     */
    private BDLocation bdLocation;
    private LatLng location;
    /**
     * List payloads are stored by reference, so a receiver that changes a list also changes the
     * sender's list.
     */
    private List<MapCountsBean> mapCountsBeans;
    private PayCouponBean payCouponBean;
    private List<PictureBean> pictureList;
    private List<ProblemListBean> problemList;

    public String getIsWho() {
        return isWho;
    }

    public void setIsWho(String isWho) {
        this.isWho = isWho;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public List<MapCountsBean> getMapCountsBeans() {
        return mapCountsBeans;
    }

    public void setMapCountsBeans(List<MapCountsBean> mapCountsBeans) {
        this.mapCountsBeans = mapCountsBeans;
    }

    public PayCouponBean getPayCouponBean() {
        return payCouponBean;
    }

    public void setPayCouponBean(PayCouponBean payCouponBean) {
        this.payCouponBean = payCouponBean;
    }

    public List<PictureBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<ProblemListBean> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<ProblemListBean> problemList) {
        this.problemList = problemList;
    }
}
