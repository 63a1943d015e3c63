/*
 * Shows one page of party-building records from the server in a list, and opens the detail screen
 * for a tapped record. initParams sets up the header and the adapter, then sends a single request
 * with page size, page number and topic code. The reply is checked first by HttpCodeUtils and then
 * parsed as PartyBuildParent. Any records found are appended to recordsList, which the adapter
 * uses as its backing list, so the adapter is notified after the append. setEmpty then shows
 * either the list or the no-data layout, depending on whether anything was loaded.
 */
package com.selvevan.clientForLease.activity.index.party;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.index.party_build.PartyBuildParent;
import com.selvevan.clientForLease.bean.index.party_build.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PartyBuildingAty extends BaseAty {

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
    @BindView(R.id.party_building_Rv)
    RecyclerView partyBuildingRv;

    /**
     * Backing list handed to the adapter in initAdapter; the adapter reads it directly, so changes
     * show only after a notify call, and the click handler indexes into it by adapter position.
     */
    List<RecordsBean> recordsList = new ArrayList<>();

    BaseQuickAdapter partyAdapter;

    /**
     * Page size and page number sent with the request; current never changes, so only the first
     * page is ever requested, and refresh and load-more are switched off in initParams.
     */
    int size = 10;
    int current = 1;

    /**
     * Sent unchanged as topicCode in every list request body.
     */
    String topicCode = "202010271000";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_party_building_aty;
    }

    @Override
    protected void initParams() {
        partyBuildingRv.setLayoutManager(new LinearLayoutManager(this));
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        titleTv.setText("党建信息");
        // The adapter has to exist before the request is sent, because the success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        getPartyBuild();
        // Pull-to-refresh and load-more are both turned off, so the request above is the screen's
        // only data load.
        dataSRF.setEnableLoadmore(false);
        dataSRF.setEnableRefresh(false);

    }

    private void initAdapter() {
        partyAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.tiem_party_building, recordsList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                // A missing or empty picture URL is replaced with an empty string before it is set
                // on the image view.
                String pictureUrl = !StringTools.isEmpty(item.getPictureUrl()) ? item.getPictureUrl() : "";
                itemSDV.setImageURI(pictureUrl);

                TextView nameTv = helper.getView(R.id.name_Tv);
                // Rows are recycled, so the name is cleared when it is absent; otherwise a
                // previous row's text could remain.
                if (!StringTools.isEmpty(item.getName())) {
                    nameTv.setText(item.getName());
                } else {
                    nameTv.setText("");
                }

                TextView timeTv = helper.getView(R.id.time_Tv);
                if (!StringTools.isEmpty(item.getCreatedTime())) {
                    String createdTime = item.getCreatedTime();
                    // Only the text before the first space is kept, so a value in the form 'day
                    // time' becomes 'day' before TimeUtils parses and reformats it.
                    if (createdTime.contains(" ")) {
                        String[] split = createdTime.split(" ");
                        createdTime = split[0];
                    }
                    String dateToString = TimeUtils.getDateToString(TimeUtils.getStringToDate(createdTime));
                    timeTv.setText(dateToString);
                }
            }
        };
        partyBuildingRv.setAdapter(partyAdapter);
        // Passes the tapped record as data and the marker 'PartyBuildingAty' as isWho;
        // PartyInfoAty loads details only when isWho equals that exact string.
        partyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho","PartyBuildingAty");
            intent.putExtra("data", recordsList.get(position));
            startToActivity(PartyInfoAty.class, intent);
        });
    }

    private void getPartyBuild() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("current", current);
        map.put("topicCode", topicCode);
        // The parameters go to the server as a JSON body built with the shared Gson instance.
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getPartyBuild(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                // HttpCodeUtils first decides whether the body is JSON at all; a non-JSON body
                // only produces a toast with the analysed message.
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                // The code is checked twice, once in the generic analysis and again on the parsed
                // PartyBuildParent; records are added only when both are "200".
                if (analysis.getCode().equals("200")) {
                    try {
                        PartyBuildParent partyParent = mGson.fromJson(body, PartyBuildParent.class);
                        if ("200".equals(partyParent.getCode())) {
                            // If data is null, records is null or the page is empty, the list
                            // stays untouched and setEmpty then shows the no-data view.
                            if (partyParent.getData() != null && partyParent.getData().getRecords() != null && partyParent.getData().getRecords().size() > 0) {
                                recordsList.addAll(partyParent.getData().getRecords());
                                partyAdapter.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            showErrorCode(partyParent.getCode(), partyParent.getMessage());
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed to the log.
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysis.getCode(), analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the request exception's message as a toast; setEmpty is not called on this
                // path.
                showToast(response.getException().getMessage());
            }
        });

    }

    /**
     * Shows either the list or the no-data layout, never both, based only on how many records
     * recordsList holds.
     */
    private void setEmpty() {
        if (recordsList.size() == 0){
            partyBuildingRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        }else{
            partyBuildingRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
