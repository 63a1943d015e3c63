/*
 * Collects a handwritten signature in landscape mode and has the server combine it with a protocol
 * file downloaded earlier. When opened with isWho "SecurityProtocolAty", initParams downloads the
 * file at the "value" URL into the SecurityProtocol directory and keeps it in oldFile. The confirm
 * button saves the pad drawing as a PNG, and once both signFile and oldFile exist, generateQR
 * uploads the two files. A URL returned by generateQR goes to updateSign, which stores it against
 * the saved mobile number. On success updateSign writes safeType "2" to preferences, posts a
 * "signSuccess" event and closes the screen.
 */
package com.selvevan.clientForLease.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.SecurityBean;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.view.signaturepad.SignatureView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AutographAty extends BaseAty {

    @BindView(R.id.name_SP)
    SignatureView nameSP;
    @BindView(R.id.define_Tv)
    SuperTextView defineTv;
    @BindView(R.id.rewrite_Tv)
    SuperTextView rewriteTv;
    @BindView(R.id.back_Tv)
    SuperTextView backTv;
    @BindView(R.id.tip_Tv)
    TextView tipTv;

    Intent getIntent;
    String filePath = "";
    /**
     * Downloaded protocol file. It stays null until the download in initParams succeeds, and the
     * confirm flow stops without a message while it is null.
     */
    File oldFile = null;
    /**
     * Signature image written by the pad. It is deleted at the start of each confirm press, so
     * every press produces a fresh file.
     */
    File signFile = null;
    String isWho = "";
    /**
     * URL from the "value" extra. Its last path segment becomes the local file name of the
     * download.
     */
    String securityUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks the screen to landscape. The request is made ahead of super.onCreate, so it is
        // already in place when the base class setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph_aty;
    }

    @Override
    protected void initParams() {
        getIntent = getIntent();
        // The download goes into the SecurityProtocol directory. This local filePath is separate
        // from the field of the same name, which onClick fills later.
        File oldFileDir = new File(FileTools.createFileDirPath(this, "SecurityProtocol"));
        String filePath = oldFileDir.getPath();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("SecurityProtocolAty".equals(isWho)) {
                // Assigns securityUrl and tests it in one step. An empty "value" extra means
                // nothing is downloaded.
                if (!StringTools.isEmpty(securityUrl = getIntent.getStringExtra("value"))) {
                    if (securityUrl.contains("/")) {
                        int begin = securityUrl.lastIndexOf("/");
                        begin++;
                        String end = securityUrl.substring(begin, securityUrl.length());
                        OkGo.<File>get(securityUrl)
                                .tag(this)
                                .execute(new FileCallback(filePath, end) {

                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        dismissLoadingDialog();
                                        // Keeping the file here is what lets the confirm flow
                                        // reach generateQR later.
                                        oldFile = response.body();

                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        super.onError(response);
                                        dismissLoadingDialog();
                                        // A failed download shows the exception text as a toast,
                                        // and oldFile stays null.
                                        showToast(response.getException().getMessage());
                                    }

                                    @Override
                                    public void downloadProgress(Progress progress) {
                                        super.downloadProgress(progress);
                                    }
                                });
                    }
                }
            }
        }
        // The pad reports through this listener: onFail shows the tip text and onSuc hides it
        // again.
        nameSP.setmOnSignedClearListener(new SignatureView.OnSignedClearListener() {
            @Override
            public void onFail() {
                tipTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuc() {
                tipTv.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Handles the three buttons. Confirm saves the signature and may start the upload chain,
     * rewrite clears the pad, and back closes the screen.
     */
    @OnClick({R.id.define_Tv, R.id.rewrite_Tv, R.id.back_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.define_Tv://确定
                // Removes the image left by a previous confirm press before a new one is saved.
                if (signFile != null) {
                    signFile.delete();
                }
                File oldFileDir = new File(FileTools.createFileDirPath(this, "SecurityProtocol"));
                filePath = oldFileDir.getPath();
                // An untouched pad is never saved; the user gets the "please sign first" message
                // instead.
                if (nameSP.getTouched()) {
                    try {
                        // The listener is registered before save is called, so the save result
                        // reaches this onSuccess.
                        nameSP.setOnSignedListener(new SignatureView.OnSignedListener() {
                            @Override
                            public void onSuccess() {
                                signFile = new File(nameSP.getSavePath());
                                if (signFile == null) {
                                    return;
                                }
                                // If the protocol download has not finished or has failed, the
                                // flow stops here without telling the user.
                                if (oldFile == null) {
                                    return;
                                }
                                // Both files must exist on disk before the combine request is
                                // sent.
                                if (signFile.exists() && oldFile.exists()) {
                                    generateQR();
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                        // Writes the signature as SecurityProtocol.png in the same directory that
                        // holds the downloaded protocol file.
                        nameSP.save(filePath + "/SecurityProtocol.png", true, 10);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    showMsg("请先签名");
                }
                break;
            case R.id.rewrite_Tv://重写
                nameSP.clear();
                break;
            case R.id.back_Tv:
                finish();
                break;
        }
    }

    /**
     * Uploads oldFile and signFile through ApiTools.generateQR with a loading dialog showing. A
     * 200 response whose data carries a non-empty url goes on to updateSign. Missing data or an
     * empty url shows the combine-failed message, and other codes go to showErrorCode.
     */
    private void generateQR() {
        showLoadingDialog();
        ApiTools.generateQR(this,oldFile,signFile,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                // The body is checked in two stages. HttpCodeUtils.analysis first tells whether it
                // is JSON and reads its code, then the full SecurityBean is parsed and its own
                // code is checked again.
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) { // 判断是否为正确json格式
                    try {
                        if (bean.getCode().equals("200")) {
                            SecurityBean securityBean = mGson.fromJson(result, SecurityBean.class);
                            if ("200".equals(securityBean.getCode())) {
                                if (securityBean.getData() != null) {
                                    if (!StringTools.isEmpty(securityBean.getData().getUrl())) {
                                        updateSign(securityBean.getData().getUrl());
                                    } else {
                                        showMsg("图片合成失败!");
                                    }
                                } else {
                                    showMsg("图片合成失败!");
                                }
                            } else {
                                showErrorCode(securityBean.getCode(), securityBean.getMessage());
                            }
                        } else {
                            showErrorCode(bean.getCode(), bean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-JSON body is reported with showToast rather than the custom showMsg
                    // toast.
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showMsg(response.getException().getMessage());
            }
        });
    }


    /**
     * Sends the combined image URL as "safePic", together with the phone number read from
     * preferences, as a JSON object built from this map.
     */
    private void updateSign(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", PreferenceUtils.getMobile(this));
        map.put("safePic", url);

        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.updateSignEnterprise(this,json,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) { // 判断是否为正确json格式
                    try {
                        if (bean.getCode().equals("200")) {
                            JsonBean jsonBean = mGson.fromJson(result, JsonBean.class);
                            if ("200".equals(jsonBean.getCode())) { // 数据请求成功
                                showMsg("签署成功!");
                                // The "hf_sql"/"safeType" preference is written before the event
                                // is posted and the screen closes, so subscribers can already read
                                // the new value.
                                PreferenceUtils.write(AutographAty.this, "hf_sql", "safeType", "2");
                                MsgEventUtils eventUtils = new MsgEventUtils();
                                eventUtils.setIsWho("signSuccess");
                                // This is a normal, not sticky, event, so only subscribers
                                // registered at this moment receive "signSuccess".
                                EventBus.getDefault().post(eventUtils);
                                finish();
                            } else {  // 数据请求失败或数据有误
                                showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                            }
                        } else {
                            showErrorCode(bean.getCode(), bean.getMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showMsg(response.getException().getMessage());
            }
        });


    }

    /**
     * 签名提示框
     *
     * @param msg
     */
    public void showMsg(String msg) {
        Toast toast = new Toast(this); //获取Toast实例
        toast.setDuration(Toast.LENGTH_SHORT); //设置显示时间
        toast.setGravity(Gravity.BOTTOM, 0, 120);//设置显示位置
        LinearLayout linearLayout = new LinearLayout(this);//新建一个LinearLayout
        TextView textView = new TextView(this);
        textView.setText(msg);
        // COMPLEX_UNIT_PX is used because getDimension already returns the dimension converted to
        // pixels; the toast is also placed 120 px above the bottom edge.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));//为Toast设置字体大小。
        linearLayout.addView(textView);//LinearLayout添加textview

        toast.setView(linearLayout);//设置toast显示linearlayout
        toast.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nameSP is a bound field that the binding's unbind sets to null, hence the check before
        // clearing the pad.
        if (nameSP != null) {
            nameSP.clear();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int o = getResources().getConfiguration().orientation;

        }
    }


}
