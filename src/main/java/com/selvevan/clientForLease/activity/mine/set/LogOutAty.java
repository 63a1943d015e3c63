/*
 * Deletes the user's account after SMS verification. The phone field is prefilled from stored
 * preferences. Tapping the timer text checks the number, starts a 60-second countdown and requests
 * a code with the phone RSA-encrypted. The submit button works only while the phone field has text
 * and sends phone and code through ApiTools.smsLogin. A "200" result clears login data and exits
 * the app; other results and network errors show as toasts.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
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
import com.selvevan.clientForLease.view.ClearEditText;

/*
 *
 * 功能描述：设置---注销账号
 */
public class LogOutAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    EditText phoneCET;
    ClearEditText codeCET;
    TextView timeTv;
    SuperTextView loginSTV;
    //验证码倒计时
    TimerUtils timerUtils = null;
    MyTextWatcher myTextWatcher;

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("注销账号");
        // 60000 ms total with 1000 ms ticks gives a countdown of about sixty one-second steps on
        // timeTv.
        timerUtils = new TimerUtils(timeTv, 60000, 1000);  //新建计时器对象
        myTextWatcher = new MyTextWatcher();
        // The watcher is attached before setText below, so a stored number fires it and turns the
        // button on after the initial disable; with no stored number the button stays off.
        phoneCET.addTextChangedListener(myTextWatcher);
        setButtonColor(false);
        if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))) {
            phoneCET.setText(PreferenceUtils.getMobile(this));
            phoneCET.setSelection(PreferenceUtils.getMobile(this).length());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.time_Tv:
                String phones = phoneCET.getText().toString().trim();
                if (StringTools.isEmpty(phones)) {
                    showToast("请输入手机号码!");
                    return;
                } else if (!StringTools.isPhone(phones)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the timer text stays
                // disabled for the full minute whatever the request's outcome.
                timerUtils.start();
                getCode();
                break;
            case R.id.login_STV:
                loginOut();
                break;
        }
    }

    /**
     * 描述：注销账号
     */
    private void loginOut() {
        String phones = phoneCET.getText().toString().trim();
        String codes = codeCET.getText().toString().trim();
        // The checks run in order: empty phone, phone format, empty code. The first failure shows
        // a toast and nothing is sent.
        if (StringTools.isEmpty(phones)) {
            showToast("请输入手机号码!");
            return;
        } else if (!StringTools.isPhone(phones)) {
            showToast("请输入正确的手机号");
            return;
        } else if (StringTools.isEmpty(codes)) {
            showToast("请输入短信验证码!");
            return;
        }
        showLoadingDialog();
        // Phone and code go out through ApiTools.smsLogin; only a returned code of "200" is
        // treated as a successful cancellation.
        ApiTools.smsLogin(LogOutAty.this, phones, codes, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean bean = HttpCodeUtils.analysis(response.body());
                // When the body is not JSON, analysis supplies the message shown and the result is
                // not inspected further.
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                // An exception while reading the result is only printed, so the user sees no toast
                // in that case.
                try {
                    if (bean.getCode().equals("200")) {
                        showToast("注销账号成功!");
                        AppSystemTools.clearLoginMsg(LogOutAty.this);
                        AppSystemTools.exitApp();
                    } else {
                        showToast(bean.getMsg());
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
     * 描述：获取验证码
     */
    private void getCode() {
        String phones = phoneCET.getText().toString().trim();
        try {
            // Encryption runs before the loading dialog opens, so if it throws, the catch below
            // prints the error, no dialog appears and no request is sent.
            String encodeData = RsaUtils.publicKeyEncrypt(phones);
            showLoadingDialog();
            ApiTools.getCode(LogOutAty.this, encodeData, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    String str = response.body();
                    AnalysisBean bean = HttpCodeUtils.analysis(str);
                    if (!bean.isJson()) {
                        showToast(bean.getMsg());
                        return;
                    }
                    // Status is checked twice: first the analysed code, then the body parsed by
                    // Gson into JsonBean. An analysed code other than "200" goes to showErrorCode,
                    // while a JsonBean code other than "200" shows its message.
                    if (bean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(str, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            showToast("验证码已发送，请注意查收!");
                        } else {
                            showToast(jsonBean.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoadingDialog();
                    showToast(response.getException().getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to timeTv after the screen is gone.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    /**
     * false disables and greys the button so clicks on login_STV are ignored; true enables it with
     * the brand colour and white text.
     */
    public void setButtonColor(boolean yes) {
        if (!yes) {
            loginSTV.setEnabled(false);
            loginSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FFE9E9E9));
            loginSTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF999999));
        } else {
            loginSTV.setEnabled(true);
            loginSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
            loginSTV.setTextColor(ToolsUtils.getColor(this, R.color.white));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_out_aty;
    }

    /**
     * 描述：获取验证码---定时器
     */
    class TimerUtils extends CountDownTimer {
        private TextView mTextView;

        public TimerUtils(TextView mTextView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = mTextView;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setEnabled(false);
            // Integer division truncates, so 59990 ms left shows "59s"; the text stays disabled so
            // it can't be tapped mid-countdown.
            mTextView.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mTextView.setEnabled(true);
            mTextView.setText("获取验证码");
        }

    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. Any non-empty text, even a partial number,
            // enables the button, and loginOut does the format check.
            if (StringTools.isEmpty(phoneCET.getText().toString())) {
                setButtonColor(false);
            } else {
                setButtonColor(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
