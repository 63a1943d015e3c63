/*
 * Lets a user retry a personal face submission after a failure, showing the reason passed in as
 * "msg". Photo picking follows these steps: camera permission, then a bottom sheet choosing camera
 * (code 101) or gallery (code 102), then Luban compression, whose result path goes into filePath
 * and the preview. The resubmit button requires filePath. It then creates a face record with
 * uploadFaceData when faceId is empty, or sends the new image for the existing id with
 * uploadEditFace. On a "200" response skipAty posts a "reUpload" event, opens PersonFaceSuccessAty
 * and finishes; other codes show their message in msgTv.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * function:人脸识别
 */
public class PersonFaceErrorAty extends BaseAty {

    @BindView(R.id.status_Bar) View statusBar;
    @BindView(R.id.back_Iv) ImageView backIv;
    @BindView(R.id.title_Tv) TextView titleTv;

    @BindView(R.id.msg_Tv) TextView msgTv;
    @BindView(R.id.img_SDV)SimpleDraweeView imgSDV;

    Intent getIntent;
    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String faceId = "";//人脸id
    String filePath = "";//上传图片路径
    String houseId = "";//房源id
    /**
     * Failure text from the caller. It is shown in msgTv only when non-empty; otherwise the
     * layout's own text stays.
     */
    String msg = "";

    BottomSheetDialog picDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_face_error_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        if(getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            faceId = getIntent.getStringExtra("faceId");
            msg = getIntent.getStringExtra("msg");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            // Expects a house bean under "value" whenever "isWho" is present.
            houseId = houseBean.getHouseId();
            if(!StringTools.isEmpty(msg)){
                msgTv.setText(msg);
            }
        }
        // Built before any tap on the image, because the permission callback shows this dialog.
        initBottom();
    }

    private void initBottom() {
        picDialog = new BottomSheetDialog( this, R.style.BottomSheetDialog );
        View dialogView = LayoutInflater.from( this ).inflate( R.layout.pop_select_picture, null );
        picDialog.setContentView( dialogView );
        picDialog.setCancelable( true );

        dialogView.findViewById( R.id.take_Photo_Tv ).setOnClickListener( view -> {
            picDialog.dismiss();
            PictureSelector.create( PersonFaceErrorAty.this )
                    .openCamera( PictureMimeType.ofImage() )
                    .maxSelectNum( 1 )
                    .compress( true )
                    .forResult( 101 );
        } );

        dialogView.findViewById( R.id.take_album_Tv ).setOnClickListener( view -> {
            picDialog.dismiss();
            PictureSelector.create( PersonFaceErrorAty.this )
                    .openGallery( PictureMimeType.ofImage() )
                    .maxSelectNum( 1 )	// 最大图片选择数量
                    .isCamera( false )
                    .compress( true )//是否压缩
                    .forResult( 102 );//结果回调onActivityResult code
        } );

        dialogView.findViewById( R.id.cancel_Tv ).setOnClickListener( view -> {
            picDialog.dismiss();
        } );
    }

    @OnClick({R.id.back_RL, R.id.img_SDV,R.id.reSubmit_STV,R.id.back_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            // Both back controls simply finish, and no event is posted.
            case R.id.back_STV:
                finish();
                break;
            case R.id.img_SDV://点击人脸


                clickPermission();

                break;
            case R.id.reSubmit_STV://提交

                if(!StringTools.isEmpty(filePath)){
                    // An empty faceId sends the full personal details through uploadFaceData; a
                    // non-empty one sends only the id through uploadEditFace.
                    if(StringTools.isEmpty(faceId)){
                        uploadFaceData();
                    }else if(!StringTools.isEmpty(faceId)){
                        uploadEditFace();
                    }else{
                        uploadFaceData();
                    }
                }else{
                    showToast("人脸图片未提供!");
                }
                break;
            default:
                break;
        }
    }

    private void clickPermission() {
        RxPermissions rxPermission = new RxPermissions( PersonFaceErrorAty.this );
        rxPermission.request( Manifest.permission.CAMERA )
                .subscribe( granted -> {
                    if (granted) {
                        picDialog.show();
                    } else {
                        showToast( "未打开相机权限!" );
                    }
                } );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // With maxSelectNum(1) this normally runs once; with several items the last
            // compression to finish would set filePath.
            for(int i = 0;i<PictureSelector.obtainMultipleResult(data).size();i++){
                String path = selectList.get(i).getCompressPath();
                Uri uri = Uri.fromFile(new File(path));
                if(uri!=null){
                    compressImg(path);
                }
            }
        }
    }

    private void compressImg(String path) {
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)//忽略压缩图片的大小
                .setTargetDir(getPath())//压缩图片保存地址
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
                        // This is the file both upload methods send; a newer pick replaces it.
                        filePath = file.getPath();
                        Uri uri = Uri.fromFile(file);
                        if(uri!=null){
                            imgSDV.setImageURI( uri );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        dismissLoadingDialog();
                        // On failure filePath keeps its previous value, so resubmit still uses the
                        // last good image.
                        showToast(e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    private String getPath() {
        String path = FileTools.createFileDirPath(PersonFaceErrorAty.this,"Luban");
        return new File(path).getPath();
    }

    /**
     * Serializes {"id": faceId} with mGson and sends it together with the image file through
     * ApiTools.editFaceFile. The loading dialog is closed in both the success and error callbacks.
     */
    private void uploadEditFace() {
        Map map = new HashMap();
        map.put("id",faceId);
        String json = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.editFaceFile(this, json, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Bodies that HttpCodeUtils does not mark as JSON only produce a toast with the
                // parsed message.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (analysisBean.isJson()) {
                    try {
                        // Example: code "200" shows a toast and leaves through skipAty. Any other
                        // code goes to showErrorCode, and its message replaces the reason in
                        // msgTv.
                        if (analysisBean.getCode().equals("200")) {
                            showToast("编辑成功!");
                            skipAty();
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            msgTv.setText(""+analysisBean.getMsg());
                        }
                    } catch (Exception e) {
                        // A failure while handling the reply, such as a null code, is only
                        // printed, and the page stays as it is.
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            // On a transport or HTTP failure only the dialog closes; filePath is kept, so the user
            // can resubmit.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts "reUpload" for any subscribed pages, opens the success page and finishes this one, so
     * going back from the success page does not return here.
     */
    private void skipAty() {
        MsgEventUtils utils = new MsgEventUtils();
        utils.setIsWho("reUpload");
        EventBus.getDefault().post(utils);
        startToActivity(PersonFaceSuccessAty.class);
        finish();
    }

    /**
     * Builds a new face record from the house id and the user's stored ID, real name, mobile and
     * ID card number, with personnelType fixed to "CUSTOMER", and uploads it with the image
     * through ApiTools.uploadFaceFile. The reply is handled the same way as in uploadEditFace.
     */
    private void uploadFaceData() {
        Map map = new HashMap();
        map.put("houseId", houseId);
        map.put("customerId", PreferenceUtils.getUserID(this));
        map.put("customerName", PreferenceUtils.getUserRealName(this));
        map.put("mobile", PreferenceUtils.getMobile(this));
        map.put("idNo", PreferenceUtils.getUserIdCard(this));
        map.put("personnelType", "CUSTOMER");

        String json = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.uploadFaceFile(this, json, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (analysisBean.isJson()) {
                    try {
                        if (analysisBean.getCode().equals("200")) {
                            showToast("上传成功!");
                            skipAty();
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                            msgTv.setText(""+analysisBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }
}
