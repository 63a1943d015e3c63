/*
 * Shows a paged list of the wallet's transactions. initParams sets up the views and the adapter,
 * then starts two requests: the transaction-type labels and the first page. Pull-to-refresh resets
 * to page 1 and clears the list. Load-more moves to the next page. getData posts current and size,
 * plus walletId for safe types "2" and "3", as JSON. It appends the returned records and switches
 * between the list and the empty placeholder. The adapter looks up each row's label in
 * walletTransTypeMap and picks the sign and colour of its amount from transType.
 */
package com.selvevan.clientForLease.activity.mine.water_balance;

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
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletDetails;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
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
 * 金额明细
 */
public class AmountDetailsAty extends BaseAty {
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
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /**
     * Backing list shared with dataAdapter by reference; refresh clears it and each successful
     * page appends to it, so rows are only ever added between refreshes.
     */
    List<GetWalletDetails.DataBean.RecordsBean> recordsList = new ArrayList<>();
    BaseQuickAdapter dataAdapter;

    /**
     * size is the page length sent with every request; current is the 1-based page number, and
     * every failure path decrements it only while it is above 1, so it never drops below 1.
     */
    int size = 10;
    int current = 1;

    /**
     * Maps a transaction type key to its display label; it stays empty until getWalletTransTypMap
     * succeeds, and a failed load leaves every row label blank.
     */
    HashMap<String, String> walletTransTypeMap = new HashMap<>();

    Intent getIntent;
    String isWho = "";

    /**
     * walletBean and walletId are set only when launched with isWho "WaterBalanceAty"; otherwise
     * walletId stays "" and is still sent as "" for safe types "2" or "3".
     */
    GetWalletByMobile.DataBean walletBean = null;
    String walletId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_details_aty;
    }

    @Override
    protected void initParams() {
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        dataRv.setLayoutManager(new LinearLayoutManager(this));

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("金额明细");

        initAdapter();
        // The type map loads in parallel with the first page; rows bound before it arrives are
        // bound again when it does.
        getWalletTransTypMap();

        getIntent = getIntent();
        // With an isWho extra other than "WaterBalanceAty", no initial request is made, so the
        // list stays empty until the user pulls to refresh.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("WaterBalanceAty".equals(isWho)) {
                walletBean = (GetWalletByMobile.DataBean) getIntent.getSerializableExtra("walletBean");
                // getSerializableExtra returns null when the extra is absent, in which case
                // getId() throws here.
                walletId = walletBean.getId();
                getData();
            }
        } else {
            getData();
        }

        // Clearing and notifying before the request removes stale rows at once; resetting current
        // to 1 lets setLayoutEmpty show the placeholder if the new first page is empty.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            current = 1;
            recordsList.clear();
            dataAdapter.notifyDataSetChanged();
            getData();
        });

        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page is advanced before the request and rolled back on error, so a failed
            // load-more requests the same page on the next attempt.
            current = current + 1;
            getData();
        });

    }

    /**
     * 获取转账类型
     */
    public void getWalletTransTypMap() {
        showLoadingDialog();
        List<String> list = new ArrayList<>();
        list.add(KeyWord.WalletTransTypeEnum.getName());
        // Requests a single enum; the response's data object holds, under the enum's name, an
        // array of {key, value} objects.
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String jsonStr = response.body();
                AnalysisBean ab = HttpCodeUtils.analysis(jsonStr);
                if (!ab.isJson()) {
                    showToast(ab.getMsg());
                    return;
                }
                if (ab.getCode().equals("200")) {
                    try {
                        JSONObject json = new JSONObject(jsonStr);
                        String data = json.getString("data");
                        JSONObject jobData = new JSONObject(data);
                        JSONArray walletPayTypeEnum = jobData.getJSONArray(KeyWord.WalletTransTypeEnum.getName());
                        // A repeated key overwrites the earlier label.
                        for (int i = 0; i < walletPayTypeEnum.length(); i++) {
                            String key = walletPayTypeEnum.getJSONObject(i).getString("key");
                            String value = walletPayTypeEnum.getJSONObject(i).getString("value");
                            walletTransTypeMap.put(key, value);
                        }
                        // Rebinds rows that were drawn before the labels arrived.
                        dataAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<GetWalletDetails.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_amount_details, recordsList) {
            @Override
            protected void convert(BaseViewHolder helper, GetWalletDetails.DataBean.RecordsBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);

                String transType = "";
                String transTypeStr = "";
                if (!StringTools.isEmpty(item.getTransType())) {
                    transType = item.getTransType();
                    transTypeStr = getWalletTransType(transType);
                }

                if (!StringTools.isEmpty(transTypeStr)) {
                    nameTv.setText(transTypeStr);
                } else {
                    nameTv.setText("");
                }

                // Sign and colour by type: RECEIVE with amount 12.5 gives "+12.5" in
                // color_FF17B000. PAY, OFFLINE_WITHDRAWAL and any unlisted type give "-12.5" in
                // color_FFD90000. OFFLINE_WITHDRAWAL_REJECT is shown like RECEIVE. An empty type
                // leaves the text "" in color_FFD90000.
                String priceStr = "";
                int colorId = R.color.color_FF17B000;
                if (!StringTools.isEmpty(transType)) {//金额根据交易类型进行拼接
                    if ("RECEIVE".equals(transType)) {
                        priceStr = "+" + String.valueOf(item.getAmount());
                    } else if ("PAY".equals(transType)) {
                        priceStr = "-" + String.valueOf(item.getAmount());
                        colorId = R.color.color_FFD90000;
                    } else if ("OFFLINE_WITHDRAWAL".equals(transType)) {//线下提现
                        priceStr = "-" + String.valueOf(item.getAmount());
                        colorId = R.color.color_FFD90000;
                    } else if ("OFFLINE_WITHDRAWAL_REJECT".equals(transType)) {
                        priceStr = "+" + String.valueOf(item.getAmount());
                    } else {
                        priceStr = "-" + String.valueOf(item.getAmount());
                        colorId = R.color.color_FFD90000;
                    }
                } else {
                    colorId = R.color.color_FFD90000;
                }
                priceTv.setText(priceStr);
                priceTv.setTextColor(ToolsUtils.getColor(AmountDetailsAty.this, colorId));

                if (!StringTools.isEmpty(item.getTransDate())) {
                    timeTv.setText(String.valueOf(item.getTransDate()));
                } else {
                    timeTv.setText("");
                }
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    /**
     * Returns "" rather than null whenever the map is not loaded yet, the key is empty, or the key
     * has no non-empty label.
     */
    public String getWalletTransType(String key) {
        String value = "";
        if (walletTransTypeMap != null && walletTransTypeMap.size() > 0 && !StringTools.isEmpty(key)) {
            if (!StringTools.isEmpty(walletTransTypeMap.get(key))) {
                value = walletTransTypeMap.get(key);
            }
        }
        return value;
    }

    /**
     * 获取金额明细
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        // walletId is part of the request only for safe types "2" and "3"; every other type sends
        // just the paging fields.
        if ("2".equals(PreferenceUtils.getSafeType(this)) || "3".equals(PreferenceUtils.getSafeType(this))) {
            map.put("walletId", walletId);
        }
        String s = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getWalletDetails(this, s, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                finishRefreshAndLoadMore();
                String jsonStr = response.body();
                AnalysisBean ab = HttpCodeUtils.analysis(jsonStr);
                if (!ab.isJson()) {
                    // Each failure path rolls back the page advanced by load-more, so retrying
                    // asks for the same page.
                    if (current > 1) current--;
                    showToast(ab.getMsg());
                    return;
                }
                if (ab.getCode().equals("200")) {
                    try {
                        GetWalletDetails mBean = mGson.fromJson(jsonStr, GetWalletDetails.class);
                        if (mBean.getCode().equals("200")) {
                            if (mBean.getData() != null) {
                                // An empty or missing records array appends nothing and keeps
                                // current advanced, so the next load-more asks for the page after
                                // it.
                                if (mBean.getData().getRecords() != null && mBean.getData().getRecords().size() > 0) {
                                    recordsList.addAll(mBean.getData().getRecords());
                                    dataAdapter.notifyDataSetChanged();
                                }
                                // Runs after every successful page, including an empty one, so the
                                // placeholder reflects the current list.
                                setLayoutEmpty();
                            }
                        } else {
                            if (current > 1) current--;
                            showErrorCode(mBean.getCode(), mBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (current > 1) current--;
                    showErrorCode(ab.getCode(), ab.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishRefreshAndLoadMore();
                if (current > 1) current--;
                showToast(response.getException().getMessage());
            }
        });
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }

    public void setLayoutEmpty() {
        // The placeholder appears only on page 1 with no rows; for example, a refresh that returns
        // zero records hides dataRv and shows generalLLT.
        if (current == 1 && recordsList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    private void finishRefreshAndLoadMore() {
        // Only the indicator that is active is stopped, with zero delay, so this can be called
        // from both success and error regardless of which gesture started the request.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }
}
