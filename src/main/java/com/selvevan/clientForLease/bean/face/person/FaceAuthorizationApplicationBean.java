/*
 * Holds the id and face image data of one application; with no setters, both stay null unless set
 * by reflection.
 */
package com.selvevan.clientForLease.bean.face.person;

/** 本人的人脸授权申请 */
public class FaceAuthorizationApplicationBean {
    private String id;
    private String faceImgData;

    public String getId() {
        return id;
    }

    public String getFaceImgData() {
        return faceImgData;
    }
}
