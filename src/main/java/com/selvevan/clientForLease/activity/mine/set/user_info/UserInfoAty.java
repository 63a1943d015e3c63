/*
 * Shows the signed-in user's profile from stored preferences: a masked phone number, the nickname
 * or a fallback, and the avatar. Taps on the profile rows open the name, identity, qualification
 * and education screens. Changing the avatar is a chain of steps: a camera permission check, a
 * one-image gallery pick with compression, onActivityResult, an upload of the compressed file, and
 * then a second request that saves the returned URL as headPortrait. The filePath field carries
 * that URL from step to step. After a successful change, or when a nickname-change event arrives,
 * the screen posts a sticky event tagged "UserInfoAty".
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationSuccessAty;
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

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.head_SDV)
    SimpleDraweeView headSDV;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.phone_Tv)
    TextView phoneTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("个人信息");

        // setData runs again whenever a nickname-change event arrives, so it must only overwrite
        // views and never append to them.
        setData();
    }

    /**
     * Reads the mobile, nickname and head URL from preferences on every call, so it picks up
     * values that this screen or UserUpdateNameAty wrote. An empty phone leaves phoneTv as it is,
     * and an empty head URL keeps the current image.
     */
    private void setData() {
        String phone = PreferenceUtils.getMobile(this);
        if (!StringTools.isEmpty(phone)) {
            // Masks characters 3 to 6, so "13812345678" gives the substring "1234" and the text
            // "138****5678". The phone needs at least 7 characters. String.replace swaps every
            // occurrence of that substring, not only the one at index 3.
            phone = phone.replace(phone.substring(3, 7), "****");
            phoneTv.setText(phone);
        }
        String userName = "";
        if (!StringTools.isEmpty(PreferenceUtils.getUserNickName(this))) {
            userName = PreferenceUtils.getUserNickName(this);
        } else {
            // With no nickname, the fallback is the unmasked mobile followed by a fixed suffix.
            userName = PreferenceUtils.getMobile(this) + "用户";
        }
        nameTv.setText(userName);

        if (!StringTools.isEmpty(PreferenceUtils.getUserHead(this))) {
            headSDV.setImageURI(PreferenceUtils.getUserHead(this));
        }
    }

    /**
     * Each of these six ids has a debounced listener set in UserInfoAty_ViewBinding that calls
     * this method.
     */
    @OnClick({R.id.back_RL, R.id.name_LLT, R.id.id_Card_RL,
            R.id.qualification_RL, R.id.education_RL, R.id.head_SDV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.name_LLT:
                startToActivity(UserUpdateNameAty.class);
                break;
            case R.id.id_Card_RL:
                // Only emptiness of the stored verify status is tested, so any non-empty value
                // opens the verified screen.
                if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(this))) {//未认证
                    startToActivity(AttestationAty.class);
                } else {//已经认证
                    startToActivity(AttestationSuccessAty.class);
                }
                break;
            case R.id.qualification_RL:
                startToActivity(QualificationInfoAty.class);
                break;
            case R.id.education_RL:
                startToActivity(EducationInfoAty.class);
                break;
            case R.id.head_SDV://更换头像
                clickPermission(view);
                break;
        }
    }

    //申请相机权限
    private void clickPermission(View view) {
        // 本次点击直接走相机权限检查
        RxPermissions rxPermissions = new RxPermissions(this);
        // ensure emits one Boolean for the single emitted view, and it is true only when CAMERA is
        // granted.
        Observable.just(view)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe(aBoolean -> {
                    if (aBoolean) {//选择头像图片
                        // Resets the shared URL before a new pick, so it holds only the result of
                        // this round.
                        filePath = "";
                        selectMyPic(1, 101);
                    } else {
                        showToast("您没有授权该权限，请在设置中打开授权");
                    }
                });
    }

    /**
     * 开启相册选择
     *
     * @param maxSelectNum
     * @param type         请求码，101 为头像
     */
    private void selectMyPic(int maxSelectNum, int type) {
        // Opens an image-only gallery with compression on. The request code comes back to
        // onActivityResult, which handles only 101.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .forResult(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < (PictureSelector.obtainMultipleResult(data)).size(); i++) {
                // Uses the compressed copy's path, which exists because selectMyPic sets
                // compress(true).
                String path = list.get(i).getCompressPath();
                Uri fileUri = Uri.fromFile(new File(path));
                if (fileUri != null) {
                    fileUpload(path);
                }
            }
        }
    }

    /**
     * Holds the URL returned by the upload server. fileUpload's success path sets it, uploadInfo
     * sends it, and it is saved to preferences once the profile update succeeds.
     */
    String filePath = "";

    /**
     * Sends the file list through ApiTools.fileUpload behind a loading dialog that both callbacks
     * dismiss. The avatar is shown and uploadInfo runs only when both of these checks pass: the
     * envelope code from HttpCodeUtils.analysis is "200", and the parsed FileUpload's own code is
     * "200" with a non-empty URL.
     */
    private void fileUpload(String paths) {
        List<File> files = new ArrayList<>();
        if (!StringTools.isEmail(paths)) {
            files.add(new File(paths));
        }
        showLoadingDialog();
        ApiTools.fileUpload(this, files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // A body that is not JSON shows its message and stops here, before Gson parses
                // anything.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        FileUpload upload = mGson.fromJson(result, FileUpload.class);
                        if (upload.getCode().equals("200")) {
                            if (upload.getData() != null && !StringTools.isEmpty(upload.getData().getUrl())) {
                                filePath = upload.getData().getUrl();
                                headSDV.setImageURI(filePath);
                                // The second request starts only after the image is shown. If data
                                // or url is empty, the chain ends silently.
                                uploadInfo();
                            }
                        } else {
                            showErrorCode(upload.getCode(), upload.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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

    //提交上传后的头像地址
    private void uploadInfo() {
        Map<String, Object> mParam = new HashMap<>();
        if (!StringTools.isEmpty(filePath)) {
            mParam.put("headPortrait", filePath);
        }
        mParam.put("id", PreferenceUtils.getUserID(this));
        String param = mGson.toJson(mParam);
        showLoadingDialog();
        ApiTools.updateOnlyHeadPortrait(this, param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean sealsRespBean = mGson.fromJson(result, JsonBean.class);
                        if (sealsRespBean.getCode().equals("200")) {
                            showToast("修改成功!");
                            // The URL is stored under "hf_sql"/"user_head_img" only after the
                            // server confirms, so the next setData shows it.
                            PreferenceUtils.write(UserInfoAty.this, "hf_sql", "user_head_img", filePath);
                            postMsg();
                        } else {
                            showToast(sealsRespBean.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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

    /**
     * Delivered on the main thread, so setData can touch views. Only events tagged
     * "UserUpdateNameAty" act here. The new nickname is already in preferences, and forwarding a
     * sticky event lets screens that subscribe later still see the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils utils) {
        if (!StringTools.isEmpty(utils.getIsWho())) {
            if ("UserUpdateNameAty".equals(utils.getIsWho())) {
                setData();
                postMsg();
            }
        }
    }

    /**
     * postSticky keeps this as the last event of its type on the default bus, so a subscriber that
     * registers later still receives it.
     */
    public void postMsg() {
        MsgEventUtils utils = new MsgEventUtils();
        utils.setIsWho("UserInfoAty");
        EventBus.getDefault().postSticky(utils);
    }
}
