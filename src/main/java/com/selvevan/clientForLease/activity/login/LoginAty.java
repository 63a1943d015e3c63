/*
 * Runs the SMS-code login screen. The user enters a phone number, requests a code, types it in and
 * logs in, and the returned token is stored in the "hf_sql" preferences. Both the code request and
 * the login require the agreement checkbox, and both check the phone number's format. After login,
 * finishAty routes on the isWho/value pair read from the launching Intent: with a token it fetches
 * user info, posts an EventBus event and may open a follow-up screen; otherwise it sets a home-tab
 * flag and closes. A 60-second CountDownTimer locks the code button between requests.
 */
package com.selvevan.clientForLease.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.HomeAty;
import com.selvevan.clientForLease.activity.MainAty;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.activity.index.HousekeepingAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.questionnaire.QuestionSurveyAty;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.RsaUtils;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 验证码登录
public class LoginAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.phone_CET)
    ClearEditText phoneCET;
    @BindView(R.id.code_CET)
    ClearEditText codeCET;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    @BindView(R.id.error_Tv)
    TextView errorTv;
    @BindView(R.id.login_STV)
    SuperTextView loginSTV;
    @BindView(R.id.tip_Tv)
    TextView tipTv;
    @BindView(R.id.check_RB)
    CheckBox checkRB;
    /**
     * Watches only the phone field, so the login button's enabled state follows the phone text
     * alone; edits to the code field are never observed.
     */
    MyTextWatcher myTextWatcher;
    /**
     * Built in initParams, then cancelled and nulled in onDestroy.
     */
    TimerUtils timerUtils = null;
    /**
     * Set only from a successful login response in saveLogin.
     */
    String tokenId = "";

    Intent getIntent;
    /**
     * isWho names the launching screen and value a sub-target. Both stay null when the Intent
     * lacks them, and finishAty does nothing while isWho is empty.
     */
    String isWho,value;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_aty;
    }

    /**
     * Order matters here. The timer must exist before any tap on time_Tv, and receiveData must
     * fill isWho/value before a login can reach finishAty. The button starts disabled and the
     * checkbox unchecked, so the user must tick it every time the screen opens.
     */
    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        // 60000 ms in total with a 1000 ms interval gives one-second steps for a minute.
        timerUtils = new TimerUtils(timeTv, 60000, 1000);
        receiveData();
        initTextWatcher();
        setButtonColor(false);
        initTip();
        checkRB.setChecked(false);
    }

    /**
     * Every listed isWho reads the same "value" extra. For any other caller, such as
     * "HouseDetailsAty", value stays null, so the value comparisons for that case in finishAty and
     * getInfo never match.
     */
    private void receiveData() {
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if (!StringTools.isEmpty(isWho)) {
                switch (isWho) {
                    case "HomeFrg":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "PersonalEntrustFrg":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "IndexFrg":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "MainAty":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "HomeAty":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "LifeServiceAty":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "SignHouseType":
                        value = getIntent.getStringExtra("value");
                        break;
                    case "GoQuestionAty":
                        value = getIntent.getStringExtra("value");
                        break;
                }
            }
        }
    }

    private void initTextWatcher() {
        myTextWatcher = new MyTextWatcher();
        phoneCET.addTextChangedListener(myTextWatcher);
    }

    /**
     * Checks run in order and stop at the first failure: an empty phone, then a bad phone format
     * (both shown in errorTv), then an empty code (shown as a toast). Only after all three pass is
     * the request sent, and saveLogin handles the reply body.
     */
    private void smsLogin() {
        String phone = phoneCET.getText().toString().trim();
        String code = codeCET.getText().toString().trim();
        if (StringTools.isEmpty(phone)) {
            errorTv.setText("请输入手机号码!");
            errorTv.setVisibility(View.VISIBLE);
            return;
        }
        if (!StringTools.isPhone(phone)) {
            errorTv.setText("请输入正确的手机号");
            errorTv.setVisibility(View.VISIBLE);
            return;
        }
        // Clears an error left over from an earlier attempt once the phone number passes.
        errorTv.setVisibility(View.INVISIBLE);
        if (StringTools.isEmpty(code)) {
            showToast("请输入短信验证码!");
            return;
        }
        showLoadingDialog();
        ApiTools.smsLogin(this, phone, code,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String strBody = response.body();
                saveLogin(strBody);
            }

            // A failed request only closes the dialog; no message is shown to the user.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The body must pass HttpCodeUtils.analysis as JSON with code "200". Only then is the token
     * read from the JsonBean data and written under "tokenID", before finishAty decides where to
     * go next. Parse errors are printed and swallowed, which leaves the screen open.
     */
    private void saveLogin(String strBody) {
        AnalysisBean analysisBean = HttpCodeUtils.analysis(strBody);
        if (!analysisBean.isJson()) {
            showToast(analysisBean.getMsg());
            return;
        }
        try {
            if (analysisBean.getCode().equals("200")) {
                JsonBean jsonBean = mGson.fromJson(strBody, JsonBean.class);
                tokenId = jsonBean.getData();
                PreferenceUtils.write(this, "hf_sql", "tokenID", tokenId);
                finishAty();
            } else {
                showToast(analysisBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds tip + agree + "及" + privacy as a single string and makes the agree and privacy parts
     * clickable on their own. Each part opens WebFactoryAty with a different value extra.
     */
    private void initTip() {
        String tip = getResources().getString(R.string.login_user_tip);
        String agree = getResources().getString(R.string.login_user_agree);
        String str = tip + agree + "及";
        String privacy = getResources().getString(R.string.login_user_privacy);

        ClickableSpan agreeClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours the link text and removes the default link underline.
                ds.setColor(getResources().getColor(R.color.color_FF9F7C50));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "StartAty");
                intent.putExtra("value", "agree");
                startToActivity(WebFactoryAty.class, intent);
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FF9F7C50));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "StartAty");
                intent.putExtra("value", "privacy");
                startToActivity(WebFactoryAty.class, intent);
            }
        };
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(str);
        spannableString.append(privacy);

        // Span offsets follow the concatenation. With a 7-character tip and a 6-character agree,
        // the agree span covers 7..13. str is then 14 characters long (the extra one is "及"), so
        // the privacy span starts at 14.
        spannableString.setSpan(agreeClickableSpan, tip.length(), tip.length() + agree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, str.length(), str.length() + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipTv.setText(spannableString);
        // The transparent highlight hides the pressed-link background. LinkMovementMethod is what
        // passes taps on to the ClickableSpans.
        tipTv.setHighlightColor(Color.TRANSPARENT);
        tipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.back_RL, R.id.time_Tv, R.id.pwdLogin_Tv, R.id.login_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finishAty();
                break;
            case R.id.pwdLogin_Tv:
                startToActivity(PwdLoginAty.class);
                break;
            // The countdown starts before the request is sent, so the button stays locked for the
            // whole minute even if getCode fails or throws.
            case R.id.time_Tv:
                if (!checkRB.isChecked()) {
                    showToast("请先同意用户协议和隐私协议");
                    return;
                }
                String phone = phoneCET.getText().toString().trim();
                if (StringTools.isEmpty(phone)) {
                    errorTv.setText("请输入手机号码!");
                    errorTv.setVisibility(View.VISIBLE);
                    return;
                }
                if (!StringTools.isPhone(phone)) {
                    errorTv.setText("请输入正确的手机号");
                    errorTv.setVisibility(View.VISIBLE);
                    return;
                }
                timerUtils.start();
                errorTv.setVisibility(View.INVISIBLE);
                getCode();
                break;
            // Only the checkbox is tested here; smsLogin does the phone and code checks.
            case R.id.login_STV:
                if (!checkRB.isChecked()) {
                    showToast("请先同意用户协议和隐私协议");
                    return;
                }
                smsLogin();
                break;
        }
    }

    /**
     * The phone number is encrypted with the RSA public key before it is sent. If encryption
     * throws, the catch skips the request entirely, and no dialog appears because
     * showLoadingDialog comes after the encryption step.
     */
    private void getCode() {
        String phone = phoneCET.getText().toString().trim();
        String encryptPhone = null;
        try {
            encryptPhone = RsaUtils.publicKeyEncrypt(phone);
            showLoadingDialog();
            ApiTools.getCode(this,encryptPhone,new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    String strBody = response.body();
                    AnalysisBean analysisBean = HttpCodeUtils.analysis(strBody);
                    if (!analysisBean.isJson()) {
                        showToast(analysisBean.getMsg());
                        return;
                    }
                    // Both the outer analysis code and the parsed JsonBean code must be "200"
                    // before the "code sent" toast shows. Otherwise the server's message or error
                    // code is shown instead.
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(strBody, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            showToast("验证码已发送，请注意查收!");
                        } else {
                            showToast(jsonBean.getMessage());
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the given text view on every tick and enables it again with the request label when
     * the countdown ends.
     */
    class TimerUtils extends CountDownTimer {
        private TextView mTextView;

        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setEnabled(false);
            // Integer division truncates, so 42500 ms left shows "42s".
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Any edit to the phone field hides the error line and re-evaluates the button: non-empty
         * text enables login, and empty text disables it.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            errorTv.setVisibility(View.INVISIBLE);
            if (StringTools.isEmpty(phoneCET.getText().toString())) {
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
     * The flag sets the enabled state as well as the colours. false gives a disabled grey button;
     * true gives an enabled one with white text on the accent colour.
     */
    public void setButtonColor(boolean isVisible) {
        if (!isVisible) {
            loginSTV.setEnabled(false);
            loginSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FFE9E9E9));
            loginSTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF999999));
        } else {
            loginSTV.setEnabled(true);
            loginSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
            loginSTV.setTextColor(ToolsUtils.getColor(this, R.color.white));
        }

    }

    /**
     * An empty override means the system back key does nothing. The screen closes only through
     * back_RL or one of the login exit paths.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Cancelling stops further onTick calls from touching timeTv after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    /**
     * Runs on the main thread because finishAty may start activities and close the screen. A
     * "PwdLoginAty" event leaves through the same routing as an SMS login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msg) {
        if (!StringTools.isEmpty(msg.getIsWho())) {
            switch (msg.getIsWho()) {
                case "PwdLoginAty":
                    finishAty();
                    break;
            }
        }
    }

    /**
     * Nothing happens while isWho is empty. When StringTools.isTokenId reports a token, user info
     * is fetched and getInfo closes the screen later. Otherwise a static isHomeChecked flag is set
     * on MainAty or HomeAty, depending on the caller, and the screen finishes at once. Example:
     * isWho "IndexFrg" with no token sets MainAty.isHomeChecked and finishes.
     */
    private void finishAty() {
        if (!StringTools.isEmpty(isWho)) {
            if (StringTools.isTokenId(this)) {
                ToolsUtils.getUserBrisk(this, "9");
                getInfo();
            }else {
                switch (isWho) {
                    case "MainAty":
                        // Under "MainAty" only the values "MineFrg" and "NewsFrg" set the flag,
                        // and both set the same one; any other value just finishes.
                        if ("MineFrg".equals(value)) {
                            App.getInstance().getMainActivity();
                            MainAty.isHomeChecked = true;
                        }
                        if ("NewsFrg".equals(value)) {
                            App.getInstance().getMainActivity();
                            MainAty.isHomeChecked = true;
                        }
                        break;
                    case "SignHouseType":
                        App.getInstance().getHomeAty();
                        HomeAty.isHomeChecked=true;
                        break;
                    case "HouseDetailsAty":
                        App.getInstance().getMainActivity();
                        MainAty.isHomeChecked = true;
                        break;
                    case "HomeFrg":
                        App.getInstance().getMainActivity();
                        MainAty.isHomeChecked = true;
                        break;
                    case "HomeAty":
                        App.getInstance().getHomeAty();
                        HomeAty.isHomeChecked = true;
                        break;
                    case "IndexFrg":
                        App.getInstance().getMainActivity();
                        MainAty.isHomeChecked = true;
                        break;
                    case "LifeServiceAty":
                        App.getInstance().getMainActivity();
                        MainAty.isHomeChecked = true;
                        break;
                    case "GoQuestionAty":
                        App.getInstance().getHomeAty();
                        HomeAty.isHomeChecked = true;
                        break;
                }
                finish();
            }
        }
    }

    /**
     * Only called from finishAty, so isWho is non-empty when the switch below runs.
     */
    private void getInfo() {
        showLoadingDialog();
        ApiTools.myUserInfo(this,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String strBody = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(strBody);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Any JSON body is stored under "user_info" and the event is posted, whatever its
                // code. saveInfo runs only when both codes are "200" and the data and its entity
                // are present.
                try {
                    if (analysisBean.getCode().equals("200")) {
                        UserInfoParent userInfoParent = mGson.fromJson(strBody, UserInfoParent.class);
                        if (userInfoParent.getCode().equals("200")) {
                            if (userInfoParent.getData() != null && userInfoParent.getData().getEntity() != null) {
                                ToolsUtils.saveInfo(LoginAty.this,userInfoParent);
                            }
                        }
                    } else {
                        showToast(analysisBean.getMsg());
                    }
                    // 将个人信息保存到本地
                    PreferenceUtils.write(LoginAty.this, "hf_sql", "user_info", strBody);
                    // The event's isWho is set only in the "MainAty" case; every path sets notice
                    // to "notice" before posting.
                    MsgEventUtils ensuringEvent = new MsgEventUtils();
                    // Set only when getQuestionStatus is called. That request's callbacks then
                    // close the screen in place of the finish() below.
                    boolean waitQuestion = false;
                    switch (isWho){
                        case "MainAty":
                            if ("MineFrg".equals(value)) {
                                ensuringEvent.setIsWho("MineFrgLoginSuccess");
                            }
                            if ("NewsFrg".equals(value)) {
                                ensuringEvent.setIsWho("NewsFrg");
                            }
                            break;
                        // Both value branches are empty, so this caller receives only the event
                        // and the finish.
                        case "HouseDetailsAty":
                           if ("collect".equals(value)){

                           }
                           if ("appointment".equals(value)){

                           }
                            break;
                        case "HomeFrg":
                            if ("MsgNoticeAty".equals(value)){
                                startToActivity(MsgNoticeAty.class);
                            }
                            break;
                        case "IndexFrg":
                            if ("repair".equals(value)){
                                startToActivity(RepairAty.class);
                            }
                            if ("moving".equals(value)){
                                startToActivity(MovingAty.class);
                            }
                            if ("housekeeping".equals(value)){
                                startToActivity(HousekeepingAty.class);
                            }
                            break;
                        case "LifeServiceAty":
                            if ("repair".equals(value)){
                                startToActivity(RepairAty.class);
                            }
                            if ("moving".equals(value)){
                                startToActivity(MovingAty.class);
                            }
                            if ("housekeeping".equals(value)){
                                startToActivity(HousekeepingAty.class);
                            }
                            break;
                        case "GoQuestionAty":
                            // Without a stored verify status, the user is sent to AttestationAty
                            // with the same isWho and value. With one, the questionnaire status is
                            // fetched first.
                            if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(LoginAty.this))) {
                                Intent intent = new Intent();
                                intent.putExtra("isWho", "GoQuestionAty");
                                intent.putExtra("value", value);
                                startToActivity(AttestationAty.class, intent);
                            }else {
                                // This request is asynchronous, so its callback finishes the
                                // screen once QuestionSurveyAty has been started.
                                waitQuestion = true;
                                getQuestionStatus();
                            }

                            break;
                        case "SignHouseType":
                            break;
                        case "PersonalEntrustFrg":
                            break;
                    }
                    ensuringEvent.setNotice("notice");
                    EventBus.getDefault().post(ensuringEvent);
                    if (!waitQuestion) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Shows the exception message and leaves the screen open, because finish() is only
            // reached on success.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }
    /**
     * Either callback finishes the screen as soon as it runs. On a "200" response with non-empty
     * data, that data replaces value and is passed to QuestionSurveyAty; empty data opens nothing.
     */
    private void getQuestionStatus() {
        showLoadingDialog();
        ApiTools.getQuestionStatus(this, value, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                finish();
                String strBody = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(strBody);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    JsonBean jsonBean = mGson.fromJson(strBody, JsonBean.class);
                    if (!StringTools.isEmpty(jsonBean.getData())) {
                        // Overwrites the field, so value no longer holds the one read from the
                        // launching Intent.
                        value =  jsonBean.getData();
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "GoQuestionAty");
                        intent.putExtra("value", value);
                        startToActivity(QuestionSurveyAty.class, intent);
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
                finish();
            }
        });
    }
}
