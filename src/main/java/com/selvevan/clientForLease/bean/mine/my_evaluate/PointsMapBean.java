/*
 * Holds one evaluation's per-aspect ratings as nineteen String fields. Each field has a plain
 * getter and setter that does not parse, validate or copy the value. Every field starts null and
 * stays null until its setter runs, so readers must handle null for any aspect that was not
 * supplied. Because the class is Serializable, an instance is written to or read from a stream as
 * a whole.
 */
package com.selvevan.clientForLease.bean.mine.my_evaluate;

import java.io.Serializable;

/**
 * 评价 对象实例
 */
public class PointsMapBean implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8812098440791363523L;


    /**
     * Ratings are kept as text rather than numbers, so any comparison or averaging must first
     * parse them and cope with null or non-numeric values; for example, averaging "4" and "5"
     * needs Integer.parseInt on each before (4 + 5) / 2.0 gives 4.5.
     */
    private String houseKeeperService;     // 管家服务
    private String businessService;        // 商业客户服务
    private String continueConvenience;    // 续租便利程度
    private String allSatisfaction;        // 对本次出租服务的整体满意度
    /**
     * service, matching, satisfaction, operation and overallEvaluation have no description here;
     * they follow the same String-and-null rules as the commented fields.
     */
    private String service;
    private String houseEnvironment;       // 房屋环境
    private String propertyEnvironment;    // 物业环境
    private String matching;
    private String satisfaction;
    private String operation;
    private String overallEvaluation;
    /**
     * A separate slot from houseKeeperService and houseKeeperServiceMaintain; setting any one of
     * these three never changes the other two.
     */
    private String houseKeeperServiceQuit;
    private String quitConvenience;        // 退租便利程度
    /**
     * Even this item is a String, so its yes and no forms are whatever text the writer supplied.
     */
    private String recommend;              // 是否推荐
    private String comfort;                // 设施配套
    private String maintainService;        // 维修服务
    private String maintainResponseSpeed;  // 维修响应速度
    private String houseKeeperServiceMaintain; // 管家服务（维修订单）
    private String maintainQuality;        // 维修质量

    /**
     * The getter and setter pairs below are plain field access. No method reads or writes any
     * field but its own, so the order of setter calls never affects the result.
     */
    public String getHouseKeeperService() {
        return houseKeeperService;
    }

    public void setHouseKeeperService(String houseKeeperService) {
        this.houseKeeperService = houseKeeperService;
    }

    public String getBusinessService() {
        return businessService;
    }

    public void setBusinessService(String businessService) {
        this.businessService = businessService;
    }

    public String getContinueConvenience() {
        return continueConvenience;
    }

    public void setContinueConvenience(String continueConvenience) {
        this.continueConvenience = continueConvenience;
    }

    public String getAllSatisfaction() {
        return allSatisfaction;
    }

    public void setAllSatisfaction(String allSatisfaction) {
        this.allSatisfaction = allSatisfaction;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getHouseEnvironment() {
        return houseEnvironment;
    }

    public void setHouseEnvironment(String houseEnvironment) {
        this.houseEnvironment = houseEnvironment;
    }

    public String getPropertyEnvironment() {
        return propertyEnvironment;
    }

    public void setPropertyEnvironment(String propertyEnvironment) {
        this.propertyEnvironment = propertyEnvironment;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOverallEvaluation() {
        return overallEvaluation;
    }

    public void setOverallEvaluation(String overallEvaluation) {
        this.overallEvaluation = overallEvaluation;
    }

    /**
     * The getter returns exactly what was last set, or null if nothing was.
     */
    public String getHouseKeeperServiceQuit() {
        return houseKeeperServiceQuit;
    }

    public void setHouseKeeperServiceQuit(String houseKeeperServiceQuit) {
        this.houseKeeperServiceQuit = houseKeeperServiceQuit;
    }

    public String getQuitConvenience() {
        return quitConvenience;
    }

    public void setQuitConvenience(String quitConvenience) {
        this.quitConvenience = quitConvenience;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getComfort() {
        return comfort;
    }

    public void setComfort(String comfort) {
        this.comfort = comfort;
    }

    /**
     * The maintenance-related ratings start here and run to the end of the class; they are stored
     * and returned exactly like the earlier ones.
     */
    public String getMaintainService() {
        return maintainService;
    }

    public void setMaintainService(String maintainService) {
        this.maintainService = maintainService;
    }

    public String getMaintainResponseSpeed() {
        return maintainResponseSpeed;
    }

    public void setMaintainResponseSpeed(String maintainResponseSpeed) {
        this.maintainResponseSpeed = maintainResponseSpeed;
    }

    public String getHouseKeeperServiceMaintain() {
        return houseKeeperServiceMaintain;
    }

    public void setHouseKeeperServiceMaintain(String houseKeeperServiceMaintain) {
        this.houseKeeperServiceMaintain = houseKeeperServiceMaintain;
    }

    public String getMaintainQuality() {
        return maintainQuality;
    }

    /**
     * Last accessor pair; passing null clears the rating back to its initial state.
     */
    public void setMaintainQuality(String maintainQuality) {
        this.maintainQuality = maintainQuality;
    }
}
