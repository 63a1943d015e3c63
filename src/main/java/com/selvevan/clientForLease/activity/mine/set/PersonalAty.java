/*
 * Shows and edits the user's profile: a masked phone number, nickname, email and avatar, all first
 * read from PreferenceUtils. Changing the avatar is a two-step flow: update_Tv requests the camera
 * permission, PictureSelector returns a compressed image to onActivityResult, and fileUpload sends
 * it and stores the returned URL in the filePath field. uploadInfo then sends the nickname, email,
 * user id and that URL if it is set. A successful save posts a sticky "PersonalUploadSuccess"
 * event and closes the screen.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.add_img.FileUpload;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */

public class PersonalAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SimpleDraweeView headSDV;
    EditText nickNameET;
    EditText emailET;
    SuperTextView saveSTV;
    TextView phoneTv;
    TextView updateTv;
    /**
     * Holds the server URL of a newly uploaded avatar; it is empty until fileUpload succeeds and
     * is reset each time update_Tv is clicked.
     */
    String filePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("个人信息");
        setData();
    }

    /**
     * 设置值
     */
    private void setData() {
        // Fills the form from stored preferences; fields with no stored value keep their layout
        // defaults, except the nickname.
        String mobile = PreferenceUtils.getMobile(this);
        if (!StringTools.isEmpty(mobile)) {
            // Masks characters 3 to 6 of the mobile number, for example "13812345678" becomes
            // "138****5678".
            String strNew = mobile.replace(mobile.substring(3, 7), "****");
            phoneTv.setText(strNew);
        }
        String nickName = "";
        if (!StringTools.isEmpty(PreferenceUtils.getUserNickName(this))) {
            nickName = PreferenceUtils.getUserNickName(this);
        } else {
            // With no stored nickname, the default is the mobile number followed by "用户".
            nickName = PreferenceUtils.getMobile(this) + "用户";
        }
        nickNameET.setText(nickName);
        nickNameET.setSelection(nickName.length());

        String userEmail = PreferenceUtils.getUserEmail(this);
        if (!StringTools.isEmpty(userEmail)) {
            emailET.setText(userEmail);
            emailET.setSelection(userEmail.length());
        }
        // The stored avatar value is passed to the SimpleDraweeView as an image URI.
        if (!StringTools.isEmpty(PreferenceUtils.getUserHead(this))) {
            headSDV.setImageURI(PreferenceUtils.getUserHead(this));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.update_Tv:
                // Clears any previously uploaded URL so a new pick starts from scratch; if no new
                // upload succeeds, the save sends no headPortrait.
                filePath = "";
                RxPermissions rxPermissions1 = new RxPermissions(this);
                // The gallery opens only if the CAMERA permission is granted; a denial shows a
                // toast.
                rxPermissions1.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {//回调
                            //获得权限，如果拒绝显示文本
                            if (aBoolean) {
                                // Single selection with request code 101, which onActivityResult
                                // checks for.
                                selectMyPic(1, 101);
                            } else {
                                showToast("未打开相机权限!");
                            }
                        });
                break;
            case R.id.save_STV:
                //保存上传
                uploadInfo();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void uploadInfo() {
        String nickNameStr = nickNameET.getText().toString();
        if (StringTools.isEmpty(nickNameStr)) {
            showToast("请输入昵称!");
            return;
        }
        String emailStr = emailET.getText().toString();
        // The email is validated by StringTools.isEmail; the nickname is only checked for being
        // non-empty and is not trimmed.
        if (!StringTools.isEmail(emailStr)) {
            showToast("不是合法的邮箱!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickNameStr);
        map.put("email", emailStr);
        // headPortrait is sent only after a successful fileUpload has set filePath.
        if (!StringTools.isEmpty(filePath)) {
            map.put("headPortrait", filePath);
        }
        map.put("id", PreferenceUtils.getUserID(this));
        String json = mGson.toJson(map);
        showLoadingDialog();
        // The reply is checked by HttpCodeUtils.analysis first, then parsed as JsonBean, whose
        // code "200" means success.
        ApiTools.updateOnlyHeadPortrait(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resule = response.body();
                dismissLoadingDialog();
                AnalysisBean ab = HttpCodeUtils.analysis(resule);
                if (!ab.isJson()) {
                    showToast(ab.getMsg());
                    return;
                }
                JsonBean jsonBean = mGson.fromJson(resule, JsonBean.class);
                if (jsonBean.getCode().equals("200")) {
                    showToast("修改成功!");
                    MsgEventUtils msgEventUtils = new MsgEventUtils();
                    msgEventUtils.setIsWho("PersonalUploadSuccess");
                    // Posting the event as sticky lets a subscriber that registers after this
                    // screen closes still receive it.
                    EventBus.getDefault().postSticky(msgEventUtils);
                    finish();
                } else {
                    showToast(jsonBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 调用PictureSelector选择图片
     *
     * @param maxSelectNum 单选多选
     */
    private void selectMyPic(int maxSelectNum, int myResult) {
        // Opens an image-only gallery with compression on, so results carry a compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .forResult(myResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 101 from selectMyPic are handled.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                // The compressed path is used because selectMyPic turns compression on.
                String file = result.get(i).getCompressPath();
                Uri uri = Uri.fromFile(new File(file));
                if (uri != null) {
                    // Each selected image is uploaded separately; with a single selection there is
                    // one upload.
                    fileUpload(file);
                }
            }
        }
    }


    /**
     * 上传图片
     */
    private void fileUpload(String filePath) {
        // The parameter shadows the filePath field, so the upload result is written through
        // PersonalAty.this.filePath.
        List<File> files = new ArrayList<>();
        if (!StringTools.isEmail(filePath)) {
            files.add(new File(filePath));
        }
        showLoadingDialog();
        ApiTools.fileUpload(PersonalAty.this, files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String analysis = response.body();
                AnalysisBean ab = HttpCodeUtils.analysis(analysis);
                if (!ab.isJson()) {
                    showToast(ab.getMsg());
                    return;
                }

                try {
                    FileUpload jsonBean = mGson.fromJson(analysis, FileUpload.class);
                    if (jsonBean.getCode().equals("200")) {
                        if (jsonBean.getData() != null) {
                            if (!StringTools.isEmpty(jsonBean.getData().getUrl())) {
                                // Stores the returned URL for the next uploadInfo call and shows
                                // it in the avatar view right away, before the profile is saved.
                                PersonalAty.this.filePath = jsonBean.getData().getUrl();
                                headSDV.setImageURI(PersonalAty.this.filePath);
                            }
                        }
                    } else {
                        showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }
}
