/*
 * Shows the signed-in customer's lease bills with status NOT_PAID or PAYING in a paged,
 * pull-to-refresh list, and drives the payment of one of them. getData fills payList page by page,
 * and the row adapter shows each bill's line items, its selectable coupons and, on the first row
 * only, a pay button. Pressing pay sends an optional coupon-use request, then a tip request, and
 * then either settles a zero amount directly or opens a dialog that sends the bill to one of four
 * payment routes. Coupon choices and reload requests arrive as EventBus messages, and payment
 * outcomes are posted the same way. The bill in use is chosen through the shared index fields
 * paySelectPos and parentSelectPos.
 */
package com.selvevan.clientForLease.activity.mine.bill.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.selvevan.clientForLease.activity.mine.coupon.SelectCouponListAty;
import com.selvevan.clientForLease.activity.web.AliPayH5Aty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.bill.HousePaidParent;
import com.selvevan.clientForLease.bean.mine.bill.LineItemsBean;
import com.selvevan.clientForLease.bean.mine.bill.PayCouponBean;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousePayFrg extends BaseFrg {

    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the BindView
     * fields stay null until that bind runs.
     */
    Unbinder unbinder;
    @BindView(R.id.general_iv)
    ImageView generalIv;
    @BindView(R.id.general_tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;


    /**
     * One-based page index sent to the bill query. Refresh and every reload event reset it to 1,
     * and each load-more adds 1 before calling getData.
     */
    int current = 1;
    int size = 10;
    /**
     * Optional filter for the bill query. It is set from the value of a "HousePayFrg" event, and
     * while it is empty the key is left out of the request entirely.
     */
    String referId = "";

    /**
     * Single list shared by the row adapter and every request method. The adapter holds this same
     * reference, so each change must be followed by notifyDataSetChanged.
     */
    List<RecordsBean> payList = new ArrayList<>();

    BaseQuickAdapter payAdp;
    /**
     * Built once in initDialog and reused for every payment. The price and tip views below belong
     * to its content view.
     */
    Dialog payDialog = null;
    TextView popPriceTv;
    TextView payTipTv;
    RadioGroup payRG;
    /**
     * Payment route picked in the dialog. The dismiss and cancel handlers reset it to an empty
     * string, which the confirm button treats as "nothing chosen".
     */
    String type = "1"; //1-微信  2-支付宝  3-龙聚付 4-政融支付
    /**
     * Amount last read by getZRPayTip for the bill being paid. It is kept as the server's string
     * form.
     */
    String payPrice = "";
    /**
     * Index in payList of the bill whose pay button was pressed. Every payment method reads its
     * amount, id and order number from this row.
     */
    int paySelectPos = 0;

    /**
     * Ids of the coupons currently chosen for the bill at parentSelectPos, rebuilt on each coupon
     * event. While it is non-empty, payHousePrice registers them with useCoupon before paying.
     */
    List<String> couponIdList = new ArrayList<>();

    /**
     * Position inside the chosen bill's coupon list of the slot last tapped. The coupon event
     * writes the returned coupon back into that slot.
     */
    int childSelectPos;

    /**
     * Index of the bill whose coupons are shown. Binding row 0 sets it to 0, which is the only row
     * with visible coupons.
     */
    int parentSelectPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_to_paid_frg;
    }

    @Override
    protected void initParams() {
        // The dialog and adapter are built here, before any refresh can call getData and touch
        // them.
        initDialog();
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // A refresh drops all rows and the chosen coupons, then reloads from page 1, so amounts
        // changed by calculatePrice are replaced by fresh server values.
        dataSRF.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                couponIdList.clear();
                payList.clear();
                payAdp.notifyDataSetChanged();
                current = 1;
                getData();
            }
        });
        // Load-more keeps the current rows, and getData appends the next page to them.
        dataSRF.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                current += 1;
                getData();
            }
        });

    }

    /**
     * Inflates the payment dialog once and wires its buttons. The dialog is not cancelable, so it
     * closes only through the cancel button, the confirm button or a call to dismiss.
     */
    private void initDialog() {
        View pop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_pay, null);
        payDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        payDialog.setContentView(pop);
        payDialog.setCancelable(false);
        popPriceTv = pop.findViewById(R.id.price_Tv);
        payTipTv = pop.findViewById(R.id.pay_Tip_Tv);
        payRG = pop.findViewById(R.id.pay_RG);

        // Cancel clears both the radio choice and type, so the next confirm without a new choice
        // shows the "choose a payment method" toast.
        pop.findViewById(R.id.cancel_RL).setOnClickListener(view -> {
            payRG.clearCheck();
            type = "";
            payDialog.dismiss();
        });
        // Maps each radio button to the type code that the confirm switch reads. clearCheck
        // reports no checked id, which matches no case and leaves type as it was.
        payRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
            }
        });
        // Confirm closes the dialog and branches on type. Routes 1 and 2 call lockOrder first.
        // Route 3 locks only after the server returns its pay data, and route 4 never calls
        // lockOrder. lockOrder only starts an asynchronous request, so the pay call that follows
        // does not wait for its reply.
        pop.findViewById(R.id.sure_STV).setOnClickListener(view -> {
            if (!StringTools.isEmpty(type)) {
                payDialog.dismiss();
                switch (type) {
                    case "1"://微信
                        lockOrder();
                        goWeChatPay();
                        break;
                    case "2"://支付宝
                        lockOrder();
                        goAliPay();
                        break;
                    case "3"://龙聚付
                        goDragonPay();
                        break;
                    case "4"://政融
                        goZrPay();
                        break;
                }

            } else {
                showToast("请选择支付方式!");
            }
        });

        // Any close of the dialog resets the choice, so each opening starts with no route
        // selected.
        payDialog.setOnDismissListener(dialogInterface -> {
            payRG.clearCheck();
            type = "";
        });


    }


    private void initAdapter() {
        // Binds one bill per row. A new line-item adapter and a new coupon adapter are built on
        // each bind, so rows reused by the RecyclerView never keep another bill's nested data.
        payAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_zh_bill_house_pay, payList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                //基础信息
                TextView type_Tv = helper.getView(R.id.type_Tv);
                TextView total_Tv = helper.getView(R.id.total_Tv);
                TextView contract_No_Tv = helper.getView(R.id.contract_No_Tv);
                TextView billing_cycle_Tv = helper.getView(R.id.billing_cycle_Tv);
                RecyclerView item_Rv = helper.getView(R.id.item_Rv);
                RecyclerView coupon_Rv = helper.getView(R.id.coupon_Rv);
                TextView total_price_Tv = helper.getView(R.id.total_price_Tv);
                SuperTextView pay_STV = helper.getView(R.id.pay_STV);
                if (!StringTools.isEmpty(item.getName())) {
                    type_Tv.setText(item.getName());
                } else {
                    type_Tv.setText("");
                }
                if (!StringTools.isEmpty(item.getPeriod())) {
                    total_Tv.setText(item.getPeriod());
                } else {
                    total_Tv.setText("");
                }
                // An empty contract number still shows the label, followed by nothing.
                contract_No_Tv.setText(!StringTools.isEmpty(item.getContractNo()) ? "合同号: " + item.getContractNo() : "合同号: ");
                // Each date part is added only when it is present. With only a start date the text
                // ends after that date and no dash is added; with only an end date the text starts
                // with the dash.
                String cycleStr = "账单周期: ";
                if (!StringTools.isEmpty(item.getStartDate())) {
                    cycleStr += TimeUtils.getStrToDate(item.getStartDate());
                }
                if (!StringTools.isEmpty(item.getEndDate())) {
                    cycleStr += " - " + TimeUtils.getStrToDate(item.getEndDate());
                }
                billing_cycle_Tv.setText(cycleStr);
                item_Rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A bill with no line items gets no adapter, so a recycled view shows no old rows.
                if (item.getLineItems() != null && item.getLineItems().size() > 0) {
                    BaseQuickAdapter itemAdp = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list, item.getLineItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, LineItemsBean item) {
                            LinearLayout content_LLT = helper.getView(R.id.content_LLT);
                            TextView name_Tv = helper.getView(R.id.name_Tv);
                            TextView price_Tv = helper.getView(R.id.price_Tv);
                            name_Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            price_Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (!StringTools.isEmpty(item.getPriceItemName())) {
                                name_Tv.setText(item.getPriceItemName());
                            } else {
                                name_Tv.setText("");
                            }
                            // A line item is shown only when its amount parses to a value above
                            // zero. A zero amount, such as "0.00", or an empty amount hides the
                            // whole row.
                            if (!StringTools.isEmpty(item.getAmount())) {
                                if (Double.valueOf(item.getAmount()) > 0) {
                                    content_LLT.setVisibility(View.VISIBLE);
                                    price_Tv.setText(item.getAmount() + "元");
                                } else {
                                    content_LLT.setVisibility(View.GONE);
                                }
                            } else {
                                price_Tv.setText("");
                                content_LLT.setVisibility(View.GONE);
                            }
                        }
                    };
                    item_Rv.setAdapter(itemAdp);
                } else {
                    item_Rv.setAdapter(null);
                }
                coupon_Rv.setLayoutManager(new LinearLayoutManager(getContext()));

                // The coupons are copied into a fresh list so that a bill with none still gets an
                // adapter, one with zero rows, and a reused view drops the previous bill's
                // coupons.
                List<PayCouponBean> list = new ArrayList<>();
                if (item.getPayCoupon() != null && item.getPayCoupon().size() > 0) {
                    list.addAll(item.getPayCoupon());
                }

                BaseQuickAdapter<PayCouponBean, BaseViewHolder> couponAdp = new BaseQuickAdapter<PayCouponBean, BaseViewHolder>(R.layout.item_house_bill_list_select_coupon, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, PayCouponBean item) {
                        TextView coupon_name_Tv = helper.getView(R.id.coupon_name_Tv);
                        TextView price_Tv = helper.getView(R.id.price_Tv);
                        LinearLayout select_coupon_LLT = helper.getView(R.id.select_coupon_LLT);
                        coupon_name_Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        price_Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        String name = item.getCouponName();
                        String price = item.getCouponAmount();
                        String hitStr = "";
                        // Chooses the grey prompt shown while no coupon is chosen, by coupon kind
                        // "0" to "6". Kinds "1" and "4" share the same prompt, and any other kind
                        // leaves the prompt empty.
                        if ("0".equals(item.getCouponKind())) {//活动券
                            hitStr = "请选择活动券";
                        } else if ("1".equals(item.getCouponKind())) { //优惠券
                            hitStr = "请选择优惠券";
                        } else if ("2".equals(item.getCouponKind())) { //同享券
                            hitStr = "请选择同享券";
                        } else if ("3".equals(item.getCouponKind())) { //合同绑定券
                            hitStr = "请选择合同绑定券";
                        } else if ("4".equals(item.getCouponKind())) { //优惠券
                            hitStr = "请选择优惠券";
                        } else if ("5".equals(item.getCouponKind())) { //抵扣券
                            hitStr = "请选择抵扣券";
                        } else if ("6".equals(item.getCouponKind())) { //员工折扣券
                            hitStr = "请选择员工折扣券";
                        }
                        coupon_name_Tv.setText(name);
                        // The red amount appears only when both the amount and the coupon id are
                        // filled in. A slot with an amount but no id still shows the grey prompt.
                        if (!StringTools.isEmpty(price) && !StringTools.isEmpty(item.getCouponId())) {
                            price_Tv.setText(price);
                            price_Tv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD81E06));
                        } else {
                            price_Tv.setText(hitStr);
                            price_Tv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
                        }

                        // Opens the coupon picker for the tapped slot. It sends that slot's bean,
                        // taken from the bill at parentSelectPos, together with that bill's
                        // amount. The picker's choice comes back as a "SelectCouponListAty" event
                        // handled in onMessageEvent.
                        select_coupon_LLT.setOnClickListener(view -> {
                            childSelectPos = helper.getAdapterPosition();
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "HousePayFrg");
                            intent.putExtra("childBean", (Serializable) payList.get(parentSelectPos).getPayCoupon().get(childSelectPos));
                            intent.putExtra("orderAmount", payList.get(parentSelectPos).getAmount());
                            startToAty(SelectCouponListAty.class, intent);
                        });


                    }
                };
                coupon_Rv.setAdapter(couponAdp);
                couponAdp.notifyDataSetChanged();

                // The total shows the bill's current amount, which calculatePrice may have
                // replaced with the discounted value from the server.
                total_price_Tv.setText(!StringTools.isEmpty(item.getAmount()) ? item.getAmount() + "元" : "");
                // Only the first row shows its pay button and coupons, and binding that row pins
                // parentSelectPos to 0.
                if (helper.getAdapterPosition() == 0) {
                    parentSelectPos = helper.getAdapterPosition();
                    pay_STV.setVisibility(View.VISIBLE);
                    coupon_Rv.setVisibility(View.VISIBLE);
                } else {
                    pay_STV.setVisibility(View.GONE);
                    coupon_Rv.setVisibility(View.GONE);
                }
                // PROCESSING and PAYING bills get grey buttons with their click listener removed.
                pay_STV.setOnClickListener(null);
                if ("PROCESSING".equals(item.getStatus())) {
                    pay_STV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
                    pay_STV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    pay_STV.setText("订单处理中");
                } else if ("PAYING".equals(item.getStatus())) {
                    pay_STV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
                    pay_STV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
                    pay_STV.setText("订单支付中");
                } else {
                    pay_STV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
                    pay_STV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
                    pay_STV.setText("立即支付");
                    // Only bills in neither PROCESSING nor PAYING state get this listener. It
                    // records the row before payHousePrice starts the request chain.
                    pay_STV.setOnClickListener(view -> {
                        paySelectPos = helper.getAdapterPosition();
                        payHousePrice();
                    });
                }


            }
        };
        dataRv.setAdapter(payAdp);
    }

    /**
     * 获取账单
     */
    public void getData() {
        // The filter is sent as one JSON body: page and page size, the stored user id, lease
        // orders of receivable price type, and the statuses NOT_PAID and PAYING.
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("current", current);
        paraMap.put("size", size);
        paraMap.put("customerId", PreferenceUtils.getUserID(getActivity()));
        paraMap.put("needPath", "true");
        paraMap.put("orderType", "LEASE");
        paraMap.put("priceType", "RECEIVABLE");
        if (!StringTools.isEmpty(referId)) {
            paraMap.put("referId", referId);
        }
        paraMap.put("status", "NOT_PAID,PAYING");
        String params = mGson.toJson(paraMap);
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both the refresh or load-more spinner and the loading dialog are stopped before
                // the body is checked, so the spinner and dialog also stop for non-JSON replies
                // and error codes.
                finishRefreshLoad();
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        // The body is checked twice, first through HttpCodeUtils and then as a
                        // parsed HousePaidParent. A parse exception is only printed, and the list
                        // keeps whatever it held before.
                        HousePaidParent parent = mGson.fromJson(body, HousePaidParent.class);
                        if (parent.getCode().equals("200")) {
                            if (parent.getData() != null && parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                // Records are appended rather than replacing the list. Callers
                                // that want a fresh list clear payList and reset current before
                                // calling.
                                payList.addAll(parent.getData().getRecords());
                            }
                            payAdp.notifyDataSetChanged();
                            setEmpty();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(bean.getCode(), bean.getMsg());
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
     * 支付方式
     */
    private void payHousePrice() {
        //先判断是否有优惠券
        if (couponIdList.size() > 0) {
            useCoupon();
        } else {
            getZRPayTip();
        }


    }

    /**
     * 使用优惠券
     */
    public void useCoupon() {
        // Sends the bill's id with the whole couponIdList as a JSON array. Only a 200 reply moves
        // on to getZRPayTip, and any other code stops the payment flow.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", payList.get(paySelectPos).getId());
        paramsMap.put("couponGiveRecordId", couponIdList);
        String params = mGson.toJson(paramsMap);
        showLoadingDialog();
        ApiTools.useCoupon(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        getZRPayTip();
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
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
     * 获取是否支持政务付提示
     */
    public void getZRPayTip() {
        // This request runs before every payment dialog. Its data string, when present, is shown
        // as the dialog's tip, and the bill's amount is then read to decide between the dialog and
        // a direct zero-amount settlement.
        showLoadingDialog();
        ApiTools.getZRPayTip(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                    if (jsonBean.getCode().equals("200")) {
                        if (!StringTools.isEmpty(jsonBean.getData())) {
                            payTipTv.setVisibility(View.VISIBLE);
                            payTipTv.setText(jsonBean.getData());
                        } else {
                            payTipTv.setVisibility(View.GONE);
                        }
                        // An empty amount neither opens the dialog nor settles the bill, so the
                        // pay tap has no further effect.
                        if (!StringTools.isEmpty(payList.get(paySelectPos).getAmount())) {
                            payPrice = payList.get(paySelectPos).getAmount();
                            // Only the exact strings "0", "0.0" and "0.00" count as zero here. For
                            // example, "0.00" skips the dialog and calls houseRentZero.
                            if ("0".equals(payPrice) || "0.0".equals(payPrice) || "0.00".equals(payPrice)) {
                                houseRentZero();
                            } else {
                                // Enlarges only the first character, the currency sign, to 16 dp;
                                // the remaining text keeps the view's own size. For example,
                                // "1200.00" is shown as "¥1200.00" with just the sign resized.
                                String strPrice = "¥" + payPrice;
                                SpannableStringBuilder style = new SpannableStringBuilder(strPrice);
                                style.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                popPriceTv.setText(style);
                                payDialog.show();
                            }
                        }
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
     * 0元 直接交租
     */
    private void houseRentZero() {
        // Settles a zero-amount bill with the wallet as both payment method and pay type, sending
        // the bill's own amount string.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerId", PreferenceUtils.getUserID(getActivity()));
        paramsMap.put("orderId", payList.get(paySelectPos).getId());
        paramsMap.put("amount", payList.get(paySelectPos).getAmount());
        paramsMap.put("paymentMethod", "WALLET");
        paramsMap.put("payType", "WALLET");
        paramsMap.put("orderType", "LEASE");
        String params = mGson.toJson(paramsMap);
        showLoadingDialog();
        ApiTools.houseRentZero(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    // Success is announced with the "ZrPaySuccess" tag, the same one posted after
                    // the route-4 web payment. The handler in this class does not act on that tag.
                    if (bean.getCode().equals("200")) {
                        MsgEventUtils msg = new MsgEventUtils();
                        msg.setIsWho("ZrPaySuccess");
                        EventBus.getDefault().post(msg);
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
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
     * 微信支付
     */
    private void goWeChatPay() {
        // The amount is passed in the server's string form, unlike goAliPay, which converts it to
        // cents.
        String amount = payList.get(paySelectPos).getAmount();
        String id = payList.get(paySelectPos).getId();
        String orderNo = payList.get(paySelectPos).getOrderNo();
        String userPhone = payList.get(paySelectPos).getUserPhone();
        // The order number is repeated and followed by a random number from 0 to 99. For example,
        // "A1" becomes "A1A1" followed by something from "0" to "99". An empty order number is
        // passed on unchanged.
        if (!StringTools.isEmpty(orderNo)) {
            orderNo = orderNo + orderNo + ((int) (Math.random() * 100));
        }
        String params = MapTools.weChatPay(amount, id, orderNo, userPhone, "LEASE");
        // The payment request is sent only if the WeChat client is installed. Its outcome is not
        // received in this class.
        if (ToolsUtils.isWXInstalled(getActivity())) {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), ConstantUtils.APP_ID, true);
            api.registerApp(ConstantUtils.APP_ID);
            api.sendReq(ToolsUtils.getWxChatReq(params));
        } else {
            showToast("请安装微信客户端!");
        }
    }

    /***
     * 阿里支付
     */
    private void goAliPay() {
        String amount = payList.get(paySelectPos).getAmount();
        String id = payList.get(paySelectPos).getId();
        String orderNo = payList.get(paySelectPos).getOrderNo();
        String userPhone = payList.get(paySelectPos).getUserPhone();
        if ((!StringTools.isEmpty(amount))) {
            // The amount is turned into whole cents, and any fraction is dropped. Example:
            // "12.50" becomes 1250.
            amount = String.valueOf(new BigDecimal(amount).multiply(new BigDecimal(100)).intValue());
        }
        // The same repeat-plus-random change as in goWeChatPay is applied to the order number.
        if (!StringTools.isEmpty(orderNo)) {
            orderNo = orderNo + orderNo + ((int) (Math.random() * 100));
        }
        String param = MapTools.aliPay(amount, id, orderNo, userPhone, "LEASE");
        showLoadingDialog();
        ApiTools.aliPay(getActivity(), param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }

                try {
                    if (bean.getCode().equals("200")) {
                        GetPayParent parent = mGson.fromJson(body, GetPayParent.class);
                        if (parent.getCode().equals("200")) {
                            Intent intent = new Intent();
                            // A successful reply without payinfo opens nothing, and no message is
                            // shown. The page is opened with the "MyLifePayFrg" tag as its isWho
                            // extra.
                            if (parent.getData() != null && !StringTools.isEmpty(parent.getData().getPayinfo())) {
                                String url = parent.getData().getPayinfo();
                                intent.putExtra("isWho", "MyLifePayFrg");
                                intent.putExtra("url", url);
                                startToAty(AliPayH5Aty.class, intent);
                            }
                        } else {
                            showErrorCode(bean.getCode(), bean.getMsg());
                        }

                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only hides the loading dialog and shows no message.
                super.onError(response);
                dismissLoadingDialog();
            }
        });

    }

    /**
     * 龙聚付
     */
    private void goDragonPay() {
        String amount = payList.get(paySelectPos).getAmount();
        String id = payList.get(paySelectPos).getId();
        // An empty amount is stopped here with a toast, before BigDecimal could be given an empty
        // string.
        if (StringTools.isEmpty(amount)) {
            showToast("未获取到支付金额!");
            return;
        }
        BigDecimal payment = new BigDecimal(amount);
        // These parameters are form-style rather than JSON. The BigDecimal keeps the amount's
        // scale, so "12.50" is sent as "payment=12.50".
        String params = "payment=" + payment + "&orderId=" + id + "&orderType=" + "LEASE";
        showLoadingDialog();
        ApiTools.dragonPay(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            // The order is locked only after the server has returned pay data, and
                            // an empty data string ends the flow silently.
                            if (!StringTools.isEmpty(jsonBean.getData())) {
                                //锁单
                                lockOrder();
                                String payurl = jsonBean.getData();
                                // A quoted value that contains "?" has its quotes removed and
                                // keeps only the text between the first and second "?". For
                                // example, "\"x?a=1&b=2\"" becomes "a=1&b=2". Values without both
                                // characters are passed on as they are.
                                if (payurl.contains("\"") && payurl.contains("?")) {
                                    payurl = payurl.replace("\"", "");
                                    payurl = payurl.split("\\?")[1];
                                }
                                skipCCBPay(payurl);
                            }
                        } else {
                            showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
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
     * Hands the order parameters to the CcbPayPlatform in H5 mode. Success posts a
     * "DragonPaySuccess" event, and failure shows the library's message as a toast.
     */
    private void skipCCBPay(String orderParams) {
        Platform ccbPayPlatform = new CcbPayPlatform.Builder()
                .setActivity(getActivity())
                .setListener(new CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        MsgEventUtils msg = new MsgEventUtils();
                        msg.setIsWho("DragonPaySuccess");
                        EventBus.getDefault().post(msg);
                    }

                    @Override
                    public void onFailed(String s) {
                        showToast(s);
                    }
                })
                .setParams(orderParams)
                .setPayStyle(Platform.PayStyle.H5_PAY)
                .build();
        ccbPayPlatform.pay();
    }

    /**
     * 进入政融支付
     */
    private void goZrPay() {
        // Sends the bill id, its amount string and its customer id as JSON. The reply's Py_URL is
        // passed to govPay, and a reply without data opens nothing.
        String amount = payList.get(paySelectPos).getAmount();
        String id = payList.get(paySelectPos).getId();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", id);
        paramsMap.put("amount", amount);
        paramsMap.put("customerId", payList.get(paySelectPos).getCustomerId());
        String params = mGson.toJson(paramsMap);
        showLoadingDialog();
        ApiTools.zrPay(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();

                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        ZrParent parent = mGson.fromJson(body, ZrParent.class);
                        if (parent.getData() != null) {
                            String url = parent.getData().getPy_URL();
                            govPay(url);
                        }

                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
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
     * Opens the SDK web page for the returned address with request code 103, which
     * onActivityResult matches. An empty address stops here with a toast.
     */
    public void govPay(String url) {
        if (StringTools.isEmpty(url)) {
            showToast("未获取到政融支付地址!");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("versionflag", "1");
        intent.putExtra("url", url);
        intent.putExtra("showBtn", false);
        intent.setClass(getActivity(), SDKWebViewActivity.class);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 103 counts as a paid bill, and it is announced with the
        // "ZrPaySuccess" tag.
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                MsgEventUtils msg = new MsgEventUtils();
                msg.setIsWho("ZrPaySuccess");
                EventBus.getDefault().post(msg);
            }
        }
    }

    /**
     * The subscription is sticky, so with EventBus an event posted with postSticky is also
     * delivered when this fragment registers. The three tags below are checked independently of
     * each other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(MsgEventUtils msg) {
        String isWho = msg.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            // Reload request from another screen. Its value becomes the referId filter, and the
            // list restarts from page 1 without coupons.
            if ("HousePayFrg".equals(isWho)) {
                couponIdList.clear();
                payList.clear();
                payAdp.notifyDataSetChanged();
                referId = msg.getValue();
                current = 1;
                getData();
            }
            // The picker's coupon replaces the tapped slot of the bill at parentSelectPos.
            // couponIdList is then rebuilt from every slot that has a coupon id, so clearing one
            // slot keeps the others.
            if ("SelectCouponListAty".equals(isWho)) {
                couponIdList.clear();
                PayCouponBean payCouponBean = msg.getPayCouponBean();
                payList.get(parentSelectPos).getPayCoupon().set(childSelectPos, payCouponBean);
                payAdp.notifyDataSetChanged();
                if (payList.get(parentSelectPos).getPayCoupon() != null && payList.get(parentSelectPos).getPayCoupon().size() > 0) {
                    for (int i = 0; i < payList.get(parentSelectPos).getPayCoupon().size(); i++) {
                        if (!StringTools.isEmpty(payList.get(parentSelectPos).getPayCoupon().get(i).getCouponId())) {
                            couponIdList.add(payList.get(parentSelectPos).getPayCoupon().get(i).getCouponId());
                        }
                    }

                    // With at least one coupon, the server recalculates the amount. With none
                    // left, the page reloads from 1 to bring back the undiscounted amount.
                    if (couponIdList.size() > 0) {
                        calculatePrice();
                    } else {
                        current = 1;
                        payList.clear();
                        payAdp.notifyDataSetChanged();
                        getData();
                    }
                }
            }
            // After a successful payment elsewhere, the chosen coupons and rows are dropped and
            // page 1 is fetched again.
            if ("HouseBillSuccess".equals(isWho)) {
                couponIdList.clear();
                current = 1;
                payList.clear();
                payAdp.notifyDataSetChanged();
                getData();
            }

        }

    }

    /**
     * 计算租金
     */
    private void calculatePrice() {
        // Sends the bill id with all chosen coupon ids. A non-empty data string becomes the bill's
        // new amount, which the total and every later payment step then read.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", payList.get(parentSelectPos).getId());
        paramsMap.put("couponGiveRecordId", couponIdList);
        String params = mGson.toJson(paramsMap);
        showLoadingDialog();

        ApiTools.calculatePayment(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(body);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            if (!StringTools.isEmpty(jsonBean.getData())) {
                                payList.get(parentSelectPos).setAmount(jsonBean.getData());
                                payAdp.notifyDataSetChanged();
                            }
                        } else {
                            showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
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
     * 订单锁定
     */
    public void lockOrder() {
        // Sends the lock for the bill at paySelectPos. The reply body is not read; only the
        // loading dialog is shown and hidden.
        showLoadingDialog();
        ApiTools.lockOrder(getActivity(), payList.get(paySelectPos).getId(), new StringCallback() {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view first, because ButterKnife needs that view to fill the
        // BindView fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }

    public void finishRefreshLoad() {
        // Each spinner is stopped only if it is running, with no delay, so a reply from a
        // button-started request leaves the pull state untouched.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    private void setEmpty() {
        // The empty placeholder appears only when page 1 has produced no rows. For example, if
        // page 2 returns nothing after page 1 gave three rows, the list stays visible.
        if (current == 1 && payList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }

    }
}
