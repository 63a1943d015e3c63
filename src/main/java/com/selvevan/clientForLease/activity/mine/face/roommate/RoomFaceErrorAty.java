/*
 * Lets a co-resident retry face authorization after a rejected image. It shows the rejection
 * message passed in, lets the user take or pick one photo, compresses it and re-submits it.
 * Tapping the image asks for camera permission, then opens a bottom sheet whose camera and album
 * choices come back to onActivityResult with request codes 101 and 102. Each returned image is
 * compressed again by Luban, and the output becomes filePath and the preview. Re-submitting
 * creates a new face record when faceId is empty and edits the existing one otherwise; a reply
 * code of "200" posts a "reUpload" event and moves to the success screen.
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
 * @Description: 上传人脸时不合格处理页面
 */
public class RoomFaceErrorAty extends BaseAty {

    ImageView backIv;
    View statusBar;
    TextView titleTv;
    SimpleDraweeView imgSDV;
    SuperTextView backSTV;
    SuperTextView reSubmitSTV;
    TextView msgTv;

    Intent getIntent;
    /**
     * An empty faceId makes re-submit create a new record, and a non-empty faceId from the
     * launching Intent makes it an edit. phone, name and idCard stay null when the Intent has no
     * isWho extra.
     */
    String isWho,faceId="",msg="",houseId="",phone,name,idCard;
    /**
     * Holds the Luban output path. It stays empty until a compression succeeds, and re-submit
     * refuses to upload while it is empty.
     */
    String filePath="";
    MyFamilyParent.DataBean.ListBean houseBean=null;
    /**
     * Built once in initBottom and shown by clickPermission after the camera permission is
     * granted.
     */
    BottomSheetDialog picDialog=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_face_error_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        getIntent=getIntent();
        // Extras are read only when isWho is present; otherwise the defaults above remain and
        // houseBean stays null.
        if (getIntent.hasExtra("isWho")){
            isWho=getIntent.getStringExtra("isWho");
            faceId=getIntent.getStringExtra("faceId");
            msg=getIntent.getStringExtra("msg");
            houseBean= (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            houseId=houseBean.getHouseId();
            phone=getIntent.getStringExtra("phone");
            name=getIntent.getStringExtra("name");
            idCard=getIntent.getStringExtra("idCard");
            if (!StringTools.isEmpty(msg)){
                msgTv.setText(msg);
            }
        }
        initBottom();
    }

    /**
     * Builds the photo-source bottom sheet. Each choice dismisses the sheet first, then starts
     * PictureSelector limited to one image with its own compression on. Request code 101 marks the
     * camera and 102 the album, and onActivityResult accepts only those two.
     */
    private void initBottom() {
        picDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View picDialogView = LayoutInflater.from(this).inflate(R.layout.pop_select_picture, null);
        picDialog.setContentView(picDialogView);
        picDialog.setCancelable(true);
        picDialogView.findViewById(R.id.take_Photo_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .compress(true)
                    .forResult(101);
        });
        picDialogView.findViewById(R.id.take_album_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)
                    .compress(true)
                    .forResult(102);
        });
        picDialogView.findViewById(R.id.cancel_Tv).setOnClickListener(v -> picDialog.dismiss());
    }

    /**
     * Receives clicks on back_RL, back_STV, img_SDV and reSubmit_STV from the binding class; both
     * back views just close the screen.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_RL:
                finish();
                break;
            case R.id.back_STV:
                finish();
                break;
            case R.id.img_SDV:
                clickPermission();
                break;
            // Re-submit needs a compressed image first. With filePath set, a faceId of "" goes to
            // uploadFaceData, and a faceId such as "12" goes to uploadEditFace.
            case R.id.reSubmit_STV:
                if (!StringTools.isEmpty(filePath)){
                    if (StringTools.isEmpty(faceId)){
                        uploadFaceData();
                    }else if (!StringTools.isEmpty(faceId)){
                        uploadEditFace();
                    }else {
                        uploadFaceData();
                    }
                }else {
                    showToast("人脸图片未提供!");
                }
                break;
        }
    }

    /**
     * Requests only the camera permission and opens the sheet only when it is granted, so the
     * album choice also waits on that permission.
     */
    private void clickPermission() {
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        picDialog.show();
                    } else {
                        showToast("未打开相机权限!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker finished with RESULT_OK and the request came from
        // the bottom sheet.
        if (resultCode == RESULT_OK){
            if (requestCode == 101 || requestCode == 102) {
                List<LocalMedia> selectedPhotoList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    // getCompressPath is read because both picker calls set compress(true). Each
                    // selected item starts its own Luban pass, and the last one to succeed sets
                    // filePath.
                    String path = selectedPhotoList.get(i).getCompressPath();
                    Uri uri = Uri.fromFile(new File(path));
                    if (uri != null) {
                        compressImg(path);
                    }
                }
            }
        }
    }

    /**
     * Compresses asynchronously: onStart shows the loading dialog and either outcome dismisses it.
     * ignoreBy(100) is Luban's size threshold in kilobytes, and smaller images are left
     * uncompressed. On error only the message is shown, and filePath keeps its previous value.
     */
    private void compressImg(String path) {
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }
                    @Override
                    public void onSuccess(File file) {
                        dismissLoadingDialog();
                        filePath = file.getPath();
                        Uri uri = Uri.fromFile(file);
                        if (uri != null) {
                            imgSDV.setImageURI(uri);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showToast(e.getMessage());
                    }
                }).launch();
    }

    /**
     * Returns the directory FileTools creates under the name Luban, which becomes the target
     * directory for compressed images.
     */
    private String getPath() {
        String path = FileTools.createFileDirPath(this, "Luban");
        File file = new File(path);
        return file.getPath();
    }

    /**
     * Creates a new face record. The form data from the first step and the logged-in user's id
     * from preferences go as a JSON string beside the image file, with personnelType fixed to
     * RESIDENT. Both callbacks dismiss the loading dialog shown here.
     */
    private void uploadFaceData() {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("customerId", PreferenceUtils.getUserID(this));
        map.put("customerName", name);
        map.put("mobile", phone);
        map.put("idNo", idCard);
        map.put("personnelType",  "RESIDENT");

        String jsonTest = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.uploadFaceFile(this, jsonTest, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Only a JSON body with code "200" counts as success. Any other code is reported
                // and written into msgTv as the new rejection reason, and filePath stays set for
                // another try. A non-JSON body only produces a toast.
                AnalysisBean analysis = HttpCodeUtils.analysis(response.body());
                if (analysis.isJson()) {
                    try {
                        if (analysis.getCode().equals("200")) {
                            showToast("上传成功!");
                            skipAty();
                        } else {
                            showErrorCode(analysis.getCode(), analysis.getMsg());
                            msgTv.setText(""+analysis.getMsg());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    showToast(analysis.getMsg());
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
     * Edits the existing record. Only faceId goes in the JSON beside the new image, and the
     * person's details are not resent. The reply is handled as in uploadFaceData apart from the
     * success text.
     */
    private void uploadEditFace() {
        Map<String, String> map = new HashMap<>();
        map.put("id", faceId);

        String jsonTest = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.editFaceFile(this, jsonTest, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysis = HttpCodeUtils.analysis(response.body());
                if (analysis.isJson()) {
                    try {
                        if (analysis.getCode().equals("200")) {
                            showToast("编辑成功!");
                            skipAty();
                        } else {
                            showErrorCode(analysis.getCode(), analysis.getMsg());
                            msgTv.setText(""+analysis.getMsg());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    showToast(analysis.getMsg());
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
     * Shared success path for both uploads. It posts a MsgEventUtils tagged "reUpload" on the
     * default EventBus, opens RoomFaceSuccessAty, then finishes so back navigation does not return
     * to this screen.
     */
    private void skipAty() {
        MsgEventUtils msgEventUtils=new MsgEventUtils();
        msgEventUtils.setIsWho("reUpload");
        EventBus.getDefault().post(msgEventUtils);
        startToActivity(RoomFaceSuccessAty.class);
        finish();
    }
}
