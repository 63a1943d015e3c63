/*
 * Holds one brand apartment as plain strings: id, address, name, rent range, ranking fields, a
 * count of unrented units and a url. It is Serializable, so a record can pass through Java
 * serialization as a whole.
 */
package com.selvevan.clientForLease.bean.home.brand;

import java.io.Serializable;

/** Brand apartment item */
public class RecordsBean implements Serializable {
    /**
     * A fixed UID keeps serialized records readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4120971613008617822L;

    private String id;
    private String address;
    /**
     * apartmentFlag is a string, not a boolean, so any check on it compares text.
     */
    private String apartmentFlag;
    /**
     * Amounts are strings; parse them before numeric use and expect null when unset, since "1000"
     * sorts before "900" as text.
     */
    private String maxAmount;
    private String minAmount;
    private String name;
    private String rankingCode;
    private String rankingId;
    /**
     * unrentedNo is a string count too.
     */
    private String unrentedNo;
    private String url;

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

    public String getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(String apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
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

    public String getRankingCode() {
        return rankingCode;
    }

    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

    public String getRankingId() {
        return rankingId;
    }

    public void setRankingId(String rankingId) {
        this.rankingId = rankingId;
    }

    public String getUnrentedNo() {
        return unrentedNo;
    }

    public void setUnrentedNo(String unrentedNo) {
        this.unrentedNo = unrentedNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
