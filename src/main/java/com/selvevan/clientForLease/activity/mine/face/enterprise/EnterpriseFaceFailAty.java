/*
 * Shows why an enterprise face upload failed and lets the user pick a new face photo and resubmit
 * it. The launching intent supplies the failure message, an existing face record id and the house.
 * The picture view asks for camera permission and then opens a bottom sheet offering camera or
 * gallery; the returned image is compressed with Luban, and its path is stored in filePath and
 * previewed. Resubmitting sends filePath either as an edit of the existing face record, when
 * faceId is set, or as a new upload built from the user's stored profile. On success the page
 * posts a reUpload event, opens the success page and finishes.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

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
 * 企业人脸授权 --》 人脸上传 失败页面
 */
public class EnterpriseFaceFailAty extends BaseAty {
    /**
     * Filled in by EnterpriseFaceFailAty_ViewBinding, which requires each of these ids to exist in
     * the layout.
     */
    ImageView backIv;
    TextView titleTv;
    View statusBar;
    SimpleDraweeView imgSDV;
    SuperTextView backSTV;
    SuperTextView reSubmitSTV;
    TextView msgTv;

    Intent getIntent;
    String isWho;

    //传递的房产数据
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * Empty means no face record exists yet, which makes resubmit create a new record instead of
     * editing one.
     */
    String faceId = "";//人脸id

    /**
     * Stays empty until a compressed image is ready; resubmit refuses to upload while it is empty.
     */
    String filePath = "";//人脸图片地址
    String houseId = "";//房产id
    String msg = "";//失败返回的 错误原因


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_face_fail_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        // Extras are read only when isWho is present; otherwise faceId, houseId and msg keep their
        // empty defaults.
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            //获取传递的 面部人脸id
            faceId = getIntent.getStringExtra("faceId");
            msg = getIntent.getStringExtra("msg");
            // Whenever isWho is set, value must carry a house bean, because its house id is read
            // on the next step.
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            //房产id
            houseId = houseBean.getHouseId();
            // Keeps the layout's default text when no failure reason was passed.
            if (!StringTools.isEmpty(msg)){
                //显示失败时的返回消息
                msgTv.setText(msg);
            }

        }

        // The dialog is built once here and shown later, only after the camera permission is
        // granted.
        initBottom();
    }

    BottomSheetDialog picDialog = null;
    /**
     * Both choices request a single compressed image; the request codes 101 and 102 are what
     * onActivityResult matches, so a change here must be made there too.
     */
    private void initBottom() {
        picDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_picture,null);
        picDialog.setContentView(view);
        picDialog.setCancelable(true);
        view.findViewById(R.id.take_Photo_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
            //拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .compress(true)
                    .forResult(101);
        });
        view.findViewById(R.id.take_album_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
            //打开相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .compress(true)
                    .isCamera(false)
                    .forResult(102);
        });
        view.findViewById(R.id.cancel_Tv).setOnClickListener(v -> {
            picDialog.dismiss();
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.back_STV://放弃，返回
                finish();
                break;
            case R.id.img_SDV://上传人脸图片
                clickPermission();
                break;
            case R.id.reSubmit_STV://重新提交
                // Example: with an image chosen and faceId "12", the edit upload runs; with faceId
                // empty, a new record is uploaded with the user's profile.
                if (!StringTools.isEmpty(filePath)) {
                    //	面部人脸 的id
                    if (StringTools.isEmpty(faceId)){
                        //上传新增的 面部人脸图片
                        uploadFaceData();
                    }else {
                        if (!StringTools.isEmpty(faceId)){
                            //上传此人脸 图片
                            uploadEditFace();
                        }else {
                            //上传新增的 面部人脸图片
                            uploadFaceData();
                        }
                    }
                } else {
                    showToast("人脸图片未提供!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 相机权限获取
     */
    private void clickPermission() {
        // A denial means the dialog is never shown, so neither the camera nor the gallery can be
        // reached.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        picDialog.show();
                    } else {
                        showToast("未打开相机权限!");
                    }
                });
    }

    //压缩图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and leaves filePath unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://相机
                case 102:
                    // maxSelectNum(1) limits the list to one item, whose already compressed path
                    // is passed through Luban again below.
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        String compressPath = obtainMultipleResult.get(i).getCompressPath();
                        Uri uri = Uri.fromFile(new File(compressPath));//图片地址
                        if (uri != null) {
                            //压缩图片
                            compressImg(compressPath);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param path 图片地址
     */
    private void compressImg(String path) {
        // Luban works asynchronously and filePath is set only in onSuccess, so a resubmit tapped
        // while compression runs still uses the previous value.
        Luban.with(this)
                .load(new File(path))//传入要压缩的图片
                .ignoreBy(100)//忽略不压缩图片的大小【100kb】，小于100kb不进行压缩
                .setTargetDir(getPath())// 缓存压缩图片路径
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        dismissLoadingDialog();
                        // Overwrites any earlier choice, so resubmit always sends the latest
                        // compressed picture.
                        filePath = file.getPath();

                        Uri uri = Uri.fromFile(file);//图片地址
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

    private String getPath() {
        // 自定义 存储文件地址
        String path = FileTools.createFileDirPath(this, "Luban");
        File file = new File(path);
        return file.getPath();
    }

    /**
     *  uploadFaceData 上传面部识别
     */
    private void uploadFaceData() {
        // The six fields are serialised with Gson into one JSON string sent alongside the image
        // file; the house comes from the intent, the person from stored preferences.
        Map<String,Object> map = new HashMap<>();
        /*
            房产id	houseId
            用户id	customerId
            用户名称	customerName
            手机号码	mobile
            身份证号码	idNo
            人员类型	personnelType
         */
        map.put("houseId",houseId);
        map.put("customerId",PreferenceUtils.getUserID(this));
        map.put("customerName",PreferenceUtils.getUserRealName(this));
        map.put("mobile",PreferenceUtils.getMobile(this));
        map.put("idNo",PreferenceUtils.getUserIdCard(this));
        map.put("personnelType","EMPLOYEE");//人员类型 ==》 员工

        String data = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.uploadFaceFile(this, data, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                // A body that is not JSON is reported with the analysed message and stops here,
                // before any code check.
                AnalysisBean s = HttpCodeUtils.analysis(body);
                if (!s.isJson()) {
                    showToast(s.getMsg());
                    return;
                }
                try {
                    // Only code "200" counts as success; any other code goes to showErrorCode and
                    // is also written into msgTv, so the page shows the new reason.
                    if (s.getCode().equals("200")) {
                        //提交人脸授权 成功
                        showToast("上传成功!");
                        //发送消息，返回相应 页面
                        skipAty();
                    } else {
                        showErrorCode(s.getCode(), s.getMsg());
                        msgTv.setText(""+s.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The loading dialog is dismissed on network errors too, so it does not stay on
                // screen.
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * uploadEditFace 编辑提交
     */
    private void uploadEditFace(){
        Map<String,Object> map = new HashMap<>();
        // Only the record id is sent as JSON, together with the new image file.
        map.put("id",faceId);//	面部人脸 的id

        String data = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.editFaceFile(this, data, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean s = HttpCodeUtils.analysis(body);
                if (!s.isJson()) {
                    showToast(s.getMsg());
                    return;
                }
                try {
                    // Same result handling as uploadFaceData, with a different success toast.
                    if (s.getCode().equals("200")) {
                        //提交人脸授权 成功
                        showToast("编辑成功!");
                        //发送消息，返回相应 页面
                        skipAty();
                    } else {
                        showErrorCode(s.getCode(), s.getMsg());
                        msgTv.setText(""+s.getMsg());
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
     * 返回的 相应页面的标识
     */
    private void skipAty() {
        //发送重新上传的消息
        MsgEventUtils msg = new MsgEventUtils();
        // EnterpriseFaceFirstAty reacts to reUpload by clearing its cached record and fetching the
        // face data again.
        msg.setIsWho("reUpload");
        EventBus.getDefault().post(msg);
        //跳转→ 上传成功界面
        startToActivity(EnterpriseFaceSuccessAty.class);
        // Finishes after starting the success page, so going back from it skips this failure page.
        finish();
    }



}
