/*
 * Carries a status envelope made of a code, a message and a success flag around a list of DataBean
 * records, each a flat set of contract, house, customer, staff, filing and enterprise attributes.
 * Both classes are plain mutable holders: values are stored and returned exactly as given, with no
 * validation, conversion or cross-field logic anywhere. Data only passes in through setters and
 * out through getters, and no call order is required. Both classes implement Serializable with
 * fixed version ids, so instances can go through Java object serialization as long as their
 * contents allow it.
 */
package com.selvevan.clientForLease.bean.mine.contract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also walks the data list and each DataBean in it; it throws
 * NotSerializableException if the list implementation or any object reached from it, such as a
 * non-serializable value placed in an Object-typed field of DataBean, cannot be serialized.
 */
public class GetInvalidParent implements Serializable {
    /**
     * Fixed version id: serialized envelopes stay readable after compatible edits to the class,
     * while changing this number makes previously serialized instances fail to deserialize with
     * InvalidClassException. Adding or removing fields without touching it is tolerated, with
     * missing fields left at their defaults.
     */
    private static final long serialVersionUID = 2354442982922718009L;

    /**
     * Status code kept as text; nothing here interprets it or relates it to successful, so a code
     * paired with either flag value is stored without complaint.
     */
    private String code;
    private String message;
    /**
     * Primitive flag, so it defaults to false and can never be null; an envelope whose flag was
     * never set reads exactly like one explicitly marked as failed.
     */
    private boolean successful;
    /**
     * Starts as an empty ArrayList so a freshly built envelope can be iterated or sized without a
     * null check; an envelope with no records reports size 0 rather than null. Calling
     * setData(null) removes this guarantee.
     */
    private List<DataBean> data = new ArrayList<>();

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

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /**
     * Returns the stored list itself, not a copy: adding, removing or reordering through the
     * returned reference changes this envelope's contents, and two callers holding it see each
     * other's edits.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, replacing the default empty list; passing null makes
     * getData return null afterwards, so readers that iterate without a check would then throw
     * NullPointerException. The caller's list is shared, not copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean holds no hidden reference to an enclosing
     * GetInvalidParent and can be created, kept or serialized on its own, for example after being
     * taken out of getData().
     */
    public static class DataBean implements Serializable {
        /**
         * Separate version id for the nested class; Java serialization checks it per class, so
         * changing it breaks reading of stored DataBean instances even when the outer id is left
         * alone.
         */
        private static final long serialVersionUID = 5291051212478598670L;

        /**
         * Apart from the boolean and Object-typed ones, the fields are Strings that start as null,
         * including times, amounts and areas. They are stored verbatim: a rent of "1500.00" stays
         * that exact text, so sorting or summing rents needs the caller to parse them, and an
         * unparsable value only shows up there.
         */
        private String customerStatus;
        private String id;
        private String createdTime;
        private String modifiedTime;
        private String createdBy;
        private String modifiedBy;
        /**
         * Text rather than a boolean, with accessors getIsDeleted/setIsDeleted, so under JavaBeans
         * naming its property is isDeleted, unlike the primitive flags below whose is-prefixed
         * getters drop the prefix from the property name.
         */
        private String isDeleted;
        private String contractNo;
        private String bizopId;
        private String houseId;
        private String customerId;
        private String paymentPeriod;
        /**
         * Several values come in pairs such as paymentPeriod/paymentPeriodDesc,
         * rentalType/rentalTypeDesc, status/statusDesc and houseStructure/houseStructureDesc. Each
         * half has its own setter and nothing keeps the pair in step, so updating one without the
         * other leaves them disagreeing.
         */
        private String paymentPeriodDesc;
        private String period;
        private String startDate;
        private String endDate;
        private String signedDate;
        private String contractFile;
        private String customerName;
        private String customerPhone;
        private String housePath;
        private String rentalType;
        private String rentalTypeDesc;
        private String houseType;
        private String roomNumber;
        private String houseArea;
        private String houseStructure;
        private String houseStructureDesc;
        private String munimentOfTitleCode;
        private String owner;
        private String coOwner;
        /**
         * Primitive boolean: it defaults to false and cannot be null, so a record where this value
         * was never supplied cannot be told apart from one where it was explicitly false.
         */
        private boolean mortgageSituation;
        private String status;
        private String statusDesc;
        private String terminateRequestStatus;
        private String employeeName;
        private String workNumber;
        private String storeName;
        private String orgCode;
        private String remark;
        private String houseRent;
        private String houseService;
        private String serviceFee;
        private String houseDeposit;
        private String houseDepositDetails;
        private String assetsLessor;
        private String assetsManager;
        /**
         * Held as a single String; this class does not split or parse it, so any structure within
         * the text is for the reader to handle.
         */
        private String priceItemList;
        private String fileId;
        private String flowId;
        private String houseClassification;
        private String accessoryUrl;
        /**
         * Typed Object, so it accepts any value, from null to a map or a list; getBankList gives
         * no type information, and for Java serialization to succeed whatever is stored here must
         * itself be serializable.
         */
        private Object bankList;
        private String nationalEmblemUrl;
        private String portraitUrl;
        private String decorationEffect;
        private String paySignedDate;
        private String housemateId;
        private String contractHouseType;
        private String signedMode;
        private String recordDate;
        private String recordOrganization;
        private String recordCertificateNo;
        private String recordContractNo;
        private String contractStatus;
        private String contractNumOnePart;
        private String contractSignAddress;
        private String headPortrait;
        private String fileSqeId;
        private String filePath;
        private String contractClauseCustom;
        private String houseUse;

        /**
         * Also typed Object, with the same consequences as bankList: any value is accepted,
         * nothing about its shape is checked, and it must be serializable when the record is
         * serialized.
         */
        private Object customerIdUrl;
        private String putRecord;
        private String brandType;
        /**
         * The is-prefixed flags (isArrears, isRenewal, isCheck, isPay, isChange) use accessors
         * like isArrears()/setArrears(), so JavaBeans introspection sees a property named arrears
         * while the field is named isArrears; tools that map by field and tools that map by
         * accessor therefore use different names for the same value.
         */
        private boolean isArrears;
        private String rankingCommunityId;//小区id
        private String communityName;//小区名称
        private String rankingBlockId;//楼宇id
        private String blockName;//楼宇名称
        private String rankingUnitId;//单元id
        private String unitName;//单元名称
        private String houseCode;//其他编号
        private String houseNumber;//房号
        /**
         * Unlike the is-prefixed flags, this one is named the same in field and accessors
         * (isCheckInHouseFalg/setCheckInHouseFalg), so field-based and accessor-based mapping
         * agree on checkInHouseFalg.
         */
        private boolean checkInHouseFalg;
        private String tenantInformation;//返租房源补充条款
        private boolean isRenewal;//是否能续签
        /**
         * The explicit false matches the default a boolean field gets anyway, so removing the
         * initializer would change nothing; setCheck is the only method here that writes it
         * afterwards.
         */
        private boolean isCheck = false;
        private String contractId;
        private boolean isPay;
        //变更相关的
        private boolean isChange;//是否能变更
        /**
         * Held alongside the isChange flag with no link between them: setChange and
         * setChangeStatus are independent, so a record may carry a change status while isChange()
         * is false.
         */
        private String changeStatus;//变更状态
        private String contractType;//合同类型

        /**
         * Enterprise-related values are plain nullable Strings like the rest; nothing here makes
         * them depend on type or contractType, so a record may carry both customer and enterprise
         * details at once.
         */
        private String enterpriseContractDetailId;
        private String enterpriseId;
        private String enterpriseName;
        private String enterprisePhone;
        private String type;

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        /**
         * Returns the isCheck field; because the setter is setCheck, renaming either method would
         * break the getter/setter pairing that JavaBeans tools use to find the check property.
         */
        public boolean isCheck() {
            return isCheck;
        }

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHouseRent() {
            return houseRent;
        }

        public void setHouseRent(String houseRent) {
            this.houseRent = houseRent;
        }

        public String getHouseService() {
            return houseService;
        }

        public void setHouseService(String houseService) {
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

        public String getHouseDepositDetails() {
            return houseDepositDetails;
        }

        public void setHouseDepositDetails(String houseDepositDetails) {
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

        /**
         * Returns the stored Object unchanged; code reading it must test its runtime type before
         * casting, otherwise a mismatch throws ClassCastException at the cast site.
         */
        public Object getCustomerIdUrl() {
            return customerIdUrl;
        }

        public void setCustomerIdUrl(Object customerIdUrl) {
            this.customerIdUrl = customerIdUrl;
        }

        /**
         * Same contract as getCustomerIdUrl: the raw stored value, possibly null, with no type
         * guarantee.
         */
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

        public String getFileSqeId() {
            return fileSqeId;
        }

        public void setFileSqeId(String fileSqeId) {
            this.fileSqeId = fileSqeId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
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

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getRecordContractNo() {
            return recordContractNo;
        }

        public void setRecordContractNo(String recordContractNo) {
            this.recordContractNo = recordContractNo;
        }

        public String getRecordCertificateNo() {
            return recordCertificateNo;
        }

        public void setRecordCertificateNo(String recordCertificateNo) {
            this.recordCertificateNo = recordCertificateNo;
        }

        public String getRecordOrganization() {
            return recordOrganization;
        }

        public void setRecordOrganization(String recordOrganization) {
            this.recordOrganization = recordOrganization;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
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

        public String getBrandType() {
            return brandType;
        }

        public void setBrandType(String brandType) {
            this.brandType = brandType;
        }

        /**
         * A record built with no arrears value reads false here, the same as one set false,
         * because the field is primitive.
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

        public String getTenantInformation() {
            return tenantInformation;
        }

        public void setTenantInformation(String tenantInformation) {
            this.tenantInformation = tenantInformation;
        }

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

        /**
         * contractId is stored apart from id and contractNo; none of the three is derived from
         * another here, so a record can hold different or missing values for each.
         */
        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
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

        /**
         * Returns the raw contract type text; no enum or fixed set of values is enforced, so
         * comparisons against it must match case and spelling exactly.
         */
        public String getContractType() {
            return contractType;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public String getEnterpriseContractDetailId() {
            return enterpriseContractDetailId;
        }

        public void setEnterpriseContractDetailId(String enterpriseContractDetailId) {
            this.enterpriseContractDetailId = enterpriseContractDetailId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getEnterprisePhone() {
            return enterprisePhone;
        }

        public void setEnterprisePhone(String enterprisePhone) {
            this.enterprisePhone = enterprisePhone;
        }

        public String getType() {
            return type;
        }

        /**
         * Overwrites the type text with the given value, null included; as with every setter in
         * this class, no check is made and the old value is simply lost.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
