/*
 * One signing order in a paged list: id, community address, house path and rent, an image link, a
 * process instance id, a status string and a flag.
 */
package com.selvevan.clientForLease.bean.sign_brand.order;

/** Sign order */
public class RecordsBean {
    private String id;
    private String communityAddress;
    /**
     * A primitive boolean, so an unset flag reads as false, never null, and an absent value cannot
     * be told apart from false.
     */
    private boolean flag;
    private String housePath;
    private String houseRent;
    private String imageUrl;
    /**
     * The process instance id is kept as given and stays null for any order where it was never
     * set.
     */
    private String procInstId;
    /**
     * Status is a free string; this class does not restrict it to known values.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getHousePath() {
        return housePath;
    }

    public void setHousePath(String housePath) {
        this.housePath = housePath;
    }

    public String getHouseRent() {
        return houseRent;
    }

    public void setHouseRent(String houseRent) {
        this.houseRent = houseRent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
