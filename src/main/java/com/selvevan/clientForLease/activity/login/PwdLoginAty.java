/*
 * Runs the password login screen: enabling the login button follows whether the account field has
 * text, and a tappable agreement and privacy line opens those pages in WebFactoryAty. Tapping
 * login checks the agreement box, the account format and the password length, then shows a block
 * puzzle dialog. The puzzle's result listener stores the verification string and calls login(), so
 * the network request only starts after the puzzle is passed. On a "200" response the returned
 * data is saved as tokenID along with the mobile in the "hf_sql" preferences, a success event is
 * posted on EventBus and the screen closes.
 */
package com.selvevan.clientForLease.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ClearEditText;
import com.selvevan.clientForLease.view.verificaiton_code.ImageUtil;
import com.selvevan.clientForLease.view.verificaiton_code.widget.BlockPuzzleDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.account_CET)
    ClearEditText accountCET;
    @BindView(R.id.pwd_CET)
    ClearEditText pwdCET;
    @BindView(R.id.error_Tv)
    TextView errorTv;
    @BindView(R.id.login_STV)
    SuperTextView loginSTV;
    @BindView(R.id.check_RB)
    CheckBox checkRB;
    @BindView(R.id.tip_Tv)
    TextView tipTv;
    @BindView(R.id.code_Iv)
    ImageView codeIv;
    /**
     * Attached only to the account field, so typing in the password field never changes the button
     * state.
     */
    MyTextWatcher myTextWatcher;
    String captchaVerification = "";
    /**
     * Created once in initParams and reused for every login attempt; its listener is the only
     * caller of login().
     */
    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login_aty;
    }

    @Override
    protected void initParams() {
        // The button is disabled before the watcher is attached, so an empty account starts with a
        // grey, unclickable button.
        ToolsUtils.setStatusBar(PwdLoginAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        setButtonColor(false);
        initTip();
        myTextWatcher = new MyTextWatcher();
        accountCET.addTextChangedListener(myTextWatcher);
        checkRB.setChecked(false);

        blockPuzzleDialog = new BlockPuzzleDialog(PwdLoginAty.this);
        // On a puzzle result the dialog is closed, the verification string is stored in the field
        // and login() is called. The lambda parameter hides the field, so the field is
        // reached through PwdLoginAty.this.
        blockPuzzleDialog.setOnResultsListener(captchaVerification -> {
            blockPuzzleDialog.dismiss();
            PwdLoginAty.this.captchaVerification = captchaVerification;
            login();
        });
    }

    /**
     * 获取图片验证码
     */
    private void getImgVerificationCode() {

        ApiTools.getImgVerificationCode(PwdLoginAty.this, "" + TimeUtils.getSecondTimeStamp(new Date()) + Math.random() * 10.0 * 100000 * 10000, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                codeIv.setImageBitmap(ImageUtil.base64ToBitmap(body));
            }
        });
    }


    /**
     * Keeps the login button state in step with the account field: empty text disables it and
     * hides the error line, and any text enables it.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the account field itself rather than s, and runs on every edit, including
            // deletions.
            if (StringTools.isEmpty(accountCET.getText().toString())) {
                errorTv.setVisibility(View.GONE);
                setButtonColor(false);
            } else {
                setButtonColor(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Builds the text as str1 + str2 + "及" + str4 and puts a clickable span on str2 and on str4,
     * using character offsets taken from the string lengths. For example, with str1 of 5 chars and
     * str2 of 6, the first span covers [5, 11), "及" sits at 11, and the second span starts at 12
     * and ends at 12 plus the length of str4.
     */
    private void initTip() {

        String str1 = getResources().getString(R.string.login_user_tip);
        String str2 = getResources().getString(R.string.login_user_agree);
        String str3 = str1 + str2 + "及";
        String str4 = getResources().getString(R.string.login_user_privacy);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                // Both spans send "isWho" = "StartAty" and differ only in "value" ("agree" or
                // "privacy"), which the web screen receives as extras.
                intent.putExtra("isWho", "StartAty");
                intent.putExtra("value", "agree");
                startToActivity(WebFactoryAty.class, intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FF9F7C50));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "StartAty");
                intent.putExtra("value", "privacy");
                startToActivity(WebFactoryAty.class, intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FF9F7C50));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(str3);
        spannableString.append(str4);
        // EXCLUSIVE_EXCLUSIVE stops the span from growing if text is later inserted at either
        // edge.
        spannableString.setSpan(clickableSpan1, str1.length(), (str1 + str2).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, (str1 + str2 + "及").length(), (str1 + str2 + "及" + str4).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTv.setText(spannableString);
        // A transparent highlight hides the background flash that LinkMovementMethod draws on the
        // tapped span.
        tipTv.setHighlightColor(Color.TRANSPARENT);
        //设置该句代码，Link才起作用
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Both IDs are wired by the view binding. Login is blocked with a toast until the agreement
     * box is checked.
     */
    @OnClick({R.id.back_RL, R.id.login_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.login_STV:
                if (!checkRB.isChecked()) {
                    showToast("请先同意用户协议和隐私协议");
                    return;
                }
                judeLogin();
                break;
        }
    }


    /**
     * Only a purely numeric account must pass the phone check; an account with any non-digit skips
     * it. The password is trimmed and must be 8 to 24 characters inclusive, so 8 passes and 25
     * fails. Passing every check only shows the puzzle dialog, and login happens after the puzzle
     * succeeds.
     */
    private void judeLogin() {

        if (!checkRB.isChecked()) {
            showToast("请先同意用户协议和隐私协议");
            return;
        }

        boolean isNum = false;
        String account = accountCET.getText().toString().trim();
        isNum = StringTools.isNumeric(account);
        if (isNum) {
            if (!StringTools.isPhone(account)) {
                errorTv.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Clears any error left by an earlier attempt once the account passes.
        errorTv.setVisibility(View.GONE);

        String pwdVal = pwdCET.getText().toString().trim();
        if (StringTools.isEmpty(pwdVal)) {
            showToast("请输入密码!");
        } else {
            if (pwdVal.length() < 8 || pwdVal.length() > 24) {
                showToast("密码长度不对!");
            } else {
                blockPuzzleDialog.show();
            }
        }
    }


    /**
     * Sends the trimmed account and password, with a loading dialog shown until a response or
     * error arrives. A body that HttpCodeUtils does not treat as JSON shows its message; a parse
     * failure is only printed, so no toast appears and the screen stays open.
     */
    private void login() {
        showLoadingDialog();
        ApiTools.pwdLogin(PwdLoginAty.this, accountCET.getText().toString().trim(), pwdCET.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                } else {

                    try {
                        JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                        // The code is compared as a string, so a non-"200" value shows the server
                        // message and the user can retry.
                        if (jsonBean.getCode().equals("200")) {
                            PreferenceUtils.write(PwdLoginAty.this, "hf_sql", "tokenID", jsonBean.getData());
                            // The mobile saved is the account text as typed and trimmed, which may
                            // not be numeric.
                            PreferenceUtils.write(PwdLoginAty.this, "hf_sql", "mobile", accountCET.getText().toString().trim());
                            MsgEventUtils msgEventUtils = new MsgEventUtils();
                            msgEventUtils.setIsWho("PwdLoginAty");
                            msgEventUtils.setValue("success");
                            // Posted before finish(), so subscribers see isWho "PwdLoginAty" with
                            // value "success" while this screen is still closing.
                            EventBus.getDefault().post(msgEventUtils);
                            finish();
                        } else {
                            showToast(jsonBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Enabled state and colours change together: false gives a disabled grey button with grey
     * text, and true gives an enabled brown button with white text.
     */
    public void setButtonColor(boolean isEdit) {
        if (!isEdit) {
            loginSTV.setEnabled(false);
            loginSTV.setSolid(ToolsUtils.getColor(PwdLoginAty.this, R.color.color_FFE9E9E9));
            loginSTV.setTextColor(ToolsUtils.getColor(PwdLoginAty.this, R.color.color_FF999999));
        } else {
            loginSTV.setEnabled(true);
            loginSTV.setSolid(ToolsUtils.getColor(PwdLoginAty.this, R.color.color_FF9F7C50));
            loginSTV.setTextColor(ToolsUtils.getColor(PwdLoginAty.this, R.color.white));
        }

    }


}
