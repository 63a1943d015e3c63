/*
 * Shows a paged list of the current user's paid lease bills and reloads it on pull-to-refresh, on
 * load-more, or on a matching sticky event. initParams wires up the list and the refresh
 * callbacks. initAdapter builds a row binder that nests one adapter for priced line items and one
 * for applied coupons. getData posts the page request and appends the returned records to
 * toPaidList, which the row adapter reads. The page counter current, the optional referId filter
 * and toPaidList are shared by the listeners, the event handler and the request callback, so every
 * full reload resets current to 1 and clears the list before calling getData; setEmpty then
 * chooses between the list and the no-data panel.
 */
package com.selvevan.clientForLease.activity.mine.bill.house;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.bill.HousePaidParent;
import com.selvevan.clientForLease.bean.mine.bill.LineItemsBean;
import com.selvevan.clientForLease.bean.mine.bill.PayCouponBean;
import com.selvevan.clientForLease.bean.mine.bill.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseFinishFrg extends BaseFrg {


    @BindView(R.id.general_Iv)
    ImageView generalIv;

    @BindView(R.id.general_Tv)
    TextView generalTv;


    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;


    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;


    /**
     * current is the 1-based page number sent to the server and size is the number of rows per
     * page; refresh and event reloads reset current to 1, and load-more increments it before
     * requesting.
     */
    int current = 1, size = 10;

    /**
     * Optional filter set by the HouseFinishFrg event; while it is empty, getData leaves referId
     * out of the request, and it survives HouseBillSuccess reloads.
     */
    String referId = "";

    BaseQuickAdapter toPaidAdp;

    /**
     * Backing list for toPaidAdp; pages are appended here, so it holds every page loaded since the
     * last reset.
     */
    List<RecordsBean> toPaidList = new ArrayList<>();

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_paid_frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so finishRefreshLoad and setEmpty skip their
        // work when a getData callback arrives later.
        unbinder.unbind();
    }

    @Override
    protected void initParams() {

        // Sets up the no-data panel that setEmpty shows in place of the list.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        generalTv.setText("暂无数据!");

        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));

        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();

        dataSRF.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and the adapter notified before the request, so the old rows
            // vanish at once; a failed refresh leaves the list empty.
            toPaidList.clear();
            toPaidAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });

        // Load-more asks for the next page, and its rows are appended after the ones already
        // shown.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }

    private void initAdapter() {

        // Each bill row binds its header texts, a nested line-item list, a coupon list and the
        // total; a missing field is shown as blank text rather than keeping a recycled row's old
        // value.
        toPaidAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_zh_bill_house_paid, toPaidList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView typeTv = helper.getView(R.id.type_Tv);//名称
                TextView totalTv = helper.getView(R.id.total_Tv);//期数
                TextView contractNoTv = helper.getView(R.id.contract_No_Tv);//合同号
                TextView billingCycleTv = helper.getView(R.id.billing_cycle_Tv);//账单周期
                RecyclerView itemRv = helper.getView(R.id.item_Rv);//item 列表
                RecyclerView couponRv = helper.getView(R.id.coupon_Rv);//优惠卷
                TextView totalPriceTv = helper.getView(R.id.total_price_Tv);//账单总价
                SuperTextView payStv = helper.getView(R.id.pay_STV);//支付按钮
                // These bills are already paid, so the pay button is always hidden.
                payStv.setVisibility(View.GONE);


                if (!StringTools.isEmpty(item.getName())) {
                    typeTv.setText(item.getName());
                } else {

                    typeTv.setText("");
                }

                if (!StringTools.isEmpty(item.getPeriod())) {
                    totalTv.setText(item.getPeriod());
                } else {

                    totalTv.setText("");
                }

                if (!StringTools.isEmpty(item.getContractNo())) {
                    contractNoTv.setText("合同号: " + item.getContractNo());
                } else {

                    contractNoTv.setText("合同号: ");
                }

                // Builds a label of the form "账单周期: start - end" from the two dates formatted by
                // TimeUtils.date1; a missing date is simply left out, so with no end date the
                // label stops after the start date.
                String billingCycleStr = "账单周期: ";

                if (!StringTools.isEmpty(item.getStartDate())) {
                    billingCycleStr = billingCycleStr + TimeUtils.date1(item.getStartDate());

                }

                if (!StringTools.isEmpty(item.getEndDate())) {
                    billingCycleStr = billingCycleStr + " - " + TimeUtils.date1(item.getEndDate());

                }

                billingCycleTv.setText(billingCycleStr);

                // A new layout manager is set on every bind, but the line-item adapter is attached
                // only when the bill has at least one line item.
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));

                if (item.getLineItems() != null && item.getLineItems().size() > 0) {


                    BaseQuickAdapter itemAdp = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list, item.getLineItems()) {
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


                            if (!StringTools.isEmpty(item.getAmount())) {


                                // Amounts are strings parsed with Double.valueOf, and only
                                // positive ones are shown: "120" shows "120元", while "0" hides the
                                // whole row, as does a missing amount.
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

                    itemRv.setAdapter(itemAdp);
                }


                couponRv.setLayoutManager(new LinearLayoutManager(getActivity()));

                // The coupon list is hidden when the bill has no coupons and shown otherwise, so a
                // recycled row never keeps a previous bill's visibility.
                if (item.getPayCoupon() != null && item.getPayCoupon().size() > 0) {

                    couponRv.setVisibility(View.VISIBLE);

                    BaseQuickAdapter couponAdp = new BaseQuickAdapter<PayCouponBean, BaseViewHolder>(R.layout.item_house_bill_list_select_coupon, item.getPayCoupon()) {

                        @Override
                        protected void convert(BaseViewHolder helper, PayCouponBean item) {

                            TextView couponNameTv = helper.getView(R.id.coupon_name_Tv);
                            TextView priceTv = helper.getView(R.id.price_Tv);

                            ImageView rightIv = helper.getView(R.id.right_Iv);

                            rightIv.setVisibility(View.GONE);

                            couponNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                            String couponKind = item.getCouponKind();//优惠卷类别
                            String couponAmount = item.getCouponAmount();//优惠卷价格
                            couponNameTv.setText(item.getCouponName());

                            // A coupon amount is shown as a red deduction, so "50" becomes "-50元";
                            // without an amount the price text is not set.
                            if (!StringTools.isEmpty(couponAmount)) {

                                priceTv.setText("-" + couponAmount + "元");
                                priceTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD81E06));
                            }


                        }


                    };

                    couponRv.setAdapter(couponAdp);

                } else {

                    couponRv.setVisibility(View.GONE);

                }

                // payAmount is shown as the bill total with 元 appended, so "300" becomes "300元".
                if (!StringTools.isEmpty(item.getPayAmount())) {
                    totalPriceTv.setText(item.getPayAmount() + "元");


                } else {
                    totalPriceTv.setText("");
                }
            }
        };

        // The adapter is attached once; later changes to toPaidList only need
        // notifyDataSetChanged.
        dataRv.setAdapter(toPaidAdp);

    }

    /**
     * Runs on the main thread and, because it is sticky, also receives the last posted
     * MsgEventUtils; only the HouseFinishFrg and HouseBillSuccess keys start a reload, and any
     * other or empty key is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils event) {
        String isWho = event.getIsWho();
        if (!StringTools.isEmpty(isWho)) {

            if ("HouseFinishFrg".equals(isWho)) {
                //按传入的关联 id 重新加载
                toPaidList.clear();
                // toPaidAdp is null until initAdapter has run, so the notify is skipped for an
                // event that arrives earlier.
                if (toPaidAdp != null) {
                    toPaidAdp.notifyDataSetChanged();
                }
                // The event value replaces referId; if it is empty, getData sends no referId
                // filter.
                referId = event.getValue();
                current = 1;
                getData();
            }

            // A successful bill action reloads from page 1 but keeps the current referId.
            if ("HouseBillSuccess".equals(isWho)) {
                current = 1;
                toPaidList.clear();
                if (toPaidAdp != null) {
                    toPaidAdp.notifyDataSetChanged();
                }
                getData();

            }


        }

    }

    /**
     * Requests page current with size rows and fixed filters (status PAID, order type LEASE, price
     * type RECEIVABLE), sent as a JSON body, and shows a loading dialog until the response
     * arrives. Results are appended, so callers must clear toPaidList before starting over.
     */
    public void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));

        map.put("needPath", "true");
        map.put("orderType", "LEASE");
        map.put("priceType", "RECEIVABLE");
        if (!StringTools.isEmpty(referId)){
            map.put("referId", referId);
        }

        map.put("status", "PAID");
        String params = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The spinner and dialog are closed first, so they stop even when the body turns
                // out to be invalid or fails to parse.
                finishRefreshLoad();
                dismissLoadingDialog();

                String body = response.body();
                AnalysisBean analysS = HttpCodeUtils.analysis(body);
                boolean isJson = analysS.isJson();

                // HttpCodeUtils.analysis inspects the raw body: a non-JSON body shows its message
                // as a toast, and a JSON body with a code other than "200" goes to showErrorCode.
                if (isJson) {

                    if (analysS.getCode().equals("200")) {

                        try {
                            // The body is parsed again into HousePaidParent; a parse failure is
                            // only printed, leaving the list and the empty panel unchanged.
                            HousePaidParent parent = mGson.fromJson(body, HousePaidParent.class);
                            String code = parent.getCode();
                            if (code.equals("200")) {

                                if (parent.getData() != null) {
                                    // A missing or empty page adds nothing, but setEmpty still
                                    // runs, so a first page with no records shows the no-data
                                    // panel.
                                    if (parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                        List<RecordsBean> records = parent.getData().getRecords();
                                        toPaidList.addAll(records);
                                        toPaidAdp.notifyDataSetChanged();

                                    }
                                }
                                setEmpty();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {

                        showErrorCode(analysS.getCode(), analysS.getMsg());

                    }

                } else {

                    showToast(analysS.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishRefreshLoad();
                dismissLoadingDialog();
                // Network failures show the exception message as a toast, and the list keeps
                // whatever was already loaded.
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * Stops whichever of the load-more or refresh animations is active, with zero delay; both are
     * checked because either listener can have started the request.
     */
    public void finishRefreshLoad() {
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    private void setEmpty() {

        if (dataRv == null || generalLLT == null) {
            return;
        }
        // The no-data panel appears only when the first page is empty: page 1 with 0 records hides
        // the list, while page 3 returning nothing keeps the list visible because earlier rows are
        // still in toPaidList.
        if (current == 1 && toPaidList.size() == 0) {

            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {

            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);

        }

    }
}
