/*
 * Lists the user's entrustment appointments page by page. getHistory posts the page number and
 * size and appends the returned records to dataList, which the adapter renders. It also toggles an
 * empty-state block. Pull-to-refresh clears the list and restarts at page 1, and load-more asks
 * for the next page. Every response, good or bad, closes the loading dialog and stops the refresh
 * indicators.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.entrust.history.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能描述：我的委托（委托看房历史，分页）
 */
public class MyEntrustAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRL)
    SmartRefreshLayout dataSRL;

    /**
     * 1-based page number sent as "current". Refresh resets it, and load-more increments it before
     * the request.
     */
    int current = 1;
    /**
     * Page size sent with every request.
     */
    int size = 10;
    /**
     * Backing list shared with dataAdapter. It is changed in place and never replaced, so the
     * adapter always sees the same list.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter dataAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_entrust_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的委托");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the first request, because the response handler notifies
        // it.
        initAdapter();
        getHistory();
        dataSRL.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request keeps page 1 from being appended to the old rows.
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            current = 1;
            getHistory();
        });
        dataSRL.setOnLoadmoreListener(refreshLayout -> {
            // For example, with two pages loaded current becomes 3, and page 3's rows are appended
            // after the first 20.
            current = current + 1;
            getHistory();
        });
    }

    /** 委托记录分页 */
    private void getHistory() {
        Map<String, Object> map = new HashMap<>();
        // The request body is JSON such as {"current":3,"size":10}.
        map.put("current", current);
        map.put("size", size);
        showLoadingDialog();
        ApiTools.applyHistoryCollectAppointment(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Indicators stop before any parsing, so they never stay spinning whatever the
                // body holds.
                finishLoadAndRefresh();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body HttpCodeUtils cannot read as JSON only shows its message; the list is
                // left unchanged.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject data = new JSONObject(body).optJSONObject("data");
                        // A missing data object or records array adds nothing, but the adapter and
                        // the empty state are still updated below.
                        if (data != null && data.has("records")) {
                            List<RecordsBean> records = mGson.fromJson(data.getJSONArray("records").toString(),
                                    new TypeToken<List<RecordsBean>>() {
                                    }.getType());
                            dataList.addAll(records);
                        }
                        dataAdapter.notifyDataSetChanged();
                        // Runs after the list change so the empty block reflects the new size.
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Codes other than "200" go to the base class's showErrorCode together with
                    // the server message.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishLoadAndRefresh();
                // Shows the message of the exception carried by the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // Rows bind to dataList by position, so position 0 is the first record of page 1.
        dataAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_my_entrust, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView storeTv = helper.getView(R.id.store_Tv);
                TextView resultTv = helper.getView(R.id.result_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                storeTv.setText(ToolsUtils.getStringValue(item.getStoreName()));
                resultTv.setText(getResultName(item.getResult()));
                timeTv.setText("看房时间：" + ToolsUtils.getStringValue(item.getAppointDate()));
                addressTv.setText("房源地址：" + ToolsUtils.getStringValue(item.getCustomerComment()));
                // The contact line joins the customer name and the mobile number with one space.
                nameTv.setText("联系人：" + ToolsUtils.getStringValue(item.getCustomerName())
                        + " " + ToolsUtils.getStringValue(item.getMobile()));
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    /** 预约结果，和我的预约用同一套值 */
    private String getResultName(String result) {
        // An empty result shows nothing, and an unrecognised code is shown exactly as received.
        if (StringTools.isEmpty(result)) return "";
        switch (result) {
            case "TO_BE_CONFIRMED":
                return "待确认";
            case "ALREADY_CONFIRMED":
                return "已确认";
            case "VISIT":
                return "已看房";
            case "NO_VISIT":
                return "未看房";
            case "COMPLETED":
                return "已完成";
            default:
                return result;
        }
    }

    public void finishLoadAndRefresh() {
        if (dataSRL.isRefreshing()) {
            // A delay of 0 ends the animation at once. Each call is guarded, so only the indicator
            // that is running is stopped.
            dataSRL.finishRefresh(0);
        }
        if (dataSRL.isLoading()) {
            dataSRL.finishLoadmore(0);
        }
    }

    private void setEmpty() {
        // The empty block appears only when page 1 came back empty. On later pages the earlier
        // rows remain, so an empty page 3 keeps the list visible.
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
