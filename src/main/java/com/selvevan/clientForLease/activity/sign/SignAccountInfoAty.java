/*
 * Displays the bill breakdown for a pending signing. initParams builds the bill list adapter.
 * Then, if the launching intent carries an isWho extra and a SignRequest, previewOrder posts the
 * request's lease terms as JSON and appends each returned bill to dataBeanList. setEmpty then
 * switches between the list and an empty placeholder and refreshes the adapter. Each bill row
 * nests its own list of price lines, shown only when their amount is positive.
 */
package com.selvevan.clientForLease.activity.sign;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.sign_brand.SignRequest;
import com.selvevan.clientForLease.bean.sign_brand.bill.DataBean;
import com.selvevan.clientForLease.bean.sign_brand.bill.SignBillParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignAccountInfoAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;


    Intent getIntent;
    /**
     * dataAdapter is built on this same list, so changes to it appear only after
     * notifyDataSetChanged in setEmpty.
     */
    List<DataBean> dataBeanList = new ArrayList<>();
    BaseQuickAdapter dataAdapter;
    String isWho = "";
    /**
     * Lease terms passed in by the caller; this stays null when the intent lacks them, and
     * previewOrder then never runs.
     */
    SignRequest request = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_account_info_aty;
    }

    @Override
    protected void initParams() {

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("账单信息");
        // The adapter must exist before previewOrder, because its callback calls setEmpty and so
        // dataAdapter.notifyDataSetChanged.
        initAdapter();

        getIntent = getIntent();
        // Without the isWho extra, or with no SignRequest, no request is sent, setEmpty is never
        // called, and the screen keeps the layout's initial visibility.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            request = (SignRequest) getIntent.getSerializableExtra("SignRequest");
            if (request == null) {
                return;
            }

            previewOrder();
        }
    }

    /**
     * Sends the eight lease fields from request and fills the bill list from the reply; request
     * must be non-null.
     */
    private void previewOrder() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerId", request.getCustomerId());
        paramsMap.put("houseId", request.getHouseId());
        paramsMap.put("houseRent", request.getHouseRent());
        paramsMap.put("houseDeposit", request.getHouseDeposit());
        paramsMap.put("paymentPeriod", request.getPaymentPeriod());
        paramsMap.put("period", request.getPeriod());
        paramsMap.put("startDate", request.getStartDate());
        paramsMap.put("endDate", request.getEndDate());
        // The map is serialized to a single JSON string with mGson before being handed to
        // ApiTools.
        String data = mGson.toJson(paramsMap);
        // Both callbacks dismiss this dialog before handling the reply.
        showLoadingDialog();
        ApiTools.previewOrder(this, data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String res = response.body();
                // analysis screens the raw body; a non-JSON reply only produces a toast of its
                // message and leaves the list unchanged.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(res);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // The envelope code is checked here, then the fully parsed SignBillParent code is
                // checked again before any data is used.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        SignBillParent signBillParent = mGson.fromJson(res, SignBillParent.class);
                        if (signBillParent.getCode().equals("200")) {
                            if (signBillParent.getData() != null && signBillParent.getData().size() > 0) {
                                // Bills are appended rather than replacing earlier ones. A null or
                                // empty data array adds nothing, and setEmpty then shows the
                                // placeholder.
                                dataBeanList.addAll(signBillParent.getData());
                            }
                            setEmpty();
                        } else {
                            showErrorCode(signBillParent.getCode(), signBillParent.getMessage());
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged: there is no toast and setEmpty is
                        // skipped, so the list stays as it was.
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

    /**
     * Each bill row shows a name, period, billing range and total, plus an inner list of its price
     * lines.
     */
    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_sign_account_info, dataBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                TextView order_name_Tv = helper.getView(R.id.order_name_Tv);
                TextView periodical_Tv = helper.getView(R.id.periodical_Tv);
                TextView account_time_Tv = helper.getView(R.id.account_time_Tv);
                TextView total_Tv = helper.getView(R.id.total_Tv);
                RecyclerView line_Rv = helper.getView(R.id.line_Rv);

                if (!StringTools.isEmpty(item.getName())) {
                    order_name_Tv.setText(item.getName());
                }
                if (!StringTools.isEmpty(item.getPeriod())) {
                    periodical_Tv.setText(item.getPeriod());
                }
                // Built piece by piece so missing dates just drop out. With both dates, the text
                // is the label, the start date, " - " and the end date. With only an end date, it
                // is the label followed by " - " and that date.
                String accountDate = "";
                accountDate += "账单周期: ";
                if (!StringTools.isEmpty(item.getStartDate())) {
                    accountDate += TimeUtils.getStrToDate(item.getStartDate());
                }
                if (!StringTools.isEmpty(item.getEndDate())) {
                    accountDate += " - " + TimeUtils.getStrToDate(item.getEndDate());
                }
                account_time_Tv.setText(accountDate);

                // The total is the amount string with the yuan suffix, so "1500" becomes "1500元";
                // an empty amount clears the text.
                String amount_ = "";
                if (!StringTools.isEmpty(item.getAmount())) {
                    amount_ = item.getAmount() + "元";
                }
                total_Tv.setText(amount_);

                // A fresh layout manager and adapter are set on every bind, since the row may be
                // reused for a different bill.
                line_Rv.setLayoutManager(new LinearLayoutManager(SignAccountInfoAty.this));
                // When there are no line items, the adapter is cleared, so a recycled row does not
                // show the previous bill's items.
                if (item.getLineItems() != null && item.getLineItems().size() > 0) {
                    line_Rv.setAdapter(new BaseQuickAdapter<DataBean.LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list,
                            item.getLineItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, DataBean.LineItemsBean item) {
                            LinearLayout content_LLT = helper.getView(R.id.content_LLT);
                            TextView name_Tv = helper.getView(R.id.name_Tv);
                            TextView price_Tv = helper.getView(R.id.price_Tv);
                            // Both the name and price text are always bold in this inner list.
                            name_Tv.setTypeface((Typeface.defaultFromStyle(Typeface.BOLD)));
                            price_Tv.setTypeface((Typeface.defaultFromStyle(Typeface.BOLD)));
                            if (!StringTools.isEmpty(item.getPriceItemName())) {
                                //押金项统一显示为固定名称
                                if ("DEPOSIT".equals(item.getType())) {
                                    name_Tv.setText("押金");
                                } else {
                                    name_Tv.setText(item.getPriceItemName());
                                }
                            } else {
                                name_Tv.setText("");
                            }
                            // Only positive amounts are shown. "12.5" parses to 12.5 and the row
                            // shows "12.5元", while "0" or "-3" hides the whole row with GONE.
                            if (!StringTools.isEmpty(item.getAmount())) {
                                if (Double.valueOf(item.getAmount())>0){
                                    content_LLT.setVisibility(View.VISIBLE);
                                    price_Tv.setText(item.getAmount() + "元");
                                }else {
                                    content_LLT.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty amount also clears the price text before the row is
                                // hidden.
                                price_Tv.setText("");
                                content_LLT.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    line_Rv.setAdapter(null);
                }
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    /**
     * Chooses between the list and the general empty placeholder from dataBeanList's size, then
     * refreshes the adapter so new bills are drawn.
     */
    private void setEmpty() {
        if (dataBeanList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
        dataAdapter.notifyDataSetChanged();
    }


    /**
     * Bound to the back area with no argument; it just closes the screen.
     */
    public void onClick() {
        finish();
    }
}
