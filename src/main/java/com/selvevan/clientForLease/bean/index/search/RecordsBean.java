/*
 * Describes one house record from a search result as a serializable bean: location names, codes
 * and ranking ids, owner and agent details, room counts, levels, flags, media and price lists. Its
 * getters and setters only store and return values, so nothing is derived, checked or copied.
 * Counts, levels, area and coordinates are kept as strings, so any arithmetic or comparison needs
 * parsing by the caller. Yes/no facts are primitive booleans that read false until set, and list
 * fields start empty on a newly constructed bean.
 */
package com.selvevan.clientForLease.bean.index.search;

import com.selvevan.clientForLease.bean.house_details.house.PricListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordsBean implements Serializable {

    /**
     * A fixed serial version keeps older serialized instances readable after fields change; fields
     * absent from the older stream are left null or false, and the list initializers below do not
     * run during deserialization, so such lists come back null rather than empty.
     */
    private static final long serialVersionUID = 2711089020136977049L;
    /**
     * Level values such as aboveTheGroundLevel, allLevel, maxLevel and thisLevel are strings, so
     * ordering them as text differs from numeric order; for example "10" sorts before "9".
     */
    private String aboveTheGroundLevel;
    private String allLevel;
    private String area;
    /**
     * Room counts for bathrooms, bedrooms, kitchens, living rooms and the total are strings; a sum
     * built from them needs each parsed, for example "2", "1" and "1" give 4, and a null or
     * non-numeric value must be handled first.
     */
    private String bathRoomQty;
    private String bedroomQty;
    private String block;
    private String blockCode;
    private String brandType;
    private String checkCodeIndate;
    private String coOwner;
    private String code;
    private String community;
    private String communityAddress;
    private String communityCode;
    private String communityId;
    private String createdBy;
    private String createdByName;
    private String createdTime;
    private String customerId;
    private String decorationEffect;
    private String description;
    private String direction;
    /**
     * Primitive booleans such as elevator, houseLock, houseStatusFlag, intelligentLocks,
     * mortgageSituation and undetermined cannot hold null, so an unset value reads as false and
     * cannot be told apart from an explicit false.
     */
    private boolean elevator;
    private String floor;
    private String govHouseId;
    private String greeningRate;
    private String houseClassification;
    private String houseInformation;
    private boolean houseLock;
    private String houseNature;
    private String houseNumber;
    private boolean houseStatusFlag;
    private String houseStructure;
    private String houseType;
    private String id;
    private boolean intelligentLocks;
    private String kitchenQty;
    private String latitude;
    private String layoutId;
    private String leasePurpose;
    private String livingRoomQty;
    private String longitude;
    private String maxLevel;
    private String modifiedTime;
    private boolean mortgageSituation;
    private String munimentOfTitleCode;
    private String orgCode;
    private String origin;
    private String owner;
    private String ownerIdNum;
    private String ownerIdType;
    private String ownerMoible;
    private String ownerType;
    private String parentHouseId;
    private String path;
    private String propertyType;
    private String publicPic;
    private String qtyPerLevel;
    private String rankingBlockId;
    private String rankingCommunityId;
    private String rankingRegionId;
    private String rankingStreetId;
    private String rankingUnitId;
    private String region;
    private String regionCode;
    private String roomQty;
    private String status;
    private String storeName;
    private String street;
    private String streetCode;
    private String thisLevel;
    private boolean undetermined;
    private String unit;
    private String unitCode;
    private String unitId;
    private String verifyCode;
    private VideoUrlBean videoUrl;
    private String workName;
    private String workNumber;
    private String years;
    /**
     * The four lists start empty so their getters return a list before any setter call; the
     * setters replace the list object, so null can still be stored.
     */
    private List<HotAreaVosBean> hotAreaVos = new ArrayList<>();
    private List<NewHouseDeviceListBean> newHouseDeviceList = new ArrayList<>();
    private List<PicListBean> picList = new ArrayList<>();
    /**
     * The price list element type is imported from the house details package, while the other
     * element types sit in this package.
     */
    private List<PricListBean> pricList = new ArrayList<>();

    public String getAboveTheGroundLevel() {
        return aboveTheGroundLevel;
    }

    public void setAboveTheGroundLevel(String aboveTheGroundLevel) {
        this.aboveTheGroundLevel = aboveTheGroundLevel;
    }

    public String getAllLevel() {
        return allLevel;
    }

    public void setAllLevel(String allLevel) {
        this.allLevel = allLevel;
    }

    /**
     * Returns the area text unchanged; units and number format are whatever the setter was given.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBathRoomQty() {
        return bathRoomQty;
    }

    public void setBathRoomQty(String bathRoomQty) {
        this.bathRoomQty = bathRoomQty;
    }

    public String getBedroomQty() {
        return bedroomQty;
    }

    public void setBedroomQty(String bedroomQty) {
        this.bedroomQty = bedroomQty;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getCheckCodeIndate() {
        return checkCodeIndate;
    }

    public void setCheckCodeIndate(String checkCodeIndate) {
        this.checkCodeIndate = checkCodeIndate;
    }

    public String getCoOwner() {
        return coOwner;
    }

    public void setCoOwner(String coOwner) {
        this.coOwner = coOwner;
    }

    /**
     * code is one more string identifier next to id and govHouseId; callers must choose which one
     * they key on.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * Community, region, street, block and unit each have a name field and a code field set
     * independently; changing one does not update the other.
     */
    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    /**
     * Time values are strings; comparing two of them as text orders them correctly only if both
     * use the same fixed-width format.
     */
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDecorationEffect() {
        return decorationEffect;
    }

    public void setDecorationEffect(String decorationEffect) {
        this.decorationEffect = decorationEffect;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Boolean accessors use the is prefix, so bean tools name this property elevator, matching the
     * field.
     */
    public boolean isElevator() {
        return elevator;
    }

    public void setElevator(boolean elevator) {
        this.elevator = elevator;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Kept beside id and code as another string identifier; nothing here relates the three.
     */
    public String getGovHouseId() {
        return govHouseId;
    }

    public void setGovHouseId(String govHouseId) {
        this.govHouseId = govHouseId;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public String getHouseClassification() {
        return houseClassification;
    }

    public void setHouseClassification(String houseClassification) {
        this.houseClassification = houseClassification;
    }

    public String getHouseInformation() {
        return houseInformation;
    }

    public void setHouseInformation(String houseInformation) {
        this.houseInformation = houseInformation;
    }

    public boolean isHouseLock() {
        return houseLock;
    }

    public void setHouseLock(boolean houseLock) {
        this.houseLock = houseLock;
    }

    public String getHouseNature() {
        return houseNature;
    }

    public void setHouseNature(String houseNature) {
        this.houseNature = houseNature;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public boolean isHouseStatusFlag() {
        return houseStatusFlag;
    }

    public void setHouseStatusFlag(boolean houseStatusFlag) {
        this.houseStatusFlag = houseStatusFlag;
    }

    public String getHouseStructure() {
        return houseStructure;
    }

    public void setHouseStructure(String houseStructure) {
        this.houseStructure = houseStructure;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * Returns the id as set; it is null on a fresh bean, so callers using it as a key must check
     * first.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIntelligentLocks() {
        return intelligentLocks;
    }

    public void setIntelligentLocks(boolean intelligentLocks) {
        this.intelligentLocks = intelligentLocks;
    }

    public String getKitchenQty() {
        return kitchenQty;
    }

    public void setKitchenQty(String kitchenQty) {
        this.kitchenQty = kitchenQty;
    }

    /**
     * Coordinates are strings; mapping code must parse them, and an empty or null value has no
     * numeric meaning here.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Only the layout id is held here, not the layout itself.
     */
    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLeasePurpose() {
        return leasePurpose;
    }

    public void setLeasePurpose(String leasePurpose) {
        this.leasePurpose = leasePurpose;
    }

    public String getLivingRoomQty() {
        return livingRoomQty;
    }

    public void setLivingRoomQty(String livingRoomQty) {
        this.livingRoomQty = livingRoomQty;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public boolean isMortgageSituation() {
        return mortgageSituation;
    }

    public void setMortgageSituation(boolean mortgageSituation) {
        this.mortgageSituation = mortgageSituation;
    }

    public String getMunimentOfTitleCode() {
        return munimentOfTitleCode;
    }

    public void setMunimentOfTitleCode(String munimentOfTitleCode) {
        this.munimentOfTitleCode = munimentOfTitleCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Owner identity fields are plain strings stored and returned unchanged, with no masking or
     * format check in this class.
     */
    public String getOwnerIdNum() {
        return ownerIdNum;
    }

    public void setOwnerIdNum(String ownerIdNum) {
        this.ownerIdNum = ownerIdNum;
    }

    public String getOwnerIdType() {
        return ownerIdType;
    }

    public void setOwnerIdType(String ownerIdType) {
        this.ownerIdType = ownerIdType;
    }

    /**
     * The field and its accessors share this spelling, and the default serialized form stores
     * fields by name, so renaming the field alone drops its value when reading older data.
     */
    public String getOwnerMoible() {
        return ownerMoible;
    }

    public void setOwnerMoible(String ownerMoible) {
        this.ownerMoible = ownerMoible;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Holds only the parent's id as text; no parent object is linked or looked up here.
     */
    public String getParentHouseId() {
        return parentHouseId;
    }

    public void setParentHouseId(String parentHouseId) {
        this.parentHouseId = parentHouseId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * publicPic is a single string, separate from picList; the two are not kept in step.
     */
    public String getPublicPic() {
        return publicPic;
    }

    public void setPublicPic(String publicPic) {
        this.publicPic = publicPic;
    }

    /**
     * The count per level is text; multiplying it by a level count requires parsing both, for
     * example "4" and "18" give 72.
     */
    public String getQtyPerLevel() {
        return qtyPerLevel;
    }

    public void setQtyPerLevel(String qtyPerLevel) {
        this.qtyPerLevel = qtyPerLevel;
    }

    /**
     * The ranking ids for region, street, community, block and unit are independent strings;
     * nothing here keeps them consistent with the matching name and code fields.
     */
    public String getRankingBlockId() {
        return rankingBlockId;
    }

    public void setRankingBlockId(String rankingBlockId) {
        this.rankingBlockId = rankingBlockId;
    }

    public String getRankingCommunityId() {
        return rankingCommunityId;
    }

    public void setRankingCommunityId(String rankingCommunityId) {
        this.rankingCommunityId = rankingCommunityId;
    }

    public String getRankingRegionId() {
        return rankingRegionId;
    }

    public void setRankingRegionId(String rankingRegionId) {
        this.rankingRegionId = rankingRegionId;
    }

    public String getRankingStreetId() {
        return rankingStreetId;
    }

    public void setRankingStreetId(String rankingStreetId) {
        this.rankingStreetId = rankingStreetId;
    }

    public String getRankingUnitId() {
        return rankingUnitId;
    }

    public void setRankingUnitId(String rankingUnitId) {
        this.rankingUnitId = rankingUnitId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Returns the stored text without comparing it to the separate bedroom, living room, kitchen
     * and bathroom counts, so the total and its parts can disagree.
     */
    public String getRoomQty() {
        return roomQty;
    }

    public void setRoomQty(String roomQty) {
        this.roomQty = roomQty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * storeName, workName and workNumber are flat strings on this record, not a nested object, so
     * each must be set on its own.
     */
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    /**
     * thisLevel is not checked against maxLevel or allLevel, so a record can hold a level above
     * its maximum.
     */
    public String getThisLevel() {
        return thisLevel;
    }

    public void setThisLevel(String thisLevel) {
        this.thisLevel = thisLevel;
    }

    public boolean isUndetermined() {
        return undetermined;
    }

    public void setUndetermined(boolean undetermined) {
        this.undetermined = undetermined;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * unitId stands beside rankingUnitId and unitCode; each is set separately.
     */
    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * verifyCode and checkCodeIndate are separate strings; nothing here ties the code to its date
     * or checks that date.
     */
    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * May return null, since videoUrl has no initial value, unlike the four lists.
     */
    public VideoUrlBean getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(VideoUrlBean videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    /**
     * years is text as well; arithmetic on it needs parsing first.
     */
    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes the bean.
     */
    public List<HotAreaVosBean> getHotAreaVos() {
        return hotAreaVos;
    }

    public void setHotAreaVos(List<HotAreaVosBean> hotAreaVos) {
        this.hotAreaVos = hotAreaVos;
    }

    /**
     * Returns the live list, which is empty rather than null on a freshly constructed bean.
     */
    public List<NewHouseDeviceListBean> getNewHouseDeviceList() {
        return newHouseDeviceList;
    }

    public void setNewHouseDeviceList(List<NewHouseDeviceListBean> newHouseDeviceList) {
        this.newHouseDeviceList = newHouseDeviceList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * Stores the given reference, so later changes the caller makes to that list appear in the
     * bean, and null replaces the initial empty list.
     */
    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public List<PricListBean> getPricList() {
        return pricList;
    }

    /**
     * Like the other list setters, the argument replaces the list wholesale, with no merge of
     * earlier entries.
     */
    public void setPricList(List<PricListBean> pricList) {
        this.pricList = pricList;
    }

}
