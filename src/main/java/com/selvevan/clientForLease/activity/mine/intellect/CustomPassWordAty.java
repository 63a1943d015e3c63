/*
 * Lets the user set a custom 6-digit door-lock password for a house. The stored mobile number is
 * displayed and, on request, an SMS code is asked for with the number RSA-encrypted, while a
 * 60-second countdown locks the button. On submit, the two entries and the code are checked in
 * order; then the house, time range, user data and RSA-encrypted passwords are posted as JSON to
 * `updateIOTPwd`. Success opens `CustomPassWordSuccessAty` and closes this screen. `onDestroy`
 * cancels the countdown.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.RsaUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomPassWordAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    TextView phoneTv;
    EditText newPassWordET;
    EditText againPassWordET;
    EditText codeET;
    TextView getCodeTv;
    //计时器实例
    TimerUtils timerUtils = null;

    Intent intent = null;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String isWho = "";

    String houseId = "";
    String startTime = "";
    String endTime = "";
    String deviceCode = "";
    /**
     * Sent unchanged as the "type" field of every password update.
     */
    String type = "door_lock";
    /**
     * Read once from preferences. It is used for display, for the code request and in the update
     * payload.
     */
    String mobile = "";
    /**
     * Taken from the intent and added to the payload only when non-empty.
     */
    String pwdType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_pass_word_aty;
    }

    @Override
    protected void initParams() {

        // 60000 ms in total with 1000 ms ticks. The label shows whole seconds truncated, e.g.
        // 59,400 ms left gives "59s".
        timerUtils = new TimerUtils(getCodeTv, 60000, 1000);
        //沉浸式状态栏
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);

        titleTv.setText("自定义密码");

        mobile = PreferenceUtils.getMobile(this);
        // The number is displayed only if it is non-empty and passes `isPhone`; otherwise
        // `phoneTv` keeps its layout text.
        if (!StringTools.isEmpty(mobile)) {
            if (StringTools.isPhone(mobile)) {
                phoneTv.setText(StringTools.phoneNumberFormat(mobile));
            }
        }

        intent = getIntent();
        if (intent.hasExtra("isWho")) {
            houseBean = (MyFamilyParent.DataBean.ListBean) intent.getSerializableExtra("houseBean");
            houseId = houseBean.getHouseId();
            startTime = houseBean.getStartTime();
            endTime = houseBean.getEndTime();
            deviceCode = houseBean.getDoorDevice().getDeviceCode();

            pwdType = intent.getStringExtra("pwdType");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.get_code_Tv://获取验证码

                // The stored mobile is validated, not any typed input. The countdown starts before
                // the request, so the button stays locked for the full minute even if sending
                // fails.
                boolean phone = StringTools.isPhone(mobile);
                if (phone) {
                    timerUtils.start();
                    getCode();
                } else {
                    showToast("请输入正确的手机号");
                }

                break;
            case R.id.submit_STV://确定

                updateIOTPwd();

                break;
        }
    }

    private void getCode() {

        // The mobile is encrypted with `publicKeyEncrypt`, while the passwords later use
        // `publicKeyEncrypt2`.
        String mobilePost = RsaUtils.publicKeyEncrypt(mobile);

        showLoadingDialog();

        ApiTools.getCode(this, mobilePost, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoadingDialog();

                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
//                    返回数据
                    try {
                        JsonBean jsonBean = mGson.fromJson(json, JsonBean.class);
                        // The code is checked twice: first through `AnalysisBean`, then through
                        // the parsed `JsonBean`, whose message is shown when its own code is not
                        // 200.
                        if (jsonBean.getCode().equals("200")) {
                            showToast("验证码已发送，请注意查收!");
                        } else {
                            showToast(jsonBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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


    private void updateIOTPwd() {

        // All three inputs are trimmed, so surrounding spaces do not count toward the length
        // check.
        String newPassWord = newPassWordET.getText().toString().trim();
        String againPassWord = againPassWordET.getText().toString().trim();
        String code = codeET.getText().toString().trim();
        if (StringTools.isEmpty(newPassWord)) {
            showToast("请输入新密码!");
            return;
        }
        // Checks stop at the first failure in this order: empty, length, empty repeat, repeat
        // length, mismatch, empty code. Example: "12345" fails the length check before the repeat
        // is even looked at.
        if (newPassWord.length() != 6) {
            showToast("新密码长度不正确!");
            return;
        }

        if (StringTools.isEmpty(againPassWord)) {
            showToast("请再次输入密码!");
            return;
        }
        if (againPassWord.length() != 6) {
            showToast("确认密码长度不正确!");
            return;
        }

        if (!newPassWord.equals(againPassWord)) {
            showToast("两次密码不一致!");
            return;
        }
        if (StringTools.isEmpty(code)) {
            showToast("请输入验证码!");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("deviceCode", deviceCode);
        map.put("mobile", mobile);
        map.put("type", type);
        map.put("userId", PreferenceUtils.getUserID(this));
        map.put("userName", PreferenceUtils.getUserNickName(this));
        map.put("newPassword", RsaUtils.publicKeyEncrypt2(newPassWord));
        map.put("confirmPassw", RsaUtils.publicKeyEncrypt2(againPassWord));
        map.put("messageCode", code);
        // When `pwdType` is empty the key is left out of the body entirely.
        if (!StringTools.isEmpty(pwdType)) {
            map.put("pwdType", pwdType);
        }

        String json = mGson.toJson(map);

        showLoadingDialog();

        ApiTools.updateIOTPwd(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoadingDialog();

                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
//                    设置成功
                    showToast("自定义密码成功!");
                    // The success screen is opened and this one is finished, so going back does
                    // not return to the filled-in form.
                    startToActivity(CustomPassWordSuccessAty.class);
                    finish();
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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

    // 自定义CountDownTimer
    class TimerUtils extends CountDownTimer {
        private TextView mTextView;

        /**
         * @param textView 传入的TextView
         * @param millisInFuture 总的时间
         * @param countDownInterval 时间间隔
         */
        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 倒计时期间不可点击
            mTextView.setEnabled(false);
            // 设置倒计时时间
            mTextView.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mTextView.setEnabled(true);
            mTextView.setText("获取验证码");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further `onTick` and `onFinish` calls from updating the view after the
        // activity is destroyed.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }
}
