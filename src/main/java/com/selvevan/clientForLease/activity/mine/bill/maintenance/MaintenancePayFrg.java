/*
 * Shows a customer's unpaid and in-payment maintenance-fee bills in a paged, pull-to-refresh list
 * and lets the user pay the bill in the first row through one of four channels. getData fetches
 * each page and appends it to payList. A row's pay button stores its index in payPos, fetches a
 * tip text, fills in the price and opens the payment dialog. The dialog's confirm button then
 * dispatches on type to the WeChat, Alipay, Dragon or Zr path. Every pay path and lockOrder read
 * the bill at payPos in payList. Payment results leave as EventBus messages, and the
 * "MaintenancePayFrg" and "mBillPaySuccess" events reload the list from page one.
 */
package com.selvevan.clientForLease.activity.mine.bill.maintenance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.selvevan.clientForLease.utils.TimeUtils;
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

//维修支付
public class MaintenancePayFrg extends BaseFrg {
    /**
     * Page number sent to the server, counted from 1. Refresh and reload events reset it to 1,
     * load-more increments it, and setEmpty reads it to decide whether an empty list means there
     * is no data at all.
     */
    int current = 1;
    /**
     * Number of bills requested per page in getData.
     */
    int size = 10;
    @BindView(R.id.contract_Frg_RV)
    RecyclerView dataRv;
    @BindView(R.id.contract_Frg_SRL)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;

    Unbinder unbinder;
    ///////////////////////////////////////////////////////////////////////////
    // 账单列表相关Parameter
    ///////////////////////////////////////////////////////////////////////////
    List<RecordsBean> payList = new ArrayList<>();
    /**
     * Adapter over payList itself, so every change to payList must be followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    BaseQuickAdapter payAdp;

    /**
     * Optional filter taken from the "MaintenancePayFrg" event. It is sent only when non-empty and
     * stays in effect for later refreshes and page loads.
     */
    String referId = "";

    ///////////////////////////////////////////////////////////////////////////
    // 支付方式弹窗相关参数
    ///////////////////////////////////////////////////////////////////////////
    Dialog payDialog = null;
    TextView popPriceTv;
    RadioGroup payRG;
    /**
     * Read by the confirm button to choose the pay path. The cancel button and the dismiss
     * listener both reset it to "".
     */
    String type = "1";//支付类型：1微信，2支付宝，3龙支付，4政融
    /**
     * Set by startPayPrice from the chosen bill. Each pay method declares its own local with the
     * same name and reads the amount from payList again.
     */
    String payPrice = "";//订单支付额
    /**
     * Index in payList of the bill being paid, taken from the clicked row. Every pay path and
     * lockOrder call payList.get(payPos), so payList must still hold that row when they run.
     */
    int payPos = 0;
    /**
     * Tip line inside the dialog. It is filled from getZRPayTip and hidden when the server returns
     * no text.
     */
    TextView payTipTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_pay;
    }

    @Override
    protected void initParams() {
        // The dialog and its views are built before the adapter exists, so they are ready before
        // any row can call startPayPrice.
        initDialog();
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // Resets to page 1 and clears the rows before fetching. getData only appends, so without
        // the clear the new first page would be added under the stale rows.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            current = 1;
            payList.clear();
            payAdp.notifyDataSetChanged();
            getData();
        });
        // Asks for the next page. getData appends its records to the end of payList.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }

    /**
     * Builds the payment-method dialog once and reuses it. It is not cancelable, so only the
     * cancel and confirm buttons (or code) close it. The radio group writes the chosen channel
     * code into type.
     */
    private void initDialog() {

        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pay, null);
        payDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        payDialog.setContentView(popView);
        payDialog.setCancelable(false);

        popPriceTv = popView.findViewById(R.id.price_Tv);
        payTipTv = popView.findViewById(R.id.pay_Tip_Tv);
        payRG = popView.findViewById(R.id.pay_RG);

        //取消
        popView.findViewById(R.id.cancel_RL).setOnClickListener(v1 -> {
            // clearCheck fires the checked-change listener with -1, which falls to the default
            // case and leaves type alone, so type is blanked explicitly here.
            payRG.clearCheck();
            type = "";
            payDialog.dismiss();
        });

        //选择支付方式
        payRG.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked radio button to a channel code. For example, tapping aliPay_RB sets
            // type to "2", which the confirm button routes to goAliPay.
            switch (checkedId) {
                case R.id.weChat_RB://微信支付
                    type = "1";
                    break;
                case R.id.aliPay_RB://支付宝支付
                    type = "2";
                    break;
                case R.id.dragon_RB://龙支付
                    type = "3";
                    break;
                case R.id.zrPay_RB://政融支付
                    type = "4";
                    break;
                default:
                    break;
            }
        });

        //确定支付方式
        popView.findViewById(R.id.sure_STV).setOnClickListener(v1 -> {
            // An empty type means no channel is chosen. A toast asks for one and the dialog stays
            // open.
            if (!StringTools.isEmpty(type)) {
                payDialog.dismiss();
                switch (type) {
                    // WeChat and Alipay lock the order before starting payment. lockOrder is
                    // asynchronous, so the payment call runs without waiting for the lock to
                    // finish.
                    case "1":
                        lockOrder();
                        goWeChatPay();
                        break;
                    case "2":
                        lockOrder();
                        goAliPay();
                        break;
                    // The Dragon and Zr paths lock the order only inside their own success
                    // callbacks, after their server call returns usable data.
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

        //弹窗隐藏监听
        payDialog.setOnDismissListener(dialog -> {
            // Runs on every dismissal, including after confirm, so the next opening starts with no
            // channel chosen.
            payRG.clearCheck();
            type = "";
        });
    }

    /**
     * 微信支付
     */
    private void goWeChatPay() {
        // Reads amount, id, order number and phone from the selected bill and builds the request
        // JSON with MapTools.weChatPay, tagged "LEASE".
        String payPrice = payList.get(payPos).getAmount();
        String itemId = payList.get(payPos).getId();
        String orderNo = payList.get(payPos).getOrderNo();
        String payPhone = payList.get(payPos).getUserPhone();
        if (!StringTools.isEmpty(orderNo)) {
            // (int)(Math.random()*100) gives 0 to 99, so the suffix is one or two digits. For
            // example, order number "M12" becomes "M12M12" followed by "7", giving "M12M127". An
            // empty order number is passed on unchanged.
            String random = (int) (Math.random() * 100) + "";
            orderNo = orderNo + orderNo + random;
        }
        String json = MapTools.weChatPay(payPrice, itemId, orderNo, payPhone, "LEASE");
        // The request is sent only when the WeChat app is installed; otherwise only a toast
        // appears. The caller has already called lockOrder in both cases.
        if (ToolsUtils.isWXInstalled(getActivity())) {
            // 将该app注册到微信
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), ConstantUtils.APP_ID, true);
            api.registerApp(ConstantUtils.APP_ID);
            // getWxChatReq turns the JSON into the SDK request, and sendReq hands it to the WeChat
            // app.
            api.sendReq(ToolsUtils.getWxChatReq(json));
        } else {
            showToast("请安装微信客户端!");
        }
    }

    /**
     * 支付宝支付
     */
    private void goAliPay() {
        String payPrice = payList.get(payPos).getAmount();
        String itemId = payList.get(payPos).getId();
        String orderNo = payList.get(payPos).getOrderNo();
        String payPhone = payList.get(payPos).getUserPhone();

        if (!StringTools.isEmpty(payPrice)) {
            // Converts the amount from yuan to an integer count of cents. For example, "12.34"
            // becomes 1234. intValue drops anything past two decimals, so "12.345" becomes 1234. A
            // non-numeric amount throws NumberFormatException here, before any try block.
            int price = new BigDecimal(payPrice.trim()).multiply(new BigDecimal(100)).intValue();
            payPrice = String.valueOf(price);
        }

        if (!StringTools.isEmpty(orderNo)) {
            // Suffixes the order number the same way goWeChatPay does: the number twice, then a
            // random 0 to 99.
            String random = (int) (Math.random() * 100) + "";
            orderNo = orderNo + orderNo + random;
        }

        String json = MapTools.aliPay(payPrice, itemId, orderNo, payPhone, "LEASE");
        showLoadingDialog();
        ApiTools.aliPay(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                // HttpCodeUtils.analysis classifies the body first. A non-JSON body shows its
                // message, and a JSON body whose code is not "200" goes to showErrorCode.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (analysisBean.isJson()) {
                    try {
                        if (analysisBean.getCode().equals("200")) {
                            GetPayParent getPayParent = mGson.fromJson(json, GetPayParent.class);
                            if (getPayParent.getCode().equals("200")) {
                                Intent intent = new Intent();
                                // Only a non-empty payinfo opens AliPayH5Aty, as its "url" extra.
                                // When data or payinfo is missing, nothing happens and no message
                                // is shown.
                                if (getPayParent.getData() != null && !StringTools.isEmpty(getPayParent.getData().getPayinfo())) {
                                    String info = getPayParent.getData().getPayinfo();
                                    intent.putExtra("isWho", "MyLifePayFrg");
                                    intent.putExtra("url", info);
                                    startToAty(AliPayH5Aty.class, intent);
                                }
                            } else {
                                showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                            }
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parsing failures are only printed, and the user sees nothing.
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the loading dialog is closed.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 龙支付
     */
    private void goDragonPay() {
        String payPrice = payList.get(payPos).getAmount();
        String itemId = payList.get(payPos).getId();
        // An empty amount stops here, before the network call, so no order lock is made on this
        // path.
        if (StringTools.isEmpty(payPrice)) {
            showToast("未获取到支付金额!");
            return;
        }
        // Parsing through BigDecimal keeps the written scale, so "12.50" is sent as "12.50". A
        // non-numeric amount throws NumberFormatException here.
        BigDecimal bigDecimal = new BigDecimal(payPrice);
        String payament = bigDecimal + "";
        // Form-style parameter string, for example "payment=12.50&orderId=<id>&orderType=LEASE".
        String payParam = "payment=" + payament + "&orderId=" + itemId + "&orderType=LEASE";
        showLoadingDialog();
        ApiTools.dragonPay(getActivity(), payParam, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (analysisBean.isJson()) {
                    try {
                        if (analysisBean.getCode().equals("200")) {
                            JsonBean jsonBean = mGson.fromJson(json, JsonBean.class);
                            if (jsonBean.getCode().equals("200")) {
                                // Empty data ends the flow silently; only non-empty data locks the
                                // order and starts the payment.
                                if (!StringTools.isEmpty(jsonBean.getData())) {
                                    //订单锁定
                                    lockOrder();
                                    String payResult = jsonBean.getData();
                                    String payInfo;
                                    // When the data is a quoted string that contains '?', quotes
                                    // are removed and the text between the first and second '?' is
                                    // kept. For example, "\"host/path?a=1&b=2\"" becomes
                                    // "a=1&b=2". Any other data is passed on unchanged.
                                    if (payResult.contains("\"") && payResult.contains("?")) {
                                        payInfo = payResult.replace("\"", "").split("\\?")[1];
                                    } else {
                                        payInfo = payResult;
                                    }
                                    //调起龙支付
                                    skipCCBPay(payInfo);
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
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoadingDialog();
                // On a network error, the exception message is shown as the toast.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 龙支付 传入组合转换之后的参数即可调起
     *
     * @param payInfo 传入的参数
     */
    private void skipCCBPay(String payInfo) {
        /*
         * 创建Builder
         */
        CcbPayPlatform.Builder builder = new CcbPayPlatform.Builder();

        /*
         * 配置Builder
         */
        builder.setActivity(getActivity())                                          // 配置当前activity
                .setListener(new CcbPayResultListener() {                            // 配置支付结果回调
                    // On success, posts a "DragonPaySuccess" event. This fragment's own
                    // onMessageEvent does not react to that tag.
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        map.toString();
                        MsgEventUtils msgEvent = new MsgEventUtils();
                        msgEvent.setIsWho("DragonPaySuccess");
                        EventBus.getDefault().post(msgEvent);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failure only shows the message supplied by the pay library.
                        showToast(msg);
                    }
                })
                .setParams(payInfo).setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build()                                                            // 构建出Platform
                .pay();                                                             // 调用Platform的pay()方法发起支付
    }

    /**
     * 政融支付
     */
    private void goZrPay() {
        String payPrice = payList.get(payPos).getAmount();
        String itemId = payList.get(payPos).getId();
        // The request body is a JSON object with orderId, the amount as the raw string (not
        // converted to cents as in goAliPay), and customerId taken from the bill rather than from
        // preferences.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", itemId);
        map.put("amount", payPrice);
        map.put("customerId", payList.get(payPos).getCustomerId());

        String param = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.zrPay(getActivity(), param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (analysisBean.isJson()) {
                    try {
                        if (analysisBean.getCode().equals("200")) {
                            ZrParent zrParent = mGson.fromJson(json, ZrParent.class);
                            // Only the presence of data is checked after the status gate above.
                            // When data is null, nothing happens.
                            if (zrParent.getData() != null) {
                                //订单锁定
                                lockOrder();
                                // The URL goes to govPay, which rejects an empty value after the
                                // order has already been locked here.
                                govPay(zrParent.getData().getPy_URL());
                            }
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(analysisBean.getMsg());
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
     * 调起政融支付
     *
     * @param mPayUrl 政融支付地址
     */
    public void govPay(String mPayUrl) {
        // An empty URL stops with a toast, and no page is opened.
        if (StringTools.isEmpty(mPayUrl)) {
            showToast("未获取到政融支付地址!");
            return;
        }
        Intent intent = new Intent();
        // The extras are passed to SDKWebViewActivity. Request code 103 links its result back to
        // onActivityResult.
        intent.putExtra("versionflag", "1");
        intent.putExtra("url", mPayUrl);
        intent.putExtra("showBtn", false);
        intent.setClass(getActivity(), SDKWebViewActivity.class);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK. Only then is a "ZrPaySuccess" event posted; any
        // other result is ignored.
        if (requestCode == 103) {
            if (resultCode == -1) {
                data.getStringExtra("result");
                MsgEventUtils msgEvent = new MsgEventUtils();
                msgEvent.setIsWho("ZrPaySuccess");
                EventBus.getDefault().post(msgEvent);
            }
        }
    }

    private void initAdapter() {
        // Each bill row shows its header, total and pay button, plus a nested list of line items
        // with an adapter of its own.
        payAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_maintenance_pay, payList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView typeTv = helper.getView(R.id.type_Tv);
                TextView contractNoTv = helper.getView(R.id.contract_No_Tv);
                TextView billingCycleTv = helper.getView(R.id.billing_cycle_Tv);
                RecyclerView itemRv = helper.getView(R.id.item_Rv);
                TextView totalPriceTv = helper.getView(R.id.total_price_Tv);
                SuperTextView payStv = helper.getView(R.id.pay_STV);

                // Empty values are set explicitly because row views are recycled and would
                // otherwise keep the previous bill's text.
                if (!StringTools.isEmpty(item.getName())) {
                    typeTv.setText(item.getName());
                } else {
                    typeTv.setText("");
                }

                if (!StringTools.isEmpty(item.getContractNo())) {
                    contractNoTv.setText("维修订单编号: " + item.getContractNo());
                } else {
                    contractNoTv.setText("维修订单编号: ");
                }

                // Builds the period label from whichever dates exist. Start only gives "账单周期: S".
                // End only gives "账单周期:  - E". Both give "账单周期: S - E".
                String billTime = "账单周期: ";
                if (!StringTools.isEmpty(item.getStartDate())) {
                    billTime = billTime + TimeUtils.getStrToDate(item.getStartDate());
                }

                if (!StringTools.isEmpty(item.getEndDate())) {
                    billTime = billTime + " - " + TimeUtils.getStrToDate(item.getEndDate());
                }

                billingCycleTv.setText(billTime);

                //账单明细
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (item.getLineItems() != null && item.getLineItems().size() > 0) {
                    BaseQuickAdapter adapter = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list, item.getLineItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, LineItemsBean item) {
                            TextView nameTv = helper.getView(R.id.name_Tv);
                            TextView priceTv = helper.getView(R.id.price_Tv);

                            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                            if (!StringTools.isEmpty(item.getPriceItemName())) {
                                nameTv.setText(item.getPriceItemName());
                            } else {
                                nameTv.setText("");
                            }

                            if (!StringTools.isEmpty(item.getAmount())) {
                                priceTv.setText(item.getAmount() + "元");
                            } else {
                                priceTv.setText("");
                            }
                        }
                    };
                    itemRv.setAdapter(adapter);
                }

                // The total shows the bill amount with "元", or blank when there is none.
                totalPriceTv.setText(!StringTools.isEmpty(item.getAmount()) ? item.getAmount() + "元" : "");

                //仅有第一个才能支付
                if (helper.getAdapterPosition() == 0) {
                    payStv.setVisibility(View.VISIBLE);
                } else {
                    payStv.setVisibility(View.GONE);
                }

                //按订单状态设置支付按钮
                payStv.setOnClickListener(null);
                // "PROCESSING" and "PAYING" show a grey button that does nothing. Any other
                // status, including null, shows "立即支付" and can be clicked.
                if ("PROCESSING".equals(item.getStatus())) {
                    payStv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
                    payStv.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    payStv.setText("订单处理中");
                } else if ("PAYING".equals(item.getStatus())) {
                    payStv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
                    payStv.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    payStv.setText("订单支付中");
                } else {
                    payStv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
                    payStv.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
                    payStv.setText("立即支付");
                    payStv.setOnClickListener(v -> {
                        // The position is read at click time, not bind time, so it matches the
                        // row's current place in payList.
                        payPos = helper.getAdapterPosition();
                        getZRPayTip();
                    });
                }
            }
        };
        dataRv.setAdapter(payAdp);
    }

    /**
     * 获取政融支付提示，之后弹出支付方式弹窗
     */
    public void getZRPayTip() {
        // Fetches the tip text each time before the dialog opens. The dialog opens only when the
        // response JSON carries code "200"; any other code goes to showErrorCode.
        showLoadingDialog();
        ApiTools.getZRPayTip(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (analysisBean.isJson()) {
                    try {
                        JsonBean jsonBean = mGson.fromJson(json, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            if (!StringTools.isEmpty(jsonBean.getData())) {
                                payTipTv.setVisibility(View.VISIBLE);
                                payTipTv.setText(jsonBean.getData());
                            } else {
                                payTipTv.setVisibility(View.GONE);
                            }

                            // Opens the dialog through startPayPrice once the tip line is set or
                            // hidden.
                            startPayPrice();
                        } else {
                            showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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

    private void startPayPrice() {
        // The dialog opens only when the bill has an amount. Otherwise the click ends with no
        // message.
        if (!StringTools.isEmpty(payList.get(payPos).getAmount())) {
            payPrice = payList.get(payPos).getAmount();
            String price = "¥" + payPrice;
            SpannableStringBuilder spBuilder = new SpannableStringBuilder(price);
            // Makes only the first character, "¥", 16dp (the true flag means dip units); the
            // digits keep the TextView's own size. For example, "¥12.50".
            AbsoluteSizeSpan byDozenAbs = new AbsoluteSizeSpan(16, true);//单位符号
            spBuilder.setSpan(byDozenAbs, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            popPriceTv.setText(spBuilder);
            payDialog.show();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils msgEvent) {
        String isWho = msgEvent.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            // Replaces referId with the event's value, and an empty value drops the filter. It
            // then reloads from page 1, just like the pay-success tag below.
            if ("MaintenancePayFrg".equals(isWho)) {
                referId = msgEvent.getValue();
                current = 1;
                payList.clear();
                payAdp.notifyDataSetChanged();
                getData();
            }

            //支付成功
            if ("mBillPaySuccess".equals(isWho)) {
                current = 1;
                payList.clear();
                payAdp.notifyDataSetChanged();
                getData();
            }
        }
    }

    /**
     * 获取账单数据
     */
    public void getData() {
        // Example body: {"current":1,"size":10,"customerId":<user
        // id>,"needPath":"true","orderType":"MAINTAIN_FEE","priceType":"RECEIVABLE","status":"NOT_PAID,PAYING"},
        // plus referId when it is set.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        map.put("needPath", "true");
        map.put("orderType", "MAINTAIN_FEE");
        map.put("priceType", "RECEIVABLE");
        if (!StringTools.isEmpty(referId)) {
            map.put("referId", referId);
        }
        map.put("status", "NOT_PAID,PAYING");
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Refresh and load-more spinners are stopped first, so they end whatever the
                // response holds.
                finishRefreshLoad();
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            HousePaidParent housePaidParent = mGson.fromJson(json, HousePaidParent.class);
                            if (housePaidParent.getCode().equals("200")) {
                                // An empty or missing page appends nothing; the list stays as it
                                // was.
                                if (housePaidParent.getData() != null && housePaidParent.getData().getRecords() != null && housePaidParent.getData().getRecords().size() > 0) {
                                    payList.addAll(housePaidParent.getData().getRecords());
                                    payAdp.notifyDataSetChanged();
                                }
                            }
                            // Called whenever the body parses, even when the inner code is not
                            // "200", so the empty view follows the current list.
                            setEmpty();
                        } catch (Exception e) {
                            e.printStackTrace();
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
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Finishes only the gesture that is active, with no delay. Both the success and error paths of
     * getData call it.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    private void setEmpty() {
        // The empty view appears only when page 1 returns no rows. An empty later page keeps the
        // existing list visible.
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are valid only between this bind and the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends the selected bill's id. Both outcomes only close the loading dialog, and the response
     * is not examined.
     */
    public void lockOrder() {
        showLoadingDialog();
        String id = payList.get(payPos).getId();
        ApiTools.lockOrder(getActivity(), id, new StringCallback() {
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
