/*
 * Lets a user reset their password with a phone number, an SMS code and a new password entered
 * twice, and links to the privacy and user agreement pages. Clicks are routed through onClick: the
 * code button validates the phone and calls getCode, and the submit button calls submitPassword.
 * Both requests check the server reply twice, first through HttpCodeUtils.analysis and then
 * through the JSON body's own code, and only "200" at both levels counts as success. A code sent
 * successfully starts a 60-second TimerUtils countdown that disables the code button until it
 * finishes.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.RsaUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.utils.AppSystemTools;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ModifyPwdAty extends BaseAty {
    /**
     * These view fields are package-private so that ModifyPwdAty_ViewBinding can assign them
     * before initParams runs.
     */
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    EditText phoneET;
    EditText smsET;
    SuperTextView getSmsSTV;
    EditText pwdET;
    EditText pwdAgainET;
    SuperTextView submitSTV;
    TextView agreeTv;
    /**
     * Created once in initParams and started after each successful code request.
     */
    TimerUtils timerUtils = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("修改密码");
        // The countdown lasts 60 000 ms and ticks every 1 000 ms, so the button counts down from
        // roughly 60s to 0s.
        timerUtils = new TimerUtils(getSmsSTV, 1000 * 60, 1000);
        // Pre-fills the phone field with the stored mobile number and puts the cursor after its
        // last character.
        if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))) {
            phoneET.setText(PreferenceUtils.getMobile(this));
            phoneET.setSelection(PreferenceUtils.getMobile(this).length());
        }
    }

    /**
     * Shared click handler for all five bound views; the view id picks the action.
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.get_sms_STV:
                //获取验证码
                String phone = phoneET.getText().toString().trim();
                if (StringTools.isEmpty(phone)) {
                    showToast("请输入手机号!");
                    return;
                }
                if (!StringTools.isPhone(phone)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                // Both checks must pass before any request is sent; a failed check shows a toast
                // and returns early.
                getCode();
                break;
            case R.id.submit_STV:
                //提交密码
                submitPassword();
                break;
            // The privacy and agreement links open the same WebFactoryAty and differ only in the
            // "value" extra ("privacy" or "agree").
            case R.id.soft_Tv:
                intent = new Intent();
                intent.putExtra("isWho", "StartAty");
                intent.putExtra("value", "privacy");
                startToActivity(WebFactoryAty.class, intent);
                break;
            case R.id.agree_Tv:
                intent = new Intent();
                intent.putExtra("isWho", "StartAty");
                intent.putExtra("value", "agree");
                startToActivity(WebFactoryAty.class, intent);
                break;

        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Any exception, including one thrown by the encryption, is only printed, and the user
        // sees nothing.
        try {
            // The phone number is RSA-encrypted with the public key and sent as the request body
            // instead of plain text.
            String body = RsaUtils.publicKeyEncrypt(phoneET.getText().toString().trim());
            // The loading dialog is shown only after encryption succeeds, so a failed encryption
            // never leaves a dialog on screen.
            showLoadingDialog();
            ApiTools.getCode(this, body, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    String analysis = response.body();
                    AnalysisBean ab = HttpCodeUtils.analysis(analysis);
                    // A reply that HttpCodeUtils cannot treat as JSON produces only its message as
                    // a toast.
                    if (!ab.isJson()) {
                        showToast(ab.getMsg());
                        return;
                    }
                    try {
                        // An outer code other than "200" goes to showErrorCode; a "200" reply is
                        // then parsed as JsonBean and its own code decides the result.
                        if (ab.getCode().equals("200")) {
                            JsonBean jsonBean = mGson.fromJson(analysis, JsonBean.class);
                            if (jsonBean.getCode().equals("200")) {
                                // The countdown starts only after both codes are "200", so a
                                // failed send leaves the button enabled for another try.
                                showToast("验证码已发送，请注意查收!");
                                //获取验证码成功，开始计时
                                timerUtils.start();
                            } else {
                                showToast(jsonBean.getMessage());
                            }
                        } else {
                            showErrorCode(ab.getCode(), ab.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoadingDialog();
                    // On a network or HTTP failure, the exception message from the response is
                    // shown as the toast.
                    showToast(response.getException().getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交密码
     */
    private void submitPassword() {
        // Runs the checks in a fixed order (phone present, phone format, SMS code, password
        // present, password rules, repeat present, repeat rules, match) and stops at the first
        // failure with its own toast; every field is trimmed first.
        String phoneStr = phoneET.getText().toString().trim();
        if (StringTools.isEmpty(phoneStr)) {
            showToast("请输入手机号!");
            return;
        }
        if (!StringTools.isPhone(phoneStr)) {
            showToast("请输入正确的手机号!");
            return;
        }
        String smsStr = smsET.getText().toString().trim();
        if (StringTools.isEmpty(smsStr)) {
            showToast("请输入短信验证码!");
            return;
        }
        String pwdStr = pwdET.getText().toString().trim();
        if (StringTools.isEmpty(pwdStr)) {
            showToast("请输入密码!");
            return;
        }
        // Both entries are checked against StringTools.checkPwd separately, so a bad repeat entry
        // gets the rules message before the mismatch check runs.
        if (!StringTools.checkPwd(pwdStr)) {
            showToast("密码不符合要求!");
            return;
        }
        String pwdAaginStr = pwdAgainET.getText().toString().trim();
        if (StringTools.isEmpty(pwdAaginStr)) {
            showToast("请再次输入密码!");
            return;
        }
        if (!StringTools.checkPwd(pwdAaginStr)) {
            showToast("密码不符合要求!");
            return;
        }
        if (!pwdStr.equals(pwdAaginStr)) {
            showToast("两次输入的密码不一样!");
            return;
        }
        // The request body is a JSON object with mobile, password, registerType fixed to "APP",
        // and verification holding the SMS code.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("password", pwdStr);
        map.put("registerType", "APP");
        map.put("verification", smsStr);
        showLoadingDialog();
        // The reply is checked at the same two levels as in getCode.
        ApiTools.forgetPassword(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String analysis = response.body();
                AnalysisBean ab = HttpCodeUtils.analysis(analysis);
                if (!ab.isJson()) {
                    showToast(ab.getMsg());
                    return;
                }
                try {
                    if (ab.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(analysis, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            showToast("密码修改成功，请成功重新登录!");
                            // On success the stored login data is cleared and
                            // AppSystemTools.exitApp is called before LoginAty starts; the extras
                            // name MainAty and MineFrg as the place the user came from.
                            AppSystemTools.clearLoginMsg(ModifyPwdAty.this);
                            AppSystemTools.exitApp();
                            Intent intentLogin = new Intent();
                            intentLogin.putExtra("isWho", "MainAty");
                            intentLogin.putExtra("value", "MineFrg");
                            startToActivity(LoginAty.class, intentLogin);
                        } else {
                            showToast(jsonBean.getMessage());
                        }
                    } else {
                        showErrorCode(ab.getCode(), ab.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * 倒计时
     */
    class TimerUtils extends CountDownTimer {
        /**
         * The button whose text and enabled state the countdown controls.
         */
        private TextView mTextView;

        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled on every tick, so repeated taps cannot request another
            // code.
            mTextView.setEnabled(false);
            // Integer division drops the fraction, for example 59 500 ms left shows "59s".
            String time = millisUntilFinished / 1000 + "s";
            mTextView.setText(time);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its original label once the 60 seconds are over.
            mTextView.setEnabled(true);
            mTextView.setText("获取验证码");
        }
    }
}
