/*
 * Shows a paged list of the signed-in customer's paid receivable bills with order type
 * ALL_TERMINATE, each row with an inner list of its line items above zero. initParams sets up the
 * empty-state view and adapter, then loads page 1. Pull to refresh clears paidList and reloads
 * page 1, while load more asks for the next page. getData posts the filters as JSON, appends the
 * returned records to paidList, which backs the outer adapter, and then switches between the list
 * and the empty view. A sticky RentRefundPaySuccess event also resets the list and reloads from
 * page 1.
 */
package com.selvevan.clientForLease.activity.mine.bill.refund;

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
import com.selvevan.clientForLease.bean.mine.bill.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundFinishFrg extends BaseFrg {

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
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    /**
     * One-based page number sent with each request; every failure path steps it back when it is
     * above 1, so it never drops below 1.
     */
    int current = 1;
    /**
     * Number of records asked for per page.
     */
    int size = 10;
    BaseQuickAdapter paidAdp;
    /**
     * Rows shown by paidAdp, which is built on this list; every change here is followed by
     * notifyDataSetChanged.
     */
    List<RecordsBean> paidList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_pai_frg;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));

        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();

        // Reset so the first request always asks for page 1.
        current = 1;
        getData();

        dataSRF.setOnRefreshListener(refreshLayout -> {
            // The list is emptied before the reload so page 1 is not appended on top of the
            // records already shown.
            paidList.clear();
            paidAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });

        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page is raised before the request and lowered again when the request fails, so
            // a failed load more asks for the same page next time.
            current++;
            getData();
        });
    }

    /**
     * Builds the outer adapter; each row shows name, contract number, path and amount with a fixed
     * paid status and the pay button hidden, plus its own inner list.
     */
    private void initAdapter() {
        paidAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_refund_to_pay, paidList) {
            @Override
            protected void convert(BaseViewHolder mHolder, RecordsBean beans) {
                TextView nameTv = (TextView) mHolder.getView(R.id.name_Tv);
                TextView statusTv = (TextView) mHolder.getView(R.id.status_Tv);
                TextView contractNoTv = (TextView) mHolder.getView(R.id.contract_No_Tv);
                TextView houseInfoTv = (TextView) mHolder.getView(R.id.house_info_Tv);
                TextView priceTv = (TextView) mHolder.getView(R.id.price_Tv);
                SuperTextView payStv = (SuperTextView) mHolder.getView(R.id.pay_STV);

                nameTv.setText(ToolsUtils.getStringValue(beans.getName()));

                // Visibility, text and colour are set on every bind, so a recycled row never keeps
                // values from another row.
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText("已支付");
                statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                contractNoTv.setText("合同编号:" +
                        ToolsUtils.getStringValue(beans.getContractNo()));
                houseInfoTv.setText(ToolsUtils.getStringValue(beans.getPath()));
                priceTv.setText(ToolsUtils.getStringValue(beans.getAmount()) + "元");
                payStv.setVisibility(View.GONE);

                RecyclerView itemRv = (RecyclerView) mHolder.getView(R.id.item_Rv);
                // Every bind of a row creates a new layout manager and, when the row has items, a
                // new inner adapter.
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A row with no line items clears the adapter, so a recycled inner list shows no
                // items from an earlier row.
                if (beans.getLineItems() != null && beans.getLineItems().size() > 0) {
                    // The inner adapter is built on the row's own line item list.
                    BaseQuickAdapter itemListAdp = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list, beans.getLineItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, LineItemsBean beans) {
                            LinearLayout contentLlt = (LinearLayout) helper.getView(R.id.content_LLT);
                            TextView nameTv = (TextView) helper.getView(R.id.name_Tv);
                            TextView priceTv = (TextView) helper.getView(R.id.price_Tv);

                            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (!StringTools.isEmpty(beans.getPriceItemName())) {
                                nameTv.setText(beans.getPriceItemName());
                            } else {
                                nameTv.setText("");
                            }
                            // A line stays visible only when its amount parses to more than zero:
                            // "12.5" shows "12.5元", while "0" or an empty amount hides the line.
                            if (!StringTools.isEmpty(beans.getAmount())) {
                                if (Double.valueOf(beans.getAmount()) > 0) {
                                    contentLlt.setVisibility(View.VISIBLE);
                                    priceTv.setText(beans.getAmount() + "元");
                                } else {
                                    contentLlt.setVisibility(View.GONE);
                                }
                            } else {
                                priceTv.setText("");
                                contentLlt.setVisibility(View.GONE);
                            }
                        }
                    };
                    itemRv.setAdapter(itemListAdp);
                } else {
                    itemRv.setAdapter(null);
                }
            }
        };
        dataRv.setAdapter(paidAdp);
    }

    /**
     * Sends one page request and handles the reply. On a 200 reply the records are appended to
     * paidList, and on any failure the page is stepped back so the next load more retries it.
     */
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("customerId", PreferenceUtils.getUserID(getActivity()));
        params.put("needPath", "true");

        params.put("orderType", "ALL_TERMINATE");
        params.put("priceType", "RECEIVABLE");
        params.put("status","PAID");

        // The request body is the params map turned into JSON by mGson.
        String addJson = mGson.toJson(params);

        // Both callbacks dismiss this dialog and end any refresh or load more in progress before
        // handling the reply.
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), addJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> aPost) {
                finishRefreshLoad();
                dismissLoadingDialog();
                String result = aPost.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // A reply that HttpCodeUtils.analysis does not mark as JSON ends here with a
                // toast.
                if (!analysisBean.isJson()) {
                    if (current > 1) current--;
                    showToast(analysisBean.getMsg());
                    return;
                }
                // The code is checked twice: first in the short analysis and again in the
                // HousePaidParent that Gson builds from the full reply.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HousePaidParent contractDetailsParent = mGson.fromJson(result, HousePaidParent.class);
                        if (contractDetailsParent.getCode().equals("200")) {
                            // A missing or empty record list adds nothing, but setEmpty still
                            // runs, so an empty page 1 shows the empty view.
                            if (contractDetailsParent.getData() != null && contractDetailsParent.getData().getRecords() != null && contractDetailsParent.getData().getRecords().size() > 0) {
                                paidList.addAll(contractDetailsParent.getData().getRecords());
                                paidAdp.notifyDataSetChanged();
                            }
                            setEmpty();
                        }
                    } catch (Exception e) {
                        if (current > 1) current--;
                        e.printStackTrace();
                    }
                } else {
                    // Any code other than 200 goes to showErrorCode with the server's message.
                    if (current > 1) current--;
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures arrive here instead of onSuccess, so the same cleanup
                // and page rollback are repeated.
                super.onError(response);
                finishRefreshLoad();
                dismissLoadingDialog();
                if (current > 1) current--;
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Stops whichever of load more and refresh is running, passing 0 as the delay, so the spinner
     * ends as soon as a reply or error arrives.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading())
            dataSRF.finishLoadmore(0);
        if (dataSRF.isRefreshing())
            dataSRF.finishRefresh(0);
    }

    /**
     * Shows the empty view only when page 1 produced no records. With current 1 and 0 records, the
     * list is hidden. With current 2, the list stays visible even if that page added nothing.
     */
    private void setEmpty() {
        if (current == 1 && paidList.size() == 0) {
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
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. RefundFinishFrg_ViewBinding throws if this is
        // called a second time.
        unbinder.unbind();
    }

    /**
     * Being sticky, this handler also receives the last sticky MsgEventUtils posted before it
     * registered, and it runs on the main thread, so it can touch the views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils event) {
        String isWho = event.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            // Only this event reloads the list, using the same clear, notify, page 1 and fetch
            // steps as pull to refresh.
            if ("RentRefundPaySuccess".equals(isWho)) {
                paidList.clear();
                paidAdp.notifyDataSetChanged();
                current = 1;
                getData();
            }
        }
    }
}
