/*
 * Shows the house and the logged-in user's name, phone and ID card for enterprise face
 * authorization, then fetches the user's face record for that house and previews its image.
 * Tapping the picture opens EnterpriseFaceSecondAty with the house and, when a face image already
 * exists, the record id. Event-bus messages from the entry page or the failure page reset the
 * cached record and fetch it again, keeping personBean and facePersonData in step with the server.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.content.Intent;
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
import com.selvevan.clientForLease.bean.face.person.FaceAuthorizationApplicationBean;
import com.selvevan.clientForLease.bean.face.person.PersonFaceListParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的房产 -人脸授权  （企业）-- 注册录入企业人脸
 */
public class EnterpriseFaceFirstAty extends BaseAty {
    ImageView backIv;
    TextView titleTv;
    View statusBar;
    TextView houseNameTv;
    TextView nameTv;
    TextView phoneTv;
    TextView idCardTv;
    SimpleDraweeView imgSDV;
    TextView tipTv;

    /**
     * Starts as an empty bean and is replaced only when the server returns a record with image
     * data; onEvent sets it to null before fetching again.
     */
    FaceAuthorizationApplicationBean personBean = new FaceAuthorizationApplicationBean();//申请人脸识别实体bean

    MyFamilyParent.DataBean.ListBean houseBean = null;//房产信息
    //面部识别地址
    String facePersonData = "";

    Intent getIntent;
    String isWho;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_face_first_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        // Nothing is filled in or fetched unless the intent carries isWho, and in that case value
        // must hold the house bean.
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            //房产信息
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            if (!StringTools.isEmpty(houseBean.getName())){
                houseNameTv.setText(houseBean.getName());
            }
            // Profile fields come from stored preferences, not from the server; empty ones keep
            // the layout's text.
            if (!StringTools.isEmpty(PreferenceUtils.getUserRealName(this))){
                nameTv.setText(PreferenceUtils.getUserRealName(this));
            }
            if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))){
                phoneTv.setText(PreferenceUtils.getMobile(this));
            }
            if (!StringTools.isEmpty(PreferenceUtils.getUserIdCard(this))){
                idCardTv.setText(PreferenceUtils.getUserIdCard(this));
            }

            getDataValue();
        }
    }

    private void getDataValue() {
        // An empty house id is sent when the bean has none, so the request still goes out.
        String houseId = "";
        if (!StringTools.isEmpty(houseBean.getHouseId())){
            houseId = houseBean.getHouseId();
        }
        showLoadingDialog();
        ApiTools.getPersonFaceList(this, houseId, PreferenceUtils.getUserID(this), new StringCallback() {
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
                    // The code is checked twice: first the analysed code, then the code inside the
                    // parsed PersonFaceListParent.
                    if (s.getCode().equals("200")) {
                        //解析实体类
                        PersonFaceListParent personFaceListParent = mGson.fromJson(body, PersonFaceListParent.class);
                        if (personFaceListParent.getCode().equals("200")){
                            if (personFaceListParent.getData() != null && personFaceListParent.getData().getFaceAuthorizationApplication() != null){
                                // A record without image data is ignored, so personBean keeps its
                                // previous value: the empty bean on first load, or null after an
                                // event.
                                if (!StringTools.isEmpty(personFaceListParent.getData().getFaceAuthorizationApplication().getFaceImgData())){
                                    //面部图片
                                    personBean = personFaceListParent.getData().getFaceAuthorizationApplication();
                                    facePersonData = personFaceListParent.getData().getFaceAuthorizationApplication().getFaceImgData();
                                    imgSDV.setImageURI(facePersonData);
                                }
                            }
                            //判断此是否已上传过人脸识别
                            if (StringTools.isEmpty(facePersonData)){
                                tipTv.setText("点击上方相机进入提交人脸授权信息。");
                            }else {
                                tipTv.setText("如需更换人脸授权图像，请点击已上传图像更改。");
                            }
                        }else {
                            showErrorCode(personFaceListParent.getCode(), personFaceListParent.getMessage());
                        }
                    } else {
                        showErrorCode(s.getCode(), s.getMsg());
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


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.img_SDV://进入录入人脸页面
                Intent intent = new Intent();
                intent.putExtra("isWho","EnterpriseFaceFirstAty");
                //已提交过的 房产信息
                intent.putExtra("value",houseBean);
                //提交人脸识别图片
                if (personBean != null) {
                    if (!StringTools.isEmpty(personBean.getFaceImgData())) {
                        intent.putExtra("faceId", personBean.getId());
                    }else {
                        intent.putExtra("faceId", "");
                    }
                }else {
                    intent.putExtra("faceId", "");
                }
                startToActivity(EnterpriseFaceSecondAty.class,intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for each MsgEventUtils delivered from EventBus; only the two isWho values below trigger
     * a new fetch.
     */
    @Override
    @Subscribe
    public void onEvent(MsgEventUtils eventBus) {
        //从录入人脸页面提交后 重新获取人脸数据
        if ("EnterpriseFaceSecondAty".equals(eventBus.getIsWho())){
            // Clearing both values before the fetch means a response without image data leaves
            // tipTv showing the submit hint.
            personBean = null;
            facePersonData = "";
            getDataValue();
        }

        //从失败页面重新上传后 重新获取人脸数据
        if ("reUpload".equals(eventBus.getIsWho())){
            personBean = null;
            facePersonData = "";
            getDataValue();
        }

    }
}
