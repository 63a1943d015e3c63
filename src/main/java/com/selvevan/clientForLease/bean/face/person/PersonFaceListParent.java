/*
 * Holds a reply whose data joins a single face application with a list of further applications;
 * every member is read-only, so the whole tree can be filled only by reflection.
 */
package com.selvevan.clientForLease.bean.face.person;

import java.util.List;

/** 人脸列表回复: data 含本人和同住人的授权申请 */
public class PersonFaceListParent {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Pairs one FaceAuthorizationApplicationBean with a list of FaceAuthorizationApplicationsBean;
     * either stays null if never set.
     */
    public static class DataBean {
        private FaceAuthorizationApplicationBean faceAuthorizationApplication;
        private List<FaceAuthorizationApplicationsBean> faceAuthorizationApplications;

        public FaceAuthorizationApplicationBean getFaceAuthorizationApplication() {
            return faceAuthorizationApplication;
        }

        public List<FaceAuthorizationApplicationsBean> getFaceAuthorizationApplications() {
            return faceAuthorizationApplications;
        }
    }
}
