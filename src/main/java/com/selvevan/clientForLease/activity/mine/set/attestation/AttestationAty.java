/*
 * Collects a real name and ID card number, checks them locally, and sends them to the server for
 * real-name verification. On success it fetches the user profile again, stores it, posts a
 * RealNameSuccess event, and then routes by the isWho extra that names the calling page: it either
 * opens AttestationSuccessAty directly or shows a result dialog whose buttons lead on to the
 * questionnaire or to signing. Control runs from submit to getInfo to analysisData;
 * getQuestionStatus is reached only from the dialog's positive button. isWho, dataValue and
 * signDays are read once in initParams and shared by the dialog handlers and the network
 * callbacks.
 */
package com.selvevan.clientForLease.activity.mine.set.attestation;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.questionnaire.QuestionSurveyAty;
import com.selvevan.clientForLease.activity.sign.SignFirstAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.IdCardUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.bank.ContentWithSpaceEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证页面
 */
public class AttestationAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.name_ET)
    EditText nameET;
    @BindView(R.id.id_ET)
    ContentWithSpaceEditText idET;
    /**
     * Shown only when the verification request itself fails; error codes returned by the server go
     * through showErrorCode instead.
     */
    Dialog rzDialog = null;//审核不通过提示
    Intent getIntent;
    String isWho = "";//来源页面标识
    String dataValue = "";//随 Intent 传入的 value
    String signDays = "";//isWho=SignHouseType 时传入
    /**
     * Result dialog built once in initPoP; analysisData sets its message and button labels for the
     * current isWho just before showing it.
     */
    Dialog userRealDialog = null;
    TextView userRealMsg;
    SuperTextView userRealNegSTV;
    SuperTextView userRealPosSTV;
    View userRealView;
    View popLineView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attestation_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("实名认证");
        // initPoP must run before the extras are read, because the branches below change the
        // visibility of views that exist only once the dialog layout is inflated; reversing the
        // order would hit null fields.
        initPoP();
        initDialog();
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            // In the questionnaire flow the negative button and its divider are hidden, and the
            // dialog is not cancelable, so the positive button is the only way out.
            if ("GoQuestionAty".equals(isWho)) {
                userRealNegSTV.setVisibility(View.GONE);
                popLineView.setVisibility(View.GONE);
                dataValue = getIntent.getStringExtra("value");
            }
            // In the signing flow both buttons are shown, and value plus signDays are kept for
            // forwarding to SignFirstAty. Any other isWho, or none, leaves dataValue and signDays
            // empty.
            if ("SignHouseType".equals(isWho)) {
                userRealNegSTV.setVisibility(View.VISIBLE);
                popLineView.setVisibility(View.VISIBLE);
                dataValue = getIntent.getStringExtra("value");
                signDays = getIntent.getStringExtra("signDays");
            }
        }
    }

    /**
     * Builds the non-cancelable result dialog and its two button handlers. Each handler dismisses
     * the dialog, routes by isWho and then finishes this page, so the next screen replaces it
     * instead of stacking on top.
     */
    private void initPoP() {
        userRealView = LayoutInflater.from(this).inflate(R.layout.pop_user_real_success, null);
        userRealDialog = new Dialog(this, R.style.AlertDialogCommont);
        userRealDialog.setCancelable(false);
        userRealDialog.setContentView(userRealView);
        userRealMsg = userRealView.findViewById(R.id.pop_msg_Tv);
        userRealNegSTV = userRealView.findViewById(R.id.neg_STV);
        popLineView = userRealView.findViewById(R.id.pop_Line_View);
        userRealPosSTV = userRealView.findViewById(R.id.pos_STV);
        // Only the signing flow opens the certificate page here; every other flow just closes.
        userRealNegSTV.setOnClickListener(view -> {
            userRealDialog.dismiss();
            if ("SignHouseType".equals(isWho)) {
                startToActivity(AttestationSuccessAty.class);
            }
            finish();
        });
        // The questionnaire flow asks the server for the survey first, while the signing flow
        // forwards the original value and signDays unchanged.
        userRealPosSTV.setOnClickListener(view -> {
            userRealDialog.dismiss();
            if ("GoQuestionAty".equals(isWho)) {
                getQuestionStatus();
            }
            if ("SignHouseType".equals(isWho)) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "SignHouseType");
                intent.putExtra("value", dataValue);
                intent.putExtra("signDays", signDays);
                startToActivity(SignFirstAty.class, intent);
            }
            finish();
        });
    }

    /**
     * On code 200 with non-empty data, the returned data replaces dataValue and is sent as value
     * to QuestionSurveyAty; when data is empty, nothing opens. Other codes go to showErrorCode,
     * and non-JSON bodies show the parsed message as a toast.
     */
    private void getQuestionStatus() {
        showLoadingDialog();
        ApiTools.getQuestionStatus(this, dataValue, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String value = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(value);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(value, JsonBean.class);
                        if (!StringTools.isEmpty(jsonBean.getData())) {
                            dataValue = jsonBean.getData();
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "GoQuestionAty");
                            intent.putExtra("value", dataValue);
                            startToActivity(QuestionSurveyAty.class, intent);
                        }

                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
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
     * Failure dialog with a transparent window background, so only the layout's own shape shows.
     * It is not cancelable, so the reset button is the only way to close it, and the entered name
     * and number stay in place for correction.
     */
    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_attestation_sf_fail, null);
        rzDialog = new Dialog(this, R.style.AlertDialogCommont);
        Window window = rzDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        rzDialog.setContentView(view);
        rzDialog.setCancelable(false);
        SuperTextView resetBtn = view.findViewById(R.id.reset_STV);
        resetBtn.setOnClickListener(view1 -> rzDialog.dismiss());

    }

    @OnClick({R.id.back_RL, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.submit_STV:
                submit();
                break;
        }
    }

    /**
     * 提交实名认证信息
     */
    private void submit() {
        // Checks run in this order: name present, ID present, ID valid. The first one that fails
        // shows a toast and returns before any request is sent.
        String name = nameET.getText().toString().trim();
        String id = idET.getTextWithoutSpace();
        if (StringTools.isEmpty(name)) {
            showToast("请输入真实姓名!");
            return;
        }
        if (StringTools.isEmpty(id)) {
            showToast("请输入身份证号!");
            return;
        }
        // Spaces are removed before validation, so the number sent is exactly the one IdCardUtils
        // accepted.
        id = id.replace(" ", "");
        if (!IdCardUtils.validateCard(id)) {
            showToast("身份证号不合法!");
            return;
        }
        showLoadingDialog();
        ApiTools.realNameVerify(this, name, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String value = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(value);
                if (analysisBean.isJson()) {
                    // A successful verification changes nothing on screen by itself; getInfo
                    // fetches the profile again so the stored data reflects the verified state
                    // before any navigation.
                    if (analysisBean.getCode().equals("200")) {
                        getInfo();
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // A failed request shows the failure dialog instead of the exception text that the
                // other callbacks here show as a toast.
                rzDialog.show();
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getInfo() {
        // Runs without a loading dialog of its own, because submit has already dismissed its
        // dialog. A 401 reply gets a fixed message; any other JSON reply goes to analysisData,
        // which acts only on code 200.
        ApiTools.myUserInfo(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String value = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(value);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("401")) {
                        showErrorCode(analysisBean.getCode(), "登录失效!");
                        return;
                    }
                    analysisData(value);
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 解析用户信息
     */
    private void analysisData(String value) {
        try {
            // Only a 200 reply with a non-null entity is stored and acted on; otherwise, or if
            // parsing throws, the exception is printed and the page stays open with no message.
            UserInfoParent userInfoParent = mGson.fromJson(value, UserInfoParent.class);
            if (userInfoParent.getCode().equals("200")) {
                if (userInfoParent.getData() != null && userInfoParent.getData().getEntity() != null) {
                    // The raw reply JSON is written to preferences in addition to what
                    // ToolsUtils.saveInfo saves.
                    PreferenceUtils.write(this, "hf_sql", "user_info", value);
                    ToolsUtils.saveInfo(this, userInfoParent);//保存用户登录信息
                    MsgEventUtils msgEventUtils = new MsgEventUtils();
                    msgEventUtils.setIsWho("RealNameSuccess");
                    // From MineFrgChangeCard the event is posted as sticky, so EventBus keeps it
                    // and also delivers it to subscribers that register later; other flows use a
                    // plain post, which reaches only current subscribers.
                    if ("MineFrgChangeCard".equals(isWho)) {
                        EventBus.getDefault().postSticky(msgEventUtils);
                    } else {
                        EventBus.getDefault().post(msgEventUtils);
                    }
                    // The questionnaire and signing flows show the result dialog and wait for a
                    // button; any other source opens AttestationSuccessAty and closes this page at
                    // once.
                    if ("GoQuestionAty".equals(isWho)) {
                        userRealMsg.setText("已完成实名认证");
                        userRealPosSTV.setText("开始答题");
                        userRealDialog.show();
                    } else if ("SignHouseType".equals(isWho)) {
                        userRealNegSTV.setText("确定");
                        userRealMsg.setText("已完成实名认证!");
                        userRealPosSTV.setText("继续签约");
                        userRealDialog.show();
                    } else {
                        startToActivity(AttestationSuccessAty.class);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
