/*
 * Carries one named record with many descriptive fields as a serializable bean. Only name and
 * rankingCode can be read or written through methods, and toString returns the name, so turning
 * the bean into a string yields that name alone.
 */
package com.selvevan.clientForLease.bean.entrust.person;

import java.io.Serializable;

public class DataBean implements Serializable {

    /**
     * A fixed serial version lets instances serialized before a field is added or removed still be
     * read back, with fields missing from the older stream coming back as null.
     */
    private static final long serialVersionUID = -9009404004572084473L;
    private Object architecturalStructure;
    private Object brandType;
    private String buildingNum;
    private Object communityAddress;
    private Object constructionTime;
    private String createdBy;
    private String createdTime;
    private String houseNum;
    private Object houseNumber;
    private Object houseType;
    private String id;
    private String isDeleted;
    private Object modifiedBy;
    private String modifiedTime;
    private String name;
    private Object parentId;
    private Object parentName;
    private Object propertyCompany;
    private Object propertyCosts;
    private String rankingCode;
    private String rankingLevel;
    private Object realEstateDevelopers;
    private Object referId;
    private Object regionName;
    private String sortNo;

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

    @Override
    public String toString() {
        return name;
    }
}
