/*
 * Shows a paged, pull-to-refresh list of paid maintenance-fee bills, where each bill card lists
 * its line items in its own nested list. A sticky event-bus message either sets the referId filter
 * or reports a bill payment. Either message returns to page one, clears the list and fetches
 * again. getData posts a JSON query built from current, size, referId and the stored user id. Its
 * callback appends the returned records to finishList, which is the adapter's data list, and then
 * switches between the list and the empty placeholder. Pull-to-refresh restarts at page one, and
 * load-more moves current forward before fetching.
 */
package com.selvevan.clientForLease.activity.mine.bill.maintenance;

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

public class MaintenanceFinishFrg extends BaseFrg {

    /**
     * The view fields are filled by MaintenanceFinishFrg_ViewBinding in onCreateView and set back
     * to null by unbind in onDestroyView.
     */
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;
    Unbinder unbinder;
    BaseQuickAdapter finishAdp;
    /**
     * current is the 1-based page number sent to the server: load-more raises it, while refresh
     * and both event types reset it to 1; size is the page length.
     */
    int current = 1;
    int size = 10;
    /**
     * An empty referId means the referId key is left out of the query entirely.
     */
    String referId = "";

    /**
     * The same list object is handed to the adapter in initAdapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    List<RecordsBean> finishList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintenance_finish;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created before the listeners are set because both listeners and the event
        // handler use finishAdp.
        initAdapter();
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Old rows are cleared and the view is notified before the request, so stale bills do
            // not stay on screen while page one reloads.
            finishList.clear();
            finishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page number is raised before the fetch, so the new records are appended after
            // the existing ones.
            current++;
            getData();
        });
    }


    private void initAdapter() {
        finishAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_maintenance_pay, finishList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView typeTv= helper.getView(R.id.type_Tv);
                TextView contractNoTv= helper.getView(R.id.contract_No_Tv);
                TextView billingCycleTv= helper.getView(R.id.billing_cycle_Tv);
                RecyclerView itemRv= helper.getView(R.id.item_Rv);
                TextView totalPriceTv= helper.getView(R.id.total_price_Tv);
                // Bills in this list are already paid, so the pay button is hidden
                SuperTextView payStv = helper.getView(R.id.pay_STV);
                payStv.setVisibility(View.GONE);

                if (!StringTools.isEmpty(item.getName())){
                    typeTv.setText(item.getName());
                }else{
                    typeTv.setText("");
                }

                if (!StringTools.isEmpty(item.getContractNo())){
                    contractNoTv.setText("维修订单编号: "+item.getContractNo());
                }else{
                    contractNoTv.setText("维修订单编号: "+"");
                }

                // With both dates present, the text is the label, the formatted start date, " - ",
                // then the formatted end date; with only an end date, the label is followed
                // directly by " - " and the end date.
                String str="账单周期: ";
                if (!StringTools.isEmpty(item.getStartDate())){
                    str=str+ TimeUtils.date1(item.getStartDate());
                }
                if (!StringTools.isEmpty(item.getEndDate())){
                    str=str+" - "+TimeUtils.date1(item.getEndDate());
                }
                billingCycleTv.setText(str);

                // A new layout manager and inner adapter are set on every bind; a bill with no
                // line items gets no inner adapter.
                itemRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                if (item.getLineItems()!=null&&item.getLineItems().size()>0){
                    BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<LineItemsBean, BaseViewHolder>(R.layout.item_zh_bill_house_item_list,item.getLineItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, LineItemsBean item) {
                            TextView nameTv= helper.getView(R.id.name_Tv);
                            TextView priceTv= helper.getView(R.id.price_Tv);
                            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            // Missing values are set to empty text so that a recycled row does not
                            // keep the previous bill's text.
                            if (!StringTools.isEmpty(item.getPriceItemName())){
                                nameTv.setText(item.getPriceItemName());
                            }else{
                                nameTv.setText("");
                            }
                            if (!StringTools.isEmpty(item.getAmount())){
                                priceTv.setText(item.getAmount()+"元");
                            }else{
                                priceTv.setText("");
                            }
                        }
                    };
                    itemRv.setAdapter(baseQuickAdapter);
                } else {
                    itemRv.setAdapter(null);
                }
                // The total shows the bill's own amount with the 元 suffix, or empty text when
                // there is no amount.
                totalPriceTv.setText(!StringTools.isEmpty(item.getAmount())?(item.getAmount()+"元"):"");

            }
        };
        dataRv.setAdapter(finishAdp);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the view fields from the inflated view; the Unbinder is kept so that
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null, and a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Because the subscription is sticky, the last posted MsgEventUtils is delivered when this
     * subscriber registers, so a message posted earlier still triggers a load; MAIN delivery lets
     * the handler touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        String isWho = msgEventUtils.getIsWho();
        // A message without an isWho tag is ignored.
        if (StringTools.isEmpty(isWho)) {
            return;
        }
        // The message value becomes the referId filter that getData uses for every later page.
        if ("MaintenanceFinishFrg".equals(isWho)){
            referId=msgEventUtils.getValue();
            current=1;
            finishList.clear();
            // finishAdp may still be null if the event arrives before initAdapter has run.
            if (finishAdp != null) {
                finishAdp.notifyDataSetChanged();
            }
            getData();
        }

        // After a payment, the list reloads from page one and keeps the current referId.
        if ("mBillPaySuccess".equals(isWho)) {
            current=1;
            finishList.clear();
            if (finishAdp != null) {
                finishAdp.notifyDataSetChanged();
            }
            getData();
        }
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        // The remaining keys fix the query to receivable maintenance-fee bills whose status is
        // PAID.
        map.put("needPath", "true");
        map.put("orderType", "MAINTAIN_FEE");
        map.put("priceType", "RECEIVABLE");
        if (!StringTools.isEmpty(referId)){
            map.put("referId", referId);
        }
        map.put("status", "PAID");
        // The map is serialized with mGson into a single JSON string, which is passed to
        // ApiTools.getMyBill as the query.
        String string = mGson.toJson(map);
        showLoadingDialog();

        ApiTools.getMyBill(getActivity(), string, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinners and the dialog are closed first, so they end even when parsing
                // returns early or fails.
                finishRefreshLoad();
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON shows its message and leaves the list unchanged.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                String code = analysisBean.getCode();
                if (code.equals("200")) {
                    try {
                        HousePaidParent parent = mGson.fromJson(body,HousePaidParent.class);
                        if (parent.getCode().equals("200")) {
                            if (parent.getData() != null) {
                                // An empty page adds nothing. For example, if page 3 comes back
                                // empty while 20 bills are shown, current is 3 and the list stays
                                // visible.
                                if (parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                                    finishList.addAll(parent.getData().getRecords());
                                    finishAdp.notifyDataSetChanged();
                                }
                            }
                        }
                        // The placeholder is updated even when the parsed code is not "200".
                        setEmpty();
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
     * Whichever gesture is active, refresh or load-more, is finished with no delay, so both checks
     * are needed.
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
        // The placeholder is shown only when page one comes back empty; a later empty page keeps
        // the list visible.
        if (current == 1 && finishList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

}
