/*
 * Shows a user's balance and lets them top it up through one of four payment channels. The branch
 * is chosen by the stored safe type: empty or "1" loads the personal wallet, and other values load
 * the house-account balance for houseId. Recharge first fetches a tip, then opens a bottom-sheet
 * dialog whose radio buttons set the field type. The confirm button then sends the request for
 * that channel. After a payment flow ends (an activity result, an SDK callback or an EventBus
 * message), the balance is reloaded. walletBean is filled only by the house-balance request, and
 * the withdrawal, balance, details and bank entries check it before opening the next screen.
 */
package com.selvevan.clientForLease.activity.mine.water_balance;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import renvevex.ccb.llbt.ccbpaylibrary.SDKWebViewActivity;

import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.enterprise.WalletAty;
import com.selvevan.clientForLease.activity.mine.enterprise.frg.WithdrawalRecordAty;
import com.selvevan.clientForLease.activity.web.AliPayH5Aty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.wx.GetPayParent;
import com.selvevan.clientForLease.bean.zr.ZrParent;
import com.selvevan.clientForLease.utils.CashierInputFilter;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.MapTools;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水电余额
 */
public class WaterElectricityBalanceAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout dataSRF;
    TextView priceTv;
    LinearLayout withdrawalRecordLLT;
    TextView bankTv;
    TextView balanceTv;
    LinearLayout balanceLLT;
    TextView rightTv;
    /**
     * Built once by initPop and reused for every recharge; it cannot be cancelled by back press or
     * an outside touch, so it closes only through the cancel row or the confirm button.
     */
    BottomSheetDialog payDialog = null;
    /**
     * Payment channel code set by the radio group: "1" WeChat, "2" Alipay, "3" goDragonPay, "4"
     * goZrPay. Before the dialog is first dismissed it holds "1"; each dismissal clears it to ""
     * until a button is checked again.
     */
    String type = "1";
    EditText priceET;
    TextView payTipTv;
    RadioGroup payRG;

    /**
     * Comes from the "dataBean" extra only when the caller is "MineFrg"; otherwise it stays null
     * and houseId stays "".
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    Intent getIntent;
    String isWho = "", houseId = "";
    View bankView;

    /**
     * Set only by getEmployeeBalance, never by getWalletByMobile. For safe types outside "2"/"3"
     * it stays null, and those types also hide the withdrawal and balance rows that require it.
     */
    GetWalletByMobile.DataBean walletBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_electricity_balance_aty;
    }

    @Override
    protected void initParams() {
        // The recharge dialog and its views (payRG, priceET, payTipTv) must exist before any
        // callback here touches them, so they are built first.
        initPop();
        rightTv.setText("金额明细");
        backIv.setBackgroundResource(R.drawable.ic_back);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        dataSRF.setEnableLoadmore(false);
        // Pull-to-refresh repeats the same branch as setLayoutData: empty or "1" safe type reloads
        // the wallet, and any other value reloads the house balance.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            if (StringTools.isEmpty(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                getWalletByMobile();
            } else {
                if (!"1".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                    getEmployeeBalance();
                } else {
                    getWalletByMobile();
                }
            }
        });
        getIntent = getIntent();
        // The first load and the identity-specific labels happen only when launched with isWho
        // "MineFrg". From any other caller, no request runs until the user pulls to refresh.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("MineFrg".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
                if (houseBean != null) {
                    houseId = houseBean.getHouseId();
                }
                setLayoutData();
            }
        }
    }

    /**
     * 设置当前身份的数据
     */
    private void setLayoutData() {
        // An empty safe type and "1" get the same card-wallet layout with the balance and
        // withdrawal rows hidden. Every other value shows both rows and loads the house balance.
        if (StringTools.isEmpty(PreferenceUtils.getSafeType(this))) {
            bankTv.setText("银行卡管理");
            balanceLLT.setVisibility(View.GONE);
            withdrawalRecordLLT.setVisibility(View.GONE);
            titleTv.setText("我的卡包");
            balanceTv.setText("账户余额");
            getWalletByMobile();
        } else {
            if (!"1".equals(PreferenceUtils.getSafeType(this))) {
                bankTv.setText("提现绑卡");
                balanceLLT.setVisibility(View.VISIBLE);
                withdrawalRecordLLT.setVisibility(View.VISIBLE);
                titleTv.setText("房屋账号");
                balanceTv.setText("房屋账户余额");
                getEmployeeBalance();
            } else {
                bankTv.setText("银行卡管理");
                balanceLLT.setVisibility(View.GONE);
                withdrawalRecordLLT.setVisibility(View.GONE);
                titleTv.setText("我的卡包");
                balanceTv.setText("账户余额");
                getWalletByMobile();
            }
        }
    }

    /**
     * 获取用户余额（同住）
     */
    private void getEmployeeBalance() {
        showLoadingDialog();
        // Sends houseId, which is "" when no house bean was passed.
        ApiTools.getEmployeeBalance(this, houseId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Refresh and loading state are cleared before the body is checked, so they end
                // even when parsing fails or the code is not "200".
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    GetWalletByMobile walletByMobile = mGson.fromJson(body, GetWalletByMobile.class);
                    if (walletByMobile.getCode().equals("200")) {
                        if (walletByMobile.getData() != null) {
                            walletBean = walletByMobile.getData();
                            // Shows balanceStr, not balance. With a balanceStr of "8.50", the text
                            // is "¥ 8.50". The span over index 0..1 covers only the ¥ sign and
                            // draws it at 13dp, while the number keeps the TextView's own size. If
                            // balanceStr is empty, the previous text is left unchanged.
                            if (!StringTools.isEmpty(walletBean.getBalanceStr())) {
                                String waterSurplus = "¥ " + walletBean.getBalanceStr();
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(waterSurplus);
                                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                priceTv.setText(spannableString);
                            }
                        }
                    } else {
                        // Any code other than "200" goes to the shared error handler. Gson or
                        // null-field exceptions are caught and only printed, so the screen keeps
                        // its old value.
                        showErrorCode(walletByMobile.getCode(),walletByMobile.getMessage());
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
                // Network failures stop the refresh indicator and toast the exception message.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取用户钱包
     */
    private void getWalletByMobile() {
        showLoadingDialog();
        // Needs no house id; the server picks the wallet from the logged-in user.
        ApiTools.getWalletByMobile(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    GetWalletByMobile walletByMobile = mGson.fromJson(body, GetWalletByMobile.class);
                    if (walletByMobile.getCode().equals("200")) {
                        if (walletByMobile.getData() != null) {
                            // Unlike the house request, this reads getBalance() and does not store
                            // the data bean, so walletBean is untouched.
                            if (!StringTools.isEmpty(walletByMobile.getData().getBalance())) {
                                String waterSurplus = "¥ " +walletByMobile.getData().getBalance();
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(waterSurplus);
                                spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                priceTv.setText(spannableString);
                            }
                        }
                    } else {
                        showErrorCode(walletByMobile.getCode(),walletByMobile.getMessage());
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

    /**
     * 充值的弹窗
     */
    private void initPop() {
        View popLayout = LayoutInflater.from(this).inflate(R.layout.pop_recharge_balance, null);
        payDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        payDialog.setContentView(popLayout);
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);
        // Clearing the radio group and type on every dismissal means a reopened dialog starts with
        // no channel chosen.
        payDialog.setOnDismissListener(dialog -> {
            payRG.clearCheck();
            type = "";
        });
        priceET = popLayout.findViewById(R.id.price_ET);
        // CashierInputFilter restricts what can be typed into the amount field. The confirm
        // handler below still rejects empty input and values not above zero.
        InputFilter[] priceFilters = {new CashierInputFilter()};
        priceET.setFilters(priceFilters);
        payTipTv = popLayout.findViewById(R.id.pay_Tip_Tv);
        payRG = popLayout.findViewById(R.id.pay_RG);
        View popCancelRL = popLayout.findViewById(R.id.pop_cancel_RL);
        popCancelRL.setOnClickListener(v -> {
            payDialog.dismiss();
        });
        payRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.weChat_RB:
                    type = "1";
                    break;
                case R.id.aliPay_RB:
                    type = "2";
                    break;
                case R.id.zrPay_RB:
                    type = "4";
                    break;
                case R.id.dragon_RB:
                    type = "3";
                    break;
                default:
                    type = "";
                    break;
            }
        });
        View sureSTV = popLayout.findViewById(R.id.sure_STV);
        // Checks run in order: non-empty amount, amount > 0, then a chosen channel. For example,
        // "0" or "0.00" toasts the same "must be greater than 0" message as an empty field. Only
        // when all three pass is the dialog closed and the channel method called.
        sureSTV.setOnClickListener(v -> {
            String priceString = priceET.getText().toString().trim();
            if (StringTools.isEmpty(priceString)) {
                showToast("充值金额要大于0");
            } else {
                if (Double.valueOf(priceString) > 0) {
                    if (StringTools.isEmpty(type)) {
                        showToast("请选择支付方式");
                    } else {
                        payDialog.dismiss();
                        // Each channel method re-reads priceET itself rather than taking the
                        // checked value, so the field must not be cleared before the switch runs.
                        switch (type) {
                            case "1":
                                goWeChatPay();
                                break;
                            case "2":
                                goAliPay();
                                break;
                            case "3":
                                goDragonPay();
                                break;
                            case "4":
                                goZrPay();
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    showToast("充值金额要大于0");
                }
            }
        });
    }

    /**
     * 去微信支付
     */
    private void goWeChatPay() {
        String priceString = priceET.getText().toString().trim();
        // WeChat gets the amount as typed, in yuan, without the fen conversion done for Alipay.
        String paramsStr = MapTools.weChatPay(priceString, "", "", PreferenceUtils.getMobile(WaterElectricityBalanceAty.this), "RECHARGE");
        // For safe types "2" and "3", the house id is appended. Every other type still gets an
        // empty "houseId=" parameter, unlike the Alipay and dragon requests, which omit it.
        if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
            paramsStr += ("&houseId=" + houseId);
        } else {
            paramsStr += "&houseId=";
        }
        // Without the WeChat client the request is never sent, and only a toast is shown. The
        // amount stays in priceET for another try.
        if (ToolsUtils.isWXInstalled(this)) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, ConstantUtils.APP_ID, true);
            api.registerApp(ConstantUtils.APP_ID);
            // The result comes back later as a "WX_PAY" EventBus message, handled in
            // onMessageEvent.
            api.sendReq(ToolsUtils.getWxChatReq(paramsStr));
        } else {
            showToast("请安装微信客户端!");
        }
    }

    /**
     * 去支付宝
     */
    private void goAliPay() {
        String priceString = priceET.getText().toString().trim();
        String mobile = PreferenceUtils.getMobile(WaterElectricityBalanceAty.this);
        if (!StringTools.isEmpty(priceString)) {
            // Alipay gets the amount in fen (cents): "12.34" becomes 1234. The decimal product is
            // exact, so no fen is lost.
            priceString = String.valueOf(new BigDecimal(priceString).multiply(new BigDecimal(100)).intValue());
        }
        String paramsStr = MapTools.aliPay(priceString, "", "", mobile, "RECHARGE");
        if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
            paramsStr += ("&houseId=" + houseId);
        }
        showLoadingDialog();
        ApiTools.aliPay(WaterElectricityBalanceAty.this, paramsStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: once from the generic analysis and once from the
                    // parsed GetPayParent. Both must be "200" before the pay page opens.
                    if (analysisBean.getCode().equals("200")) {
                        GetPayParent getPayParent = mGson.fromJson(body, GetPayParent.class);
                        if (getPayParent.getCode().equals("200")) {
                            Intent intent1 = new Intent();
                            // With a "200" response but no payinfo, nothing opens and no message
                            // is shown.
                            if (getPayParent.getData() != null && !StringTools.isEmpty(getPayParent.getData().getPayinfo())) {
                                String payInfo = getPayParent.getData().getPayinfo();
                                intent1.putExtra("isWho", "MyLifePayFrg");
                                intent1.putExtra("url", payInfo);
                                // AliPayH5Aty loads the returned payinfo as its url. Completion is
                                // reported back through an "AliPayH5Aty" EventBus message.
                                WaterElectricityBalanceAty.this.startToActivity(AliPayH5Aty.class, intent1);
                            }
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
                // Unlike the other requests, a network error here only hides the loading dialog
                // and shows no toast.
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 龙支付
     */
    private void goDragonPay() {
        String priceString = priceET.getText().toString().trim();
        Date date = new Date();
        // The order id is the current epoch millis plus a random 0–9999, as a decimal string. For
        // example, 1700000000000 + 4321 gives "1700000004321". Two taps within the same few
        // seconds can produce the same id.
        String orderId = String.valueOf(date.getTime() + (int) (Math.random() * 10000));
        // Passing the amount through BigDecimal keeps the typed decimal form. "12.50" is sent as
        // payment=12.50 in yuan, with no fen conversion.
        String requestParam = "payment=" + new BigDecimal(priceString) + "&orderId=" + orderId + "&orderType=" + "RECHARGE";
        if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
            requestParam += ("&houseId=" + houseId);
        }
        showLoadingDialog();
        ApiTools.dragonPay(WaterElectricityBalanceAty.this, requestParam, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            String payInfoUrl = "";
                            if (!StringTools.isEmpty(jsonBean.getData())) {
                                payInfoUrl = jsonBean.getData();
                                // When the data is a quoted string containing '?', the quotes are
                                // stripped and only the text after the first '?' is kept. For
                                // example, "x?a=1&b=2" becomes a=1&b=2. Data without both a quote
                                // and '?' is passed on unchanged.
                                if (payInfoUrl.contains("\"") && payInfoUrl.contains("?")) {
                                    payInfoUrl = jsonBean.getData().replace("\"", "");
                                    payInfoUrl = payInfoUrl.split("\\?")[1];
                                }
                                // Empty data skips payment silently, even with a "200" code.
                                skipCCBPay(payInfoUrl);
                            }
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    private void skipCCBPay(String payInfoUrl) {
        // The platform runs an H5 payment using payInfoUrl as its parameter string. Its listener
        // receives the final outcome instead of an activity result.
        CcbPayPlatform ccbPayPlatform = new CcbPayPlatform.Builder().setActivity(this).setListener(new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // On success the amount field is cleared and the personal wallet is reloaded. This
                // happens even for house-account types, whose displayed balance comes from
                // getEmployeeBalance.
                priceET.setText("");
                getWalletByMobile();
            }

            @Override
            public void onFailed(String error) {
                // The failure text from the payment platform is shown as is, and the entered
                // amount is kept.
                showToast(error);
            }
        }).setParams(payInfoUrl).setPayStyle(Platform.PayStyle.H5_PAY).build();
        ccbPayPlatform.pay();
    }

    /**
     * 政融支付
     */
    private void goZrPay() {
        // Zr pay sends the amount as typed, in yuan, inside a JSON body rather than a query
        // string. It also reuses the same millis-plus-random order id scheme as goDragonPay.
        String priceString = priceET.getText().toString().trim();
        Date date = new Date();
        String orderId = String.valueOf(date.getTime() + (int) (Math.random() * 10000));
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("amount", priceString);
        if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
            params.put("houseId", houseId);
        }
        // customerId comes from the stored user id and is always included. houseId is added only
        // for safe types "2" and "3".
        params.put("customerId", PreferenceUtils.getUserID(WaterElectricityBalanceAty.this));
        String requestParams = mGson.toJson(params);
        showLoadingDialog();
        ApiTools.zrPay(this, requestParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        ZrParent zrParent = mGson.fromJson(body, ZrParent.class);
                        // Only the generic code is checked here. With "200" and non-null data, the
                        // Py_URL value is passed on, and govPay handles an empty URL.
                        if (zrParent.getData() != null) {
                            govPay(zrParent.getData().getPy_URL());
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
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 政融支付
     *
     * @param payUrl
     */
    public void govPay(String payUrl) {
        // An empty URL stops here with a toast, so SDKWebViewActivity is never started without a
        // page to load.
        if (StringTools.isEmpty(payUrl)) {
            showToast("未获取到政融支付地址!");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("versionflag", "1");
        intent.putExtra("url", payUrl);
        intent.putExtra("showBtn", false);
        intent.setClass(this, SDKWebViewActivity.class);
        // Request code 103 pairs this launch with the check in onActivityResult. "showBtn" false
        // and "versionflag" "1" are passed straight through to the SDK web page.
        this.startActivityForResult(intent, 103);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.right_RL:
                // Safe types "2"/"3" may open the details page only after getEmployeeBalance has
                // filled walletBean, and the bean is handed over. Other types open it with no
                // extras.
                if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                    if (walletBean != null) {
                        //金额明细
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "WaterBalanceAty");
                        intent.putExtra("walletBean", walletBean);
                        startToActivity(AmountDetailsAty.class, intent);
                    } else {
                        showToast("房屋账户余额未开通!");
                    }
                } else {
                    //金额明细
                    startToActivity(AmountDetailsAty.class);
                }
                break;
            case R.id.withdrawal_Record_LLT:
                // This row is visible only for house-account types, so walletBean is the house
                // balance loaded by getEmployeeBalance. Null means that balance was never loaded,
                // and a "not opened" toast is shown.
                if (walletBean == null) {
                    showToast("房屋账户余额未开通!");
                    return;
                }
                //提现记录
                Intent intent = new Intent();
                intent.putExtra("isWho", "WalletAty");
                intent.putExtra("bean", walletBean);
                // houseBean may be null here when the activity was not opened from "MineFrg"; it
                // is put into the intent as is.
                intent.putExtra("dataBean", houseBean);
                startToActivity(WithdrawalRecordAty.class, intent);
                break;
            case R.id.balance_LLT:
                if (walletBean == null){
                    showToast("房屋账户余额未开通!");
                    return;
                }
                showBalanceDialog();
                break;
            case R.id.bank_RL:
                //银行卡管理
                if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                    if (walletBean != null) {
                        startToActivity(MyBankCardAty.class);
                    } else {
                        showToast("房屋账户余额未开通!");
                    }
                } else {
                    startToActivity(MyBankCardAty.class);
                }
                break;
            // Recharge never opens the dialog directly. It requests the tip first, and getZRPayTip
            // shows payDialog only on a "200" response.
            case R.id.recharge_RL:
                //充值
                if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                    if (walletBean != null) {
                        getZRPayTip();
                    } else {
                        showToast("房屋账户余额未开通!");
                    }
                } else {
                    getZRPayTip();
                }
                break;
        }
    }

    /**
     * A fresh dialog is built on each tap, and it closes only through its two buttons. The message
     * tells the user that the balance belongs to all co-residents, who must agree to a withdrawal.
     */
    private void showBalanceDialog() {
        View popLayout = LayoutInflater.from(this).inflate(R.layout.pop_user_withdrawal, null);
        Dialog balanceDialog = new Dialog(this, R.style.AlertDialogCommont);
        balanceDialog.setContentView(popLayout);
        balanceDialog.setCancelable(false);
        balanceDialog.setCanceledOnTouchOutside(false);
        TextView popMsgTv = popLayout.findViewById(R.id.pop_msg_Tv);
        popMsgTv.setText("由于账号余额为房屋内同住人共同财产，提现时需要同住人同意，现我们将通知同住人进行确认，请耐心等待。");
        View cancelSTV = popLayout.findViewById(R.id.cancel_STV);
        cancelSTV.setOnClickListener(v -> balanceDialog.dismiss());
        View posSTV = popLayout.findViewById(R.id.pos_STV);
        posSTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens WalletAty with the same walletBean and houseBean. When
                // WalletAty later posts "WalletAty", onMessageEvent reloads the house balance.
                balanceDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("isWho", "WaterElectricityBalanceAty");
                intent.putExtra("bean", walletBean);
                intent.putExtra("dataBean", houseBean);
                startToActivity(WalletAty.class, intent);
            }
        });
        balanceDialog.show();
    }

    /**
     * 获取政融支付的提示
     */
    public void getZRPayTip() {
        showLoadingDialog();
        ApiTools.getZRPayTip(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                    if (jsonBean.getCode().equals("200")) {
                        // A non-empty tip is shown above the payment choices, while an empty one
                        // hides the tip view. Either way the dialog opens, but only after this
                        // request succeeds with code "200".
                        if (!StringTools.isEmpty(jsonBean.getData())) {
                            payTipTv.setVisibility(View.VISIBLE);
                            payTipTv.setText(jsonBean.getData());
                        } else {
                            payTipTv.setVisibility(View.GONE);
                        }
                        payDialog.show();
                    } else {
                        // On an error code the dialog stays closed, so a failing tip request
                        // blocks recharge entirely.
                        showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the govPay launch (103) are handled. -1 is Activity.RESULT_OK;
        // cancelled or other results leave the screen unchanged.
        if (requestCode == 103) {
            if (resultCode == -1) {
                // data is dereferenced only on RESULT_OK, and the returned "result" string is read
                // but not used. The personal wallet is then reloaded.
                data.getStringExtra("result");
                getWalletByMobile();
            }
        }
    }

    /**
     * Runs on the main thread, so the views and loading dialog can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        String isWho = msgEventUtils.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            // After an Alipay or WeChat payment the amount is cleared. Safe types "2"/"3" then
            // reload the house balance, and every other type reloads the wallet.
            if ("AliPayH5Aty".equals(isWho)) {
                priceET.setText("");
                if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                    getEmployeeBalance();
                } else {
                    getWalletByMobile();
                }
            }
            if ("WX_PAY".equals(isWho)) {
                priceET.setText("");
                if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(WaterElectricityBalanceAty.this))) {
                    getEmployeeBalance();
                } else {
                    getWalletByMobile();
                }
            }
            // Always reloads the house balance, whatever the safe type, because WalletAty is
            // reached only from the house-account balance row.
            if (("WalletAty").equals(isWho)){
                getEmployeeBalance();
            }
        }
    }
}
