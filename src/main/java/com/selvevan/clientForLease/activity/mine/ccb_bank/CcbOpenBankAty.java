/*
 * Opens a bank digital-wallet product page inside an SDK-hosted H5 screen for the user passed in
 * by the caller. initParams copies the user's name, mobile and ID number from the launching Intent
 * and calls OpenProduct only when the caller tag is "MyFrg". OpenProduct picks a server key and
 * URL pair and starts asynchronous initialisation of the RALMETRA SDK. The SDK then calls back
 * either onSuccess or onFailed. onSuccess builds the member parameters, registers face settings
 * and launches the customised H5 screen. onFailed parses the error head and shows it in a toast.
 */
package com.selvevan.clientForLease.activity.mine.ccb_bank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetra.api.RALMETRA;
import com.ralmetra.api.ResponseThirdSDKListener;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.entity.ExtensionConfig;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SDKInitListener so this screen itself receives the SDK's init result and the H5
 * bridge calls.
 */
public class CcbOpenBankAty extends BaseAty implements SDKInitListener {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    /**
     * Created in initParams and shown by OpenProduct. It is dismissed in onFailed or
     * pullUpProductPage, and it is not cancelable, so the user cannot dismiss it while init is
     * pending.
     */
    ProgressDialog dialog;


    //商户的公钥
    private String bPublicKey = "";
    //建行的公钥
    public String sPublicKey = "";
    public String sPublicUrl = "";
    /**
     * Raw map rebuilt in pullUpProductPage and handed to the SDK as the user's member parameters.
     */
    private Map thirdParams = null;
    //是否是生产环境
    private boolean isProEnv = true;

    private String closeBtnColor = "";
    private static String PHYSICAL_BACK_BUTTON = "physicalBackButton";
    private static String BACK_CLOSE_MODAL = "backCloseModal";
    Intent intent;
    String isWho = "";
    /**
     * Passed to initSDK as the merchant URL argument alongside bPublicKey.
     */
    String bPublicUrl = ConstantUtils.MERCHANT_SIGN;
    String appKey = "YOUR_CCB_APP_KEY";
    String productId = "DigtAccWlt";
    String sceneId = "ComPage";
    /**
     * These three stay empty strings when the bean lacks a value, and the SDK then receives "" for
     * them; with an empty idCard, Prtn_Mbsh_ID becomes just "1010".
     */
    String userRealName = "";
    String mobile = "";
    String idCard = "";
    /**
     * Reused in onFailed: it first holds the whole response and is then replaced by its "Head"
     * object.
     */
    JSONObject jsonObject;
    String sysEvtTraceId;
    String Txn_Rsp_Inf;
    String Txn_Rsp_Cd_Dsc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_c_b_h5_custom_aty;
    }

    @Override
    protected void initParams() {

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("零钱卡");



        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("初始化sdk中");


        // Stores the intent and the caller tag as side effects of the test. Any other tag, or no
        // "isWho" extra, leaves the screen showing only its title, and the SDK is never
        // initialised.
        if ((intent = getIntent()).hasExtra("isWho") && "MyFrg".equals(isWho = intent.getStringExtra("isWho"))) {
            EntityBean bean = (EntityBean) intent.getSerializableExtra("value");
            // A missing "value" bean shows a toast and returns before OpenProduct, so no dialog
            // appears.
            if (null!=bean) {
                // Each field is copied only when non-empty, so blank bean values keep the ""
                // default.
                if (!StringTools.isEmpty(bean.getRealName())){
                    userRealName = bean.getRealName();
                }
                if (!StringTools.isEmpty(bean.getMobile())){
                    mobile = bean.getMobile();

                }
                if (!StringTools.isEmpty(bean.getIdNo())){
                    idCard = bean.getIdNo();

                }
            } else {
                showToast("未获取到用户信息!");
                return;
            }
            OpenProduct();
        }


    }

    @OnClick({R.id.back_RL})
    public void onClick(View view) {
        if (view.getId() == R.id.back_RL) {
            finish();
        }
    }

    private void OpenProduct() {
        // The merchant key is the same for both environments, so it is set before the branch.
        bPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuumvVvEu4Xiv5KvDCvzOEBkmwzpB4cKtKpi6DTpB4znHINJy5vwy8t+GhnIT/BO0GevkwHuGNkIhEBMoQ1VQum3cgyYOxORnP43ZOa3DEdQwLwx6q3RIs3FrAiqF74AZZb0p9GJTrvgNcactmqGlAhHMHUzpUA1aaZeaetGDNDT4W/BJPbysyo3tpYB4xWlj+GqPeb78r4BrnO53fj6dj6N5Ccii9G+uKO1RMEDzi+hfD6BwUVbx7VijGtWAQNGfGsPBABVGk/ORtru5wX4ynQ8H9F4KTx9rxOsGBDHCqF16ZSCpgoQjd0g1O/x3M+KlVtgpkEzEDJH37IvhrC/bnwIDAQAB";
        // isProEnv starts true and is not changed in the code shown, so the production key and URL
        // are taken; the else branch selects the sandbox pair.
        if (isProEnv) {
            //建行公钥
            sPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgQ6fYsQ+KBx4wVGbsGV1uaCLpZaLMUZRoawliWrUsW59DbIRhq600LOsV5/ogW7M4ZM9wEu2mXyPVP+QOgu1a0liCxfyvpue4F10TDBmCRO3OAE8rq3TkHS+cl1Q1XUSUkzr8jXLesEcaUZY91EUCI6PfAi9B9IRmPN6zB4kNw+6oLoJXAcr/vMOkWlFBchWRKa1PCYVTVEGEKiiHURfPan7VJ1KvlLmp5IPquF58OfspZWlAxrcZWDCqYnywuPhyF3s3kF3pKV4vF6LReVwA1VmZjP86PwvKn3BuEnie0PD79rws1IkIGclXR6MSFgIhLaLQFLNS/unSYADm/jQ2QIDAQAB";
            sPublicUrl = "https://open.symetor.com/api/android/";
        } else {
            sPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjVdGe8P2JumYU4sB1Zywioxw1+HaZB/KmzrzlClj2m2e4ZPqS5cYe2FCiCwBmyizZrVYGfECugszj7e+OjbrFeqOpCgOYnXrbX0me0YdqLAowELbI4cqRxGciFlbgkjJXLoTHX/ZPPKAaF8VCNfQJrfpAqYZBeGPHWiODu4m3P8lGG5U+kHsjemdFf+5iwBabtm8IKvvE3fIfboXjnsdLSW3xxWjFK2A7iubUA8U0jA9UCCJp61qDnjmMC4hfW5QEWQMchW2D6vRYyZZStKGYxKto60jj5qnqm0+xyX9X5pBz9hTWTIqCHpzbyeLTOeG3l2jQ4ut9ZgVXP9IRj1IzwIDAQAB";
            sPublicUrl = "https://sandbox.open.symetor.com/api/PL2/android/";
        }


        //初始化SDK，结果回调到onSuccess/onFailed
        RALMETRA.instance().initSDK(this, appKey, bPublicUrl, bPublicKey, sPublicUrl, sPublicKey, this);
        // Shown right after the asynchronous init call; each callback path dismisses it.
        dialog.show();
    }

    @Override
    public void onSuccess(String ret) {
        //启动产品页面
        pullUpProductPage(ret);
    }

    @Override
    public void onFailed(String ret) {
        // Dismissed before parsing, so the dialog closes even when the body is not the expected
        // JSON.
        dialog.dismiss();
        Log.d("123", "验证开发者失败回调结果: " + ret);
        try {
            // Expects a JSON object with a "Head" object holding the three keys. A missing key
            // throws JSONException, which is only printed, so no toast is shown.
            jsonObject = new JSONObject(ret);
            jsonObject = jsonObject.getJSONObject("Head");
            sysEvtTraceId = (String) jsonObject.get("Sys_Evt_Trace_Id");
            Txn_Rsp_Inf = (String) jsonObject.get("Txn_Rsp_Inf");
            Txn_Rsp_Cd_Dsc = (String) jsonObject.get("Txn_Rsp_Cd_Dsc");
            Log.d("123", "全局跟踪号:" + sysEvtTraceId);
            Log.d("123", "错误状态信息:" + Txn_Rsp_Inf);
            Log.d("123", "错误状态码:" + Txn_Rsp_Cd_Dsc);
            // An empty trace id becomes "无", so the toast reads, for example,
            // "全局跟踪号:无,响应码:...,响应信息:...".
            if (TextUtils.isEmpty(sysEvtTraceId)) {
                sysEvtTraceId = "无";
            }
            showToast("全局跟踪号:" + sysEvtTraceId + ",响应码:" + Txn_Rsp_Cd_Dsc + ",响应信息:" + Txn_Rsp_Inf);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invokeOtherSDKWithHandle(String funcName, String params, ResponseThirdSDKListener responseThirdSDKListener) {
        Log.d("收到h5传递过来数据：", funcName + ":" + params);
        responseThirdSDKListener.onRespSDKWithHandle("调用ocr成功");
        Log.d("响应给h5数据：", "调用ocr成功");
    }

    @Override
    public void invokeOtherSDKWithHandle(String openProductType, String respCode, String funcName, Map param) {
        // Forwards the request to the SDK with this screen as host, passing the arguments to
        // intoH5Activity in a different order.
        RALMETRA.instance().intoH5Activity(CcbOpenBankAty.this, openProductType, respCode, param, funcName);
    }

    @Override
    public void onReceiveH5Result(String s) {
        // Any result from the H5 page closes this screen; the result text is ignored.
        finish();
    }

    /**
     * 启动建行产品界面
     *
     * @param ret SDK初始化成功的返回值（未使用）
     */

    private void pullUpProductPage(String ret) {
        dialog.dismiss();

        // A fresh map on each call keeps entries from an earlier launch from carrying over.
        thirdParams = new HashMap();


        // The member id is "1010" prefixed to the ID number; for example idCard "X" gives "1010X".
        // The same "1010" is also sent as CrdHldr_Crdt_TpCd.
        thirdParams.put("Prtn_Mbsh_ID", "1010" + idCard);
        thirdParams.put("Prtn_Chnl_ID", "0131KFPT202103090001001");
        thirdParams.put("Land_TpCd", "DL001");
        thirdParams.put("Ctfn_TpCd", "103");
        thirdParams.put("mblphNo", mobile);
        thirdParams.put("CrdHldr_Nm", userRealName);
        thirdParams.put("CrdHldr_Crdt_TpCd", "1010");
        thirdParams.put("CrdHldr_Crdt_No", idCard);
        // Face settings are registered with the SDK before the H5 screen starts, so the page can
        // use them.
        initFaceConfiguration();
        // Derives the host screen's class name by swapping the simple name inside this class's
        // full name, so CCBH5CustomActivity must live in this same package. Renaming or moving
        // this class would produce a wrong name.
        String packinfo = this.getClass().getName();
        packinfo = packinfo.replace("CcbOpenBankAty", "CCBH5CustomActivity");
        //启动H5产品界面：


        RALMETRA.instance().intoCustomizedH5Activity(CcbOpenBankAty.this, productId, sceneId, thirdParams, packinfo);

    }

    /**
     * 初始化人脸识别配置
     */
    private void initFaceConfiguration() {
        // The config goes to the static RALMETRA.configureExtendFuncParam, so it applies through
        // the SDK rather than to this screen alone.
        ExtensionConfig config = new ExtensionConfig();
        config.setApplication(this.getApplication());
        config.setFaceSDK_appSecretS("YOUR_FACE_SDK_APP_SECRET");
        config.setFaceSDK_chnlId("82101003");
        config.setFaceSDK_chnlTxnCd("FACE-HBFH");
        config.setFaceSDK_isDeteExepInfo(false);
        config.setFaceSDK_isDetectFailReg(false);
        RALMETRA.configureExtendFuncParam(config);
    }
}
