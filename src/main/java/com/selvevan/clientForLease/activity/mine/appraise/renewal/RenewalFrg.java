/*
 * Shows a paged, pull-to-refresh list of evaluation records fetched with the request arguments "2"
 * and "2". Each row has an appraise button that opens EstimateAty in "add" mode. initParams sets
 * up the list and its placeholder and loads page 1. getData appends each page to renewalList,
 * which the adapter renders directly, and setEmpty picks the list or the placeholder. A
 * "RenewalSuccess" event, which RenewalFinishFrg also handles, reloads from page 1, and views are
 * unbound in onDestroyView, so callbacks check dataSRF first.
 */
package com.selvevan.clientForLease.activity.mine.appraise.renewal;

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
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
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

public class RenewalFrg extends BaseFrg {

    /**
     * Placeholder icon, text and container shown when the first page has no records; these and the
     * list views are filled by RenewalFrg_ViewBinding.
     */
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;

    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;

    /**
     * Built in initAdapter over renewalList itself, so list changes appear only after
     * notifyDataSetChanged.
     */
    BaseQuickAdapter renewalAdp;
    List<GetEvaluateListParent.DataBean.RecordsBean> renewalList = new ArrayList();

    /**
     * One-based page number and page length put into every request; reset to 1 by refresh and by
     * the event handler.
     */
    int current = 1;
    int size = 10;

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The placeholder is styled once; setEmpty only switches its visibility afterwards.
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        // Created before the first getData because the success callback notifies this adapter.
        initAdapter();
        current = 1;
        getData();


        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Clearing first means the fresh page 1 replaces the rows instead of being appended
            // after them.
            renewalList.clear();
            renewalAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        // Advances the page before requesting it; the records that come back are appended after
        // the existing rows.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }

    /**
     * 列表数据的适配器
     */
    private void initAdapter() {
        // Each record is bound into an item_my_rent_evaluate row.
        renewalAdp = new BaseQuickAdapter<GetEvaluateListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_my_rent_evaluate, renewalList) {
            @Override
            protected void convert(BaseViewHolder helper, GetEvaluateListParent.DataBean.RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                SimpleDraweeView pictureSDV = helper.getView(R.id.item_SDV);
                TextView identifierTv = helper.getView(R.id.identifier_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                SuperTextView appraiseSTV = helper.getView(R.id.appraise_STV);

                titleTv.setText(ToolsUtils.getStringValue(item.getTitle()));
                statusTv.setText(ToolsUtils.getStringValue(item.getRealStatus()));
                String imgUrl = "";
                // Time, price and identifier are set only when businessContent splits into exactly
                // four comma-separated parts. For example "u,t,p,i" fills them, but "u,t,p,"
                // yields three parts because String.split drops trailing empty strings.
                if (!StringTools.isEmpty(item.getBusinessContent()) && item.getBusinessContent().contains(",")) {
                    String[] businessContent = item.getBusinessContent().split(",");
                    if (businessContent.length == 4) {
                        imgUrl = ToolsUtils.getStringValue(businessContent[0]);
                        timeTv.setText(ToolsUtils.getStringValue(businessContent[1]));
                        priceTv.setText(ToolsUtils.getStringValue(businessContent[2]));
                        identifierTv.setText(ToolsUtils.getStringValue(businessContent[3]));
                    }
                }
                // imgUrl is the first part when four parts were found, otherwise its initial
                // value.
                pictureSDV.setImageURI(imgUrl);
                nameTv.setText(ToolsUtils.getStringValue(item.getWorkName()));
                // The appraise button opens EstimateAty with the record and display "add", whereas
                // RenewalFinishFrg's rows open it with "see".
                appraiseSTV.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra("isWho", "RenewalAty");
                    data.putExtra("type", "1");
                    data.putExtra("display", "add");
                    data.putExtra("dataList", item);
                    startToAty(EstimateAty.class, data);
                });
            }
        };
        dataRv.setAdapter(renewalAdp);
    }

    private void getData() {
        // The last two arguments, "2" and "2", select this list's records; RenewalFinishFrg sends
        // "2" and "1".
        String requestBody = ToolsUtils.getEvaluationJson(getActivity(), current, size, "2", "2");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(), requestBody, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // A response that arrives after onDestroyView finds dataSRF null and is dropped
                // without touching the UI.
                if (dataSRF == null) {
                    return;
                }
                // Stops the refresh or load-more animation that triggered this request.
                finishRefreshLoad();
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // A body judged not to be JSON only produces a toast; the list is untouched.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        //返回200
                        GetEvaluateListParent dataParent = mGson.fromJson(data, GetEvaluateListParent.class);
                        if (dataParent.getCode().equals("200")) {
                            // New records are appended. An empty or missing page adds nothing, and
                            // setEmpty then shows the placeholder only when current is 1.
                            if (dataParent.getData() != null && dataParent.getData().getRecords() != null && dataParent.getData().getRecords().size() > 0) {
                                renewalList.addAll(dataParent.getData().getRecords());
                                renewalAdp.notifyDataSetChanged();
                            }
                        }
                        setEmpty();
                    } catch (Exception e) {
                        // A Gson failure or a null field met above is only printed, leaving the
                        // list and the empty view as they were.
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code is passed with its message to BaseFrg's showErrorCode.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Ends the animation and the dialog, then shows the exception's message; the list
                // is left unchanged.
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Null-checked because network callbacks may run after the views are unbound; 0 ends each
     * animation immediately.
     */
    public void finishRefreshLoad() {
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * 是否刷新之后更改view显示
     */
    private void setEmpty() {
        // Only page 1 decides emptiness. A refresh with no records shows the placeholder, while an
        // empty later page keeps the already loaded rows visible.
        if (current == 1) {
            if (renewalList.size() > 0) {
                dataRv.setVisibility(View.VISIBLE);
                generalLLT.setVisibility(View.GONE);
            } else {
                dataRv.setVisibility(View.GONE);
                generalLLT.setVisibility(View.VISIBLE);
            }
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Binding kept from onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are non-null only between this bind and the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the dataSRF checks in getData and finishRefreshLoad
        // depend on.
        unbinder.unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Runs on the main thread. Only an event whose isWho is "RenewalSuccess" reloads, starting
        // again from page 1.
        if ("RenewalSuccess".equals(msgEventUtils.getIsWho())) {
            renewalList.clear();
            renewalAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource handed to BaseFrg for this fragment.
        return R.layout.fragment_renewal_frg;
    }
}
