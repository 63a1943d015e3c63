/*
 * Shows the paged list of maintenance evaluations already submitted. getData fetches it ten
 * records at a time and appends each page to maintainFinishList, which the adapter renders.
 * Pull-to-refresh and the "MaintainSuccess" bus event both clear the list and reload page 1, while
 * load-more increments current and appends the next page. After each successful parse, setEmpty
 * switches between the list and the empty-state placeholder. Tapping a row opens EstimateAty in
 * view mode for that record.
 */
package com.selvevan.clientForLease.activity.mine.appraise.maintain;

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
import com.selvevan.clientForLease.activity.mine.appraise.EstimateAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.my_evaluate.GetEvaluateListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainFinishFrg extends BaseFrg {
    /**
     * Set in onCreateView and released in onDestroyView. Unbinding nulls the view fields, which is
     * why the network callback checks dataSRF for null.
     */
    Unbinder unbinder;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;

    /**
     * current is the 1-based page number sent with each request, and size is the page length.
     * Refresh resets current to 1, and load-more increments it.
     */
    int current = 1,size = 10;
    BaseQuickAdapter maintainFinishAdp;

    /**
     * The adapter holds this same list by reference, so clearing or appending here and then
     * notifying the adapter updates the screen.
     */
    List<GetEvaluateListParent.DataBean.RecordsBean> maintainFinishList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_finish_frg;
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        initAdapter();
        current = 1;
        getData();
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // The rows are dropped before the request, so page 1 replaces the list instead of
            // being appended to it.
            maintainFinishList.clear();
            maintainFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page is advanced before the fetch and the response is appended. After two
            // load-mores, current is 3 and the list holds pages 1 to 3.
            current++;
            getData();
        });
    }
    private void initAdapter(){
        maintainFinishAdp = new BaseQuickAdapter<GetEvaluateListParent.DataBean.RecordsBean, BaseViewHolder>( R.layout.item_maintain_layout,maintainFinishList) {
            @Override
            protected void convert(BaseViewHolder helper, GetEvaluateListParent.DataBean.RecordsBean item) {
                TextView orderTv = helper.getView(R.id.order_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView repairNameTv = helper.getView(R.id.repair_name_Tv);
                orderTv.setText(ToolsUtils.getStringValue(item.getTitle()));
                statusTv.setText(ToolsUtils.getStringValue(item.getRealStatus()));
                // The time column gets the text before the first comma, so "A,B" shows "A".
                // Without a comma the time text is not set for this row.
                if (!StringTools.isEmpty(item.getBusinessContent())){
                    String businessContent = item.getBusinessContent();
                    if (businessContent.contains(",")){
                        String currentTime = businessContent.split(",")[0];
                        timeTv.setText(currentTime);
                    }
                }
                addressTv.setText(ToolsUtils.getStringValue(item.getHousePath()));
                repairNameTv.setText(ToolsUtils.getStringValue(item.getMaintainName()));
                // Opens EstimateAty with display "see", passing the tapped record itself as the
                // "dataList" extra.
                helper.getView(R.id.maintain_RL).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho","MaintainAty");
                    intent.putExtra("type","3");
                    intent.putExtra("display","see");
                    intent.putExtra("dataList",item);
                    startToAty(EstimateAty.class,intent);
                });
            }
        };
        dataRv.setAdapter(maintainFinishAdp);
    }
    private void getData(){
        // The request body is built from current and size at call time. The only difference from
        // MaintainFrg's request is the last argument.
        String  memberId = ToolsUtils.getEvaluationJson(getActivity(),current,size,"4","1");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(),memberId,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // A response that arrives after the views were unbound stops here without touching
                // them.
                if (dataSRF == null)
                    return;
                finishRefreshLoad();
                dismissLoadingDialog();
                final String result = response.body();
                // analysis reports whether the body is JSON and extracts its code and message. A
                // non-JSON body ends in a toast.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()){
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")){
                    try {
                        // The body is parsed again into the typed response, whose own code must
                        // also be "200" before its records are appended.
                        GetEvaluateListParent getEvaluateListParent = mGson.fromJson(result,GetEvaluateListParent.class);
                        if (getEvaluateListParent.getCode().equals("200")){
                            if (getEvaluateListParent.getData() != null){
                                if (getEvaluateListParent.getData().getRecords() != null){
                                    if (getEvaluateListParent.getData().getRecords().size() > 0){
                                        maintainFinishList.addAll(getEvaluateListParent.getData().getRecords());
                                        maintainFinishAdp.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // This runs whether or not records were added, so an empty first page
                        // brings up the placeholder.
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both indicators are ended so that a failed request does not leave a refresh or
                // load spinner running.
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }
    /**
     * Ends whichever of the load-more and refresh animations is running, with zero delay. It does
     * nothing once the views are unbound.
     */
    public void finishRefreshLoad(){
        if (dataSRF == null)
            return;
        if (dataSRF.isLoading())
            dataSRF.finishLoadmore(0);
        if (dataSRF.isRefreshing())
            dataSRF.finishRefresh(0);
    }
    /**
     * On page 1 the placeholder replaces the list when the list is empty. On later pages the list
     * stays visible even if nothing was added, so page 3 returning zero records keeps the earlier
     * rows on screen.
     */
    private void setEmpty(){
        if (current == 1){
            if (maintainFinishList.size() > 0){
                dataRv.setVisibility(View.VISIBLE);
                generalLLT.setVisibility(View.GONE);
            }else {
                dataRv.setVisibility(View.GONE);
                generalLLT.setVisibility(View.VISIBLE);
            }
        }else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields against the root view the base class returns and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils messageEvent) {
        // Reacts to the tag MaintainAty posts after a successful evaluation, using the same steps
        // as pull-to-refresh.
        if ("MaintainSuccess".equals(messageEvent.getIsWho())) {
            maintainFinishList.clear();
            maintainFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }
}
