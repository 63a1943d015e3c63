/*
 * Holds one reply that lists house lease contracts: a result code, a success flag, a message and a
 * list of contract records. Each nested DataBean carries one contract with its customer, house,
 * location, staff, money and status details. Nearly all of these are strings or untyped objects,
 * stored and returned without parsing or checks. No method computes anything except toString,
 * which hands back the house path so a record prints as that path. Both classes are Serializable,
 * so writing a reply out works only while every value stored in it, including the Object fields,
 * is itself serializable.
 */
package com.selvevan.clientForLease.bean.mine.bill.house;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseListParent implements Serializable {
    /**
     * Fixed stream id for the outer class; changing it makes previously serialized replies fail to
     * read back with an InvalidClassException.
     */
    private static final long serialVersionUID = -69983325729581772L;

    /**
     * Result code kept as text; nothing ties it to the successful flag, so the two can disagree
     * and each must be checked on its own terms.
     */
    private String code;
    /**
     * Primitive flag that reads false until set, so a reply whose flag was never filled looks
     * unsuccessful.
     */
    private boolean successful;
    /**
     * Message text of the reply, null until set; nothing here requires it when successful is
     * false.
     */
    private String message;
    /**
     * The simple name DataBean here means the nested class declared below, not the same-named
     * class in the map package. The list starts empty, so getData is non-null until setData stores
     * null.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this reply.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the reference outright, keeping whatever list or null is passed; the earlier list
     * is no longer reachable from this object.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One lease contract record. It is static, so records are created and deserialized without an
     * enclosing HouseListParent instance. Apart from accessors, its only behavior is the toString
     * override at the end.
     */
    public static class DataBean implements Serializable {
        /**
         * Record id as text; equals and hashCode are not overridden, so two records with the same
         * id remain distinct in sets and maps.
         */
        private String id;
        /**
         * Times and dates here and below, such as createdTime, startDate, endDate and signedDate,
         * are plain strings in whatever format they were filled with; nothing in this class
         * parses, orders or compares them.
         */
        private String createdTime;
        private String modifiedTime;
        /**
         * createdBy and modifiedBy are free text, with no link to employeeName or workNumber kept
         * by this class.
         */
        private String createdBy;
        private String modifiedBy;
        /**
         * Deletion marker held as a string rather than a boolean, so its values must be compared
         * as text and null must be handled.
         */
        private String isDeleted;
        private String contractNo;
        private String bizopId;
        /**
         * houseId and customerId are separate from descriptive fields such as housePath and
         * customerName; setting one does not update the other.
         */
        private String houseId;
        private String customerId;
        /**
         * paymentPeriodDesc below is a separate field that nothing here derives from this one, so
         * the two agree only if both were filled consistently.
         */
        private String paymentPeriod;
        private String period;
        private String startDate;
        private String endDate;
        private String signedDate;
        private String contractFile;
        /**
         * Customer name and phone are stored as given, with no format check on the phone text.
         */
        private String customerName;
        private String customerPhone;
        /**
         * housePath is the only field read by a method other than its own accessors: toString
         * returns it, so string concatenation of a record shows this path.
         */
        private String housePath;
        /**
         * As with status, payment period and house structure, the matching Desc field for rental
         * type is filled on its own and never computed from the code here.
         */
        private String rentalType;
        private String houseType;
        private String roomNumber;
        private String houseArea;
        private String houseStructure;
        private String munimentOfTitleCode;
        /**
         * 房源所有人
         */
        private String owner;
        /**
         * 共有人
         */
        private String coOwner;
        /**
         * Primitive flag that stays false unless set, so an unset value cannot be told apart from
         * an explicit false.
         */
        private boolean mortgageSituation;
        /**
         * status and terminateRequestStatus are independent strings; no method here checks that
         * they form a valid pair.
         */
        private String status;
        private String terminateRequestStatus;
        /**
         * Staff and store details (employeeName, workNumber, storeName, orgCode) are plain strings
         * kept without cross-checks.
         */
        private String employeeName;
        private String workNumber;
        private String storeName;
        private String orgCode;
        /**
         * Fields typed as Object accept whatever value the filler supplies, such as text, a
         * number, a map or null. Callers must check the runtime type before casting. Serializing
         * the record throws NotSerializableException if any of them holds a value that is not
         * serializable.
         */
        private Object remark;
        /**
         * Money amounts, including houseRent, serviceFee and houseDeposit, are strings, so any
         * arithmetic must parse them first and cope with null or non-numeric text.
         */
        private String houseRent;
        private Object houseService;
        private String serviceFee;
        private String houseDeposit;
        /**
         * houseDepositDetails is untyped and separate from houseDeposit; no total is computed from
         * the details here.
         */
        private Object houseDepositDetails;
        private String assetsLessor;
        private String assetsManager;
        /**
         * priceItemList holds a single string, not a list; this class does not split it into
         * items.
         */
        private String priceItemList;
        /**
         * fileId and flowId are opaque text ids; nothing here validates or resolves them.
         */
        private String fileId;
        private String flowId;
        private String rentalTypeDesc;
        private String statusDesc;
        private String paymentPeriodDesc;
        private String houseStructureDesc;
        /**
         * accessoryUrl, like portraitUrl, nationalEmblemUrl and customerIdUrl below, is stored as
         * text with no check that it is a well-formed address.
         */
        private String accessoryUrl;
        private String housemateId;

        /**
         * 支付相关时间
         */
        private String paySignedDate;
        private String houseClassification;
        private String decorationEffect;
        private String portraitUrl;
        private String nationalEmblemUrl;
        private String customerIdUrl;
        /**
         * bankList is typed as Object, not List, so reading it as a collection needs an instanceof
         * check and a cast.
         */
        private Object bankList;
        private String putRecord;
        private String headPortrait;
        /**
         * fileSqeId and filePath are Object typed, so their runtime types depend entirely on how
         * the record was filled.
         */
        private Object fileSqeId;
        private Object filePath;
        private String contractClauseCustom;
        private String contractSignAddress;
        private String contractNumOnePart;
        /**
         * contractStatus is Object typed and kept apart from the String status above; neither is
         * derived from the other.
         */
        private Object contractStatus;
        private Object recordContractNo;
        /**
         * The record fields from recordContractNo to recordDate are all Object typed, so
         * recordDate is not a date type and needs converting before any date logic.
         */
        private Object recordCertificateNo;
        private Object recordOrganization;
        private Object recordDate;
        private String houseUse;
        private String contractHouseType;
        private Object brandType;

        /**
         * Booleans named with an is prefix here and below (isArrears, isCheck, isRenewal, isPay,
         * isChange, isSignSuccess) have accessors such as isArrears and setArrears. By JavaBeans
         * rules their property names drop the prefix (arrears, check, renewal, pay, change,
         * signSuccess) while the fields keep it. A binder that works by fields and one that works
         * by accessors therefore use different names, and renaming either side changes what is
         * bound. Each stays false unless set.
         */
        private boolean isArrears;
        /**
         * 签约方式
         */
        private String signedMode;
        //社区/园
        private String rankingCommunityId;
        /**
         * Each location level, community, block and unit, has an id field and a name field set
         * separately, so a name is never looked up from its id here.
         */
        private String communityName;
        // 栋
        private String rankingBlockId;
        private String blockName;
        //单元
        private String  rankingUnitId;
        private String unitName;

        //门牌
        private String houseCode;
        /**
         * houseCode and houseNumber are independent strings, not built from the community, block
         * and unit fields above.
         */
        private String houseNumber;
        /**
         * tenantInformation is untyped, so its structure is whatever the filler put there.
         */
        private Object tenantInformation;

        private boolean checkInHouseFalg; //入驻标识 默认为false
        /**
         * The explicit false initializer matches the default for a boolean field; within this
         * class only setCheck changes it afterwards.
         */
        private boolean isCheck = false;
        private boolean isRenewal;
        private boolean isPay;
        /**
         * contractId is Object typed and separate from id and contractNo; nothing here keeps the
         * three in step.
         */
        private Object contractId;
        private boolean isChange;
        /**
         * changeStatus is kept apart from the isChange flag, so a true flag does not imply any
         * particular status here.
         */
        private String changeStatus;
        private String contractType;
        /**
         * The enterprise fields are all Object typed, so an enterprise name or phone can arrive as
         * any type and must be checked before use as text.
         */
        private Object enterpriseContractDetailId;
        private Object enterpriseId;
        private Object enterpriseName;
        private Object enterprisePhone;
        /**
         * type and contractType are two separate strings; neither is derived from the other or
         * from houseType.
         */
        private String type;
        /**
         * The field name starts with a capital letter while its accessors are getItemDesc and
         * setItemDesc, so binding by field sees ItemDesc and binding by accessor sees itemDesc.
         */
        private String ItemDesc;
        private boolean isSignSuccess;
        private String customerStatus;

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check while the field is isCheck, so the plain assignment reaches
         * the field without this; setArrears, setRenewal, setPay, setChange and setSignSuccess
         * follow the same pattern.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        /**
         * Returns the stored text unchanged; the field has no default, so callers testing for
         * deletion must handle null.
         */
        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getBizopId() {
            return bizopId;
        }

        public void setBizopId(String bizopId) {
            this.bizopId = bizopId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getPaymentPeriod() {
            return paymentPeriod;
        }

        public void setPaymentPeriod(String paymentPeriod) {
            this.paymentPeriod = paymentPeriod;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getSignedDate() {
            return signedDate;
        }

        public void setSignedDate(String signedDate) {
            this.signedDate = signedDate;
        }

        public String getContractFile() {
            return contractFile;
        }

        public void setContractFile(String contractFile) {
            this.contractFile = contractFile;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getHousePath() {
            return housePath;
        }

        public void setHousePath(String housePath) {
            this.housePath = housePath;
        }

        public String getRentalType() {
            return rentalType;
        }

        public void setRentalType(String rentalType) {
            this.rentalType = rentalType;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getHouseStructure() {
            return houseStructure;
        }

        public void setHouseStructure(String houseStructure) {
            this.houseStructure = houseStructure;
        }

        public String getMunimentOfTitleCode() {
            return munimentOfTitleCode;
        }

        public void setMunimentOfTitleCode(String munimentOfTitleCode) {
            this.munimentOfTitleCode = munimentOfTitleCode;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getCoOwner() {
            return coOwner;
        }

        public void setCoOwner(String coOwner) {
            this.coOwner = coOwner;
        }

        public boolean isMortgageSituation() {
            return mortgageSituation;
        }

        public void setMortgageSituation(boolean mortgageSituation) {
            this.mortgageSituation = mortgageSituation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTerminateRequestStatus() {
            return terminateRequestStatus;
        }

        public void setTerminateRequestStatus(String terminateRequestStatus) {
            this.terminateRequestStatus = terminateRequestStatus;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getWorkNumber() {
            return workNumber;
        }

        public void setWorkNumber(String workNumber) {
            this.workNumber = workNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * Returns the rent text exactly as stored: a stored 1500.00 stays the string "1500.00".
         * Adding two rents needs both parsed first, or the strings are just joined as
         * 1500.001500.00.
         */
        public String getHouseRent() {
            return houseRent;
        }

        public void setHouseRent(String houseRent) {
            this.houseRent = houseRent;
        }

        public Object getHouseService() {
            return houseService;
        }

        public void setHouseService(Object houseService) {
            this.houseService = houseService;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getHouseDeposit() {
            return houseDeposit;
        }

        public void setHouseDeposit(String houseDeposit) {
            this.houseDeposit = houseDeposit;
        }

        public Object getHouseDepositDetails() {
            return houseDepositDetails;
        }

        public void setHouseDepositDetails(Object houseDepositDetails) {
            this.houseDepositDetails = houseDepositDetails;
        }

        public String getAssetsLessor() {
            return assetsLessor;
        }

        public void setAssetsLessor(String assetsLessor) {
            this.assetsLessor = assetsLessor;
        }

        public String getAssetsManager() {
            return assetsManager;
        }

        public void setAssetsManager(String assetsManager) {
            this.assetsManager = assetsManager;
        }

        public String getPriceItemList() {
            return priceItemList;
        }

        public void setPriceItemList(String priceItemList) {
            this.priceItemList = priceItemList;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public String getRentalTypeDesc() {
            return rentalTypeDesc;
        }

        public void setRentalTypeDesc(String rentalTypeDesc) {
            this.rentalTypeDesc = rentalTypeDesc;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getPaymentPeriodDesc() {
            return paymentPeriodDesc;
        }

        public void setPaymentPeriodDesc(String paymentPeriodDesc) {
            this.paymentPeriodDesc = paymentPeriodDesc;
        }

        public String getHouseStructureDesc() {
            return houseStructureDesc;
        }

        public void setHouseStructureDesc(String houseStructureDesc) {
            this.houseStructureDesc = houseStructureDesc;
        }

        public String getAccessoryUrl() {
            return accessoryUrl;
        }

        public void setAccessoryUrl(String accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }

        public String getHousemateId() {
            return housemateId;
        }

        public void setHousemateId(String housemateId) {
            this.housemateId = housemateId;
        }

        /**
         * paySignedDate is separate from signedDate; each getter returns only its own field, with
         * no fallback from one to the other.
         */
        public String getPaySignedDate() {
            return paySignedDate;
        }

        public void setPaySignedDate(String paySignedDate) {
            this.paySignedDate = paySignedDate;
        }

        public String getHouseClassification() {
            return houseClassification;
        }

        public void setHouseClassification(String houseClassification) {
            this.houseClassification = houseClassification;
        }

        public String getDecorationEffect() {
            return decorationEffect;
        }

        public void setDecorationEffect(String decorationEffect) {
            this.decorationEffect = decorationEffect;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getNationalEmblemUrl() {
            return nationalEmblemUrl;
        }

        public void setNationalEmblemUrl(String nationalEmblemUrl) {
            this.nationalEmblemUrl = nationalEmblemUrl;
        }

        public String getCustomerIdUrl() {
            return customerIdUrl;
        }

        public void setCustomerIdUrl(String customerIdUrl) {
            this.customerIdUrl = customerIdUrl;
        }

        public Object getBankList() {
            return bankList;
        }

        public void setBankList(Object bankList) {
            this.bankList = bankList;
        }

        public String getPutRecord() {
            return putRecord;
        }

        public void setPutRecord(String putRecord) {
            this.putRecord = putRecord;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public Object getFileSqeId() {
            return fileSqeId;
        }

        public void setFileSqeId(Object fileSqeId) {
            this.fileSqeId = fileSqeId;
        }

        public Object getFilePath() {
            return filePath;
        }

        public void setFilePath(Object filePath) {
            this.filePath = filePath;
        }

        public String getContractClauseCustom() {
            return contractClauseCustom;
        }

        public void setContractClauseCustom(String contractClauseCustom) {
            this.contractClauseCustom = contractClauseCustom;
        }

        public String getContractSignAddress() {
            return contractSignAddress;
        }

        public void setContractSignAddress(String contractSignAddress) {
            this.contractSignAddress = contractSignAddress;
        }

        public String getContractNumOnePart() {
            return contractNumOnePart;
        }

        public void setContractNumOnePart(String contractNumOnePart) {
            this.contractNumOnePart = contractNumOnePart;
        }

        public Object getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(Object contractStatus) {
            this.contractStatus = contractStatus;
        }

        public Object getRecordContractNo() {
            return recordContractNo;
        }

        public void setRecordContractNo(Object recordContractNo) {
            this.recordContractNo = recordContractNo;
        }

        public Object getRecordCertificateNo() {
            return recordCertificateNo;
        }

        public void setRecordCertificateNo(Object recordCertificateNo) {
            this.recordCertificateNo = recordCertificateNo;
        }

        public Object getRecordOrganization() {
            return recordOrganization;
        }

        public void setRecordOrganization(Object recordOrganization) {
            this.recordOrganization = recordOrganization;
        }

        public Object getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(Object recordDate) {
            this.recordDate = recordDate;
        }

        public String getHouseUse() {
            return houseUse;
        }

        public void setHouseUse(String houseUse) {
            this.houseUse = houseUse;
        }

        public String getContractHouseType() {
            return contractHouseType;
        }

        public void setContractHouseType(String contractHouseType) {
            this.contractHouseType = contractHouseType;
        }

        public Object getBrandType() {
            return brandType;
        }

        public void setBrandType(Object brandType) {
            this.brandType = brandType;
        }

        /**
         * Getter for isArrears; it reads false until setArrears stores true, so a record never
         * filled for arrears reports false.
         */
        public boolean isArrears() {
            return isArrears;
        }

        public void setArrears(boolean arrears) {
            isArrears = arrears;
        }

        public String getSignedMode() {
            return signedMode;
        }

        public void setSignedMode(String signedMode) {
            this.signedMode = signedMode;
        }

        public String getRankingCommunityId() {
            return rankingCommunityId;
        }

        public void setRankingCommunityId(String rankingCommunityId) {
            this.rankingCommunityId = rankingCommunityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getRankingBlockId() {
            return rankingBlockId;
        }

        public void setRankingBlockId(String rankingBlockId) {
            this.rankingBlockId = rankingBlockId;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public String getRankingUnitId() {
            return rankingUnitId;
        }

        public void setRankingUnitId(String rankingUnitId) {
            this.rankingUnitId = rankingUnitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public Object getTenantInformation() {
            return tenantInformation;
        }

        public void setTenantInformation(Object tenantInformation) {
            this.tenantInformation = tenantInformation;
        }

        /**
         * The accessors keep the field's own spelling, so the property name they define is
         * checkInHouseFalg, matching the field.
         */
        public boolean isCheckInHouseFalg() {
            return checkInHouseFalg;
        }

        public void setCheckInHouseFalg(boolean checkInHouseFalg) {
            this.checkInHouseFalg = checkInHouseFalg;
        }

        public boolean isRenewal() {
            return isRenewal;
        }

        public void setRenewal(boolean renewal) {
            isRenewal = renewal;
        }

        public boolean isPay() {
            return isPay;
        }

        public void setPay(boolean pay) {
            isPay = pay;
        }

        public Object getContractId() {
            return contractId;
        }

        public void setContractId(Object contractId) {
            this.contractId = contractId;
        }

        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public String getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(String changeStatus) {
            this.changeStatus = changeStatus;
        }

        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public Object getEnterpriseContractDetailId() {
            return enterpriseContractDetailId;
        }

        public void setEnterpriseContractDetailId(Object enterpriseContractDetailId) {
            this.enterpriseContractDetailId = enterpriseContractDetailId;
        }

        public Object getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(Object enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(Object enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public Object getEnterprisePhone() {
            return enterprisePhone;
        }

        public void setEnterprisePhone(Object enterprisePhone) {
            this.enterprisePhone = enterprisePhone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getItemDesc() {
            return ItemDesc;
        }

        /**
         * Assigns without this because the parameter itemDesc differs in case from the field
         * ItemDesc.
         */
        public void setItemDesc(String itemDesc) {
            ItemDesc = itemDesc;
        }

        /**
         * Returns housePath and nothing else, so the text is null when the path is unset.
         * String.valueOf on such a record then returns null rather than a string, while
         * concatenation prints the word null.
         */
        @Override
        public String toString() {
            return housePath;
        }

        /**
         * Getter named after the signSuccess property; the field isSignSuccess stays false until
         * setSignSuccess is called.
         */
        public boolean isSignSuccess() {
            return isSignSuccess;
        }

        public void setSignSuccess(boolean signSuccess) {
            isSignSuccess = signSuccess;
        }
    }
}
