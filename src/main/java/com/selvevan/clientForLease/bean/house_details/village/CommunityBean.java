/*
 * Holds one community's descriptive data as a serializable bean: location, flags, introduction,
 * building figures, media and hot-area lists, layouts, contacts, and billing and map fields. Every
 * value is a String or a list, returned exactly as set with no parsing or validation, so
 * numeric-looking fields such as coordinates, greening rate or costs must be parsed by the caller.
 * Lists are returned by reference, so changes made through a getter's result show up in the bean.
 */
package com.selvevan.clientForLease.bean.house_details.village;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to read
 * back.
 */
public class CommunityBean implements Serializable {
    private String rankingCode;
    private String name;
    private String address;
    /**
     * Latitude and longitude are strings; code that needs numbers must parse them and handle null
     * or malformed text, since nothing here checks them.
     */
    private String latitude;
    private String longitude;
    private String orgCode;
    private String houseType;
    private String introduction;
    /**
     * Both flags are strings rather than booleans, so callers compare them as text and must allow
     * for null.
     */
    private String apartmentFlag;
    private String preferentialFlag;
    private String greeningRate;
    /**
     * Unlike hotAreaList, this list has no initial value, so getCommunityMediaList returns null
     * until a list is set.
     */
    private List<CommunityMediaListBean> communityMediaList;
    /**
     * Starts as an empty list, so getHotAreaList gives an iterable list before any setter call.
     */
    private List<HotAreaListBean> hotAreaList = new ArrayList<>();
    private String parentId;
    private String sortNo;
    /**
     * The element type is named by its full path in the house package rather than imported.
     */
    private List<com.selvevan.clientForLease.bean.house_details.house.LayoutListBean> layoutList;
    private String brandType;
    private String telephones;
    private String constructionTime;
    private String architecturalStructure;
    private String realEstateDevelopers;
    private String propertyCompany;
    private String propertyCosts;
    /**
     * Building and house counts are strings too, so a caller summing or comparing them must parse
     * them first.
     */
    private String buildingNum;
    private String houseNum;
    private String billName;//开票名称
    private String staticMapImgUrl;//静态地图地址

    public String getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(String apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }

    public String getPreferentialFlag() {
        return preferentialFlag;
    }

    public void setPreferentialFlag(String preferentialFlag) {
        this.preferentialFlag = preferentialFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRankingCode() {
        return rankingCode;
    }

    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public void setGreeningRate(String greeningRate) {
        this.greeningRate = greeningRate;
    }

    public List<CommunityMediaListBean> getCommunityMediaList() {
        return communityMediaList;
    }

    public void setCommunityMediaList(List<CommunityMediaListBean> communityMediaList) {
        this.communityMediaList = communityMediaList;
    }

    public List<HotAreaListBean> getHotAreaList() {
        return hotAreaList;
    }

    /**
     * Replaces the list object itself, so passing null makes getHotAreaList return null
     * afterwards.
     */
    public void setHotAreaList(List<HotAreaListBean> hotAreaList) {
        this.hotAreaList = hotAreaList;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Returns null until setLayoutList is called, because layoutList has no initial value.
     */
    public List<com.selvevan.clientForLease.bean.house_details.house.LayoutListBean> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<com.selvevan.clientForLease.bean.house_details.house.LayoutListBean> layoutList) {
        this.layoutList = layoutList;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    /**
     * Telephones is a single string; any split into separate numbers is left to the caller.
     */
    public String getTelephones() {
        return telephones;
    }

    public void setTelephones(String telephones) {
        this.telephones = telephones;
    }

    public String getConstructionTime() {
        return constructionTime;
    }

    public void setConstructionTime(String constructionTime) {
        this.constructionTime = constructionTime;
    }

    public String getArchitecturalStructure() {
        return architecturalStructure;
    }

    public void setArchitecturalStructure(String architecturalStructure) {
        this.architecturalStructure = architecturalStructure;
    }

    public String getRealEstateDevelopers() {
        return realEstateDevelopers;
    }

    public void setRealEstateDevelopers(String realEstateDevelopers) {
        this.realEstateDevelopers = realEstateDevelopers;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public String getPropertyCosts() {
        return propertyCosts;
    }

    public void setPropertyCosts(String propertyCosts) {
        this.propertyCosts = propertyCosts;
    }

    public String getBuildingNum() {
        return buildingNum;
    }

    public void setBuildingNum(String buildingNum) {
        this.buildingNum = buildingNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getStaticMapImgUrl() {
        return staticMapImgUrl;
    }

    /**
     * Stores the map address text as given; no URL check is made.
     */
    public void setStaticMapImgUrl(String staticMapImgUrl) {
        this.staticMapImgUrl = staticMapImgUrl;
    }

}
