/*
 * Shows the customer's unpaid and in-payment bills for terminating orders in a pull-to-refresh
 * list, one page at a time, and lets the user pay the top bill through one of four channels.
 * Tapping a row's pay button stores that row's position in payPos, fetches a tip text from the
 * server, then opens the dialog with the amount. Confirming in the dialog sends control, by the
 * selected type code, to the WeChat, Alipay, dragon or Zr method, and each of these reads the
 * record at payPos. Channel success is posted on EventBus; this fragment reloads only when it
 * receives "RentRefundPaySuccess".
 */
package com.selvevan.clientForLease.activity.mine.bill.refund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import renvevex.ccb.llbt.ccbpaylibrary.SDKWebViewActivity;

import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.AliPayH5Aty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.bill.HousePaidParent;
import com.selvevan.clientForLease.bean.mine.bill.LineItemsBean;
import com.selvevan.clientForLease.bean.mine.bill.RecordsBean;
import com.selvevan.clientForLease.bean.wx.GetPayParent;
import com.selvevan.clientForLease.bean.zr.ZrParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.MapTools;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退押金待付款
 */
public class RefundPayFrg extends BaseFrg {
    /**
     * These views are bound by ButterKnife in onCreateView and released by the unbinder in
     * onDestroyView.
     */
    @BindView(R.id.dataSRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.dataRv)
    RecyclerView dataRv;
    @BindView(R.id.generalLLT)
    LinearLayout generalLLT;
    @BindView(R.id.generalIv)
    ImageView generalIv;
    @BindView(R.id.generalTv)
    TextView generalTv;
    Unbinder unbinder;
    /**
     * 1-based page index sent as "current". It is reset to 1 on refresh or a success event and
     * incremented on load-more; size is the page length.
     */
    int current = 1;
    int size = 10;
    /**
     * The adapter uses payList itself as its data, so every change to payList must be followed by
     * notifyDataSetChanged.
     */
    BaseQuickAdapter payAdp;
    List<RecordsBean> payList = new ArrayList<>();
    /**
     * The dialog and its views are created once in initDialog; the tip and price views are filled
     * just before each show.
     */
    Dialog payDialog = null;
    TextView popPriceTv, payTipTv;
    RadioGroup payRG;
    /**
     * Payment channel code from "1" to "4". An empty string means no channel is chosen, and every
     * dismiss resets it to empty.
     */
    String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_to_pay_frg;
    }

    @Override
    protected void initParams() {
        // Builds the dialog first, so payTipTv and popPriceTv exist before a pay tap can fill
        // them.
        initDialog();
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        current = 1;
        getData();
        // Pull-to-refresh clears the list before fetching, because getData appends records.
        // Without the clear, page 1 would be added after the old rows.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            payList.clear();
            payAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        // Load-more asks for the next page, and getData appends it to the end of payList.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }

    private void initDialog() {
        // The dialog is not cancelable, so only the cancel area or the confirm button closes it.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pay, null);
        payDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        payDialog.setContentView(popView);
        payDialog.setCancelable(false);
        popPriceTv = popView.findViewById(R.id.price_Tv);
        payTipTv = popView.findViewById(R.id.pay_Tip_Tv);
        payRG = popView.findViewById(R.id.pay_RG);
        popView.findViewById(R.id.cancel_RL).setOnClickListener(view -> {
            // clearCheck fires the checked-change listener with -1, which falls into default and
            // keeps type. That is why type is cleared here explicitly.
            payRG.clearCheck();
            type = "";
            payDialog.dismiss();
        });
        // Maps the checked radio id to the channel code read by the confirm handler. Any other id
        // leaves type as it was.
        payRG.setOnCheckedChangeListener((radioGroup, checked) -> {
            switch (checked) {
                case R.id.weChat_RB:
                    type = "1";
                    break;
                case R.id.aliPay_RB:
                    type = "2";
                    break;
                case R.id.dragon_RB:
                    type = "3";
                    break;
                case R.id.zrPay_RB:
                    type = "4";
                    break;
                default:
                    break;
            }
        });
        // With no channel chosen, the confirm button only shows a toast and the dialog stays open.
        // Channels "1" and "2" lock the order before starting payment; "3" and "4" lock it only
        // after the server returns payment data.
        popView.findViewById(R.id.sure_STV).setOnClickListener(view -> {
            if (!StringTools.isEmpty(type)) {
                payDialog.dismiss();
                switch (type) {
                    case "1":
                        lockOrder();
                        goWeChatPay();
                        break;
                    case "2":
                        lockOrder();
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
            } else {
                showToast("请选择支付方式!");
            }
        });

        // Runs after every close, by cancel or confirm, so the next showing starts with no radio
        // checked and an empty type.
        payDialog.setOnDismissListener(dialogInterface -> {
            payRG.clearCheck();
            type = "";
        });
    }

    /**
     * Reads the record at payPos, builds the request string with MapTools.weChatPay and the order
     * type "LEASE", and hands it to the WeChat open SDK.
     */
    private void goWeChatPay() {
        String amount = payList.get(payPos).getAmount();
        String id = payList.get(payPos).getId();
        String orderNo = payList.get(payPos).getOrderNo();
        String userPhone = payList.get(payPos).getUserPhone();

        // Sends the order number twice in a row plus a random suffix from 0 to 99, since
        // Math.random()*100 lies in [0,100) and is cast to int. For example, "A1" with a roll of
        // 57 becomes "A1A157".
        if (!StringTools.isEmpty(orderNo)) {
            orderNo = orderNo + orderNo + ((int) (Math.random() * 100));
        }

        String params = MapTools.weChatPay(amount, id, orderNo, userPhone, "LEASE");
        // Without the WeChat client only a toast is shown. lockOrder has already been called by
        // the confirm handler.
        if (ToolsUtils.isWXInstalled(getActivity())) {
            // The app is registered with APP_ID before sendReq, so the request is sent under that
            // app id.
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), ConstantUtils.APP_ID, true);
            api.registerApp(ConstantUtils.APP_ID);
            api.sendReq(ToolsUtils.getWxChatReq(params));
        } else {
            showToast("请安装微信客户端!");
        }
    }

    /**
     * Sends the converted amount, the suffixed order number and the other fields to the server. It
     * then opens the payinfo URL returned by the server in AliPayH5Aty.
     */
    private void goAliPay() {
        String amount = payList.get(payPos).getAmount();
        String id = payList.get(payPos).getId();
        String orderNo = payList.get(payPos).getOrderNo();
        String userPhone = payList.get(payPos).getUserPhone();

        if (!StringTools.isEmpty(amount)) {
            // Alipay gets the amount in whole cents: "12.34" is sent as "1234". The product is
            // rounded to the nearest cent. A non-numeric amount throws here, before any request
            // is sent.
            amount = String.valueOf(Math.round(Double.parseDouble(amount) * 100));
        }

        // Builds the same doubled order number with a 0–99 suffix as the WeChat path.
        if (!StringTools.isEmpty(orderNo)) {
            orderNo = orderNo + orderNo + ((int) (Math.random() * 100));
        }

        String params = MapTools.aliPay(amount, id, orderNo, userPhone, "LEASE");
        showLoadingDialog();
        ApiTools.aliPay(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // A body that is not JSON ends the call with the analysis message as a toast.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: once from the raw analysis and once from the
                    // parsed GetPayParent. A 200 response with null data or an empty payinfo does
                    // nothing and shows no message.
                    if (analysisBean.getCode().equals("200")) {
                        GetPayParent parent = mGson.fromJson(result, GetPayParent.class);
                        if (parent.getCode().equals("200")) {
                            Intent i = new Intent();
                            if (parent.getData() != null) {
                                if (!StringTools.isEmpty(parent.getData().getPayinfo())) {
                                    String resultUrl = parent.getData().getPayinfo();
                                    // AliPayH5Aty gets "MyLifePayFrg" as the isWho extra next to
                                    // the URL.
                                    i.putExtra("isWho", "MyLifePayFrg");
                                    i.putExtra("url", resultUrl);
                                    startToAty(AliPayH5Aty.class, i);
                                }
                            }
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse errors are only printed. By this point the loading dialog is already
                    // gone.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Reads amount and id from the record at payPos and asks the server for the string that
     * CcbPayPlatform needs.
     */
    private void goDragonPay() {
        String amount = payList.get(payPos).getAmount();
        String id = payList.get(payPos).getId();

        // An empty amount stops here with a toast, before any request or lock.
        if (StringTools.isEmpty(amount)) {
            showToast("未获取到支付金额!");
            return;
        }
        // BigDecimal rejects a non-numeric amount with NumberFormatException before the request.
        // Otherwise the amount passes through in its given unit and scale, so "12.50" stays
        // "12.50" and is not converted to cents as in the Alipay path.
        String payment = String.valueOf(new BigDecimal(amount));
        // Form-style string with orderType fixed to LEASE. The values are joined as they are, with
        // no URL encoding.
        String params = "payment=" + payment + "&orderId=" + id + "&orderType=LEASE";

        showLoadingDialog();
        ApiTools.dragonPay(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(result, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            // A 200 response with empty data ends silently, without locking the
                            // order.
                            if (!StringTools.isEmpty(jsonBean.getData())) {
                                // The order is locked only once the server has returned payment
                                // data.
                                lockOrder();
                                String str = jsonBean.getData();
                                String data = "";
                                // keep only the query part of a quoted URL
                                if (str.contains("\"") && str.contains("?")) {
                                    String[] strSplit = str.replace("\"", "").split("\\?");
                                    data = strSplit[1];
                                } else {
                                    // Data without both a quote and a "?" is passed to the SDK
                                    // unchanged.
                                    data = str;
                                }
                                skipCCBPay(data);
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
                // Shows the message of the exception held by the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Index in payList of the row whose pay button was tapped. The channel methods, startPayPrice
     * and lockOrder all read the record at this index.
     */
    int payPos = 0;

    /**
     * Starts CcbPayPlatform in APP_OR_H5_PAY style with the query string from goDragonPay and this
     * fragment's activity.
     */
    private void skipCCBPay(String params) {
        CcbPayPlatform build = new CcbPayPlatform.Builder()
                .setActivity(getActivity()).setListener(new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> dataMap) {
                        dataMap.toString();
                        MsgEventUtils msgEventUtils = new MsgEventUtils();
                        // Posts "DragonPaySuccess"; this fragment's own subscriber does not react
                        // to that id.
                        msgEventUtils.setIsWho("DragonPaySuccess");
                        EventBus.getDefault().post(msgEventUtils);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // The SDK's failure text is shown to the user as it is.
                        showToast(errorMsg);
                    }
                }).setParams(params).setPayStyle(Platform.PayStyle.APP_OR_H5_PAY).build();
        build.pay();
    }

    /**
     * Posts orderId, amount and customerId as JSON. The amount is sent as the record's string,
     * without the cents or BigDecimal handling of the other channels.
     */
    private void goZrPay() {
        String amount = payList.get(payPos).getAmount();
        String id = payList.get(payPos).getId();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        map.put("amount", amount);
        map.put("customerId", payList.get(payPos).getCustomerId());
        String json = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.zrPay(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // Only the analysis code is checked here. If the parsed data is null, nothing
                    // happens and no message is shown.
                    if (analysisBean.getCode().equals("200")) {
                        ZrParent parent = mGson.fromJson(result, ZrParent.class);
                        if (parent.getData() != null) {
                            // The order is locked, and then the web pay page is opened with the
                            // returned Py_URL.
                            lockOrder();
                            govPay(parent.getData().getPy_URL());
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
     * @param url 支付地址
     */
    public void govPay(String url) {
        // An empty URL ends with a toast, so the web view is never opened without an address.
        if (StringTools.isEmpty(url)) {
            showToast("未获取到政融支付地址!");
            return;
        }
        // Opens SDKWebViewActivity with versionflag "1" and showBtn false. The request code 103 is
        // what onActivityResult matches.
        String mode_type = "1";
        Intent intent = new Intent();
        intent.putExtra("versionflag", mode_type);
        intent.putExtra("url", url);
        intent.putExtra("showBtn", false);
        intent.setClass(getActivity(), SDKWebViewActivity.class);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 103 with RESULT_OK posts "ZrPaySuccess". A cancelled or failed web payment
        // posts nothing and leaves the list as it is.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            MsgEventUtils msgEventUtils = new MsgEventUtils();
            msgEventUtils.setIsWho("ZrPaySuccess");
            EventBus.getDefault().post(msgEventUtils);
        }
    }

    private void initAdapter() {
        // Binds one bill row: name, contract number, path, amount, a status-dependent pay button
        // and a nested list of line items.
        payAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_refund_to_pay, payList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView contractNoTv = helper.getView(R.id.contract_No_Tv);
                TextView houseInfoTv = helper.getView(R.id.house_info_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                SuperTextView payStv = helper.getView(R.id.pay_STV);
                nameTv.setText(ToolsUtils.getStringValue(item.getName()));
                ToolsUtils.getStringValue(item.getName());
                statusTv.setVisibility(View.GONE);
                contractNoTv.setText("合同编号:" + ToolsUtils.getStringValue(item.getContractNo()));
                houseInfoTv.setText(ToolsUtils.getStringValue(item.getPath()));
                priceTv.setText(ToolsUtils.getStringValue(item.getAmount()) + "元");
                // The pay button is visible only on the first row, so only the top bill in the
                // list can be paid from here.
                if (helper.getAdapterPosition() == 0) {
                    payStv.setVisibility(View.VISIBLE);
                } else {
                    payStv.setVisibility(View.GONE);
                }

                // The query asks for NOT_PAID and PAYING. PROCESSING and PAYING rows show a grey
                // label with no click action, and any other status gets the active pay button.
                if ("PROCESSING".equals(item.getStatus())) {
                    payStv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
                    payStv.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    payStv.setText("订单处理中");
                    payStv.setOnClickListener(null);
                } else if ("PAYING".equals(item.getStatus())) {
                    payStv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
                    payStv.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    payStv.setText("订单支付中");
                    payStv.setOnClickListener(null);
                } else {
                    payStv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
                    payStv.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
                    payStv.setText("立即支付");
                    // The listener is set only in the unpaid branch; the PROCESSING and PAYING
                    // branches remove it, so a recycled holder does not keep an old one.
                    payStv.setOnClickListener(view -> {
                        // The position is read when the button is clicked, not when the row is
                        // bound, so it points to the row's current place in payList.
                        payPos = helper.getAdapterPosition();
                        getZRPayTip();
                    });
                }

                RecyclerView itemRv = helper.getView(R.id.item_Rv);
                // Each bind gives the nested list a new layout manager. It gets an adapter only
                // when the bill has at least one line item.
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (item.getLineItems() != null && item.getLineItems().size() > 0) {
                    BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list, item.getLineItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, LineItemsBean item) {
                            LinearLayout contentLLT = helper.getView(R.id.content_LLT);
                            TextView nameTv = helper.getView(R.id.name_Tv);
                            TextView priceTv = helper.getView(R.id.price_Tv);
                            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (!StringTools.isEmpty(item.getPriceItemName())) {
                                nameTv.setText(item.getPriceItemName());
                            } else {
                                nameTv.setText("");
                            }
                            // A line item is shown only when its amount is non-empty and above
                            // zero. For example, "0" is hidden and "50" shows as "50元"; a
                            // non-numeric amount throws from Double.valueOf.
                            if (!StringTools.isEmpty(item.getAmount())) {
                                if (Double.valueOf(item.getAmount()) > 0) {
                                    contentLLT.setVisibility(View.VISIBLE);
                                    priceTv.setText(item.getAmount() + "元");
                                } else {
                                    contentLLT.setVisibility(View.GONE);
                                }
                            } else {
                                priceTv.setText("");
                                contentLLT.setVisibility(View.GONE);
                            }
                        }
                    };
                    itemRv.setAdapter(baseQuickAdapter);
                }
            }
        };
        dataRv.setAdapter(payAdp);
    }

    /**
     * Loads the tip text for the dialog before it opens. Non-empty data is shown in payTipTv,
     * otherwise the tip is hidden, and then startPayPrice opens the dialog. A non-200 code shows
     * the error and the dialog stays closed.
     */
    public void getZRPayTip() {
        showLoadingDialog();
        ApiTools.getZRPayTip(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    JsonBean jsonBean = mGson.fromJson(result, JsonBean.class);
                    if (jsonBean.getCode().equals("200")) {
                        if (!StringTools.isEmpty(jsonBean.getData())) {
                            payTipTv.setVisibility(View.VISIBLE);
                            payTipTv.setText(jsonBean.getData());
                        } else {
                            payTipTv.setVisibility(View.GONE);
                        }
                        startPayPrice();
                    } else {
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

    /**
     * Amount of the bill shown in the most recently opened pay dialog.
     */
    String payPrice = "";

    /**
     * An empty amount on the record means the dialog is not shown, with no message. For example,
     * "300.00" is displayed as "¥300.00" in a span builder that has no spans set.
     */
    private void startPayPrice() {
        if (!StringTools.isEmpty(payList.get(payPos).getAmount())) {
            payPrice = payList.get(payPos).getAmount();
            String str = "¥" + payPrice;
            SpannableStringBuilder spSB = new SpannableStringBuilder(str);
            popPriceTv.setText(spSB);
            payDialog.show();
        }
    }

    /**
     * 获取退押金待支付数据
     */
    public void getData() {
        // Requests page current of this customer's receivable ALL_TERMINATE bills. The status
        // field is one comma-separated string that covers both NOT_PAID and PAYING.
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("customerId", PreferenceUtils.getUserID(getActivity()));
        params.put("needPath", "true");
        params.put("orderType", "ALL_TERMINATE");
        params.put("priceType", "RECEIVABLE");
        params.put("status", "NOT_PAID,PAYING");
        String json = mGson.toJson(params);
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh and load-more spinners stop on every response, before the body is
                // checked.
                finishRefreshLoad();
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HousePaidParent parent = mGson.fromJson(result, HousePaidParent.class);
                        if (parent.getCode().equals("200")) {
                            if (parent.getData() != null) {
                                // A page with no records leaves payList as it is. Records are
                                // appended, so callers that restart at page 1 must clear the list
                                // first.
                                if (parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                    payList.addAll(parent.getData().getRecords());
                                    payAdp.notifyDataSetChanged();
                                }
                            }
                            // The empty state is updated only after a parsed 200 response. Errors
                            // leave the current views as they are.
                            setEmpty();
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
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Ends only the spinner that is active, with no delay.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * 空状态
     */
    private void setEmpty() {
        // The empty view is shown only on page 1 with no rows. An empty later page keeps the rows
        // already loaded visible.
        if (current == 1 && payList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the ButterKnife fields against the view returned by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread. As a sticky subscriber it also gets the last sticky
     * MsgEventUtils when registered. Only "RentRefundPaySuccess" reloads the list from page 1; the
     * "DragonPaySuccess" and "ZrPaySuccess" posts from this class are ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils event) {
        String isWho = event.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            if ("RentRefundPaySuccess".equals(isWho)) {
                payList.clear();
                payAdp.notifyDataSetChanged();
                current = 1;
                getData();
            }
        }
    }

    /**
     * Sends the id of the record at payPos to the lock endpoint. The response body is not checked;
     * both outcomes only hide the loading dialog. For channels "1" and "2" this request runs while
     * the payment is being started.
     */
    public void lockOrder() {
        showLoadingDialog();
        ApiTools.lockOrder(getActivity(), payList.get(payPos).getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }
}
