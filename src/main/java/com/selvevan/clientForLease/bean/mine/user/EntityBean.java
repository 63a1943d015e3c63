/*
 * User profile record with an account id and names, contact details, an identity number and type,
 * and a head portrait string. It also holds a membership id and level, a surplus-integral string
 * and a verification flag. It is Serializable with a fixed version id, so an instance can be
 * stored as one unit and read back by a build with compatible fields.
 */
package com.selvevan.clientForLease.bean.mine.user;

import java.io.Serializable;

/** 用户资料 */
public class EntityBean implements Serializable {
    private static final long serialVersionUID = -6896085908633638532L;

    private String id;
    /**
     * name, realName and nickName are three independent fields, and nothing here fills one from
     * another.
     */
    private String name;
    private String realName;
    private String nickName;
    private String mobile;
    private String email;
    private String idNo;
    private String idType;
    private String headPortrait;
    private String memberId;
    private String memberLevel;
    /**
     * Kept as a string, so any arithmetic first needs parsing. String comparison is lexical: for
     * example, "90" sorts after "100".
     */
    private String surplusIntegral;
    /**
     * A primitive boolean defaults to false, so an unset value and an explicit false look the same
     * through isVerifyStatus.
     */
    private boolean verifyStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getSurplusIntegral() {
        return surplusIntegral;
    }

    public void setSurplusIntegral(String surplusIntegral) {
        this.surplusIntegral = surplusIntegral;
    }

    public boolean isVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(boolean verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
