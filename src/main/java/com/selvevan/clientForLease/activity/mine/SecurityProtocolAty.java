/*
 * Shows a safety agreement image fetched from the server and lets the user go on to sign it.
 * initParams picks one of two requests by the stored safe type. Type "3" calls getEmployeeAgree
 * and shows the sign bar and divider; any other type calls getSafePicByPhone with the stored
 * mobile number and hides them. Both callbacks store the returned data string in securityUrl and
 * pass it to setLayout, which loads it into imgIv with Glide. Pull-to-refresh and a signSuccess
 * event rerun the same choice, and the submit button hands securityUrl to AutographAty only once a
 * value has arrived.
 */
package com.selvevan.clientForLease.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全协议签署
 */

public class SecurityProtocolAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ShadowLayout signSTL;
    ImageView imgIv;
    View lineView;
    SmartRefreshLayout dataSRF;
    /**
     * Image address from the last successful request with non-null data. It stays empty until one
     * arrives, and both setLayout and the submit button check it before use.
     */
    String securityUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the base class setup in super.onCreate runs, and
        // onConfigurationChanged keeps requesting it afterwards.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("承寓房屋管理安全协议");

        // The safe type is read from preferences here, on every refresh and on every signSuccess
        // event, so a changed value takes effect at the next load.
        if ("3".equals(PreferenceUtils.getSafeType(this))) {
            getEmployeeAgree();
            signSTL.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            getSafePicByPhone();
            signSTL.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // Refresh repeats only the request choice; the sign bar and divider keep the visibility
        // set above.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            if ("3".equals(PreferenceUtils.getSafeType(SecurityProtocolAty.this))) {
                getEmployeeAgree();
            } else {
                getSafePicByPhone();
            }
        });
    }

    /**
     * 按手机号获取安全协议图片
     */
    private void getSafePicByPhone() {
        // The loading dialog opened here is closed in both onSuccess and onError.
        showLoadingDialog();
        ApiTools.getSafePicByPhone(this, PreferenceUtils.getMobile(this), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner and dialog are closed before any parsing, so they close even when
                // the reply is rejected or parsing throws.
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A body that is not JSON stops here with a toast of the analysed message, and
                // securityUrl and the image stay unchanged.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // There are two checks: first the code from HttpCodeUtils.analysis, then the
                    // code inside the Gson-parsed JsonBean. Whichever fails goes to showErrorCode
                    // with its own code and message.
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean bean = mGson.fromJson(json, JsonBean.class);
                        if ("200".equals(bean.getCode())) {
                            //成功
                            if (bean.getData() != null) {
                                // A null data field skips this, so after a refresh the previous
                                // address and image stay in place.
                                securityUrl = bean.getData();
                                setLayout(securityUrl);
                            }
                        } else {
                            showErrorCode(bean.getCode(), bean.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception in parsing or display is only printed, and the user sees no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                // The toast text is the message of the exception carried by the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    //获取员工安全协议
    private void getEmployeeAgree() {
        // Same flow and error handling as getSafePicByPhone, but this request sends no mobile
        // number.
        showLoadingDialog();
        ApiTools.getEmployeeAgreet(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean bean = mGson.fromJson(json, JsonBean.class);
                        if ("200".equals(bean.getCode())) {
                            //成功
                            if (bean.getData() != null) {
                                securityUrl = bean.getData();
                                setLayout(securityUrl);
                            }
                        } else {
                            showErrorCode(bean.getCode(), bean.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    private void setLayout(String img) {
        // An empty securityUrl loads nothing, so imgIv keeps whatever it already showed.
        if (!StringTools.isEmpty(securityUrl)) {
            // Caches on disk with ALL, keeps the source size, and prefers 16-bit RGB_565, which
            // takes half the bytes per pixel of ARGB_8888.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // setDefaultRequestOptions sets the defaults of this activity's Glide RequestManager,
            // not only of this one load.
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(img)
                    .into(imgIv);
        }
    }

    /**
     * Receives clicks on back_RL, cancel_STV and submit_STV from SecurityProtocolAty_ViewBinding.
     * Back and cancel both just close the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.cancel_STV:
                finish();
                break;
            case R.id.submit_STV:
                // Submit passes isWho "SecurityProtocolAty" and the image address as value to
                // AutographAty. Without an address it only shows a toast.
                if (!StringTools.isEmpty(securityUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "SecurityProtocolAty");
                    intent.putExtra("value", securityUrl);
                    startToActivity(AutographAty.class, intent);
                } else {
                    showToast("未获取到安全协议数据!");
                }
                break;
        }
    }

    /**
     * 屏幕方向切换时始终保持竖屏。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both branches request portrait, so a change to landscape is turned back to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //当前屏幕为横屏,设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //当前屏幕为竖屏，设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // 监听签署成功
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msg) {
        // Only a signSuccess event acts here. It repeats the choice made in initParams, including
        // sign bar and divider visibility, and reloads the agreement image.
        if ("signSuccess".equals(msg.getIsWho())) {
            if ("3".equals(PreferenceUtils.getSafeType(SecurityProtocolAty.this))) {
                getEmployeeAgree();
                signSTL.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                getSafePicByPhone();
                signSTL.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }
    }

}
