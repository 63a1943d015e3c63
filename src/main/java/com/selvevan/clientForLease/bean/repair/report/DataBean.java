/*
 * Holds the details of one repair order as flat properties, each read and written through its own
 * getter and setter with no validation, parsing or cross-field logic. Most scalar details are
 * Strings, but many are typed only as Object, so their runtime type depends entirely on whoever
 * sets them. Child records live in ten typed lists; only meList starts as an empty list and the
 * rest start null. Being Serializable, an instance is written along with every list and value it
 * references, so each of those must itself be serializable or writing throws
 * NotSerializableException.
 */
package com.selvevan.clientForLease.bean.repair.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报修详情信息
 */
public class DataBean implements Serializable {
    /**
     * Fixed serialization version id; altering it makes previously serialized instances fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 4957005523259685337L;

    /**
     * Identifiers such as id, customerId, houseId and housekeeperId are Strings, so compare them
     * with equals, not ==, and expect leading zeros or non-digit characters to survive unchanged.
     */
    private String id;                  // ID
    private String maintainNo;          // 维修单号
    private String customerName;        // 客户姓名
    private String customerId;          // 租客ID
    private String mobile;              // 手机号
    /**
     * unStoreWx has only a plain String accessor pair; nothing here interprets its contents.
     */
    private String unStoreWx;

    /**
     * status and statusCode are independent fields. Setting one never updates the other, so code
     * that relies on both must set both.
     */
    private String status;            // 当前状态
    private String statusCode;
    /**
     * appointmentTime and appointmentTimeStr are stored separately with no conversion between
     * them, and createdTime and createdTimeStr work the same way, so each text form stays exactly
     * as supplied.
     */
    private String appointmentTime;
    private String appointmentTimeStr;
    private String houseAddress;      // 房屋地址
    private String faultDescription;  // 故障描述
    private String houseId;           // 房屋ID
    private String housekeeperName;   // 管家姓名
    private String housekeeperId;     // 管家ID
    private String housekeeperMobile; // 管家手机号
    private String createdTime;
    private String applyImageUrl;       // 申请图片
    private String faultArea;           // 故障区域
    private String isAtHome;            // 是否在家
    private String maintainRange;
    private String problemDescription;// 问题描述
    /**
     * Money amounts here, like dropInPrice, engTotalHardPrice, detectPrice and wxPrice, are
     * Strings. Summing them needs explicit parsing; for example, new BigDecimal("12.50").add(new
     * BigDecimal("7.5")) gives 20.00. Null or blank values must be handled before parsing.
     */
    private String totalEstimatedCost;// 总预估费用
    private String finallyPrice;     // 最终费用
    /**
     * finallyPricej is a separate field from finallyPrice with its own accessors; neither is
     * derived from the other.
     */
    private String finallyPricej;
    private String wxPrice;

    /**
     * Fields typed Object accept any value, so a reader must check with instanceof before casting.
     * A wrong cast fails at runtime with ClassCastException rather than at compile time.
     */
    private Object reasonEnding; //结束原因备注
    private Object size;
    private Object appTime;   //预约客服服务器时间
    private Object feeListImageUrl;
    private Object houseStatus;
    private Object current;
    /**
     * userBearCost and thirdpartyBearCost are Objects, unlike the String price fields, so they
     * cannot be handled as text without a type check first.
     */
    private Object userBearCost;//用户自付费用
    private Object thirdpartyBearCost;//第三方承担费用
    private String remark;//申报管家备注
    private Object unTechnicalSupport;//无技术支持原因
    private Object returnEnding;//返工结束原因
    private Object maiFindType;//表模类型
    private Object maiFindData;//整改数据
    private Object handleManner;//处理方式

    /**
     * From here to detectPriceName, each field is read and written only through its own accessor
     * pair; no other method of the class touches it.
     */
    private Object personnelIdent;//人员身份标识
    private Object orderType;//分派工单类型
    private Object opinionNode;//结案意见节点
    private Object opinionContent;//结案意见
    private Object roleKey;
    private Object userType;//角色uuid
    private Object queryType;//客户信用
    private Object queryContent;//人员姓名
    private Object userId;//维修客服标识
    /**
     * appointmentTimeStart and appointmentTimeEnd are independent Objects; nothing here checks
     * that the start comes before the end.
     */
    private Object appointmentTimeStart;//已逾期开始时间
    private Object appointmentTimeEnd;//逾期结束时间
    private Object maintainEvaluation;//维修评价
    private Object consumerCost;//客户费用
    private Object orgCode;//发派工单负责人
    private Object area;
    private Object buildingZoning;//楼栋分区
    private Object buildingInfo;//楼栋信息
    /**
     * dropInPrice and detectPrice are Strings while their name fields are Objects, so a price and
     * its label may arrive as different runtime types.
     */
    private String dropInPrice;//直接支付金额
    private Object dropInPriceName;//直接支付金额名称
    private String engTotalHardPrice;//工程部硬件费用合计
    private String detectPrice;//监测数据费用
    private Object detectPriceName;//监测数据费用名称
    /**
     * Only meList is initialised to an empty ArrayList, so on a new instance getMeList returns an
     * empty list while every other list getter returns null until it is set.
     */
    private List<MeListBean> meList = new ArrayList<>();
    /**
     * These lists start null, so check for null before iterating; an enhanced for loop over a null
     * list throws NullPointerException.
     */
    private List<HandleOrderListBean> handleOrderList;//操作流程数据
    private List<TeamsListBean> teamsList;//委外流程数据
    private List<EngineeringAmountListBean> engineeringAmountList;//工程部预估费用消耗配件信息
    private List<FinallyMeListBean> finallyMeList;//工程部结费配件流程数据 专用
    private List<ChangeTeamListBean> changeTeamList;//变更委外数据
    private List<HouseDiscretionListBean> houseDiscretionList;//自由裁量数据
    private List<JournalListBean> journalList;//操作流程日志数据
    private List<WorkLogListBean> workLogList;//委外/工程部记录数据
    private List<ThirdpartyJournalListBean> thirdpartyJournalList;//委外商相关操作记录数据

    /**
     * The accessors below follow the field order only loosely. Each touches just its own field, so
     * the order of setter calls never affects the result.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaintainNo() {
        return maintainNo;
    }

    public void setMaintainNo(String maintainNo) {
        this.maintainNo = maintainNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHousekeeperName() {
        return housekeeperName;
    }

    public void setHousekeeperName(String housekeeperName) {
        this.housekeeperName = housekeeperName;
    }

    public String getHousekeeperId() {
        return housekeeperId;
    }

    public void setHousekeeperId(String housekeeperId) {
        this.housekeeperId = housekeeperId;
    }

    public String getHousekeeperMobile() {
        return housekeeperMobile;
    }

    public void setHousekeeperMobile(String housekeeperMobile) {
        this.housekeeperMobile = housekeeperMobile;
    }

    public String getApplyImageUrl() {
        return applyImageUrl;
    }

    public void setApplyImageUrl(String applyImageUrl) {
        this.applyImageUrl = applyImageUrl;
    }

    /**
     * Object getters return the stored reference untouched, so a caller that mutates a returned
     * mutable value changes this bean's state.
     */
    public Object getQueryType() {
        return queryType;
    }

    public void setQueryType(Object queryType) {
        this.queryType = queryType;
    }

    public Object getQueryContent() {
        return queryContent;
    }

    public void setQueryContent(Object queryContent) {
        this.queryContent = queryContent;
    }

    public Object getAppointmentTimeStart() {
        return appointmentTimeStart;
    }

    public void setAppointmentTimeStart(Object appointmentTimeStart) {
        this.appointmentTimeStart = appointmentTimeStart;
    }

    public Object getAppointmentTimeEnd() {
        return appointmentTimeEnd;
    }

    public void setAppointmentTimeEnd(Object appointmentTimeEnd) {
        this.appointmentTimeEnd = appointmentTimeEnd;
    }

    public String getAppointmentTimeStr() {
        return appointmentTimeStr;
    }

    public void setAppointmentTimeStr(String appointmentTimeStr) {
        this.appointmentTimeStr = appointmentTimeStr;
    }

    /**
     * createdTimeStr and checkDatej are declared lower in the class than their peers. Where a
     * field is declared has no effect in Java, and both start null like the other reference
     * fields.
     */
    public String getCreatedTimeStr() {
        return createdTimeStr;
    }

    public void setCreatedTimeStr(String createdTimeStr) {
        this.createdTimeStr = createdTimeStr;
    }

    private String createdTimeStr;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public Object getCurrent() {
        return current;
    }

    public void setCurrent(Object current) {
        this.current = current;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }



    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getBuildingZoning() {
        return buildingZoning;
    }

    public void setBuildingZoning(Object buildingZoning) {
        this.buildingZoning = buildingZoning;
    }

    public Object getBuildingInfo() {
        return buildingInfo;
    }

    public void setBuildingInfo(Object buildingInfo) {
        this.buildingInfo = buildingInfo;
    }



    public Object getAppTime() {
        return appTime;
    }

    public void setAppTime(Object appTime) {
        this.appTime = appTime;
    }



    public Object getMaintainEvaluation() {
        return maintainEvaluation;
    }

    public void setMaintainEvaluation(Object maintainEvaluation) {
        this.maintainEvaluation = maintainEvaluation;
    }

    public Object getConsumerCost() {
        return consumerCost;
    }

    public void setConsumerCost(Object consumerCost) {
        this.consumerCost = consumerCost;
    }

    public String getFaultArea() {
        return faultArea;
    }

    public void setFaultArea(String faultArea) {
        this.faultArea = faultArea;
    }

    /**
     * isAtHome is a String, not a boolean, so its yes or no meaning rests on the exact text the
     * setter received.
     */
    public String getIsAtHome() {
        return isAtHome;
    }

    public void setIsAtHome(String isAtHome) {
        this.isAtHome = isAtHome;
    }

    public Object getFeeListImageUrl() {
        return feeListImageUrl;
    }

    public void setFeeListImageUrl(Object feeListImageUrl) {
        this.feeListImageUrl = feeListImageUrl;
    }

    public Object getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(Object houseStatus) {
        this.houseStatus = houseStatus;
    }



    /**
     * totalEstimatedCost stays whatever text was set. Nothing here recomputes it from
     * engineeringAmountList or meList, so changing a list does not update it.
     */
    public String getTotalEstimatedCost() {
        return totalEstimatedCost;
    }

    public void setTotalEstimatedCost(String totalEstimatedCost) {
        this.totalEstimatedCost = totalEstimatedCost;
    }

    public Object getUserBearCost() {
        return userBearCost;
    }

    public void setUserBearCost(Object userBearCost) {
        this.userBearCost = userBearCost;
    }

    public Object getThirdpartyBearCost() {
        return thirdpartyBearCost;
    }

    public void setThirdpartyBearCost(Object thirdpartyBearCost) {
        this.thirdpartyBearCost = thirdpartyBearCost;
    }

    public String getMaintainRange() {
        return maintainRange;
    }

    public void setMaintainRange(String maintainRange) {
        this.maintainRange = maintainRange;
    }

    /**
     * remark is typed String rather than Object, so it can be used as text without a type check.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getReasonEnding() {
        return reasonEnding;
    }

    public void setReasonEnding(Object reasonEnding) {
        this.reasonEnding = reasonEnding;
    }

    public Object getUnTechnicalSupport() {
        return unTechnicalSupport;
    }

    public void setUnTechnicalSupport(Object unTechnicalSupport) {
        this.unTechnicalSupport = unTechnicalSupport;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public Object getReturnEnding() {
        return returnEnding;
    }

    public void setReturnEnding(Object returnEnding) {
        this.returnEnding = returnEnding;
    }

    public Object getMaiFindType() {
        return maiFindType;
    }

    public void setMaiFindType(Object maiFindType) {
        this.maiFindType = maiFindType;
    }

    public Object getMaiFindData() {
        return maiFindData;
    }

    public void setMaiFindData(Object maiFindData) {
        this.maiFindData = maiFindData;
    }

    public Object getHandleManner() {
        return handleManner;
    }

    public void setHandleManner(Object handleManner) {
        this.handleManner = handleManner;
    }

    public Object getPersonnelIdent() {
        return personnelIdent;
    }

    public void setPersonnelIdent(Object personnelIdent) {
        this.personnelIdent = personnelIdent;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public Object getOpinionNode() {
        return opinionNode;
    }

    public void setOpinionNode(Object opinionNode) {
        this.opinionNode = opinionNode;
    }

    public Object getOpinionContent() {
        return opinionContent;
    }

    public void setOpinionContent(Object opinionContent) {
        this.opinionContent = opinionContent;
    }

    public Object getRoleKey() {
        return roleKey;
    }

    public void setRoleKey(Object roleKey) {
        this.roleKey = roleKey;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public String getUnStoreWx() {
        return unStoreWx;
    }

    public void setUnStoreWx(String unStoreWx) {
        this.unStoreWx = unStoreWx;
    }

    /**
     * finallyPrice is set independently of totalEstimatedCost and the bear-cost fields; nothing
     * here ties it to their sum.
     */
    public String getFinallyPrice() {
        return finallyPrice;
    }

    public void setFinallyPrice(String finallyPrice) {
        this.finallyPrice = finallyPrice;
    }



    public Object getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(Object orgCode) {
        this.orgCode = orgCode;
    }

    public String getDropInPrice() {
        return dropInPrice;
    }

    public void setDropInPrice(String dropInPrice) {
        this.dropInPrice = dropInPrice;
    }

    public String getEngTotalHardPrice() {
        return engTotalHardPrice;
    }

    public void setEngTotalHardPrice(String engTotalHardPrice) {
        this.engTotalHardPrice = engTotalHardPrice;
    }

    public Object getDropInPriceName() {
        return dropInPriceName;
    }

    public void setDropInPriceName(Object dropInPriceName) {
        this.dropInPriceName = dropInPriceName;
    }

    public String getFinallyPricej() {
        return finallyPricej;
    }

    public void setFinallyPricej(String finallyPricej) {
        this.finallyPricej = finallyPricej;
    }

    public Object getDetectPriceName() {
        return detectPriceName;
    }

    public void setDetectPriceName(Object detectPriceName) {
        this.detectPriceName = detectPriceName;
    }

    public String getWxPrice() {
        return wxPrice;
    }

    public void setWxPrice(String wxPrice) {
        this.wxPrice = wxPrice;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }



    /**
     * checkDatej is declared after these methods, but it is an ordinary Object field that starts
     * null.
     */
    public Object getCheckDatej() {
        return checkDatej;
    }

    public void setCheckDatej(Object checkDatej) {
        this.checkDatej = checkDatej;
    }

    public String getDetectPrice() {
        return detectPrice;
    }

    public void setDetectPrice(String detectPrice) {
        this.detectPrice = detectPrice;
    }

    private Object checkDatej;

    public List<MeListBean> getMeList() {
        return meList;
    }

    /**
     * Stores the caller's reference, not a copy. Passing null removes the empty-list default, and
     * later additions made by the caller appear in this bean.
     */
    public void setMeList(List<MeListBean> meList) {
        this.meList = meList;
    }

    public List<HandleOrderListBean> getHandleOrderList() {
        return handleOrderList;
    }

    public void setHandleOrderList(List<HandleOrderListBean> handleOrderList) {
        this.handleOrderList = handleOrderList;
    }

    public List<TeamsListBean> getTeamsList() {
        return teamsList;
    }

    public void setTeamsList(List<TeamsListBean> teamsList) {
        this.teamsList = teamsList;
    }

    public List<EngineeringAmountListBean> getEngineeringAmountList() {
        return engineeringAmountList;
    }

    public void setEngineeringAmountList(List<EngineeringAmountListBean> engineeringAmountList) {
        this.engineeringAmountList = engineeringAmountList;
    }

    public List<FinallyMeListBean> getFinallyMeList() {
        return finallyMeList;
    }

    public void setFinallyMeList(List<FinallyMeListBean> finallyMeList) {
        this.finallyMeList = finallyMeList;
    }

    public List<ChangeTeamListBean> getChangeTeamList() {
        return changeTeamList;
    }

    public void setChangeTeamList(List<ChangeTeamListBean> changeTeamList) {
        this.changeTeamList = changeTeamList;
    }

    public List<HouseDiscretionListBean> getHouseDiscretionList() {
        return houseDiscretionList;
    }

    public void setHouseDiscretionList(List<HouseDiscretionListBean> houseDiscretionList) {
        this.houseDiscretionList = houseDiscretionList;
    }

    public List<JournalListBean> getJournalList() {
        return journalList;
    }

    public void setJournalList(List<JournalListBean> journalList) {
        this.journalList = journalList;
    }

    public List<WorkLogListBean> getWorkLogList() {
        return workLogList;
    }

    public void setWorkLogList(List<WorkLogListBean> workLogList) {
        this.workLogList = workLogList;
    }

    public List<ThirdpartyJournalListBean> getThirdpartyJournalList() {
        return thirdpartyJournalList;
    }

    /**
     * As with every list setter here, the reference is kept as given, so the list is shared with
     * the caller and may be null.
     */
    public void setThirdpartyJournalList(List<ThirdpartyJournalListBean> thirdpartyJournalList) {
        this.thirdpartyJournalList = thirdpartyJournalList;
    }

}
