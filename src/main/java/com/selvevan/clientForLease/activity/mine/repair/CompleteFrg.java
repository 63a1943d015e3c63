/*
 * Lists repair records for the stored user, labelled as completed, fetched page by page with
 * status "20", with pull-to-refresh and load-more. initParams prepares the empty-state view and
 * the adapter, clears handleList and requests page 1. Refresh clears the list itself before asking
 * for page 1 again, while load-more asks for the next page. Each successful response appends its
 * records to handleList, the list the adapter draws from, and setEmpty then chooses between the
 * list and the empty-state layout. A row's look view opens MaintenanceReportAty with that record.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.content.Intent;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.repair.MyRepairListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteFrg extends BaseFrg {
    Unbinder unbinder;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;

    /**
     * 1-based page number sent as current; load-more raises it before the request and the error
     * callback can lower it again.
     */
    int current = 1;
    int size = 10;
    String maiFindType = "1";
    String status = "20";
    BaseQuickAdapter handleAdp;
    /**
     * Shared with handleAdp by reference, so clearing or adding here changes what the adapter
     * shows once it is notified.
     */
    List<MyRepairListParent.DataBean.RecordsBean> handleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, so the callbacks check dataSRF first.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_frg;
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        initAdapter();
        current = 1;
        // Clearing matters here because the success callback only appends; a list that still held
        // rows would get page 1 added after them.
        handleList.clear();
        getHandleData();

        /* 刷新 */
        dataSRF.setOnRefreshListener(refresh -> {
            // The list is cleared before the request and the adapter is told at once.
            handleList.clear();
            handleAdp.notifyDataSetChanged();
            current = 1;
            getHandleData();
        });

        /* 加载更多 */
        dataSRF.setOnLoadmoreListener(load -> {
            // Unlike refresh, load-more keeps the list, and the next page is appended to it.
            current++;
            getHandleData();
        });
    }

    private void initAdapter() {
        // Text fields show their label with the value, or the label alone when StringTools.isEmpty
        // reports the value empty.
        handleAdp = new BaseQuickAdapter<MyRepairListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_repair_complete, handleList) {
            @Override
            protected void convert(BaseViewHolder helper, MyRepairListParent.DataBean.RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView phoneTv = helper.getView(R.id.phone_Tv);
                TextView reTimeTv = helper.getView(R.id.reTime_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView cTimeTv = helper.getView(R.id.cTime_Tv);
                TextView lookTv = helper.getView(R.id.look_Tv);

                titleTv.setText(!StringTools.isEmpty(item.getMaintainNo()) ? "预约编号:" + item.getMaintainNo() : "预约编号:");
                // The status text is fixed, and the record's own status is not shown.
                statusTv.setText("已完成");
                nameTv.setText(!StringTools.isEmpty(item.getCustomerName()) ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                phoneTv.setText(!StringTools.isEmpty(item.getMobile()) ? "联系方式:" + item.getMobile() : "联系方式:");
                reTimeTv.setText(!StringTools.isEmpty(item.getAppointmentTimeStr()) ? item.getAppointmentTimeStr() : " ");
                addressTv.setText(!StringTools.isEmpty(item.getHouseAddress()) ? item.getHouseAddress() : "");
                priceTv.setText(!StringTools.isEmpty(item.getWxPrice()) ? "维修费用: " + item.getWxPrice() : "维修费用: ");
                cTimeTv.setText(!StringTools.isEmpty(item.getCreatedTimeStr()) ? item.getCreatedTimeStr() : "");
                // A new listener on each bind captures the current item, so recycled rows open the
                // right record. The dataBean extra needs RecordsBean to be Serializable or
                // Parcelable.
                lookTv.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "CompleteFrg");
                    intent.putExtra("dataBean", item);
                    startToAty(MaintenanceReportAty.class, intent);
                });
            }
        };
        dataRv.setAdapter(handleAdp);
    }

    private void getHandleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("status", status);
        map.put("maiFindType", maiFindType);
        // The stored user ID goes in both customerId and maiFindData, and the whole map is sent as
        // one JSON string.
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        map.put("maiFindData", PreferenceUtils.getUserID(getActivity()));
        String strToJson = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.myMaintainList(getActivity(), strToJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // A response that arrives after onDestroyView finds dataSRF null and returns
                // before any view is touched, leaving handleList as it was.
                if (dataSRF == null) return;
                // The indicators stop before parsing, so the early return below still ends the
                // gesture.
                finishRefreshLoad();
                dismissLoadingDialog();
                String bodyStr = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(bodyStr);
                // A body that isn't JSON only produces a toast with the helper's message.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                // Records are appended only when both the outer code from HttpCodeUtils and the
                // parsed bean's own code are "200".
                if (analysis.getCode().equals("200")) {
                    try {
                        MyRepairListParent bean = mGson.fromJson(bodyStr, MyRepairListParent.class);
                        if (bean.getCode().equals("200")) {
                            if (bean.getData() != null) {
                                if (bean.getData().getRecords() != null) {
                                    if (bean.getData().getRecords().size() > 0) {
                                        // Only appends: page 1 starts from an empty list because
                                        // refresh or initParams cleared it beforehand.
                                        handleList.addAll(bean.getData().getRecords());
                                        handleAdp.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Runs after any successful parse, including one whose inner code isn't
                        // "200"; a parse exception skips it.
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysis.getCode(), analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Refresh and load-more indicators are finished on error, and a failed load-more
                // page is rolled back.
                dismissLoadingDialog();
                // Example: load-more raises current from 1 to 2, and if page 2 fails, current
                // returns to 1. A failed page-1 request leaves current at 1.
                if (current > 1) current--;
                finishRefreshLoad();
            }
        });
    }

    /* 停止刷新或加载更多 */
    public void finishRefreshLoad() {
        // Handles callbacks that arrive after the view fields were unbound.
        if (dataSRF == null) return;
        if (dataSRF.isLoading()) dataSRF.finishLoadmore(0);
        if (dataSRF.isRefreshing()) dataSRF.finishRefresh(0);
    }

    /* 切换空数据视图 */
    private void setEmpty() {
        // With current at 1 and nothing loaded, the empty-state layout replaces the list. On later
        // pages the rows already loaded stay visible even when the new page was empty.
        if (current == 1 && handleList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }
}
