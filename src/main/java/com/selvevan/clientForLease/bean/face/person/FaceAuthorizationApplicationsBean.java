/*
 * Holds one face application with its id, image data, name, mobile and id number; only getters
 * exist, so an instance made with new keeps every field null.
 */
package com.selvevan.clientForLease.bean.face.person;

/** 同住人的人脸授权申请 */
public class FaceAuthorizationApplicationsBean {
    private String id;
    private String faceImgData;
    private String customerName;
    private String mobile;
    private String idNo;

    public String getId() {
        return id;
    }

    public String getFaceImgData() {
        return faceImgData;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdNo() {
        return idNo;
    }
}
