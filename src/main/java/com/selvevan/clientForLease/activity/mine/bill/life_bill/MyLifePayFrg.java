/*
 * Shows a paged list of living bills whose status is not paid or paying, for the stored house or,
 * when none is stored, for the current customer. initParams wires the views, builds the adapter
 * over dataList and loads page 1. Pull-to-refresh resets current to 1 and clears the list, while
 * load-more advances current, and both then call getData. getData posts a JSON filter and appends
 * any returned records to dataList, which the adapter shares; setLayoutEmpty then chooses between
 * the list and the empty-state panel. The bound view fields are usable only between onCreateView
 * and onDestroyView.
 */
package com.selvevan.clientForLease.activity.mine.bill.life_bill;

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
import com.selvevan.clientForLease.bean.mine.bill.HousePaidParent;
import com.selvevan.clientForLease.bean.mine.bill.LineItemsBean;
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

/**
 * 待缴费
 */
public class MyLifePayFrg extends BaseFrg {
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
     * Holds the binding returned by ButterKnife.bind; unbinding nulls the view fields, so it is
     * released in onDestroyView and must not be unbound twice.
     */
    Unbinder unbinder;

    /**
     * Shared by reference with toPaidAdp, so it is changed in place and followed by a notify;
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<RecordsBean> dataList = new ArrayList<>();

    BaseQuickAdapter toPaidAdp;

    /**
     * Page size and 1-based page index sent with each request; current also tells setLayoutEmpty
     * whether an empty list means there are no bills at all.
     */
    int size = 10, current = 1;

    /**
     * Fixed query filters; status carries two comma-separated values, the same two states that
     * convert gives a label and colour.
     */
    String orderType = "LIVING", status = "NOT_PAID,PAYING";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view, because it looks the ids up
        // inside that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        getData();

        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 and empties the list first, so fresh records are not
            // appended after stale ones.
            current = 1;
            dataList.clear();
            toPaidAdp.notifyDataSetChanged();
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // Load-more asks for the next page; for example, after pages 1 and 2 are shown,
            // current becomes 3 and that page's records are appended at the end.
            current++;
            getData();
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        // With a stored house id the query is scoped by house account and refer id; otherwise
        // customerId is sent instead, so only one of the two scopes appears in the map.
        if (!StringTools.isEmpty(PreferenceUtils.getHouseId(getContext()))) {
            map.put("houseAccount", PreferenceUtils.getHouseId(getContext()));
            map.put("referId", PreferenceUtils.getReferId(getContext()));
        } else {
            map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        }
        map.put("orderType", orderType);
        map.put("size", size);
        map.put("status", status);
        // Asks the server to order by created time, newest first, then by ID.
        map.put("descSort", "CREATED_TIME DESC,ID");

        String params = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinners are stopped before any parsing, so they end even when the body is
                // not JSON or parsing throws.
                finishRefreshAndLoadMore();
                dismissLoadingDialog();
                String s = response.body();
                AnalysisBean this_bean = HttpCodeUtils.analysis(s);
                // HttpCodeUtils.analysis pre-checks the raw body; a non-JSON reply only shows its
                // message and leaves the list untouched.
                if (!this_bean.isJson()) {
                    showToast(this_bean.getMsg());
                    return;
                }
                if (this_bean.getCode().equals("200")) {
                    try {
                        HousePaidParent dataBean = mGson.fromJson(s, HousePaidParent.class);
                        if (dataBean.getCode().equals("200") && dataBean.getData() != null) {
                            // Missing or empty records append nothing, so a load-more past the
                            // last page keeps the rows already shown.
                            if (dataBean.getData().getRecords() != null && dataBean.getData().getRecords().size() > 0) {
                                dataList.addAll(dataBean.getData().getRecords());
                                toPaidAdp.notifyDataSetChanged();
                            }
                        }
                        // Runs after every 200 reply, even one with no records, so an empty first
                        // page brings up the empty panel.
                        setLayoutEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(this_bean.getCode(), this_bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishRefreshAndLoadMore();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // Each row is one bill; every text field is set in both branches because recycled row
        // views would otherwise keep the previous bill's text.
        toPaidAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_to_paid_layout, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView typeTv = helper.getView(R.id.type_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView totalTv = helper.getView(R.id.total_Tv);
                TextView housePathTv = helper.getView(R.id.house_info_Tv);
                RecyclerView itemRv = helper.getView(R.id.item_Rv);
                TextView totalPriceTv = helper.getView(R.id.total_price_Tv);
                SuperTextView payStv = helper.getView(R.id.pay_STV);

                if (!StringTools.isEmpty(item.getName())) {
                    typeTv.setText(item.getName());
                } else {
                    typeTv.setText("");
                }
                //账单状态
                if ("PAYING".equals(item.getStatus())) {
                    //待支付
                    statusTv.setText("待支付");
                    statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                } else if ("NOT_PAID".equals(item.getStatus())) {
                    //扣款失败
                    statusTv.setText("扣款失败");
                    statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                }
                //账单时间
                if (!StringTools.isEmpty(item.getOrderDate())) {
                    // The raw order date is converted by TimeUtils.getStrToDate before display; an
                    // empty date leaves just the label.
                    totalTv.setText("账单日期: " + TimeUtils.getStrToDate(item.getOrderDate()));
                } else {
                    totalTv.setText("账单日期: ");
                }
                //路径
                if (!StringTools.isEmpty(item.getPath())) {
                    housePathTv.setText(item.getPath());
                } else {
                    housePathTv.setText("");
                }

                // The nested list receives a new layout manager and, when there are line items, a
                // new adapter each time the row is bound.
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // With no line items the adapter is cleared, so a recycled row does not keep the
                // previous bill's items.
                if (item.getLineItems() != null && item.getLineItems().size() > 0) {
                    // The nested adapter wraps the bill's own line-item list; each line shows the
                    // item name and its amount followed by the yuan sign, both in bold.
                    BaseQuickAdapter houseAdp = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list, item.getLineItems()) {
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
                                priceTv.setText(item.getAmount() + "元");
                            } else {
                                priceTv.setText("");
                            }
                        }
                    };
                    itemRv.setAdapter(houseAdp);
                } else {
                    itemRv.setAdapter(null);
                }
                //合计费用
                if (!StringTools.isEmpty(item.getAmount())) {
                    // The bill total is the bill's own amount field, shown beside the line items
                    // rather than summed from them.
                    totalPriceTv.setText(item.getAmount() + "元");
                } else {
                    totalPriceTv.setText("");
                }

                // The pay button is hidden on every row, so this list offers no payment action.
                payStv.setVisibility(View.GONE);
            }
        };
        dataRv.setAdapter(toPaidAdp);
    }

    public void setLayoutEmpty() {
        // The views are null after onDestroyView, and a network reply can still arrive then, so
        // the method returns without touching them.
        if (dataRv == null || generalLLT == null) {
            return;
        }
        // The empty panel shows only on page 1 with no rows; for example, an empty page 3 keeps
        // the list visible with the rows from pages 1 and 2.
        if (current == 1 && dataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    private void finishRefreshAndLoadMore() {
        if (dataSRF == null) {
            return;
        }
        // Each indicator is finished only if it is active, with no delay, since the request may
        // have been started by either gesture or by initParams.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout in onCreateView before the views are bound.
        return R.layout.fragment_to_paid_frg;
    }
}
