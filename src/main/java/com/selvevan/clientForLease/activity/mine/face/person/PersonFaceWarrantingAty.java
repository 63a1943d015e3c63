/*
 * Uploads the chosen face photo and routes to the matching result screen. initParams takes house,
 * faceId and filePath from the intent, previews the file and starts one request at once.
 * uploadFaceData adds a new record when faceId is empty; otherwise uploadEditFace sends the photo
 * for the record that faceId names. Both read the reply the same way and call skipAty. skipAty
 * posts an EventBus event that closes PersonFaceSecondAty, opens the success or error screen and
 * finishes this one.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonFaceWarrantingAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SimpleDraweeView imgSDV;

    Intent getIntent;
    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * Copied from the intent, where an empty value makes this an add request and a non-empty one
     * an edit.
     */
    String faceId = "";
    String filePath = "";
    String houseId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_face_warranting_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        getIntent = getIntent();
        // Without the "isWho" extra nothing loads and no upload starts, so the screen stays idle
        // until back is tapped.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            faceId = getIntent.getStringExtra("faceId");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            houseId = houseBean.getHouseId();
            filePath = getIntent.getStringExtra("filePath");
            Uri uri = Uri.fromFile(new File(filePath));
            if (uri != null) {
                imgSDV.setImageURI(uri);
            }
            // Example: faceId "" calls uploadFaceData, while faceId "12" calls uploadEditFace.
            if (StringTools.isEmpty(faceId)) {
                //新增 上传文件
                uploadFaceData();
            } else if (!StringTools.isEmpty(faceId)) {
                //编辑 上传
                uploadEditFace();
            } else {
                uploadFaceData();
            }
        }
    }

    /**
     * Sends houseId plus the user's id, real name, mobile and id card number from preferences,
     * with personnelType CUSTOMER, as JSON together with the photo file. The loading dialog shows
     * before the call and is dismissed in both callbacks.
     */
    private void uploadFaceData() {
        Map<String, Object> addMap = new HashMap<>();
        addMap.put("houseId", houseId);
        addMap.put("customerId", PreferenceUtils.getUserID(PersonFaceWarrantingAty.this));
        addMap.put("customerName", PreferenceUtils.getUserRealName(PersonFaceWarrantingAty.this));
        addMap.put("mobile", PreferenceUtils.getMobile(PersonFaceWarrantingAty.this));
        addMap.put("idNo", PreferenceUtils.getUserIdCard(PersonFaceWarrantingAty.this));
        addMap.put("personnelType", "CUSTOMER");
        String historyParameters = mGson.toJson(addMap);
        showLoadingDialog();
        ApiTools.uploadFaceFile(PersonFaceWarrantingAty.this, historyParameters, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean result = HttpCodeUtils.analysis(response.body());
                // A body that HttpCodeUtils cannot read as JSON only produces a toast and leaves
                // this screen open.
                if (!result.isJson()) {
                    showToast(result.getMsg());
                    return;
                }
                try {
                    if (result.getCode().equals("200")) {
                        showToast("上传成功!");
                        skipAty("success", "");
                    } else {
                        // Code "401" goes to showErrorCode instead of the error screen. Any other
                        // non-200 code, say "500" with message m, calls skipAty("fail", m), which
                        // opens PersonFaceErrorAty carrying m.
                        if ("401".equals(result.getCode())) {
                            showErrorCode(result.getCode(), result.getMsg());
                        } else {
                            skipAty("fail", result.getMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Edit variant, where the JSON holds only the face record id and the new photo file is sent
     * with it, and the reply is handled as in uploadFaceData.
     */
    private void uploadEditFace() {
        Map<String, Object> addMap = new HashMap<>();
        addMap.put("id", faceId);
        String historyParameters = mGson.toJson(addMap);
        showLoadingDialog();
        ApiTools.editFaceFile(PersonFaceWarrantingAty.this, historyParameters, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean result = HttpCodeUtils.analysis(response.body());
                if (!result.isJson()) {
                    showToast(result.getMsg());
                    return;
                }
                try {
                    if (result.getCode().equals("200")) {
                        showToast("编辑成功!");
                        skipAty("success", "");
                    } else {
                        if ("401".equals(result.getCode())) {
                            showErrorCode(result.getCode(), result.getMsg());
                        } else {
                            skipAty("fail", result.getMsg());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts the event first, which closes PersonFaceSecondAty. It then opens PersonFaceSuccessAty
     * for "success", or PersonFaceErrorAty for "fail" with house, faceId, filePath and msg as
     * extras. finish runs in every case.
     */
    private void skipAty(String type, String msg) {
        MsgEventUtils utils = new MsgEventUtils();
        utils.setIsWho("PersonFaceWarrantingAty");
        EventBus.getDefault().post(utils);
        if ("success".equals(type)) {
            startToActivity(PersonFaceSuccessAty.class);
        }
        if ("fail".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("isWho", "PersonFaceWarrantingAty");
            intent.putExtra("value", houseBean);
            intent.putExtra("faceId", faceId);
            intent.putExtra("filePath", filePath);
            intent.putExtra("msg", msg);
            startToActivity(PersonFaceErrorAty.class, intent);
        }
        finish();
    }

    /**
     * Bound to back_RL without a view argument, and leaving only finishes this screen.
     */
    public void onClick() {
        finish();
    }
}
