/*
 * Shows a paged list of door-lock opening records for one device, limited to the time window of
 * the house passed in the intent. initParams reads the device code and house bean, requests the
 * open-type name table, sets up the adapter and fetches page 1. Pull-to-refresh resets to page 1
 * and clears the rows; load-more asks for the next page. Each page's records are appended to
 * dataList, which the adapter renders, turning each record's open type into a name through
 * openDoorTypeMap. setLayoutEmpty then switches between the list and the empty-state view.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.house.IOTLogParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：门锁记录
 */
public class LockRecordAty extends BaseAty {
    /**
     * These view fields are filled by LockRecordAty_ViewBinding, and are null before binding and
     * again after unbind.
     */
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
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    /**
     * The adapter wraps dataList itself, so code changes dataList and then calls
     * notifyDataSetChanged to refresh the rows.
     */
    BaseQuickAdapter dataAdapter;
    List<IOTLogParent.DataBean.RecordsBean> dataList = new ArrayList<>();
    /**
     * current is the 1-based page number sent to the server; size asks for 20 records per page.
     */
    int current = 1;
    int size = 20;

    Intent getIntent;
    String deviceCode = "";
    MyFamilyParent.DataBean.ListBean houseBean = null;

    /**
     * Maps open-type keys to display names; getEnums fills it, and getIOTLog reads it while rows
     * are bound.
     */
    HashMap<String, String> openDoorTypeMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_record_aty;
    }

    @Override
    protected void initParams() {
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        getIntent = getIntent();
        // houseBean and deviceCode are read only when the intent has "isWho"; otherwise deviceCode
        // stays "" and houseBean stays null.
        if (getIntent.hasExtra("isWho")) {
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent().getSerializableExtra("houseBean");
            deviceCode = getIntent.getStringExtra("deviceCode");
        }
        // The enum request is asynchronous and is not ordered with the first page request, so rows
        // can bind before openDoorTypeMap is filled; the list is redrawn when the names arrive.
        getEnums(this);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("门锁记录");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        getOpenDoorLockLogList();

        // Refresh goes back to page 1 and clears the rows before fetching, so the reloaded page
        // replaces the list instead of being appended to it.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            current = 1;
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            getOpenDoorLockLogList();
        });

        // Load-more moves the page number forward before the request, and the response is appended
        // after the rows already shown.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getOpenDoorLockLogList();
        });

    }

    /**
     * Requests one enum by name, then reads data.<name> as an array of {key, value} pairs into
     * openDoorTypeMap and redraws the list. A non-JSON or non-200 reply is dropped silently, and a
     * parse error is only logged.
     */
    public void getEnums(Context context) {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OpenDoorTypeEnum.getName());
        ApiTools.getEnum(context, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(s);
                if (!bean.isJson()) {
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        // If the reply has no entry for this enum, the map stays empty and every
                        // row shows an empty name.
                        if (dataObject.has(KeyWord.OpenDoorTypeEnum.getName())) {
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.OpenDoorTypeEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject objectItem = jsonArray.getJSONObject(i);
                                String key = objectItem.getString("key");
                                String value = objectItem.getString("value");
                                openDoorTypeMap.put(key, value);
                            }
                            dataAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 接口说明：分页查询门锁记录
     */
    private void getOpenDoorLockLogList() {
        // The request body is the JSON of the page number, page size, device serial, and the
        // house's start and end times.
        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("deviceSn", deviceCode);
        map.put("startTime", houseBean.getStartTime());
        map.put("endTime", houseBean.getEndTime());

        ApiTools.getOpenDoorLockLog(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog and the refresh or load-more spinner are stopped before parsing, so
                // every reply path closes them.
                dismissLoadingDialog();
                finishRefreshLoadMore();
                String s = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(s);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        IOTLogParent parent = mGson.fromJson(s, IOTLogParent.class);
                        // A page with no records appends nothing; for example, if page 3 comes
                        // back empty, the 40 rows from pages 1 and 2 stay as they are.
                        if (parent.getData() != null && parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                            dataList.addAll(parent.getData().getRecords());
                            dataAdapter.notifyDataSetChanged();
                        }
                        setLayoutEmpty();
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
                dismissLoadingDialog();
                finishRefreshLoadMore();
                showToast(response.getException().getMessage());
            }
        });
    }


    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<IOTLogParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_lock_record, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, IOTLogParent.DataBean.RecordsBean bean) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);

                // Until the enum names arrive, getIOTLog returns "", so the name column is blank
                // until getEnums redraws the list.
                String iOTLog = getIOTLog(bean.getOpenType());
                nameTv.setText(iOTLog);

                if (!StringTools.isEmpty(bean.getOpenTime())) {
                    timeTv.setText(bean.getOpenTime());
                }
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    /**
     * Returns the display name for the key, or "" when the map is empty, the key is empty, or the
     * key has no non-empty name.
     */
    public String getIOTLog(String val) {
        if (openDoorTypeMap != null && openDoorTypeMap.size() > 0 && !StringTools.isEmpty(val)) {
            String value = openDoorTypeMap.get(val);
            if (!StringTools.isEmpty(value)) {
                return openDoorTypeMap.get(val);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Only the indicator that is active is finished, with zero delay, so one method serves both
     * refresh and load-more replies.
     */
    private void finishRefreshLoadMore() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * The empty view appears only for page 1 with no rows; for later pages the list is always
     * shown, so an empty later page keeps the earlier rows visible.
     */
    public void setLayoutEmpty() {
        if (current == 1) {
            if (dataList.size() == 0) {
                dataRv.setVisibility(View.GONE);
                generalLLT.setVisibility(View.VISIBLE);
            } else {
                dataRv.setVisibility(View.VISIBLE);
                generalLLT.setVisibility(View.GONE);
            }
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }


    /**
     * A tap on the back_RL area closes the activity.
     */
    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
