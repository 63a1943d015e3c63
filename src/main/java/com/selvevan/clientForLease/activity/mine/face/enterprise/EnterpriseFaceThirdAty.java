/*
 * Lets a user pick a face photo for an enterprise authorization and forwards it to the next step.
 * initParams reads the caller tag, house bean and faceId from the launching intent and builds the
 * picture bottom sheet. Tapping the image asks for camera permission and then shows the sheet,
 * whose camera or gallery choice comes back through onActivityResult with request code 101 or 102.
 * Each returned picture is recompressed with Luban into a "Luban" directory, and the resulting
 * path is stored in filePath and previewed. The authorize button proceeds only when filePath is
 * non-empty, passing the bean, faceId and path to EnterpriseFaceFourAty; a close event from that
 * page is relayed back before this page finishes.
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

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * function:企业人脸授权页面
 */
public class EnterpriseFaceThirdAty extends BaseAty {

    @BindView(R.id.status_Bar) View statusBar;
    @BindView(R.id.back_Iv) ImageView backIv;
    @BindView(R.id.title_Tv) TextView titleTv;

    @BindView(R.id.img_SDV) SimpleDraweeView imgSDV;
    @BindView(R.id.warrant_STV) SuperTextView warrantSTV;

    /**
     * Intent that launched this page, cached in initParams.
     */
    Intent getIntent;
    String isWho;
    /**
     * House record received under "value"; it is passed on unchanged to the next page.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * Path of the last Luban-compressed image. It stays empty until a compression succeeds, and it
     * gates the authorize button.
     */
    String filePath = "";
    String houseId = "";
    String faceId = "";

    /**
     * Built once in initBottom and reused for every tap on the image.
     */
    BottomSheetDialog picDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_face_third_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        // Extras are read only when the caller set "isWho"; without it houseBean stays null and
        // faceId and houseId stay empty.
        if(getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            faceId = getIntent.getStringExtra("faceId");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            // Expects a house bean under "value" whenever "isWho" is present.
            houseId = houseBean.getHouseId();
        }
        // The dialog must exist before the image can be tapped, because the permission callback
        // shows it.
        initBottom();
    }

    /**
     * Builds the picture-source bottom sheet with camera, gallery and cancel actions, each of
     * which dismisses the sheet first.
     */
    private void initBottom() {
        picDialog = new BottomSheetDialog( this, R.style.BottomSheetDialog );
        View dialogView = LayoutInflater.from( this ).inflate( R.layout.pop_select_picture, null );
        picDialog.setContentView( dialogView );
        picDialog.setCancelable( true );

        // A camera capture returns with request code 101, which onActivityResult accepts alongside
        // 102.
        dialogView.findViewById( R.id.take_Photo_Tv ).setOnClickListener( view -> {
            picDialog.dismiss();
            PictureSelector.create( EnterpriseFaceThirdAty.this )
                    .openCamera( PictureMimeType.ofImage() )
                    .maxSelectNum( 1 )
                    .compress( true )
                    .forResult( 101 );
        } );

        // Gallery picking with the in-picker camera tile hidden, returning with request code 102.
        dialogView.findViewById( R.id.take_album_Tv ).setOnClickListener( view -> {
            picDialog.dismiss();
            PictureSelector.create( EnterpriseFaceThirdAty.this )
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

    @OnClick({R.id.back_RL,R.id.img_SDV,R.id.warrant_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.img_SDV://选择图片
                // Camera permission is requested even if the user will choose the gallery, since
                // the sheet is only shown after the permission is granted.
                clickPermission();
                break;
            case R.id.warrant_STV://授权
                // filePath is set only by a successful compression, so authorization needs a
                // compressed photo first.
                if(!StringTools.isEmpty(filePath)){
                    Intent intent = new Intent();
                    // Caller tag that the next page reads under "isWho".
                    intent.putExtra("isWho", "EnterpriseFaceThirdAty");
                    intent.putExtra("value",houseBean);
                    intent.putExtra("faceId",faceId);
                    intent.putExtra("filePath",filePath);
                    startToActivity(EnterpriseFaceFourAty.class,intent);
                }else{
                    showToast("人脸图片未提供!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * RxPermissions emits a single boolean: true shows the sheet, and false only shows a toast.
     */
    private void clickPermission() {
        RxPermissions rxPermission = new RxPermissions( EnterpriseFaceThirdAty.this );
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
        // Cancelled results and other request codes are ignored.
        if(resultCode == RESULT_OK && (requestCode == 101 || requestCode == 102)){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // With maxSelectNum(1) this normally runs once. If several items came back, each would
            // be compressed, and whichever finished last would set filePath.
            for(int i = 0;i<PictureSelector.obtainMultipleResult(data).size();i++){
                String path = selectList.get(i).getCompressPath();
                Uri uri = Uri.fromFile(new File(path));
                if(uri!=null){
                    compressImg(path);
                }
            }
        }
    }

    /**
     * Luban rewrites the picked image into the app's "Luban" directory off the calling flow and
     * reports back through the listener, with the loading dialog shown in between. ignoreBy(100)
     * is Luban's size threshold in KB, below which a file is not compressed.
     */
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
                        // Replaces any earlier pick; this is the path the authorize button
                        // forwards.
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
                        // On failure filePath keeps its previous value, so an earlier successful
                        // image still counts.
                        showToast(e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    /**
     * Directory from FileTools for the "Luban" folder, returned as a plain path string for
     * setTargetDir.
     */
    private String getPath() {
        String path = FileTools.createFileDirPath(EnterpriseFaceThirdAty.this,"Luban");
        return new File(path).getPath();
    }

    /**
     * Part of a close chain: when EnterpriseFaceFourAty reports it is done, this page posts its
     * own tag so the page before it can close too, then finishes. Events with any other tag are
     * ignored.
     */
    @Override
    @Subscribe
    public void onEvent(MsgEventUtils msgEventUtils){
        if("EnterpriseFaceFourAty".equals(msgEventUtils.getIsWho())){//关闭页面
            MsgEventUtils utils = new MsgEventUtils();
            utils.setIsWho("EnterpriseFaceThirdAty");
            EventBus.getDefault().post(utils);
            finish();
        }
    }
}
