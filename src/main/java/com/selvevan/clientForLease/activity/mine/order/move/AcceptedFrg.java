/*
 * Lists the signed-in customer's house-moving orders with status PROCESSED, paged ten at a time,
 * with pull-to-refresh and load-more. initParams prepares the empty-state view and the adapter,
 * requests page 1, and hooks refresh (clear and start again from page 1) and load-more (next page)
 * to the same fetch. getHouseMoveList posts the page request, appends any records to dataList,
 * which the adapter was built over, and then calls setEmpty to pick between the list and the empty
 * view. A row tap opens HouseMoveOrderDescAty for that record.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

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

import butterknife.BindView;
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
import com.selvevan.clientForLease.bean.house_moving.HouseMovingParent;
import com.selvevan.clientForLease.bean.house_moving.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:   ${已受理}
 */
public class AcceptedFrg extends BaseFrg {

    /**
     * Obtained in onCreateView and used in onDestroyView, which nulls every bound view field, so
     * no view may be touched afterwards.
     */
    Unbinder unbinder;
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
    BaseQuickAdapter adapter;
    /**
     * Same list object the adapter displays; the code only clears it or adds to it, never replaces
     * it, so the adapter stays in sync.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    /**
     * Page number starting at 1; refresh resets it and each load-more increments it before
     * fetching.
     */
    int current = 1;
    int size = 10;
    /**
     * Server status filter for this tab, also copied onto a record when it is opened.
     */
    String status = "PROCESSED";

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据");
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Created before the first request because the response handler notifies this adapter.
        initAdapter();

        getHouseMoveList();

        dataSRL.setOnRefreshListener(refreshLayout -> {
            // Without this clear, the new first page would be added after the rows already shown,
            // since a successful response only appends.
            dataList.clear();
            adapter.notifyDataSetChanged();
            current = 1;
            getHouseMoveList();
        });
        dataSRL.setOnLoadmoreListener(refreshLayout -> {
            // Example: with pages 1 and 2 loaded, the next load-more requests current 3, size 10.
            current++;
            getHouseMoveList();
        });
    }


    //搬家订单列表
    private void getHouseMoveList() {
        // Body fields: page, page size, status filter and the user ID read from preferences,
        // turned into JSON.
        Map map = new HashMap();
        map.put("current",current);
        map.put("size",size);
        map.put("status",status);
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getHouseMoveList(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Ending the refresh and load-more animations first means they stop even when
                // parsing fails or the code is not "200".
                finishLoadAndRefresh();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                // Non-JSON bodies produce a toast with the analysed message, JSON with any code
                // except "200" goes to showErrorCode, and only code "200" reaches the parser.
                if (bean.isJson()) {
                    if (bean.getCode().equals("200")) {
                        try {
                            HouseMovingParent homeParent = mGson.fromJson(result, HouseMovingParent.class);
                            // No data object, no records or zero records adds nothing, yet the
                            // adapter and empty view are still refreshed below.
                            if (homeParent.getData() != null&&homeParent.getData().getRecords()!=null&&homeParent.getData().getRecords().size()>0) {
                                dataList.addAll(homeParent.getData().getRecords());
                            }
                            adapter.notifyDataSetChanged();
                            setEmpty();
                        } catch (Exception e) {
                            // Parse errors are only printed, leaving the displayed list and empty
                            // state unchanged.
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(bean.getCode(),bean.getMsg());
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishLoadAndRefresh();
                showToast(response.getException().getMessage());
            }
        });
    }

    //结束所有刷新或加载更多
    public void finishLoadAndRefresh() {
        // Only an active refresh or an active load-more is finished, each with a delay of 0.
        if (dataSRL.isRefreshing()) {
            dataSRL.finishRefresh(0);
        }
        if (dataSRL.isLoading()) {
            dataSRL.finishLoadmore(0);
        }
    }

    //暂无数据
    private void setEmpty() {
        // The empty view shows only when page 1 has returned no rows; on a later page the list
        // view is kept visible whatever the list holds.
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    //适配器
    private void initAdapter() {
        // Rows show this tab's fixed status text and colour, then the appointment time and
        // move-out and move-in addresses, each replaced by an empty string when empty.
        adapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_house_move_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView status_Tv = helper.getView(R.id.status_Tv);
                TextView time_Tv = helper.getView(R.id.time_Tv);
                TextView start_Tv = helper.getView(R.id.start_Tv);
                TextView end_Tv = helper.getView(R.id.end_Tv);

                status_Tv.setText("已受理");
                status_Tv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                time_Tv.setText(!StringTools.isEmpty(item.getAppointmentTime()) ? item.getAppointmentTime() : "");
                start_Tv.setText(!StringTools.isEmpty(item.getMoveOutAddress()) ? item.getMoveOutAddress() : "");
                end_Tv.setText(!StringTools.isEmpty(item.getMoveInAddress()) ? item.getMoveInAddress() : "");


            }
        };
        dataRv.setAdapter(adapter);
        //订单详情
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Writes this tab's status into the record and tags the intent with this fragment's
            // name, so the detail screen gets both together with the record.
            dataList.get(position).setStatus(status);
            Intent intent=new Intent();
            intent.putExtra("isWho","AcceptedFrg");
            intent.putExtra("dataBean",dataList.get(position));
            startToAty(HouseMoveOrderDescAty.class,intent);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accepted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the inflated view and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
