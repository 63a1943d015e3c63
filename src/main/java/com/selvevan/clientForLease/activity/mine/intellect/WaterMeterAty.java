/*
 * Shows a house's smart water meter: its online status and a paged list of meter readings in a
 * pull-to-refresh list. initParams sets up the header, builds the adapter over dataList, reads the
 * house from the intent and starts the first fetch. Pull-to-refresh and load-more then call
 * getData again, with current reset to 1 or increased by one. getData posts the paging, meter
 * type, house id and the house's time window, then appends the returned records to dataList.
 * setLayoutEmpty then switches between the list and the no-data panel. These methods share all
 * paging state through fields.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.house.MeterListParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterMeterAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    RelativeLayout meterRL;
    TextView statusTv;
    TextView electricityTv;
    SmartRefreshLayout dataSRF;
    RecyclerView dataRv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;

    Intent getIntent;

    /**
     * Holds dataList by reference, so rows change by editing that list and then calling
     * notifyDataSetChanged.
     */
    BaseQuickAdapter dataAdapter;
    List<MeterListParent.DataBean.RecordsBean> dataList = new ArrayList<>();

    /**
     * Set only when the intent's isWho extra equals "MineFrg"; every getData call reads its start
     * and end time.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String isWho = "";
    /**
     * Page number sent to the server, starting at 1. A refresh sets it back to 1 and each
     * load-more adds one, so two load-mores after the first fetch request page 3.
     */
    int current = 1;
    int size = 20;
    /**
     * Value of the type parameter in every request from this screen; the same list endpoint is
     * called with it.
     */
    String type = "water_meter";
    String houseId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_meter_aty;
    }

    @Override
    protected void initParams() {
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("智能水表");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before any fetch can start, because the success callback notifies
        // it.
        intAdapter();
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("MineFrg".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
                houseId = houseBean.getHouseId();
                getData();
                // Status and battery text both follow the water device.
                if (houseBean.getWaterDevice().getEnabled()) {
                    meterRL.setBackgroundResource(R.drawable.ic_my_intellect_circle);
                    statusTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                    statusTv.setText("正常");
                    electricityTv.setText("电池电量" + houseBean.getWaterDevice().getElectricQuantity() + "%");
                } else {
                    meterRL.setBackgroundResource(R.drawable.ic_my_intellected_circle);
                    statusTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                    statusTv.setText("离线");
                }
                // Hidden on both the online and offline paths, so the battery text set above stays
                // off screen.
                electricityTv.setVisibility(View.GONE);
            }
        }
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Resetting the page and clearing rows before the fetch makes page 1 replace the list
            // instead of being added after old rows.
            current = 1;
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // Each load-more asks for the next page. An empty page adds no rows, but current still
            // stays advanced.
            current++;
            getData();
        });
    }

    /**
     * Sends one page request and updates the list on success. Each call shows a loading dialog,
     * and both callbacks dismiss it and stop any refresh or load-more animation before they look
     * at the response.
     */
    private void getData() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("type", type);
        map.put("houseId", houseId);
        // The query window comes from the house passed in the intent, not from anything the user
        // picks on this screen.
        map.put("startTime", houseBean.getStartTime());
        map.put("endTime", houseBean.getEndTime());
        ApiTools.getElectricityList(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                finishRefreshLoadMore();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // A body that is not JSON shows the parsed message as a toast. A JSON body whose
                // code is not "200" goes to showErrorCode and leaves the list unchanged.
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            MeterListParent dataParent = mGson.fromJson(data, MeterListParent.class);
                            if (dataParent.getData() != null) {
                                if (dataParent.getData().getRecords() != null) {
                                    if (dataParent.getData().getRecords().size() > 0) {
                                        // Records are appended, so after a load-more the rows of
                                        // page 2 follow those of page 1; a refresh has already
                                        // emptied the list.
                                        dataList.addAll(dataParent.getData().getRecords());
                                        dataAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Runs even when no records came back, so an empty page 1 shows the
                            // no-data panel.
                            setLayoutEmpty();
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
                dismissLoadingDialog();
                finishRefreshLoadMore();
                // The toast shows the message of the exception that the network library attached
                // to the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    private void intAdapter() {
        dataAdapter = new BaseQuickAdapter<MeterListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_watt_hour_meter, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, MeterListParent.DataBean.RecordsBean item) {
                TextView dataNameTv = helper.getView(R.id.name_Tv);
                TextView dataTimeTv = helper.getView(R.id.time_Tv);
                // An empty volume shows "0m³"; a volume of "12.5" shows "12.5m³".
                dataNameTv.setText(!StringTools.isEmpty(item.getVolume()) ? item.getVolume() + "m³" : "0m³");
                dataTimeTv.setText(!StringTools.isEmpty(item.getReadVolumeDate()) ? item.getReadVolumeDate() : "");
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    private void finishRefreshLoadMore() {
        // Ends only the animation that is running, with no delay; a refresh and a load-more are
        // checked separately.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    public void setLayoutEmpty() {
        // Only an empty first page shows the no-data panel. For example, current 3 with an empty
        // response keeps the list visible with the rows already loaded.
        if (current == 1 && dataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the binding when the back row is tapped; it closes the screen.
     */
    public void onClick() {
        finish();
    }
}
