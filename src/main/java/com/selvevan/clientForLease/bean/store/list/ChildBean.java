/*
 * One store in a store list: id, name, address, org code, agent and house numbers, a picture link
 * and a telephone. All are strings with getters and setters, and the class is Serializable so a
 * store can be passed on whole.
 */
package com.selvevan.clientForLease.bean.store.list;

import java.io.Serializable;

/** Store */
public class ChildBean implements Serializable {
    /**
     * Changing this id stops previously serialized stores from being read back.
     */
    private static final long serialVersionUID = -7370880696360147828L;

    private String id;
    private String address;
    private String agentNo;
    private String houseNo;
    private String name;
    /**
     * Shares only its name with the orgCode field in StoreNameParent.DataBean; nothing here links
     * the two.
     */
    private String orgCode;
    private String pictureUrl;
    /**
     * The telephone is kept as text, so leading zeros and separators survive exactly as entered.
     */
    private String telephone;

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

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
