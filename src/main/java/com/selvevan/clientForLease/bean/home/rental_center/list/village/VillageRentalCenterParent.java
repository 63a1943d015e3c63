package com.selvevan.clientForLease.bean.home.rental_center.list.village;

/** Rental centre of a community */
public class VillageRentalCenterParent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String address;
        private String agentNo;
        private String billName;
        private boolean collectingHouse;
        private String createdBy;
        private String createdTime;
        private String current;
        private String houseNo;
        private String manager;
        private String maxAmount;
        private String minAmount;
        private String name;
        private String orgCode;
        private String orgName;
        private String pictureUrl;
        private String rankingCode;
        private String rankingName;
        private String size;
        private String telephone;
        private String unrentedNo;
        private String workNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getBillName() {
            return billName;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public boolean isCollectingHouse() {
            return collectingHouse;
        }

        public void setCollectingHouse(boolean collectingHouse) {
            this.collectingHouse = collectingHouse;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getRankingCode() {
            return rankingCode;
        }

        public void setRankingCode(String rankingCode) {
            this.rankingCode = rankingCode;
        }

        public String getRankingName() {
            return rankingName;
        }

        public void setRankingName(String rankingName) {
            this.rankingName = rankingName;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUnrentedNo() {
            return unrentedNo;
        }

        public void setUnrentedNo(String unrentedNo) {
            this.unrentedNo = unrentedNo;
        }

        public String getWorkNumber() {
            return workNumber;
        }

        public void setWorkNumber(String workNumber) {
            this.workNumber = workNumber;
        }
    }
}
