/*
 * Lets the user supply a face photo for a house and passes it on for authorization. initParams
 * reads the house bean and the optional faceId from the launching intent and builds a bottom
 * sheet. Tapping upload first asks for camera permission, and then the sheet opens the camera or
 * the gallery. The picked image's compressed copy is compressed again into an app folder, and the
 * result becomes filePath and the preview. Tapping warrant hands house, faceId and filePath to
 * PersonFaceWarrantingAty; when that screen reports back over EventBus, this screen relays its own
 * event and closes.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonFaceSecondAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SimpleDraweeView imgSDV;
    SuperTextView warrantSTV;

    Intent getIntent;
    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * Empty until a compression succeeds, and the warrant button refuses to continue while it
     * stays empty.
     */
    String filePath = "";
    String houseId = "";
    /**
     * An empty value means there is no existing face record, and PersonFaceWarrantingAty uses that
     * to choose between adding and editing.
     */
    String faceId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_face_second_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        getIntent = getIntent();
        // Extras are read only when "isWho" is present, and then "value" must hold a house bean
        // because its house id is read right away.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            faceId = getIntent.getStringExtra("faceId");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            houseId = houseBean.getHouseId();
        }
        initBottom();
    }

    /**
     * Built once in initParams and reused, and each sheet action dismisses it before starting the
     * picker.
     */
    BottomSheetDialog picDialog = null;

    private void initBottom() {
        picDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_picture, null);
        picDialog.setContentView(view);
        picDialog.setCancelable(true);
        view.findViewById(R.id.take_Photo_Tv).setOnClickListener(view12 -> {
            picDialog.dismiss();
            openCamera();
        });
        view.findViewById(R.id.take_album_Tv).setOnClickListener(view1 -> {
            picDialog.dismiss();
            openAlbum();
        });
        view.findViewById(R.id.cancel_Tv).setOnClickListener(view13 -> picDialog.dismiss());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            // Camera permission is requested even for the album path, because the sheet offering
            // both choices opens only after the grant.
            case R.id.upload_RL:
                clickPermission();
                break;
            case R.id.warrant_STV:
                // Example: with no photo chosen yet, filePath is "", so only the toast appears and
                // no screen starts.
                if (!StringTools.isEmpty(filePath)) {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "PersonFaceSecondAty");
                    intent.putExtra("value", houseBean);
                    intent.putExtra("faceId", faceId);
                    intent.putExtra("filePath", filePath);
                    startToActivity(PersonFaceWarrantingAty.class, intent);
                } else {
                    showToast("人脸图片未提供!");
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void clickPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        picDialog.show();
                    } else {
                        showToast("未打开相机权限!");
                    }
                });
    }

    /**
     * Returns through onActivityResult with request code 101, allows a single image and lets the
     * picker compress it.
     */
    private void openCamera() {
        PictureSelector.create(PersonFaceSecondAty.this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .compress(true)// 是否压缩
                .forResult(101);//结果回调onActivityResult code
    }

    /**
     * Follows the same flow as openCamera but uses request code 102 and hides the camera button
     * inside the gallery.
     */
    private void openAlbum() {
        PictureSelector.create(PersonFaceSecondAty.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .forResult(102);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes share one path, and a pick that returns anything other than RESULT_OK
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int w = 0; w < PictureSelector.obtainMultipleResult(data).size(); w++) {
                        // Each selected item's compressed copy is handed to compressImg, which
                        // finishes asynchronously, so filePath is not yet updated when this method
                        // returns.
                        String path = selectList.get(w).getCompressPath();
                        Uri uri = Uri.fromFile(new File(path));
                        if (uri != null) {
                            compressImg(path);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Compresses in the background into the folder from getPath and shows the loading dialog from
     * onStart until onSuccess or onError. ignoreBy(100) lets small files through without
     * compression. On success the output path replaces filePath and is shown in imgSDV. On error
     * the exception message is shown as a toast and filePath keeps its previous value.
     */
    private void compressImg(String path) {
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        dismissLoadingDialog();
                        filePath = file.getPath();
                        Uri uri = Uri.fromFile(file);
                        if (uri != null) {
                            imgSDV.setImageURI(uri);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        dismissLoadingDialog();
                        showToast(e.getMessage());
                    }
                }).launch();
    }

    /**
     * Resolves the "Luban" folder through FileTools and returns it as a path string for
     * setTargetDir.
     */
    private String getPath() {
        String path = FileTools.createFileDirPath(this, "Luban");
        File file = new File(path);
        return file.getPath();
    }

    @Override
    @Subscribe
    public void onEvent(MsgEventUtils eventUtils) {
        if ("PersonFaceWarrantingAty".equals(eventUtils.getIsWho())) {
            MsgEventUtils utils = new MsgEventUtils();
            utils.setIsWho("PersonFaceSecondAty");
            EventBus.getDefault().post(utils);
            finish();
        }
    }
}
