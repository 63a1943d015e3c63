/*
 * Top-level reply for one community: code and message report the outcome, and data carries the
 * record. The record is mostly strings plus four nested lists reused from the house-details and
 * brand-apartment packages. All accessors are plain get/set pairs with no conversion or checks, so
 * every value arrives exactly as sent, and absent keys leave fields null.
 */
package com.selvevan.clientForLease.bean.brand_apartment;

import com.selvevan.clientForLease.bean.house_details.house.LayoutListBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityMediaListBean;
import com.selvevan.clientForLease.bean.house_details.village.HotAreaListBean;

import java.util.List;

/** Community (小区) detail reply */
public class CommunityParent {
    private String code;
    private String message;
    /**
     * Null until set, so check it before reading any nested field.
     */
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
        /**
         * Every scalar is a String, including counts, rates, costs and coordinates. Arithmetic or
         * sorting needs explicit parsing that copes with null or non-numeric text.
         */
        private String address;
        /**
         * Flags are stored as text, not boolean. Their values are whatever the reply contains, and
         * nothing here maps them.
         */
        private String apartmentFlag;
        private String architecturalStructure;
        private String billName;
        private String brandType;
        /**
         * Counts held as text; parse them with care, since they may be null.
         */
        private String buildingNum;
        /**
         * Nested lists stay null, not empty, when the key is missing, so loops over them need a
         * null check.
         */
        private List<CommunityMediaListBean> communityMediaList;
        /**
         * Kept as raw text; no date parsing happens here.
         */
        private String constructionTime;
        /**
         * Raw text, with no unit or format handling here.
         */
        private String greeningRate;
        private List<HotAreaListBean> hotAreaList;
        private String houseNum;
        private String houseType;
        private String introduction;
        /**
         * Latitude and longitude are separate strings. Both must be parsed to double before a map
         * coordinate can be built, and either may be null.
         */
        private String latitude;
        /**
         * Uses the LayoutListBean type from the house-details package, so changes there also
         * affect this reply.
         */
        private List<LayoutListBean> layoutList;
        private String longitude;
        private String name;
        private String orgCode;
        private String parentId;
        private String preferentialFlag;
        private String propertyCompany;
        /**
         * Raw text; any currency or unit formatting is whatever the reply contains.
         */
        private String propertyCosts;
        /**
         * Each entry is a PublicUtilitiesListBean with an id, an icon address and a name.
         */
        private List<PublicUtilitiesListBean> publicUtilitiesList;
        private String rankingCode;
        private String realEstateDevelopers;
        /**
         * Kept as text, so sorting on it directly compares lexically and "10" sorts before "9".
         */
        private String sortNo;
        private String staticMapImgUrl;
        /**
         * A single string despite the plural name; any splitting into several numbers is left to
         * the caller.
         */
        private String telephones;

        /**
         * Getters return the stored value and setters overwrite it with no copying, so the list
         * getters hand out the live list.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getApartmentFlag() {
            return apartmentFlag;
        }

        public void setApartmentFlag(String apartmentFlag) {
            this.apartmentFlag = apartmentFlag;
        }

        public String getArchitecturalStructure() {
            return architecturalStructure;
        }

        public void setArchitecturalStructure(String architecturalStructure) {
            this.architecturalStructure = architecturalStructure;
        }

        public String getBillName() {
            return billName;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public String getBrandType() {
            return brandType;
        }

        public void setBrandType(String brandType) {
            this.brandType = brandType;
        }

        public String getBuildingNum() {
            return buildingNum;
        }

        public void setBuildingNum(String buildingNum) {
            this.buildingNum = buildingNum;
        }

        public List<CommunityMediaListBean> getCommunityMediaList() {
            return communityMediaList;
        }

        public void setCommunityMediaList(List<CommunityMediaListBean> communityMediaList) {
            this.communityMediaList = communityMediaList;
        }

        public String getConstructionTime() {
            return constructionTime;
        }

        public void setConstructionTime(String constructionTime) {
            this.constructionTime = constructionTime;
        }

        public String getGreeningRate() {
            return greeningRate;
        }

        public void setGreeningRate(String greeningRate) {
            this.greeningRate = greeningRate;
        }

        public List<HotAreaListBean> getHotAreaList() {
            return hotAreaList;
        }

        public void setHotAreaList(List<HotAreaListBean> hotAreaList) {
            this.hotAreaList = hotAreaList;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public List<LayoutListBean> getLayoutList() {
            return layoutList;
        }

        public void setLayoutList(List<LayoutListBean> layoutList) {
            this.layoutList = layoutList;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getPreferentialFlag() {
            return preferentialFlag;
        }

        public void setPreferentialFlag(String preferentialFlag) {
            this.preferentialFlag = preferentialFlag;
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

        public List<PublicUtilitiesListBean> getPublicUtilitiesList() {
            return publicUtilitiesList;
        }

        public void setPublicUtilitiesList(List<PublicUtilitiesListBean> publicUtilitiesList) {
            this.publicUtilitiesList = publicUtilitiesList;
        }

        public String getRankingCode() {
            return rankingCode;
        }

        public void setRankingCode(String rankingCode) {
            this.rankingCode = rankingCode;
        }

        public String getRealEstateDevelopers() {
            return realEstateDevelopers;
        }

        public void setRealEstateDevelopers(String realEstateDevelopers) {
            this.realEstateDevelopers = realEstateDevelopers;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getStaticMapImgUrl() {
            return staticMapImgUrl;
        }

        public void setStaticMapImgUrl(String staticMapImgUrl) {
            this.staticMapImgUrl = staticMapImgUrl;
        }

        public String getTelephones() {
            return telephones;
        }

        public void setTelephones(String telephones) {
            this.telephones = telephones;
        }
    }
}
