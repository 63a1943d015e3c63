/*
 * Shows the chosen face photo and sends it to the server as soon as the screen opens, then moves
 * on to a success or failure screen. initParams reads the house bean, the face id and the photo
 * path from the launching intent. An empty face id sends a new authorization built from the user's
 * stored profile, and a non-empty one sends an edit keyed by that id. Both callbacks handle
 * results the same way, and every non-401 code ends in skipAty.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class EnterpriseFaceFourAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.img_SDV)
    SimpleDraweeView imgSDV;

    Intent getIntent;

    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * These default to empty strings and change only when the intent carries isWho. Without that
     * extra, no upload starts.
     */
    String faceId = "", filePath = "", houseId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_face_four_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            faceId = getIntent.getStringExtra("faceId");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            // houseId is copied out because uploadFaceData sends it. The whole houseBean is kept
            // so it can be passed on to the failure screen.
            houseId = houseBean.getHouseId();
            filePath = getIntent.getStringExtra("filePath");
            // The same local filePath is shown here, uploaded afterwards, and handed to the
            // failure screen on error.
            Uri uri = Uri.fromFile(new File(filePath));
            if (uri != null)
                imgSDV.setImageURI(uri);

            // An empty faceId selects a new authorization; a non-empty one selects an edit of that
            // existing record.
            if (StringTools.isEmpty(faceId)){
                uploadFaceData();
            }else if (!StringTools.isEmpty(faceId)){
                uploadEditFace();
            }else {
                uploadFaceData();
            }
        }
    }

    /** 人脸授权 */
    private void uploadFaceData(){
        // The request JSON combines the house with the customer's id, real name, mobile and ID
        // number from PreferenceUtils, and always marks the person as EMPLOYEE.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("customerId", PreferenceUtils.getUserID(this));
        map.put("customerName", PreferenceUtils.getUserRealName(this));
        map.put("mobile", PreferenceUtils.getMobile(this));
        map.put("idNo", PreferenceUtils.getUserIdCard(this));
        map.put("personnelType", "EMPLOYEE");
        String data = mGson.toJson(map);
        showLoadingDialog();
        // The JSON string and the photo file go in one upload call. The loading dialog shown just
        // before is dismissed in both onSuccess and onError.
        ApiTools.uploadFaceFile(EnterpriseFaceFourAty.this, data, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysis = HttpCodeUtils.analysis(response.body());
                // If HttpCodeUtils cannot read the body as JSON, only its message is shown. The
                // screen stays open and no event is posted.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    if (analysis.getCode().equals("200")) {
                        showToast("上传成功!");
                        skipAty("success", "");
                    } else if ("401".equals(analysis.getCode())) {
                        showErrorCode(analysis.getCode(), analysis.getMsg());
                    } else {
                        skipAty("fail", analysis.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On a transport error only the dialog is dismissed; no screen change or event
                // follows.
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**编辑人脸授权*/
    private void uploadEditFace(){
        Map<String, Object> map = new HashMap<>();
        // An edit sends only the existing record id with the new photo, not the house or customer
        // fields.
        map.put("id", faceId);
        String data = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.editFaceFile(EnterpriseFaceFourAty.this, data, new File(filePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysis = HttpCodeUtils.analysis(response.body());
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    if (analysis.getCode().equals("200")) {
                        showToast("编辑成功!");
                        skipAty("success", "");
                    } else if ("401".equals(analysis.getCode())) {
                        showErrorCode(analysis.getCode(), analysis.getMsg());
                    } else {
                        skipAty("fail", analysis.getMsg());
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
     * 跳转页面
     * @param result  success 上传成功  fail 上传失败
     * */
    private void skipAty(String result, String msg){
        // The event is posted before either screen opens. It is tagged with this class name so
        // subscribers can tell which step sent it.
        MsgEventUtils eventUtils = new MsgEventUtils();
        eventUtils.setIsWho("EnterpriseFaceFourAty");
        EventBus.getDefault().post(eventUtils);
        if ("success".equals(result)){
            startToActivity(EnterpriseFaceSuccessAty.class);
        }
        if ("fail".equals(result)){
            // The failure screen gets the same house bean, face id and photo path this screen
            // started with, plus the server message.
            Intent intent = new Intent();
            intent.putExtra("isWho", "EnterpriseFaceFourAty");
            intent.putExtra("value", houseBean);
            intent.putExtra("faceId", faceId);
            intent.putExtra("filePath", filePath);
            intent.putExtra("msg", msg);
            startToActivity(EnterpriseFaceFailAty.class, intent);
        }
        // Runs for both results, so this screen never stays on the back stack after skipAty.
        finish();
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
