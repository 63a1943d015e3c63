/*
 * Runs the photo-and-upload step of the roommate face authorization flow. Roommate data arrives as
 * intent extras. A bottom sheet lets the user take or pick one image once camera permission is
 * granted, and Luban compresses the returned image into filePath before it is previewed. The
 * next-step button then creates a face record or, when a faceId was passed in, edits that record.
 * FaceCallback reads the reply, and skipAty posts a completion event, opens the success or error
 * page and closes this one.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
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
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 同住人人脸授权-拍照上传：拍照或选图 → Luban 压缩 → 新增(uploadFaceFile)或编辑(editFaceFile)，
 * 成功进 RoomFaceSuccessAty，失败进 RoomFaceErrorAty
 */
public class RoomFaceThirdAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SimpleDraweeView imgSDV;
    SuperTextView backSTV;
    SuperTextView nextStepSTV;

    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * houseId comes from houseBean and is sent only on create; the edit request carries faceId
     * alone.
     */
    String faceId = "", houseId = "", phone = "", name = "", idCard = "";
    /** Luban 压缩后的图片，压缩成功前为空 */
    String filePath = "";
    BottomSheetDialog picDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_face_third_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        Intent getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            faceId = getIntent.getStringExtra("faceId");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            // houseBean is dereferenced here, so any caller that sets isWho must also pass a value
            // extra.
            houseId = houseBean.getHouseId();
            phone = getIntent.getStringExtra("phone");
            name = getIntent.getStringExtra("name");
            idCard = getIntent.getStringExtra("idCard");
        }
        initBottom();
    }

    private void initBottom() {
        picDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View picDialogView = LayoutInflater.from(this).inflate(R.layout.pop_select_picture, null);
        picDialog.setContentView(picDialogView);
        picDialog.setCancelable(true);
        picDialogView.findViewById(R.id.take_Photo_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
            // Request code 101 marks a camera shot and 102 a gallery pick; onActivityResult
            // accepts either and treats them the same.
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .compress(true)
                    .forResult(101);
        });
        picDialogView.findViewById(R.id.take_album_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
            // Gallery mode hides the in-gallery camera entry because the sheet has its own camera
            // option; both modes are limited to one image and ask the selector to compress it.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)
                    .compress(true)
                    .forResult(102);
        });
        picDialogView.findViewById(R.id.cancel_Tv).setOnClickListener(v -> picDialog.dismiss());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
            case R.id.back_STV:
                finish();
                break;
            case R.id.img_SDV:
                // Camera permission gates the whole sheet, so even picking from the album requires
                // it. On refusal only a toast is shown and the sheet stays closed.
                new RxPermissions(this).request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                picDialog.show();
                            } else {
                                showToast("未打开相机权限!");
                            }
                        });
                break;
            case R.id.next_step_STV:
                // The photo check comes before the faceId check, so nothing is sent in either mode
                // while filePath is empty. For example, with filePath set and faceId empty this
                // calls uploadFaceData.
                if (StringTools.isEmpty(filePath)) {
                    showToast("人脸图片未提供!");
                } else if (StringTools.isEmpty(faceId)) {
                    uploadFaceData();
                } else {
                    uploadEditFace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Luban compresses the selector's compressed path again. With one item per
                // selection this runs once.
                compressImg(media.getCompressPath());
            }
        }
    }

    private void compressImg(String path) {
        // ignoreBy(100) sets a 100 KB threshold below which Luban skips compression.
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .setTargetDir(FileTools.createFileDirPath(this, "Luban"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoadingDialog();
                        // filePath is set only here, so the next-step button stays blocked until a
                        // compression has succeeded.
                        filePath = file.getPath();
                        imgSDV.setImageURI(Uri.fromFile(file));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure filePath keeps its previous value, so an earlier photo is
                        // still the one that would be uploaded.
                        dismissLoadingDialog();
                        showToast(e.getMessage());
                    }
                }).launch();
    }

    /** 新增同住人人脸 */
    private void uploadFaceData() {
        // The fields travel as one JSON string, built by mGson, next to the image file; customerId
        // comes from stored preferences, not from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("customerId", PreferenceUtils.getUserID(this));
        map.put("customerName", name);
        map.put("mobile", phone);
        map.put("idNo", idCard);
        map.put("personnelType", "RESIDENT");
        showLoadingDialog();
        ApiTools.uploadFaceFile(this, mGson.toJson(map), new File(filePath), new FaceCallback("上传成功!"));
    }

    /** 编辑：只传记录 id 和新照片 */
    private void uploadEditFace() {
        Map<String, String> map = new HashMap<>();
        map.put("id", faceId);
        showLoadingDialog();
        ApiTools.editFaceFile(this, mGson.toJson(map), new File(filePath), new FaceCallback("编辑成功!"));
    }

    /**
     * One callback serves both create and edit; only the success toast differs, and it is passed
     * in as okMsg.
     */
    private class FaceCallback extends StringCallback {
        private final String okMsg;

        FaceCallback(String okMsg) {
            this.okMsg = okMsg;
        }

        @Override
        public void onSuccess(Response<String> response) {
            dismissLoadingDialog();
            AnalysisBean result = HttpCodeUtils.analysis(response.body());
            // A reply that is not JSON only shows a toast and leaves the user on this page to try
            // again.
            if (!result.isJson()) {
                showToast(result.getMsg());
                return;
            }
            if ("200".equals(result.getCode())) {
                showToast(okMsg);
                skipAty(true, "");
            } else if ("401".equals(result.getCode())) {
                showErrorCode(result.getCode(), result.getMsg());
            } else {
                // Any other code, for example 500, leads to the error page, with the server
                // message passed as msg.
                skipAty(false, result.getMsg());
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            dismissLoadingDialog();
            // A network failure only shows a toast and stays here; it never opens the error page.
            showToast(response.getException().getMessage());
        }
    }

    /**
     * 先通知说明页、填写页关闭并刷新同住人列表，再进结果页；失败页带上同住人信息以便重新上传
     */
    private void skipAty(boolean success, String msg) {
        MsgEventUtils utils = new MsgEventUtils();
        utils.setIsWho("RoomFaceThirdAty");
        // The event goes out before the next page starts so RoomFaceSecondAty can relay it and
        // finish. Without it, the explanation page would stay in the back stack behind the result
        // page.
        EventBus.getDefault().post(utils);
        if (success) {
            startToActivity(RoomFaceSuccessAty.class);
        } else {
            Intent intent = new Intent();
            // The error page receives the same roommate data this page received, plus the server
            // message under msg, so it can start another upload.
            intent.putExtra("isWho", "RoomFaceThirdAty");
            intent.putExtra("value", houseBean);
            intent.putExtra("faceId", faceId);
            intent.putExtra("msg", msg);
            intent.putExtra("phone", phone);
            intent.putExtra("name", name);
            intent.putExtra("idCard", idCard);
            startToActivity(RoomFaceErrorAty.class, intent);
        }
        finish();
    }
}
