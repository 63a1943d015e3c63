// Stand-in for the CCB open-platform SDK (com.ralmetra, not served): only the members this app calls, written from its callers.
package com.ralmetra.entity;

import android.app.Application;

/** Face-check settings handed to RALMETRA.configureExtendFuncParam. */
public class ExtensionConfig {
    private Application application;
    private String appSecret;
    private String chnlId;
    private String chnlTxnCd;
    private boolean deteExepInfo;
    private boolean detectFailReg;

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setFaceSDK_appSecretS(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setFaceSDK_chnlId(String chnlId) {
        this.chnlId = chnlId;
    }

    public void setFaceSDK_chnlTxnCd(String chnlTxnCd) {
        this.chnlTxnCd = chnlTxnCd;
    }

    public void setFaceSDK_isDeteExepInfo(boolean deteExepInfo) {
        this.deteExepInfo = deteExepInfo;
    }

    public void setFaceSDK_isDetectFailReg(boolean detectFailReg) {
        this.detectFailReg = detectFailReg;
    }
}
