/*
 * Shows a paged list of the user's paid living bills with pull-to-refresh and load-more.
 * initParams sets up the empty-state view, creates the adapter over paidList, loads page 1, and
 * hooks refresh (back to page 1, clear, reload) and load-more (next page). getData sends a JSON
 * query with paging, owner, order type and status. On success it appends the returned records to
 * paidList, which the adapter shares, then toggles between the list and the empty view. A sticky
 * "MyLifePaySuccess" event triggers the same reset and reload as a refresh.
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
import com.selvevan.clientForLease.bean.MsgEventUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLifePaidFrg extends BaseFrg {
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout paidSRF;


    /**
     * Adapter over paidList itself, so adding to the list and calling notifyDataSetChanged is
     * enough to show new rows.
     */
    BaseQuickAdapter paidAdp;

    List<RecordsBean> paidList = new ArrayList<>();

    /**
     * Page size sent with every request; current is the 1-based page number that load-more
     * advances and refresh resets.
     */
    int size = 10;
    int current = 1;
    /**
     * Fixed query filters: only living-type orders with paid status are requested.
     */
    String orderType = "LIVING";
    String status = "PAID";
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paid_frg;
    }

    @Override
    protected void initParams() {
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        getData();
        // The list is cleared and the adapter notified before reloading, so the fresh page 1 does
        // not get appended after the old rows.
        paidSRF.setOnRefreshListener(refreshlayout -> {
            current = 1;
            paidList.clear();
            paidAdp.notifyDataSetChanged();
            getData();
        });
        paidSRF.setOnLoadmoreListener(refreshlayout -> {
            // Asks for the following page; its records are appended after those already shown.
            ++current;
            getData();
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        // A stored house id selects the query by house account and refer id; without one the query
        // falls back to the customer id.
        if (!StringTools.isEmpty(PreferenceUtils.getHouseId(getContext()))) {
            map.put("houseAccount", PreferenceUtils.getHouseId(getContext()));
            map.put("referId", PreferenceUtils.getReferId(getContext()));
        } else {
            map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        }
        map.put("orderType", orderType);
        map.put("size", size);
        map.put("status", status);
        // Sort expression sent to the server: newest created time first, then by ID.
        map.put("descSort", "CREATED_TIME DESC,ID");
        String json = mGson.toJson(map);
        // Both callbacks dismiss this dialog before anything else, so it closes even when the view
        // is gone.
        showLoadingDialog();
        ApiTools.getMyBill(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // unbind sets paidSRF to null in onDestroyView, so a response arriving after the
                // view is destroyed returns here before touching any view.
                if (paidSRF == null) {
                    return;
                }
                // Stops whichever refresh or load-more animation started this request.
                finishRefreshAndLoadMore();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that does not parse as JSON is reported by its message and nothing is
                // added.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HousePaidParent recordsParent = mGson.fromJson(body, HousePaidParent.class);
                        if (recordsParent.getCode().equals("200")) {
                            if (recordsParent.getData() != null) {
                                if (recordsParent.getData().getRecords() != null) {
                                    // An empty page adds nothing, but setLayoutEmpty still runs
                                    // below, so an empty first page shows the no-data view.
                                    if (recordsParent.getData().getRecords().size() > 0) {
                                        paidList.addAll(recordsParent.getData().getRecords());
                                        paidAdp.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        setLayoutEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any code other than "200" goes to the shared error handler with the server's
                    // message.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                if (paidSRF == null) {
                    return;
                }
                finishRefreshAndLoadMore();
                // Network failures show the exception's message as a toast.
                showToast(response.getException().getMessage());
            }
        });


    }

    private void initAdapter() {


        // Each row shows the bill name, paid status, bill date, house path, a nested list of line
        // items and the total.
        paidAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_to_paid_layout
                , paidList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView typeTv = helper.getView(R.id.type_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView totalTv = helper.getView(R.id.total_Tv);
                TextView houseInfoTv = helper.getView(R.id.house_info_Tv);
                RecyclerView itemRv = helper.getView(R.id.item_Rv);
                TextView totalPriceTv = helper.getView(R.id.total_price_Tv);
                SuperTextView payStv = helper.getView(R.id.pay_STV);

                if (!StringTools.isEmpty(item.getName())) {
                    typeTv.setText(item.getName());
                } else {
                    typeTv.setText("");
                }

                // Only the PAID status sets the label and colour; any other status leaves the
                // row's existing text.
                if ("PAID".equals(item.getStatus())) {
                    statusTv.setText("已支付");
                    statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                }

                if (!StringTools.isEmpty(item.getOrderDate())) {
                    // The date is formatted through TimeUtils, and the label prefix stays even
                    // when the date is missing.
                    totalTv.setText("账单日期: " + TimeUtils.getStrToDate(item.getOrderDate()));
                } else {
                    totalTv.setText("账单日期: ");
                }


                if (!StringTools.isEmpty(item.getPath())) {
                    houseInfoTv.setText(item.getPath());
                } else {
                    houseInfoTv.setText("");
                }

                //Rv设置
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The inner list gets an adapter only when there are line items; a recycled row
                // with none has its earlier adapter removed.
                itemRv.setAdapter(null);
                if (item.getLineItems() != null) {
                    if (item.getLineItems().size() > 0) {
                        // A new inner adapter is built on each bind over this record's own line
                        // items, showing each item's name and amount in bold with the yuan suffix.
                        BaseQuickAdapter itemAdp = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list
                                , item.getLineItems()) {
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
                        itemRv.setAdapter(itemAdp);
                    }
                }


                //总价
                if (!StringTools.isEmpty(item.getAmount())) {
                    totalPriceTv.setText(item.getAmount() + "元");
                } else {
                    totalPriceTv.setText("");
                }

                // The pay button from the shared row layout is always hidden on this list.
                payStv.setVisibility(View.GONE);


            }
        };


        dataRv.setAdapter(paidAdp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields to the view the base class returns and keeps the Unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the view fields, which is what the paidSRF null checks in the request
        // callbacks test for.
        unbinder.unbind();
    }

    public void setLayoutEmpty() {
        // The empty view shows only on page 1 with no rows. For example, a first load with 0
        // records gives current 1 and size 0, so the empty view appears, while an empty page 3
        // leaves current at 3 and the rows stay visible.
        if (current == 1 && paidList.size() == 0) {
            //设置背景是否显示
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }


    private void finishRefreshAndLoadMore() {
        // Each animation is finished only if it is running, with no delay.
        if (paidSRF.isLoading()) {
            paidSRF.finishLoadmore(0);
        }
        if (paidSRF.isRefreshing()) {
            paidSRF.finishRefresh(0);
        }
    }


    /**
     * Delivered on the main thread; being sticky, an event posted before this fragment subscribed
     * is still delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(MsgEventUtils msgEvent) {
        String isWho = msgEvent.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            // A successful payment elsewhere triggers the same reset to page 1 and reload as
            // pull-to-refresh.
            if ("MyLifePaySuccess".equals(isWho)) {
                current = 1 ;
                paidList.clear();
                paidAdp.notifyDataSetChanged();
                getData();
            }
        }

    }


}
