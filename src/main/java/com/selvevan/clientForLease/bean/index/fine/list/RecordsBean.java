/*
 * Describes one community on the ranked list: its name, picture URL, ranking code and id, and
 * counts of total, rented and unrented houses. The counts are text, so summing or comparing them
 * needs parsing first.
 */
package com.selvevan.clientForLease.bean.index.fine.list;

import java.io.Serializable;

/** Fine community */
public class RecordsBean implements Serializable {
    /**
     * Fixed stream id keeps serialized copies readable while the field set stays compatible.
     */
    private static final long serialVersionUID = -1322336326623864797L;

    private String name;
    private String rankingCode;
    private String rankingId;
    /**
     * Rented, total and unrented counts are stored separately, and nothing checks that rented plus
     * unrented equals total; values of 4 and 6 against a total of 12 are kept as given.
     */
    private String rentedNo;
    private String total;
    private String unrentedNo;
    private String url;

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

    public String getRentedNo() {
        return rentedNo;
    }

    public void setRentedNo(String rentedNo) {
        this.rentedNo = rentedNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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
